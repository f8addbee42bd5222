/*
 * Integration test of attachment upload and download, run against the web application and an
 * embedded Apache FtpServer on loopback. start() starts both and inserts the esb_ftp setting with
 * the port that the listener was given. The first test sends two chunks, then polls until a
 * background step marks the attachment row and writes the file to the FTP home. It then deletes
 * the local copy so that the download has to come from FTP. The second test serves a byte range
 * from the local store.
 */
package org.evlaren.web.utils.fileupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.web.utils.Encrypt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A voucher's attachment (a row holding the file's md5) arrives through the chunked
 * uploader in two chunks with its progress; once complete, the upload event marks the attachment
 * done and stores the file on the FTP store that the integration setting esb_ftp names (an Apache
 * FtpServer on this machine); a download the local store cannot serve comes from there. Without a
 * session the uploader refuses.
 */
public class AttachmentUploadTest {

	/**
	 * Started once in start() and stopped in stop(); every test depends on it.
	 */
	private static FtpServer ftp;

	/**
	 * Home directory of the FTP user, so the stored file can be read straight from disk under its
	 * md5 name.
	 */
	private static File ftpHome;

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
		ftpHome = new File("target/ftp-test").getAbsoluteFile();
		ftpHome.mkdirs();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 0 lets the operating system pick a free port, so the real port can only be read
		// after ftp.start().
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("store");
		user.setPassword("St0re");
		user.setHomeDirectory(ftpHome.getPath());
		// Without write permission the store user could not upload, and the polling loop would run
		// out without the file arriving.
		user.setAuthorities(Arrays.<Authority> asList(new WritePermission()));
		factory.getUserManager().save(user);
		ftp = factory.createServer();
		ftp.start();
		int port = factory.getListener("default").getPort();
		// Host, path and credentials must match the user saved above, and the port is known only
		// at this point, so this insert has to come after the server starts.
		dao().executeBySQL("insert into T_C_APIParams ([key], [value]) values (?, ?)", new Object[] { "esb_ftp",
				"{\"host\":\"127.0.0.1\",\"port\":" + port + ",\"workingPath\":\"/\",\"username\":\"store\",\"password\":\"St0re\"}" });
	}

	@AfterClass
	public static void stop() {
		ftp.stop();
	}

	@Test
	public void chunkedUploadIsStoredOnTheFtpAndDownloaded() throws Throwable {
		// In UTF-8 this text is 34 bytes (4+1+3 CJK characters at 3 bytes each, plus '|').
		// Splitting at 10 bytes gives chunks of 10 and 24 bytes and cuts a character, which is
		// harmless because the bytes are compared whole.
		byte[] content = "附件内容：第一块|第二块".getBytes("UTF-8");
		String md5 = Encrypt.MD5(content);
		dao().executeBySQL("insert into TATTACHMENT (FOID, FMD5, FFILENAME, FSTATUS) values (?, ?, ?, ?)", new Object[] {
				"ATT-FTP-1", md5, "合同.txt", 1 });
		Client c = WebSupport.signIn("admin", "admin");
		int half = 10;
		upload(c, md5, 0, half, content.length, Arrays.copyOfRange(content, 0, half));
		Response status = WebSupport.get(c, "/FileUploadService.upload?uploadStatus=true&md5=" + md5);
		// With only chunk 0 received, the status must not yet report allComplete.
		assertTrue(status.body, !status.body.contains("\"allComplete\":true"));
		Response last = upload(c, md5, 1, half, content.length, Arrays.copyOfRange(content, half, content.length));
		assertEquals(last.toString(), 200, last.status);
		Response check = WebSupport.get(c, "/FileUploadService.upload?checkChunk=true&chunk=1&md5=" + md5);
		assertTrue(check.body, check.body.contains("\"allComplete\":true"));

		// the upload event (every 10 s) completes the attachment and stores the file on the FTP
		File stored = new File(ftpHome, md5);
		// Polls at most 40 times, one second apart, until both the FTP file and a status-3 row
		// with FFTP set exist.
		for (int i = 0; i < 40 && !(stored.isFile() && ftpOf(md5) != null); i++) {
			Thread.sleep(1000);
		}
		// Each findBySQL row is a List of column values in select order.
		List row = (List) dao().findBySQL("select FSTATUS, FFILESIZE, FFILEEXT, FFTP from TATTACHMENT where FOID = 'ATT-FTP-1'", new Object[0]).get(0);
		assertEquals(3, ((Number) row.get(0)).intValue());
		assertEquals(content.length, ((Number) row.get(1)).intValue());
		assertEquals("txt", row.get(2));
		assertTrue(String.valueOf(row.get(3)), String.valueOf(row.get(3)).startsWith("ftp://127.0.0.1:") && String.valueOf(row.get(3)).endsWith("/" + md5));
		assertArrayEquals(content, Files.readAllBytes(stored.toPath()));

		// the local copy gone, the download comes from the FTP store
		File local = new File("target/web-test/webapp/attachment/store", md5);
		// The delete must succeed; otherwise the local store would serve the download and the FTP
		// path would go untested.
		assertTrue(local.getPath(), local.delete());
		Response download = WebSupport.get(c, "/FileUploadService.upload?download=true&md5=" + md5 + "&name=a.txt");
		assertEquals(new String(content, "UTF-8"), download.body);

		// A new Client carries no session cookie.
		Response refused = WebSupport.get(new Client(), "/FileUploadService.upload?config=true");
		assertTrue(refused.body, refused.body.contains("session"));
	}

	/** A download resumed from a byte on (Range) gets the rest of the file. */
	@Test
	public void aResumedDownloadGetsTheRest() throws Throwable {
		Client c = WebSupport.signIn("admin", "admin");
		File store = new File("target/web-test/webapp/attachment/store");
		store.mkdirs();
		// Writes a 10-byte file whose name stands in as the md5 key.
		Files.write(new File(store, "RANGE-1").toPath(), "0123456789".getBytes("UTF-8"));
		HttpURLConnection con = (HttpURLConnection) new URL(WebSupport.baseUrl() + "/FileUploadService.upload?download=true&md5=RANGE-1").openConnection();
		con.setRequestProperty("Cookie", "JSESSIONID=" + c.sessionCookie);
		// "bytes=4-" asks for offset 4 to the end, so a 10-byte file yields 206, "bytes 4-9/10"
		// and "456789".
		con.setRequestProperty("Range", "bytes=4-");
		assertEquals(206, con.getResponseCode());
		assertEquals("bytes 4-9/10", con.getHeaderField("Content-Range"));
		assertEquals("456789", IOUtils.toString(con.getInputStream(), "UTF-8"));
	}

	private static String ftpOf(String md5) throws Exception {
		// Returns null until the row reaches status 3.
		List rs = dao().findBySQL("select FFTP from TATTACHMENT where FMD5 = ? and FSTATUS = 3", new Object[] { md5 });
		return rs.isEmpty() ? null : (String) ((List) rs.get(0)).get(0);
	}

	/**
	 * chunks is fixed at 2. chunkSize is the nominal size (10) for both chunks even though the
	 * last one carries 24 bytes, and size is the whole file.
	 */
	private static Response upload(Client c, String md5, int chunk, int chunkSize, int size, byte[] part) throws Exception {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("md5", md5);
		fields.put("chunks", "2");
		fields.put("chunk", String.valueOf(chunk));
		fields.put("chunkSize", String.valueOf(chunkSize));
		fields.put("size", String.valueOf(size));
		return WebSupport.upload(c, "/FileUploadService.upload", fields, "file", "合同.txt", part);
	}

	private static BfpDao dao() throws Exception {
		return (BfpDao) StartSupport.bean("bfpDao");
	}
}
