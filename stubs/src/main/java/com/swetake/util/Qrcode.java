package com.swetake.util;

import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

/**
 * Stand-in for the Qrcode class of the swetake QR code library (not served by a Maven registry):
 * the called members only, the encoding is done by ZXing (com.google.zxing:core).
 * calQrcode returns the modules as [x][y], true for dark.
 */
public class Qrcode {

	private char errorCorrect = 'M';

	private char encodeMode = 'B';

	private int version = 0;

	/** 'L', 'M', 'Q' or 'H' */
	public void setQrcodeErrorCorrect(char c) {
		this.errorCorrect = c;
	}

	/** 'N' numeric, 'A' alphanumeric, 'B' bytes; the encoder picks the fitting mode itself. */
	public void setQrcodeEncodeMode(char c) {
		this.encodeMode = c;
	}

	/** 1..40, 0 for the smallest version that holds the data */
	public void setQrcodeVersion(int v) {
		this.version = v;
	}

	public boolean[][] calQrcode(byte[] data) {
		// the bytes are carried one to one as ISO-8859-1 characters, which the encoder writes as
		// they are (byte mode, no ECI)
		String content = new String(data, Charset.forName("ISO-8859-1"));
		ErrorCorrectionLevel level;
		switch (Character.toUpperCase(errorCorrect)) {
		case 'L':
			level = ErrorCorrectionLevel.L;
			break;
		case 'Q':
			level = ErrorCorrectionLevel.Q;
			break;
		case 'H':
			level = ErrorCorrectionLevel.H;
			break;
		default:
			level = ErrorCorrectionLevel.M;
		}
		QRCode code;
		try {
			code = encode(content, level, version);
		} catch (WriterException e) {
			try {
				// the data does not fit the chosen version: take the smallest that holds it
				code = encode(content, level, 0);
			} catch (WriterException e2) {
				throw new IllegalArgumentException(e2.getMessage(), e2);
			}
		}
		ByteMatrix m = code.getMatrix();
		boolean[][] out = new boolean[m.getWidth()][m.getHeight()];
		for (int x = 0; x < m.getWidth(); x++) {
			for (int y = 0; y < m.getHeight(); y++) {
				out[x][y] = m.get(x, y) == 1;
			}
		}
		return out;
	}

	private static QRCode encode(String content, ErrorCorrectionLevel level, int version)
			throws WriterException {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
		if (version > 0) {
			hints.put(EncodeHintType.QR_VERSION, Integer.valueOf(version));
		}
		return Encoder.encode(content, level, hints);
	}
}
