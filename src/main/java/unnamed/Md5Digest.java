/*
 * Computes an MD5 digest of string input and renders it as 32 lowercase hex characters. Text
 * passed to update is turned into bytes and streamed through updateContext, which keeps partial
 * data in the context buffer and runs processBlock on each complete 64-byte block.
 * computeHexDigest asks computeDigest for the 16 raw bytes. That method pads a separate context
 * with the padding table and the bit length, caches it in finalContext, and any later update
 * clears that cache. Words and bytes are converted little-endian in both directions.
 */
package unnamed;

/**
 * Вычисление хеша MD5 строки
 */
public final class Md5Digest
{
    /**
     * Running state, byte count and partial-block buffer for everything passed to update so far;
     * it is never padded itself.
     */
    private Md5Context    context;
    /**
     * Cached context holding the finished, padded state; null means the digest must be recomputed,
     * and every updateContext call sets it back to null.
     */
    private Md5Context    finalContext;
    /** Дополнение сообщения: бит 1, затем нули */
    private static byte[] padding  = { -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                             0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                             0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                             0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Indexed by a 4-bit value to give one lowercase hex character.
     */
    private static final char[] hexDigits  = { '0', '1', '2', '3', '4', '5', '6', '7',
                                       '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Discards all data fed so far and the cached digest; being private, it is reached here only
     * from the constructor.
     */
    private synchronized void reset()
    {
        this.context      = new Md5Context();
        this.finalContext = null;
    }

    public Md5Digest()
    {
        this.reset();
    }

    /**
     * Обрабатывает один 64-байтный блок данных, начиная с offset
     */
    private void processBlock(Md5Context ctx, byte[] data, int offset, int[] x)
    {
        // Works on local copies of the four state words and writes the sums back only at the end,
        // so the context is unchanged until the block is fully mixed.
        int a  = ctx.state[0];
        int b  = ctx.state[1];
        int c  = ctx.state[2];
        int d  = ctx.state[3];
        // Each message word is four bytes little-endian. The lower three are masked to strip sign
        // extension, while the top byte needs no mask because shifting it left by 24 pushes its
        // sign-extended bits out of the int. The x array is caller-supplied scratch and is fully
        // overwritten here.
        x[0] = (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8) | ((data[offset + 2] & 0xff) << 16) | (data[offset + 3] << 24);
        x[1] = (data[offset + 4] & 0xff) | ((data[offset + 5] & 0xff) << 8) | ((data[offset + 6] & 0xff) << 16) | (data[offset + 7] << 24);
        x[2] = (data[offset + 8] & 0xff) | ((data[offset + 9] & 0xff) << 8) | ((data[offset + 10] & 0xff) << 16) | (data[offset + 11] << 24);
        x[3] = (data[offset + 12] & 0xff) | ((data[offset + 13] & 0xff) << 8) | ((data[offset + 14] & 0xff) << 16) | (data[offset + 15] << 24);
        x[4] = (data[offset + 16] & 0xff) | ((data[offset + 17] & 0xff) << 8) | ((data[offset + 18] & 0xff) << 16) | (data[offset + 19] << 24);
        x[5] = (data[offset + 20] & 0xff) | ((data[offset + 21] & 0xff) << 8) | ((data[offset + 22] & 0xff) << 16) | (data[offset + 23] << 24);
        x[6] = (data[offset + 24] & 0xff) | ((data[offset + 25] & 0xff) << 8) | ((data[offset + 26] & 0xff) << 16) | (data[offset + 27] << 24);
        x[7] = (data[offset + 28] & 0xff) | ((data[offset + 29] & 0xff) << 8) | ((data[offset + 30] & 0xff) << 16) | (data[offset + 31] << 24);
        x[8] = (data[offset + 32] & 0xff) | ((data[offset + 33] & 0xff) << 8) | ((data[offset + 34] & 0xff) << 16) | (data[offset + 35] << 24);
        x[9] = (data[offset + 36] & 0xff) | ((data[offset + 37] & 0xff) << 8) | ((data[offset + 38] & 0xff) << 16) | (data[offset + 39] << 24);
        x[10] = (data[offset + 40] & 0xff) | ((data[offset + 41] & 0xff) << 8) | ((data[offset + 42] & 0xff) << 16) | (data[offset + 43] << 24);
        x[11] = (data[offset + 44] & 0xff) | ((data[offset + 45] & 0xff) << 8) | ((data[offset + 46] & 0xff) << 16) | (data[offset + 47] << 24);
        x[12] = (data[offset + 48] & 0xff) | ((data[offset + 49] & 0xff) << 8) | ((data[offset + 50] & 0xff) << 16) | (data[offset + 51] << 24);
        x[13] = (data[offset + 52] & 0xff) | ((data[offset + 53] & 0xff) << 8) | ((data[offset + 54] & 0xff) << 16) | (data[offset + 55] << 24);
        x[14] = (data[offset + 56] & 0xff) | ((data[offset + 57] & 0xff) << 8) | ((data[offset + 58] & 0xff) << 16) | (data[offset + 59] << 24);
        x[15] = (data[offset + 60] & 0xff) | ((data[offset + 61] & 0xff) << 8) | ((data[offset + 62] & 0xff) << 16) | (data[offset + 63] << 24);
        // First 16 steps: each adds a selector function of the other three words, one message word
        // in order x[0]..x[15] and a constant, then rotates left by 7, 12, 17 or 22 and adds the
        // next word. All sums wrap modulo 2^32 through Java int overflow.
        a += b & c | ~b & d;
        a += x[0] - 680876936;
        a = (a << 7 | a >>> 25) + b;
        d += a & b | ~a & c;
        d += x[1] - 389564586;
        d = (d << 12 | d >>> 20) + a;
        c += d & a | ~d & b;
        c += x[2] + 606105819;
        c = (c << 17 | c >>> 15) + d;
        b += c & d | ~c & a;
        b += x[3] - 1044525330;
        b = (b << 22 | b >>> 10) + c;
        a += b & c | ~b & d;
        a += x[4] - 176418897;
        a = (a << 7 | a >>> 25) + b;
        d += a & b | ~a & c;
        d += x[5] + 1200080426;
        d = (d << 12 | d >>> 20) + a;
        c += d & a | ~d & b;
        c += x[6] - 1473231341;
        c = (c << 17 | c >>> 15) + d;
        b += c & d | ~c & a;
        b += x[7] - 45705983;
        b = (b << 22 | b >>> 10) + c;
        a += b & c | ~b & d;
        a += x[8] + 1770035416;
        a = (a << 7 | a >>> 25) + b;
        d += a & b | ~a & c;
        d += x[9] - 1958414417;
        d = (d << 12 | d >>> 20) + a;
        c += d & a | ~d & b;
        c += x[10] - 42063;
        c = (c << 17 | c >>> 15) + d;
        b += c & d | ~c & a;
        b += x[11] - 1990404162;
        b = (b << 22 | b >>> 10) + c;
        a += b & c | ~b & d;
        a += x[12] + 1804603682;
        a = (a << 7 | a >>> 25) + b;
        d += a & b | ~a & c;
        d += x[13] - 40341101;
        d = (d << 12 | d >>> 20) + a;
        c += d & a | ~d & b;
        c += x[14] - 1502002290;
        c = (c << 17 | c >>> 15) + d;
        b += c & d | ~c & a;
        b += x[15] + 1236535329;
        b = (b << 22 | b >>> 10) + c;
        // Second 16 steps use (b & d) | (c & ~d) with rotations 5, 9, 14 and 20, and take message
        // words in a shuffled order starting at x[1].
        a += b & d | c & ~d;
        a += x[1] - 165796510;
        a = (a << 5 | a >>> 27) + b;
        d += a & c | b & ~c;
        d += x[6] - 1069501632;
        d = (d << 9 | d >>> 23) + a;
        c += d & b | a & ~b;
        c += x[11] + 643717713;
        c = (c << 14 | c >>> 18) + d;
        b += c & a | d & ~a;
        b += x[0] - 373897302;
        b = (b << 20 | b >>> 12) + c;
        a += b & d | c & ~d;
        a += x[5] - 701558691;
        a = (a << 5 | a >>> 27) + b;
        d += a & c | b & ~c;
        d += x[10] + 38016083;
        d = (d << 9 | d >>> 23) + a;
        c += d & b | a & ~b;
        c += x[15] - 660478335;
        c = (c << 14 | c >>> 18) + d;
        b += c & a | d & ~a;
        b += x[4] - 405537848;
        b = (b << 20 | b >>> 12) + c;
        a += b & d | c & ~d;
        a += x[9] + 568446438;
        a = (a << 5 | a >>> 27) + b;
        d += a & c | b & ~c;
        d += x[14] - 1019803690;
        d = (d << 9 | d >>> 23) + a;
        c += d & b | a & ~b;
        c += x[3] - 187363961;
        c = (c << 14 | c >>> 18) + d;
        b += c & a | d & ~a;
        b += x[8] + 1163531501;
        b = (b << 20 | b >>> 12) + c;
        a += b & d | c & ~d;
        a += x[13] - 1444681467;
        a = (a << 5 | a >>> 27) + b;
        d += a & c | b & ~c;
        d += x[2] - 51403784;
        d = (d << 9 | d >>> 23) + a;
        c += d & b | a & ~b;
        c += x[7] + 1735328473;
        c = (c << 14 | c >>> 18) + d;
        b += c & a | d & ~a;
        b += x[12] - 1926607734;
        b = (b << 20 | b >>> 12) + c;
        // Third 16 steps use plain XOR of the three words with rotations 4, 11, 16 and 23.
        a += b ^ c ^ d;
        a += x[5] - 378558;
        a = (a << 4 | a >>> 28) + b;
        d += a ^ b ^ c;
        d += x[8] - 2022574463;
        d = (d << 11 | d >>> 21) + a;
        c += d ^ a ^ b;
        c += x[11] + 1839030562;
        c = (c << 16 | c >>> 16) + d;
        b += c ^ d ^ a;
        b += x[14] - 35309556;
        b = (b << 23 | b >>> 9) + c;
        a += b ^ c ^ d;
        a += x[1] - 1530992060;
        a = (a << 4 | a >>> 28) + b;
        d += a ^ b ^ c;
        d += x[4] + 1272893353;
        d = (d << 11 | d >>> 21) + a;
        c += d ^ a ^ b;
        c += x[7] - 155497632;
        c = (c << 16 | c >>> 16) + d;
        b += c ^ d ^ a;
        b += x[10] - 1094730640;
        b = (b << 23 | b >>> 9) + c;
        a += b ^ c ^ d;
        a += x[13] + 681279174;
        a = (a << 4 | a >>> 28) + b;
        d += a ^ b ^ c;
        d += x[0] - 358537222;
        d = (d << 11 | d >>> 21) + a;
        c += d ^ a ^ b;
        c += x[3] - 722521979;
        c = (c << 16 | c >>> 16) + d;
        b += c ^ d ^ a;
        b += x[6] + 76029189;
        b = (b << 23 | b >>> 9) + c;
        a += b ^ c ^ d;
        a += x[9] - 640364487;
        a = (a << 4 | a >>> 28) + b;
        d += a ^ b ^ c;
        d += x[12] - 421815835;
        d = (d << 11 | d >>> 21) + a;
        c += d ^ a ^ b;
        c += x[15] + 530742520;
        c = (c << 16 | c >>> 16) + d;
        b += c ^ d ^ a;
        b += x[2] - 995338651;
        b = (b << 23 | b >>> 9) + c;
        // Last 16 steps use c ^ (b | ~d) with rotations 6, 10, 15 and 21.
        a += c ^ (b | ~d);
        a += x[0] - 198630844;
        a = (a << 6 | a >>> 26) + b;
        d += b ^ (a | ~c);
        d += x[7] + 1126891415;
        d = (d << 10 | d >>> 22) + a;
        c += a ^ (d | ~b);
        c += x[14] - 1416354905;
        c = (c << 15 | c >>> 17) + d;
        b += d ^ (c | ~a);
        b += x[5] - 57434055;
        b = (b << 21 | b >>> 11) + c;
        a += c ^ (b | ~d);
        a += x[12] + 1700485571;
        a = (a << 6 | a >>> 26) + b;
        d += b ^ (a | ~c);
        d += x[3] - 1894986606;
        d = (d << 10 | d >>> 22) + a;
        c += a ^ (d | ~b);
        c += x[10] - 1051523;
        c = (c << 15 | c >>> 17) + d;
        b += d ^ (c | ~a);
        b += x[1] - 2054922799;
        b = (b << 21 | b >>> 11) + c;
        a += c ^ (b | ~d);
        a += x[8] + 1873313359;
        a = (a << 6 | a >>> 26) + b;
        d += b ^ (a | ~c);
        d += x[15] - 30611744;
        d = (d << 10 | d >>> 22) + a;
        c += a ^ (d | ~b);
        c += x[6] - 1560198380;
        c = (c << 15 | c >>> 17) + d;
        b += d ^ (c | ~a);
        b += x[13] + 1309151649;
        b = (b << 21 | b >>> 11) + c;
        a += c ^ (b | ~d);
        a += x[4] - 145523070;
        a = (a << 6 | a >>> 26) + b;
        d += b ^ (a | ~c);
        d += x[11] - 1120210379;
        d = (d << 10 | d >>> 22) + a;
        c += a ^ (d | ~b);
        c += x[2] + 718787259;
        c = (c << 15 | c >>> 17) + d;
        b += d ^ (c | ~a);
        b += x[9] - 343485551;
        b = (b << 21 | b >>> 11) + c;
        // Adding the mixed words onto the prior state, rather than replacing it, chains this block
        // to all earlier ones.
        ctx.state[0] += a;
        ctx.state[1] += b;
        ctx.state[2] += c;
        ctx.state[3] += d;
    }

    /**
     * Добавляет данные в контекст, обрабатывая заполненные блоки
     */
    private void updateContext(Md5Context ctx, byte[] data, int offset, int length)
    {
        // Any new data makes a cached digest stale; computeDigest also passes through here and
        // sets the cache again only after both of its calls.
        this.finalContext = null;

        if (length > data.length)
        {
            length = data.length;
        }

        // Bytes already waiting in the buffer, taken from the total count before it is increased;
        // e.g. 70 earlier bytes leave 6 buffered.
        int filled = (int)(ctx.byteCount & 63L);
        // The count grows by the whole length even though only full blocks are processed now, so
        // the next call recovers the buffered amount with the same mask.
        ctx.byteCount += (long)length;
        // Room left in the current block; 64 means the buffer is empty.
        int gap = 64 - filled;
        int index;

        // A block can be processed only when the new data at least fills the gap; otherwise
        // everything is just appended to the buffer.
        if (length >= gap)
        {
            int[] block = new int[16];

            // With an empty buffer, complete blocks are read straight from data beginning at index
            // 0 and nothing is copied first.
            if (gap == 64)
            {
                gap = 0;
            }
            else
            {
                // Tops up the partial block with the first gap bytes and hashes it from the
                // buffer.
                for (int i = 0; i < gap; ++i)
                {
                    ctx.buffer[i + filled] = data[i];
                }

                this.processBlock(ctx, ctx.buffer, 0, block);
            }

            // Hashes each further complete 64-byte block in place from data; the loop stops once
            // fewer than 64 bytes remain.
            for (index = gap; index + 63 < length; index += 64)
            {
                this.processBlock(ctx, data, index, block);
            }

            // The buffer has been consumed, so the leftover bytes go to its start.
            filled = 0;
        }
        else
        {
            index = 0;
        }

        // Copies the tail into the buffer after the bytes already there. Example: 60 buffered and
        // 10 new give gap 4. Bytes 0..3 complete a block, the loop does not run since 4 + 63 is
        // not below 10, and bytes 4..9 land in buffer 0..5, matching (70 & 63) = 6 on the next
        // call.
        if (index < length)
        {
            int start = index;

            for (; index < length; ++index)
            {
                ctx.buffer[filled + index - start] = data[index];
            }
        }
    }

    public final void update(String text)
    {
        // getBytes uses the platform default charset, so text outside ASCII hashes according to
        // that encoding.
        byte[] bytes = text.getBytes();
        int length = bytes.length;
        this.updateContext(this.context, bytes, 0, length);
    }

    /**
     * Раскладывает слова в байты в порядке little-endian
     */
    private static byte[] wordsToBytes(int[] words, int length)
    {
        // length must be a multiple of 4 and words must hold at least length / 4 entries, or the
        // loop indexes past an array; the callers pass 8 with two words and 16 with the four state
        // words.
        byte[] bytes = new byte[length];
        int wordIndex = 0;

        for (int i = 0; i < bytes.length; i += 4)
        {
            bytes[i] = (byte)words[wordIndex];
            bytes[i + 1] = (byte)(words[wordIndex] >>> 8);
            bytes[i + 2] = (byte)(words[wordIndex] >>> 16);
            bytes[i + 3] = (byte)(words[wordIndex] >>> 24);
            ++wordIndex;
        }

        return bytes;
    }

    /**
     * Завершает вычисление: дополняет копию контекста и добавляет длину в битах
     */
    private synchronized byte[] computeDigest()
    {
        if (this.finalContext == null)
        {
            Md5Context copy = new Md5Context(this.context);
            // Message length in bits as two 32-bit halves: the low half is the byte count shifted
            // left by 3 and truncated, and the high half holds the bits that shift pushed above
            // 32. For 3 bytes this gives {24, 0}.
            int[] bitCount    = new int[] {(int)(copy.byteCount << 3), (int)(copy.byteCount >> 29)};
            byte[] lengthBytes   = wordsToBytes(bitCount, 8);
            int filled      = (int)(copy.byteCount & 63L);
            // Pads so the count ends 8 short of a block boundary, leaving room for the length.
            // Example: 3 buffered bytes need 53; 60 need 60, reaching 120, which is 56 modulo 64;
            // 56 need the full 64.
            int padLength      = filled < 56 ? 56 - filled : 120 - filled;
            // The pad goes into the copy rather than into context, so update can keep appending to
            // the unpadded data after a digest is taken.
            this.updateContext(copy, padding, 0, padLength);
            this.updateContext(copy, lengthBytes, 0, 8);
            // Stored only after both updates, because each updateContext call clears finalContext.
            this.finalContext = copy;
        }

        // Returns a new array on each call; repeated calls with no update in between reuse the
        // cached state without padding again.
        return wordsToBytes(this.finalContext.state, 16);
    }

    public final String computeHexDigest()
    {
        byte[] digest    = this.computeDigest();
        // Two characters per byte, 32 for the 16-byte digest.
        char[] chars    = new char[digest.length << 1];
        int pos       = 0;

        for (int i = 0; i < digest.length; ++i)
        {
            // The byte is widened to int with sign extension before shifting, so the mask keeps
            // only the high nibble; e.g. byte -1 gives 0x0fffffff & 0xf = 15, which is 'f'.
            chars[pos++] = hexDigits[digest[i] >>> 4 & 0xf];
            chars[pos++] = hexDigits[digest[i] & 0xf];
        }

        return new String(chars);
    }
}
