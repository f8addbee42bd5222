package org.evlaren.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File helpers: reading and writing whole files, copying, extensions, MD5 sums, and the
 * positioned reads and writes of chunked uploads (with big-endian int/long conversions for the
 * upload's .conf file).
 */
public class FileUtils {

	private static final int BUFFER = 8192;

	protected FileUtils() {
	}

	/** The extension of a file name without the dot, e.g. "doc" for "a.b/c.doc"; null when none. */
	public static String getExtension(String fileName) {
		if (fileName == null) return null;
		int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		int dot = fileName.lastIndexOf('.');
		if (dot <= slash || dot == fileName.length() - 1) return null;
		return fileName.substring(dot + 1);
	}

	public static boolean exists(String path) {
		return path != null && new File(path).exists();
	}

	/** Creates the directory and its missing parents; true when it exists afterwards. */
	public static boolean mkdirs(String path) {
		if (path == null) return false;
		File f = new File(path);
		return f.isDirectory() || f.mkdirs();
	}

	/** Deletes a file, or a directory with everything in it; true when it is gone. */
	public static boolean delete(File file) {
		if (file == null || !file.exists()) return true;
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					delete(children[i]);
				}
			}
		}
		return file.delete();
	}

	// ------------------------------------------------------------------ reading

	/** All bytes of the stream; the stream is closed. */
	public static byte[] getBytes(InputStream in) throws IOException {
		if (in == null) return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** All bytes of the file. */
	public static byte[] getBytes(File file) throws IOException {
		return getBytes(new FileInputStream(file));
	}

	/** The text of the file in the given encoding. */
	public static String read(File file, String encoding) throws IOException {
		return new String(getBytes(file), encoding == null ? Charset.defaultCharset().name() : encoding);
	}

	/** The text of the file in UTF-8. */
	public static String read(File file) throws IOException {
		return read(file, "utf-8");
	}

	/**
	 * size bytes of the file from position (to the end when size is negative); null when the
	 * file does not exist or cannot be read.
	 */
	public static byte[] readMap(File file, long position, long size) {
		if (file == null || !file.exists()) return null;
		try {
			RandomAccessFile raf = new RandomAccessFile(file, "r");
			try {
				long len = raf.length();
				if (position >= len) return new byte[0];
				long n = size < 0 ? len - position : Math.min(size, len - position);
				byte[] b = new byte[(int) n];
				raf.seek(position);
				raf.readFully(b);
				return b;
			} finally {
				raf.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	// ------------------------------------------------------------------ writing

	/** Writes the bytes as the whole file, creating missing directories. */
	public static void write(File file, byte[] bytes) throws IOException {
		makeParent(file);
		OutputStream out = new FileOutputStream(file);
		try {
			if (bytes != null) out.write(bytes);
		} finally {
			out.close();
		}
	}

	public static void write(String path, byte[] bytes) throws IOException {
		write(new File(path), bytes);
	}

	/** Writes the text in UTF-8 as the whole file. */
	public static void write(File file, String content) throws IOException {
		write(file, content == null ? new byte[0] : content.getBytes("utf-8"));
	}

	public static void write(String path, String content) throws IOException {
		write(new File(path), content);
	}

	/** Appends the text in UTF-8 to the file, creating it and missing directories. */
	public static void append(File file, String content) throws IOException {
		makeParent(file);
		OutputStream out = new FileOutputStream(file, true);
		try {
			if (content != null) out.write(content.getBytes("utf-8"));
		} finally {
			out.close();
		}
	}

	/** Writes up to size bytes at position of the file, creating it when missing. */
	public static void writeMap(byte[] bytes, File file, long position, long size) throws IOException {
		makeParent(file);
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		try {
			if (size >= 0 && raf.length() < position + size) {
				raf.setLength(position + size);
			}
			raf.seek(position);
			if (bytes != null) {
				int n = size < 0 ? bytes.length : (int) Math.min(bytes.length, size);
				raf.write(bytes, 0, n);
			}
		} finally {
			raf.close();
		}
	}

	/** Writes the stream (up to size bytes; all when negative) at position of the file. */
	public static void writeMap(InputStream in, File file, long position, long size) throws IOException {
		makeParent(file);
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		try {
			raf.seek(position);
			byte[] buf = new byte[BUFFER];
			long left = size < 0 ? Long.MAX_VALUE : size;
			int n;
			while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) != -1) {
				raf.write(buf, 0, n);
				left -= n;
			}
		} finally {
			raf.close();
			in.close();
		}
	}

	// ------------------------------------------------------------------ copying

	/**
	 * Copies the file, creating missing directories; an existing destination is replaced. False
	 * when the copy fails.
	 */
	public static boolean copyFile(File source, File destination) {
		try {
			org.apache.commons.io.FileUtils.copyFile(source, destination);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Copies the file over the destination (replacing it); false when the copy fails. */
	public static boolean coverFile(File source, File destination) {
		if (destination.exists()) destination.delete();
		return copyFile(source, destination);
	}

	/** Moves (renames) the file; false when it cannot be moved this way. */
	public static boolean move(File from, File to) {
		if (from == null || to == null || !from.exists()) return false;
		makeParent(to);
		if (to.exists() && !to.delete()) return false;
		return from.renameTo(to);
	}

	/** Deletes the directory with everything in it (or the file); true when it is gone. */
	public static boolean delDirectory(File dir) {
		return delete(dir);
	}

	/**
	 * The files (not directories) in the directory whose extension is ext (ignoring case; all
	 * files for null), also in subdirectories when recursive; sorted by path. Null when the
	 * directory does not exist.
	 */
	public static File[] getFiles(String dir, String ext, boolean recursive) {
		File d = new File(dir);
		if (!d.isDirectory()) return null;
		List<File> list = new ArrayList<File>();
		collectFiles(d, ext, recursive, list);
		Collections.sort(list);
		return list.toArray(new File[list.size()]);
	}

	private static void collectFiles(File dir, String ext, boolean recursive, List<File> list) {
		File[] children = dir.listFiles();
		if (children == null) return;
		for (int i = 0; i < children.length; i++) {
			File c = children[i];
			if (c.isDirectory()) {
				if (recursive) collectFiles(c, ext, recursive, list);
			} else if (ext == null || ext.equalsIgnoreCase(getExtension(c.getName()))) {
				list.add(c);
			}
		}
	}

	/** Reads a properties file. */
	public static Properties toProperties(String filename) throws IOException {
		Properties p = new Properties();
		InputStream in = new FileInputStream(filename);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return p;
	}

	/** Writes the file, or the directory with its content, into a new zip file. */
	public static void compress(String source, String zipFile) throws IOException {
		File src = new File(source);
		File zip = new File(zipFile);
		makeParent(zip);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		try {
			if (src.isDirectory()) {
				File[] children = src.listFiles();
				if (children != null) {
					for (int i = 0; i < children.length; i++) {
						zipEntry(out, children[i], children[i].getName());
					}
				}
			} else {
				zipEntry(out, src, src.getName());
			}
		} finally {
			out.close();
		}
	}

	private static void zipEntry(ZipOutputStream out, File f, String name) throws IOException {
		if (f.isDirectory()) {
			out.putNextEntry(new ZipEntry(name + "/"));
			out.closeEntry();
			File[] children = f.listFiles();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					zipEntry(out, children[i], name + "/" + children[i].getName());
				}
			}
			return;
		}
		out.putNextEntry(new ZipEntry(name));
		InputStream in = new FileInputStream(f);
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		out.closeEntry();
	}

	/** Unpacks a zip file into the directory; entries pointing outside it are refused. */
	public static void decompress(String zipFile, String dir) throws IOException {
		File root = new File(dir).getCanonicalFile();
		root.mkdirs();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
		try {
			ZipEntry e;
			while ((e = in.getNextEntry()) != null) {
				File f = new File(root, e.getName()).getCanonicalFile();
				if (!f.getPath().startsWith(root.getPath() + File.separator) && !f.equals(root)) {
					throw new IOException("zip entry outside the target directory: " + e.getName());
				}
				if (e.isDirectory()) {
					f.mkdirs();
				} else {
					makeParent(f);
					OutputStream out = new FileOutputStream(f);
					try {
						copy(in, out);
					} finally {
						out.close();
					}
				}
				in.closeEntry();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Copies a directory tree, leaving out directories with one of the excluded names and files
	 * whose names end with one of the excluded endings (both ignoring case; either may be null).
	 * False when a file could not be copied.
	 */
	public static boolean copyDirectory(File source, File destination, String[] excludeDirs, String[] excludeFileEnds) {
		if (!destination.exists()) destination.mkdirs();
		File[] children = source.listFiles();
		if (children == null) return source.isDirectory();
		boolean ok = true;
		for (int i = 0; i < children.length; i++) {
			File c = children[i];
			String name = c.getName();
			File target = new File(destination, name);
			if (c.isDirectory()) {
				if (!matchesAny(name, excludeDirs, false)) {
					ok &= copyDirectory(c, target, excludeDirs, excludeFileEnds);
				}
			} else if (!matchesAny(name, excludeFileEnds, true)) {
				ok &= copyFile(c, target);
			}
		}
		return ok;
	}

	private static boolean matchesAny(String name, String[] patterns, boolean ending) {
		if (patterns == null) return false;
		String n = name.toLowerCase();
		for (int i = 0; i < patterns.length; i++) {
			if (patterns[i] == null) continue;
			String p = patterns[i].toLowerCase();
			if (ending ? n.endsWith(p) : n.equals(p)) return true;
		}
		return false;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		org.apache.commons.io.IOUtils.copy(in, out);
	}

	private static void makeParent(File file) {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) parent.mkdirs();
	}

	// ------------------------------------------------------------------ sums and numbers

	/** MD5 of the file's content as 32 lower-case hex digits; null when it cannot be read. */
	public static String getFileMD5(File file) {
		if (file == null || !file.isFile()) return null;
		try {
			InputStream in = new FileInputStream(file);
			try {
				return org.apache.commons.codec.digest.DigestUtils.md5Hex(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** The 4 big-endian bytes of the int. */
	public static byte[] intToBytes(int v) {
		return new byte[] { (byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v };
	}

	/** The 8 big-endian bytes of the long. */
	public static byte[] longToBytes(long v) {
		byte[] b = new byte[8];
		for (int i = 7; i >= 0; i--) {
			b[i] = (byte) v;
			v >>>= 8;
		}
		return b;
	}

	/** The int of 4 big-endian bytes from offset. */
	public static int bytesToInt(byte[] b, int offset) {
		return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16) | ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff);
	}

	/** The long of 8 big-endian bytes from offset. */
	public static long bytesToLong(byte[] b, int offset) {
		long v = 0;
		for (int i = 0; i < 8; i++) {
			v = (v << 8) | (b[offset + i] & 0xff);
		}
		return v;
	}
}
