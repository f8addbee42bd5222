package stubs.host;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import com.icegreen.greenmail.configuration.PropertiesBasedGreenMailConfigurationBuilder;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import stubs.cash.CashHost;
import stubs.channel.ChannelHost;
import stubs.companion.CompanionServiceHost;
import stubs.ekaipan.EkaipanHost;
import stubs.esb.EsbHost;
import stubs.formula.CommissionApiHost;
import stubs.jinsuanpan.JinSuanPanHost;
import stubs.jpush.JPushHost;
import stubs.kingdee.K3CloudHost;
import stubs.qixintong.SmsGatewayHost;
import stubs.seeyon.A8Host;
import stubs.uwc.UwcTodoHost;
import stubs.vendorfinance.VendorFinanceHost;
import stubs.wangke.WangkeHost;
import stubs.weather.WeatherHost;
import stubs.weaver.EcologyTodoHost;
import stubs.weixin.WorkWeixinHost;
import stubs.yonyou.NcGatewayHost;
import stubs.yonyou.NcServiceHost;
import stubs.yonyou.U8CloudHost;
import stubs.yunke.YunkeOnlineSaleHost;

/**
 * Starts the stand-ins of the outside hosts beside the program, on fixed ports of this machine (127.0.0.1), with the
 * accounts the program's settings name: hwtweb.properties as found on the class path, then the system properties
 * (-Dkey=value, which win). A host whose data its own users keep (Seeyon A8's organisation, the ESB's HR rows,
 * Wangke's estates, users and customers, the channel platform's filings, the cash platform's POS orders, e-kaipan's
 * orders, the weather host's forecasts) takes it from
 * &lt;stubs.data&gt;/&lt;name&gt;.json when -Dstubs.data names a folder. Mail (GreenMail: SMTP and POP3), FTP (Apache
 * FtpServer) and LDAP (UnboundID's in-memory directory) are the served packages, started here too.
 * Run: java -cp &lt;the web application's classes and lib&gt; stubs.host.StandIns (README, "Stand-ins").
 */
public class StandIns {

	/** name -> port */
	public static final Map<String, Integer> PORTS = new LinkedHashMap<String, Integer>();
	static {
		String[] names = { "vendorfinance", "jinsuanpan", "ncgateway", "u8cloud", "k3cloud", "ncservice", "a8", "uwc", "ecology", "esb", "jpush",
				"workweixin", "wangke", "channel", "cash", "ekaipan", "companion", "formula", "weather" };
		for (int i = 0; i < names.length; i++) {
			PORTS.put(names[i], 8101 + i);
		}
	}

	public static void main(String[] args) throws Exception {
		Properties s = new Properties();
		InputStream in = StandIns.class.getResourceAsStream("/hwtweb.properties");
		if (in != null) {
			s.load(in);
			in.close();
		}
		s.putAll(System.getProperties());
		Map<String, Object> hosts = start(s);
		for (Map.Entry<String, Object> h : hosts.entrySet()) {
			System.out.println("stand-in " + h.getKey() + " on 127.0.0.1:" + (PORTS.containsKey(h.getKey()) ? PORTS.get(h.getKey()) : s.getProperty("port." + h.getKey())));
		}
	}

	/** Starts every stand-in with the settings given; answers them by name. */
	public static Map<String, Object> start(Properties s) throws Exception {
		Map<String, HttpHost> http = new LinkedHashMap<String, HttpHost>();
		http.put("vendorfinance", new VendorFinanceHost());
		http.put("jinsuanpan", new JinSuanPanHost().account(s.getProperty("stubs.jinsuanpan.account", ""), s.getProperty("stubs.jinsuanpan.token", "")));
		http.put("ncgateway", new NcGatewayHost());
		http.put("u8cloud", new U8CloudHost().user(s.getProperty("stubs.u8c.usercode", ""), s.getProperty("stubs.u8c.password", "")));
		http.put("k3cloud", new K3CloudHost().app(s.getProperty("stubs.k3.appid", ""), s.getProperty("stubs.k3.secret", "")));
		http.put("ncservice", new NcServiceHost());
		http.put("a8", new A8Host().user(s.getProperty("stubs.a8.userName", ""), s.getProperty("stubs.a8.password", "")));
		http.put("uwc", new UwcTodoHost());
		http.put("ecology", new EcologyTodoHost(s.getProperty("stubs.ecology.syscode", "rim")));
		http.put("esb", new EsbHost());
		http.put("jpush", new JPushHost(s.getProperty("push.appKey", ""), s.getProperty("push.masterSecret", "")));
		http.put("workweixin", new WorkWeixinHost().corp(s.getProperty("stubs.weixin.corpid", ""), s.getProperty("stubs.weixin.corpsecret", "")));
		http.put("wangke", new WangkeHost().app(s.getProperty("wangke.appid", ""), s.getProperty("wangke.keySecret", "")));
		http.put("channel", new ChannelHost(s.getProperty("QuDao.secretKey", ""), s.getProperty("yq.client_id", ""), s.getProperty("yq.client_sercret", ""),
				s.getProperty("yq.username", ""), s.getProperty("yq.password", "")));
		http.put("cash", new CashHost());
		http.put("ekaipan", new EkaipanHost());
		http.put("companion", new CompanionServiceHost());
		http.put("formula", new CommissionApiHost());
		Map<String, Object> started = new LinkedHashMap<String, Object>();
		String data = s.getProperty("stubs.data");
		for (Map.Entry<String, HttpHost> h : http.entrySet()) {
			File file = new File(String.valueOf(data), h.getKey() + ".json");
			if (data != null && file.isFile()) {
				h.getValue().load(HttpHost.JSON.readTree(file));
			}
			started.put(h.getKey(), h.getValue().start(PORTS.get(h.getKey())));
		}
		WeatherHost weather = new WeatherHost();
		File forecasts = new File(String.valueOf(data), "weather.json");
		if (data != null && forecasts.isFile()) {
			weather.load(HttpHost.JSON.readTree(forecasts));
		}
		started.put("weather", weather.start(PORTS.get("weather")));
		s.setProperty("port.sms", s.getProperty("mc.sms.port", "9001"));
		started.put("sms", new SmsGatewayHost(s.getProperty("mc.sms.account", ""), s.getProperty("mc.sms.password", "")).start(Integer.parseInt(s.getProperty("port.sms"))));
		s.setProperty("port.yunke", "8090");
		started.put("yunke", new YunkeOnlineSaleHost(s.getProperty("hwt.tenantId", ""), s.getProperty("hwt.authorization", ""), s.getProperty("hwt.username", ""),
				s.getProperty("hwt.password", ""), 3600000L).start(8090));

		s.setProperty("port.mail", "SMTP 3025, POP3 3110");
		GreenMail mail = new GreenMail(new ServerSetup[] { new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(3110, "127.0.0.1", ServerSetup.PROTOCOL_POP3) }).withConfiguration(new PropertiesBasedGreenMailConfigurationBuilder().build(s));
		mail.start();
		started.put("mail", mail);

		s.setProperty("port.ftp", "2121");
		FtpServerFactory ftp = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(2121);
		ftp.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName(s.getProperty("stubs.ftp.user", "store"));
		user.setPassword(s.getProperty("stubs.ftp.password", ""));
		File home = new File(s.getProperty("stubs.ftp.home", "target/ftp")).getAbsoluteFile();
		home.mkdirs();
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(Arrays.<Authority> asList(new WritePermission()));
		ftp.getUserManager().save(user);
		FtpServer ftpServer = ftp.createServer();
		ftpServer.start();
		started.put("ftp", ftpServer);

		s.setProperty("port.ldap", "10389");
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(s.getProperty("stubs.ldap.baseDN", "dc=evlaren,dc=test"));
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getByName("127.0.0.1"), 10389, null));
		config.setSchema(null);
		InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
		if (s.getProperty("stubs.ldap.ldif") != null) {
			ldap.importFromLDIF(true, s.getProperty("stubs.ldap.ldif"));
		}
		ldap.startListening();
		started.put("ldap", ldap);
		return started;
	}
}
