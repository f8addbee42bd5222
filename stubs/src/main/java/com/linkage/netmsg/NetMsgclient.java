/*
 * Stand-in for the Linkage NetMsg SDK of the QiXinTong SMS gateway (com.linkage.netmsg), which no
 * package registry serves. It keeps one TCP connection to the gateway and speaks a line protocol
 * (UTF-8, fields separated by TAB, text last so it may hold anything but a line break):
 *   client: LOGIN account password            gateway: LOGIN 0|code
 *   client: SUBMIT seqId sendType report destNumbers srcNum mobile sendNum connId text
 *   gateway: ANSWER seqId status msgId
 *   gateway: UP sendNum text
 *   gateway: REPORT sequenceId msgId sendNum receiveNum submitTime sendTime msgStatus errStatus
 * Answers, mobile-originated messages and reports are passed to the ReceiveMsg listener.
 */
package com.linkage.netmsg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

import com.linkage.netmsg.server.AnswerBean;
import com.linkage.netmsg.server.ReceiveMsg;
import com.linkage.netmsg.server.ReturnMsgBean;
import com.linkage.netmsg.server.UpMsgBean;

public class NetMsgclient {

	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

	private String ip;
	private int port;
	private String account;
	private String password;
	private ReceiveMsg listener;

	private Socket socket;
	private Writer writer;
	private BufferedReader reader;
	private final Object loginLock = new Object();
	private String loginReply;

	public NetMsgclient initParameters(String ip, int port, String account, String password, ReceiveMsg listener) {
		this.ip = ip;
		this.port = port;
		this.account = account;
		this.password = password;
		this.listener = listener;
		return this;
	}

	/** 连接并认证，成功返回 true */
	public boolean anthenMsg(NetMsgclient client) throws Exception {
		closeConn();
		socket = new Socket();
		socket.connect(new InetSocketAddress(ip, port), 10000);
		writer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		Thread t = new Thread(new Runnable() {
			public void run() {
				readLoop();
			}
		}, "NetMsgclient-" + ip + ":" + port);
		t.setDaemon(true);
		t.start();
		synchronized (loginLock) {
			loginReply = null;
			write("LOGIN", account, password);
			long end = System.currentTimeMillis() + 10000;
			while (loginReply == null && System.currentTimeMillis() < end)
				loginLock.wait(Math.max(1, end - System.currentTimeMillis()));
			return "0".equals(loginReply);
		}
	}

	public String sendMsg(NetMsgclient client, int sendType, String destNumbers, String content, int isNeedReport) {
		return submit(sendType, isNeedReport, destNumbers, "", "", "", "", content);
	}

	public String sendMsgWithSrcNum(NetMsgclient client, int sendType, String srcNum, String destNumbers, String content, int isNeedReport) {
		return submit(sendType, isNeedReport, destNumbers, srcNum, "", "", "", content);
	}

	public String sendProxyMsgMobile(NetMsgclient client, int sendType, String destNumbers, String content, int isNeedReport, String mobile) {
		return submit(sendType, isNeedReport, destNumbers, "", mobile, "", "", content);
	}

	public String sendProxyMsg(NetMsgclient client, int sendType, String destNumbers, String content, int isNeedReport, String sendNum, String connId) {
		return submit(sendType, isNeedReport, destNumbers, "", "", sendNum, connId, content);
	}

	private String submit(int sendType, int report, String dest, String srcNum, String mobile, String sendNum, String connId, String content) {
		if (writer == null)
			throw new IllegalStateException("not connected");
		String seqId = String.valueOf(SEQ.incrementAndGet());
		try {
			write("SUBMIT", seqId, String.valueOf(sendType), String.valueOf(report), dest, srcNum, mobile, sendNum, connId,
				content.replace('\r', ' ').replace('\n', ' '));
		} catch (Exception e) {
			throw new IllegalStateException("短信网关发送失败：" + e.getMessage(), e);
		}
		return seqId;
	}

	private synchronized void write(String... fields) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.length; i++)
			sb.append(i == 0 ? "" : "\t").append(fields[i] == null ? "" : fields[i]);
		writer.write(sb.append('\n').toString());
		writer.flush();
	}

	private void readLoop() {
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] f = line.split("\t", -1);
				if ("LOGIN".equals(f[0])) {
					synchronized (loginLock) {
						loginReply = f.length > 1 ? f[1] : "";
						loginLock.notifyAll();
					}
				} else if ("ANSWER".equals(f[0]) && f.length >= 4) {
					AnswerBean a = new AnswerBean();
					a.setSeqId(f[1]);
					a.setStatus(Integer.parseInt(f[2].trim()));
					a.setMsgId(f[3]);
					listener.getAnswer(a);
				} else if ("UP".equals(f[0]) && f.length >= 3) {
					UpMsgBean u = new UpMsgBean();
					u.setSendNum(f[1]);
					u.setMsgContent(f[2]);
					listener.getUpMsg(u);
				} else if ("REPORT".equals(f[0]) && f.length >= 9) {
					ReturnMsgBean r = new ReturnMsgBean();
					r.setSequenceId(f[1]);
					r.setMsgId(f[2]);
					r.setSendNum(f[3]);
					r.setReceiveNum(f[4]);
					r.setSubmitTime(f[5]);
					r.setSendTime(f[6]);
					r.setMsgStatus(f[7]);
					r.setMsgErrStatus(Integer.parseInt(f[8].trim()));
					listener.getReturnMsg(r);
				}
			}
		} catch (Exception e) {
			// connection closed
		}
	}

	public void closeConn() {
		try {
			if (socket != null)
				socket.close();
		} catch (Exception e) {
		}
		socket = null;
		writer = null;
		reader = null;
	}
}
