package stubs.qixintong;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the QiXinTong SMS gateway (Linkage NetMsg; hwtweb mc.sms.ip, mc.sms.port, mc.sms.account,
 * mc.sms.password), which the SMS engine of the proxy mode (bean smsEngine, hwtweb mc.sms.proxy=true) reaches through
 * the client of the stub com.linkage.netmsg. Speaks that client's line protocol (tab-separated fields, one message a
 * line): LOGIN checks the account (0, else 3); SUBMIT is answered a little later with ANSWER, its sequence, status 0
 * and a message id, or status 23 when a number is not a mobile number, and the text is kept for each number.
 */
public class SmsGatewayHost {

	private final String account, password;

	private final Map<String, List<String>> inbox = new ConcurrentHashMap<String, List<String>>();

	private ServerSocket server;

	private int msgId;

	public SmsGatewayHost(String account, String password) {
		this.account = account;
		this.password = password;
	}

	/** Starts on 127.0.0.1 at the port (0: a free one). */
	public SmsGatewayHost start(int port) throws IOException {
		server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread() {
			public void run() {
				try {
					while (true) {
						final Socket s = server.accept();
						new Thread() {
							public void run() {
								serve(s);
							}
						}.start();
					}
				} catch (Exception closed) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return this;
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket s) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			Writer out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split("\t", -1);
				if ("LOGIN".equals(f[0])) {
					reply(out, "LOGIN\t" + (account.equals(f[1]) && password.equals(f[2]) ? "0" : "3"));
				} else if ("SUBMIT".equals(f[0])) {
					int status = 0;
					for (String number : f[4].split(",")) {
						if (!number.matches("1\\d{10}")) {
							status = 23;
						}
					}
					for (String number : status == 0 ? f[4].split(",") : new String[0]) {
						inbox.putIfAbsent(number, new ArrayList<String>());
						synchronized (inbox.get(number)) {
							inbox.get(number).add(f[9]);
						}
					}
					String answer;
					synchronized (this) {
						answer = "ANSWER\t" + f[1] + "\t" + status + "\tM" + (++msgId);
					}
					Thread.sleep(200);
					reply(out, answer);
				}
			}
		} catch (Exception closed) {
		}
	}

	private static synchronized void reply(Writer out, String line) throws IOException {
		out.write(line + "\n");
		out.flush();
	}

	/** What a number received, waiting up to 30 s until it has count messages. */
	public List<String> received(String number, int count) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; (inbox.get(number) == null || inbox.get(number).size() < count) && System.currentTimeMillis() < end;) {
			Thread.sleep(100);
		}
		return inbox.get(number) == null ? new ArrayList<String>() : new ArrayList<String>(inbox.get(number));
	}
}
