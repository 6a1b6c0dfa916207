package unnamed;

// MD5 context
final class Md5Context {
    int state[];	// state (A,B,C,D) (32-bit words)
    long byteCount; // byte count
    byte buffer[] = new byte[64];	// internal buffer

    public Md5Context() {
        byteCount = 0;

        // initialize the state
        state = new int[4];
        state[0] = 0x67452301;
        state[1] = 0xefcdab89;
        state[2] = 0x98badcfe;
        state[3] = 0x10325476;
    }

    // copy constructor
    public Md5Context(Md5Context ctx) {
        this();
        for (int i = 0; i < buffer.length; i++)
            buffer[i] = ctx.buffer[i];
        for (int i = 0; i < state.length; i++)
            state[i] = ctx.state[i];
        byteCount = ctx.byteCount;
    }
}
