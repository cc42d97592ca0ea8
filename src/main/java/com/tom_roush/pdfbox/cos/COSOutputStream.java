/*
 * Output stream that either passes bytes straight to the wrapped stream or, when filters are
 * given, collects them in a scratch buffer and encodes them only at close. The constructor picks
 * the mode by whether the filter list is empty. The three write methods and flush check the buffer
 * field to follow that mode. close runs the encoding chain and then closes the wrapped stream, so
 * callers must close the stream for any filtered data to reach the output.
 */
package com.tom_roush.pdfbox.cos;

import com.tom_roush.pdfbox.filter.Filter;
import com.tom_roush.pdfbox.io.RandomAccess;
import com.tom_roush.pdfbox.io.RandomAccessInputStream;
import com.tom_roush.pdfbox.io.RandomAccessOutputStream;
import com.tom_roush.pdfbox.io.ScratchFile;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class COSOutputStream extends FilterOutputStream {
    private final List<Filter> filters;
    private final COSDictionary parameters;
    private final ScratchFile scratchFile;
    /**
     * Non-null from construction until close whenever at least one filter is given; every write
     * method and flush branch on it.
     */
    private RandomAccess buffer;

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(int b) throws IOException {
        RandomAccess randomAccess = this.buffer;
        // With filters, bytes go unencoded into the scratch buffer; without filters, they pass
        // straight through FilterOutputStream to the wrapped stream.
        if (randomAccess != null) {
            randomAccess.write(b);
        } else {
            super.write(b);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        RandomAccess randomAccess = this.buffer;
        if (randomAccess != null) {
            randomAccess.write(bytes);
        } else {
            super.write(bytes);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] bytes, int off, int len) throws IOException {
        RandomAccess randomAccess = this.buffer;
        if (randomAccess != null) {
            randomAccess.write(bytes, off, len);
        } else {
            super.write(bytes, off, len);
        }
    }

    COSOutputStream(List<Filter> list, COSDictionary parameters, OutputStream outputStream, ScratchFile scratchFile) throws IOException {
        super(outputStream);
        this.filters = list;
        this.parameters = parameters;
        this.scratchFile = scratchFile;
        // An empty list means no encoding, so no scratch buffer is created and writes pass
        // through.
        this.buffer = list.isEmpty() ? null : scratchFile.createBuffer();
    }

    /*
        Runs the buffered data through the filters from last to first; each pass
        goes into a fresh scratch buffer, and the filter at index 0 writes to the
        underlying stream.
    */
    @Override // java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable, java.io.OutputStream
    public void close() throws IOException {
        try {
            if (this.buffer != null) {
                try {
                    // Order matters: for filters [A, B], B first encodes the raw bytes into a new
                    // buffer, then A encodes that result into out, so the filter at index 0
                    // applies the outermost encoding.
                    for (int i = filters.size() - 1; i >= 0; i--) {
                        InputStream unfilteredIn = new RandomAccessInputStream(this.buffer);
                        try {
                            if (i == 0) {
                                // The last pass writes directly to the wrapped stream, so it needs
                                // no extra buffer.
                                filters.get(i).encode(unfilteredIn, out, parameters, i);
                            } else {
                                RandomAccess filteredBuffer = scratchFile.createBuffer();
                                try {
                                    OutputStream filteredOut = new RandomAccessOutputStream(filteredBuffer);
                                    try {
                                        filters.get(i).encode(unfilteredIn, filteredOut, parameters, i);
                                    } finally {
                                        // Closed before the swap so that the filtered buffer holds
                                        // all the encoded bytes before the next pass reads it.
                                        filteredOut.close();
                                    }
                                    // swap so that the old buffer is closed below
                                    RandomAccess previous = this.buffer;
                                    this.buffer = filteredBuffer;
                                    filteredBuffer = previous;
                                } finally {
                                    filteredBuffer.close();
                                }
                            }
                        } finally {
                            unfilteredIn.close();
                        }
                    }
                } finally {
                    // Runs even if a filter throws, so the current scratch buffer is released and
                    // the field is cleared.
                    this.buffer.close();
                    this.buffer = null;
                }
            }
        } finally {
            // The outer finally closes the wrapped stream even if encoding or buffer cleanup
            // fails.
            super.close();
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        // While buffering, nothing has been encoded yet, so flush does nothing; the data reaches
        // the wrapped stream only in close.
        if (this.buffer == null) {
            super.flush();
        }
    }
}
