package org.evlaren.officesystem.utils;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLDocument;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;

/**
 * Takes thumbnails of web pages for the common links: the page is fetched and laid out by
 * Swing's HTML renderer (no window needed), drawn into an image and saved as PNG.
 */
public class WebBrowser {

	private static final int TIMEOUT = 15000;

	private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern CHARSET = Pattern.compile("charset\\s*=\\s*[\"']?([\\w\\-]+)",
			Pattern.CASE_INSENSITIVE);

	/** url -> {"file": File, "title": String} of the shots taken. */
	private static final Map<String, Map<String, Object>> THUMBS = new ConcurrentHashMap<String, Map<String, Object>>();

	/**
	 * Renders the page at url into a width x height image, scaled by scale, and saves it in the
	 * directory path. True when the image was written.
	 */
	public static boolean screenshot2(String url, String path, int width, int height, double scale)
			throws Exception {
		URLConnection con = new URL(url).openConnection();
		con.setConnectTimeout(TIMEOUT);
		con.setReadTimeout(TIMEOUT);
		if (con instanceof HttpURLConnection) {
			((HttpURLConnection) con).setInstanceFollowRedirects(true);
		}
		InputStream in = con.getInputStream();
		byte[] bytes;
		try {
			bytes = IOUtils.toByteArray(in);
		} finally {
			in.close();
		}
		String charset = charset(con.getContentType(), bytes);
		String html = new String(bytes, charset);

		String title = null;
		Matcher m = TITLE.matcher(html);
		if (m.find()) {
			title = m.group(1).replaceAll("\\s+", " ").trim();
		}

		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		pane.setContentType("text/html");
		((HTMLDocument) pane.getDocument()).setBase(new URL(url));
		pane.getDocument().putProperty("IgnoreCharsetDirective", Boolean.TRUE);
		pane.setText(html.replaceAll("(?is)<script.*?</script>", ""));
		pane.setSize(width, height);

		BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		pane.print(g);
		g.dispose();

		BufferedImage image = page;
		if (scale > 0 && scale != 1.0) {
			int w = Math.max(1, (int) (width * scale));
			int h = Math.max(1, (int) (height * scale));
			image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = image.createGraphics();
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2.drawImage(page, 0, 0, w, h, null);
			g2.dispose();
		}

		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, DigestUtils.md5Hex(url.getBytes("UTF-8")) + ".png");
		boolean done = ImageIO.write(image, "png", file);
		if (done) {
			Map<String, Object> thumb = new HashMap<String, Object>();
			thumb.put("file", file);
			thumb.put("title", title == null ? url : title);
			THUMBS.put(url, thumb);
		}
		return done;
	}

	/**
	 * The shot of url taken by screenshot2: "file" (File) and "title" (String); null when none was
	 * taken.
	 */
	public static Map getThumb(String url) {
		return url == null ? null : THUMBS.get(url);
	}

	private static String charset(String contentType, byte[] bytes) {
		Matcher m = contentType == null ? null : CHARSET.matcher(contentType);
		if (m == null || !m.find()) {
			String head = new String(bytes, 0, Math.min(bytes.length, 2048), java.nio.charset.StandardCharsets.ISO_8859_1);
			m = CHARSET.matcher(head);
			if (!m.find()) {
				return "UTF-8";
			}
		}
		String cs = m.group(1);
		return java.nio.charset.Charset.isSupported(cs) ? cs : "UTF-8";
	}
}
