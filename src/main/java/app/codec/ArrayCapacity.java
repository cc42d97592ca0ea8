package app.codec;

public abstract class ArrayCapacity {
    ArrayCapacity() {
    }

    // Grows by about half; if that is not enough, rounds the minimum up to a power of two.
    static int growCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // For old 10 and min 40, the grown 16 is too small. highestOneBit(39) is 32, so the
            // result is 64.
            int largestPowerOfTwo = Integer.highestOneBit(minCapacity - 1);
            newCapacity = largestPowerOfTwo + largestPowerOfTwo;
        }
        // Near Integer.MAX_VALUE either sum overflows to negative, so it is clamped.
        if (newCapacity < 0) {
            return Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
