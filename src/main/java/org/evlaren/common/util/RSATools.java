/*
 * Encrypts strings one character at a time with textbook RSA. Each char code c becomes c^e mod n,
 * the decimal results are joined with '+', and that ASCII text goes through a hand-written base64
 * without padding. decode reverses these steps using exponent d. Keys are plain longs passed on
 * each call, and apart from the constant alphabet no instance state is kept between calls.
 */
package org.evlaren.common.util;

/**
 * RSA加密工具类,用于字符串的加、解密
 */
public class RSATools {

    //------------------------------------------------------------------------
    // 字段信息和构造函数
    //------------------------------------------------------------------------

    /**
     * 创建类实例.
     */
    public RSATools() {
    }

    /**
     * 类对象
     */
    private static RSATools m_rsaTools = null;

    //------------------------------------------------------------------------
    // 字段属性信息
    //------------------------------------------------------------------------

    /**
     * base64字符表
     */
    private final String BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * 密文数值之间的分隔符
     */
    private static final String MIME_SPERATOR_CHAR = "+";

    //------------------------------------------------------------------------
    // public 属性操作方法
    //------------------------------------------------------------------------

    /**
     * getInstance.
     */
    public final static RSATools getInstance() {
        // Created on the first call and then cached in the static field.
        if (m_rsaTools == null) {
            m_rsaTools = new RSATools();
        }

        return m_rsaTools;
    }

    //------------------------------------------------------------------------
    // private 数据处理方法
    //------------------------------------------------------------------------

    /**
     * 单个6位值的base64编码
     */
    private StringBuffer mimeencode(int w) {
        StringBuffer strReturn = new StringBuffer("");

        // A negative value produces nothing. This is how Base64_Encode drops the symbols a short
        // final group does not need, and no '=' padding is ever written.
        if (w >= 0) {
            strReturn.append(BASE64.substring(w, w + 1));
        }

        return strReturn;
    }

    /**
     * 单个字符的base64解码
     */
    private int mimedecode(StringBuffer message) {
        // Empty input gives -1, and so does any character outside the alphabet, through indexOf.
        if (message.length() == 0) {
            return -1;
        }
        return BASE64.indexOf(message.toString());
    }

    /**
     * base64编码
     */
    private StringBuffer Base64_Encode(StringBuffer decryptedText) {
        StringBuffer strReturn = new StringBuffer("");
        int w1 = -1;
        int w2 = -1;
        int w3 = -1;
        int w4 = -1;
        // Each group of up to three chars becomes four 6-bit values. Chars are taken as numbers,
        // so they must be below 256 for w1 to stay under 64. For example, "12" (49, 50) gives
        // w1=12, w2=19, w3=8 and w4=-1, so three symbols are emitted.
        for (int n = 0; n < decryptedText.length(); n += 3) {
            int c1 = 0;
            int c2 = 0;
            int c3 = 0;
            if (n <= decryptedText.length()) {
                c1 = decryptedText.charAt(n);
            }
            if (decryptedText.length() <= (n + 1)) {
                c2 = 0;
            } else {
                c2 += decryptedText.charAt(n + 1);
            }
            if (decryptedText.length() <= (n + 2)) {
                c3 = 0;
            } else {
                c3 += decryptedText.charAt(n + 2);
            }
            w1 = c1 / 4;
            w2 = (3 & c1) * 16 + c2 / 16;
            // w3 needs a second char and w4 a third; the >= tests against n+2 and n+3 tell how
            // many chars this group really has.
            if (decryptedText.length() >= (n + 2)) {
                w3 = (15 & c2) * 4 + c3 / 64;
            } else {
                w3 = -1;
            }
            if (decryptedText.length() >= (n + 3)) {
                w4 = c3 & 63;
            } else {
                w4 = -1;
            }

            strReturn.append(mimeencode(w1).toString());
            strReturn.append(mimeencode(w2).toString());
            strReturn.append(mimeencode(w3).toString());
            strReturn.append(mimeencode(w4).toString());
        }

        return strReturn;
    }

    /**
     * base64解码
     */
    private StringBuffer Base64_Decode(StringBuffer message) {
        int w1 = -1;
        int w2 = -1;
        int w3 = -1;
        int w4 = -1;
        StringBuffer strReturn = new StringBuffer();

        // Reads four symbols per step, and a byte is emitted only when the symbol that completes
        // it exists, so a three-symbol tail gives two bytes, matching the unpadded encoder.
        for (int n = 0; n < message.length(); n += 4) {
            w1 = mimedecode(new StringBuffer(String.valueOf(message.charAt(n))));
            if (message.length() <= (n + 1)) {
                w2 = -1;
            } else {
                w2 = mimedecode(new StringBuffer(String.valueOf(message.charAt(n + 1))));
            }
            if (message.length() <= (n + 2)) {
                w3 = -1;
            } else {
                w3 = mimedecode(new StringBuffer(String.valueOf(message.charAt(n + 2))));
            }
            if (message.length() <= (n + 3)) {
                w4 = -1;
            } else {
                w4 = mimedecode(new StringBuffer(String.valueOf(message.charAt(n + 3))));
            }

            if (w2 >= 0) {
                // & 255 discards the bits that w1*4 (and w2*16 below) shift above the byte.
                strReturn.append((char) ((w1 * 4 + w2 / 16) & 255));
            }
            if (w3 >= 0) {
                strReturn.append((char) ((w2 * 16 + w3 / 4) & 255));
            }
            if (w4 >= 0) {
                strReturn.append((char) ((w3 * 64 + w4) & 255));
            }
        }

        return strReturn;
    }

    /**
     * 模幂运算 x^p mod m
     */
    private long mult(long x, long p, long m) {
        // Square-and-multiply: while p is even, x is squared and p halved, then x is folded into y
        // and p decremented. For x=2, p=5, m=13 the steps are y=2,p=4; x=4,p=2; x=3,p=1; y=6,p=0,
        // and 2^5 = 32 ≡ 6 mod 13. A p of zero or less returns 1, and m = 0 throws inside and
        // returns 0.
        long lngReturn = 0;

        long y = 1;
        try {
            while (p > 0) {
                for (; p / 2.0 == Math.floor(p / 2.0); p /= 2) {
                    x = x * x % m;
                }
                y = y * x % m;
                p -= 1;
            }
            lngReturn = y;
        } catch (Throwable e) {
            // 出错时返回0
        }

        return lngReturn;
    }

    //------------------------------------------------------------------------
    // public 数据加密处理
    //------------------------------------------------------------------------

    /**
     * 加密
     */
    public StringBuffer encode(StringBuffer message, long e, long n) {
        StringBuffer strBody = new StringBuffer("");
        // Null or empty input returns an empty buffer without base64 encoding.
        if ((message != null) && (message.length() > 0)) {
            //第一个字符
            strBody.append(
                    String.valueOf(mult(message.charAt(0), e, n)));
            // Every later char is prefixed with '+', giving decimals such as "c0+c1+c2" before
            // encoding; a char round-trips only if its code is below n.
            for (int nIndex = 1; nIndex < message.length(); nIndex++) {
                strBody.append(MIME_SPERATOR_CHAR
                        + mult(message.charAt(nIndex), e, n));
            }
            return Base64_Encode(strBody);
        } else {
            return strBody;
        }
    }

    /**
     * 解密
     */
    public StringBuffer decode(StringBuffer message, long d, long n) {
        StringBuffer strBody = new StringBuffer("");

        // The decoded text must be decimal tokens separated by '+'; anything else makes
        // Long.parseLong throw NumberFormatException.
        StringBuffer strText = Base64_Decode(message);

        for (int nIndex = 0; nIndex < strText.length(); nIndex++) {
            long lngTok = 0;

            int nNxt = strText.indexOf(MIME_SPERATOR_CHAR, nIndex);

            // nNxt is never 0 for well-formed text, since each token starts with a digit, and a
            // missing '+' marks the last token.
            if (nNxt > 0) {
                lngTok = Long.parseLong(strText.substring(nIndex, nNxt));
            } else {
                lngTok = Long.parseLong(strText.substring(nIndex));
            }

            // The cast to char keeps only the low 16 bits of the result.
            strBody.append((char) mult(lngTok, d, n));
            if (nNxt > 0) {
                // Setting nIndex to the separator lets the loop's ++ step past it, and for the
                // last token length-1 makes the loop end.
                nIndex = nNxt;
            } else {
                nIndex = strText.length() - 1;
            }
        }

        return strBody;
    }

}
