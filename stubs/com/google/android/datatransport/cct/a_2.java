// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-backend-cct's CCTDestination.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.Destination;
import com.google.android.datatransport.runtime.EncodedDestination;

import java.util.Set;

public final class a_2 implements EncodedDestination {
    /** The destination the codec sends to; a run may point it at one with other encodings. */
    public static a_2 g = new a_2(CCTDestination.INSTANCE, CCTDestination.INSTANCE.getSupportedEncodings());

    private final Destination destination;
    private final Set<Encoding> encodings;

    public a_2(Destination destination, Set<Encoding> encodings) {
        this.destination = destination;
        this.encodings = encodings;
    }

    public Set<Encoding> a() {
        return encodings;
    }

    @Override
    public Set<Encoding> getSupportedEncodings() {
        return encodings;
    }

    @Override
    public String getName() {
        return destination.getName();
    }

    @Override
    public byte[] getExtras() {
        return destination.getExtras();
    }
}
