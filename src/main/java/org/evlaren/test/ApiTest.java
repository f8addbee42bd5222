/*
 * Runs a repeated load test against a web service's message-invoke endpoint. It logs in once to
 * get a session ID, then keeps launching tasks. Each task reads one building's rooms, picks a room
 * whose status is "未售", and walks it through showing, a phase check, choose-house VO creation,
 * opportunity and customer lookup, and a save. Every call goes through rimAPI, which throws when
 * the reply status is 2. The tasks share a static success counter and a stop flag, and a task that
 * finds no room sets the flag to end the launch loop. A separate method re-encodes Java sources
 * from UTF-8 to GBK.
 */
package org.evlaren.test;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.exception.BfpException;

public class ApiTest {

	public static void main(String[] args) {
		ApiTest.apiTest();
	}

	//测试接口是否有问题
	protected static int index = 0;
	/**
	 * Written by worker tasks and read by the launching loop's thread; volatile makes the write
	 * visible to that loop without locking.
	 */
	protected static volatile boolean stop = false;
	
	public static void apiTest() {
		String host = "http://localhost:8028/web";
		Map soapMessage = Jacksons.toMap("{serviceCode:'login',serviceParamList:['demo_user','']}");
		String sid = null;
		try {
			// The login reply carries the session ID that every later request embeds; on a failed
			// login the test returns before launching any task.
			sid = (String) ApiTest.rimAPI("http://localhost:8028/web", soapMessage).get("sessionID");
		} catch (BfpException e1) {
			e1.printStackTrace();
			return;
		}
		
		System.out.println(sid);
		
		final String sessionID = sid;
		
		// Each pass hands one new Runnable to ThreadUtils.execute and then sleeps 5000 ms. The
		// loop ends once stop is set or the thread's interrupt flag is found set.
		for (int delay = 5000; !stop && !Thread.interrupted(); ) {
			ThreadUtils.execute(new Runnable(){

				@Override
				public void run() {
					try {
						System.out.println("========== start =========");
						Map soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
								.append("\",\"serviceCode\":\"getRoomsTableByBuilding\",\"serviceParamList\":")
								.append("[{\"project\":\"BFPID000000LZJ00BX\",\"building\":\"BFPID000000M09047A\",")
								.append("\"format\":\"\",\"searchType\":\"1\"}]}").toString());
						Map rs = rimAPI("http://localhost:8028/web", soapMessage);
						List house = (List) ((Map) rs.get("result")).get("house");
						String roomOid = null;
						for(int i=0; i<house.size(); i++) {
							List rooms = (List) ((Map) house.get(i)).get("rooms");
							//从0到rooms.size()随机抽取一个不重复的数
							Set set = new HashSet();
							// Draws random indices until every index has been seen or an unsold
							// room is found, so no room is examined twice. For example, with 3
							// rooms the draws 1, 1, 0, 2 print the repeated 1 and skip it.
							while (set.size() < rooms.size()) {
								int j = new Random().nextInt(rooms.size());
								if (set.contains(j)) {
									System.out.println(new StringBuilder("-------------").append(j).append("------------").toString());
									continue;
								} else {
									set.add(j);
								}

								Map room = (Map) rooms.get(j);
								if("未售".equals(room.get("roomStatus"))) {
									roomOid = (String) room.get("oid");
									// This leaves only the inner while; later houses are still
									// scanned, and an unsold room found in any of them replaces
									// roomOid.
									break;
								}
							}
						}
						
						if(roomOid != null) {
							
							//显示房间卡片
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
									.append("\",\"serviceCode\":\"showInformation\",\"serviceParamList\":[\"Room\",\"")
									.append(roomOid).append("\"]}").toString());
							ApiTest.rimAPI("http://localhost:8028/web", soapMessage);
							
							//获取房间的阶段
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
									.append("\",\"serviceCode\":\"getRoomPhase\",\"serviceParamList\":[{\"room\":\"")
									.append(roomOid).append("\",\"rentalType\":\"1\"}]}").toString());
							List states = (List) ApiTest.rimAPI("http://localhost:8028/web", soapMessage).get("result");
							for(int i=0; i<states.size(); i++) {
								Map m = (Map) states.get(i);
								// If the room's phase with this name is already in the true state,
								// the task ends without saving.
								if("选房".equals(m.get("name")) && Boolean.TRUE.equals(m.get("state"))) {
									return;
								}
							}
							
							System.out.println(new StringBuilder("选中room: ").append(roomOid).toString());

							//获取选房Bean
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
								.append("\",\"serviceCode\":\"createVO\",\"serviceParamList\":[\"ChooseHouse\",{\"company\":\"_DefaultCompanyOId\",")
								.append("\"project\":\"BFPID000000LZJ00BX\",\"room\":\"").append(roomOid)
								.append("\",\"gestor\":\"BFPID000000LZJ009X\"}]}").toString());
							Map vo = (Map) rimAPI("http://localhost:8028/web", soapMessage).get("result");
							
							//获取一个机会
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
								.append("\",\"serviceCode\":\"findDataListByCond\",\"serviceParamList\":")
								.append("[\"SaleOpporunityQuery_app\",1,10,{\"project\":\"BFPID000000LZJ00BX\",")
								.append("\"sort\":\"customerName\",\"company\":\"_DefaultCompanyOId\",")
								.append("\"firstDate_GTE\":\"1900-01-01\",\"firstDate_LTE\":\"2019-10-09\"}]}").toString());
							rs = (Map) rimAPI("http://localhost:8028/web", soapMessage).get("result");
							Map d = (Map) ((List) rs.get("dataList")).get(0);
							
							//获取一个客户
							String coid = (String) d.get("customer$$oid") == null ? (String) d.get("customer") : (String) d.get("customer$$oid");
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
								.append("\",\"serviceCode\":\"getDetailInfoByOid\",\"serviceParamList\":[\"customer\",\"")
								.append(coid).append("\"]}").toString());
							Map custmer = (Map) rimAPI("http://localhost:8028/web", soapMessage).get("result");
							
							//选房
							vo.put("customer", coid);
							vo.put("saleOpporunity", d.get("oid"));
							vo.put("room", roomOid);
							vo.put("officeTel", custmer.get("officeTel"));
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
								.append("\",\"serviceCode\":\"saveVO\"}").toString());
							// The parameter list is built as a Java list so that the VO map is
							// embedded as an object rather than spliced into the JSON string.
							List serviceParamList = new ArrayList();
							serviceParamList.add("ChooseHouse");
							serviceParamList.add(vo);
							soapMessage.put("serviceParamList", serviceParamList);
							rs = rimAPI("http://localhost:8028/web", soapMessage);
							
							//获取房间的阶段
							soapMessage = Jacksons.toMap(new StringBuilder("{\"sessionID\":\"").append(sessionID)
									.append("\",\"serviceCode\":\"getRoomPhase\",\"serviceParamList\":[{\"room\":\"")
									.append(roomOid).append("\",\"rentalType\":\"1\"}]}").toString());
							ApiTest.rimAPI("http://localhost:8028/web", soapMessage);
							
							// The class lock keeps concurrent tasks from losing increments of the
							// shared counter.
							synchronized (ApiTest.class) {
								System.out.println(new StringBuilder("========== ").append(++ApiTest.index).append(" success =========").toString());
							}
						} else {
							// No unsold room was found in any house, so no further tasks are
							// launched.
							ApiTest.stop = true;
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				
			});
			
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e1) {
			}
		}
	}
	
	public static Map rimAPI(String host, Map soapMessage) throws BfpException {
		String url = new StringBuilder(String.valueOf(host)).append("/ws/wadl/message/invoke").toString();
		String json = HttpUtils.sendPost(url, soapMessage);
		Map rs = Jacksons.toMap(json);
		// A status of 2 means failure: the request is printed for diagnosis and the result text
		// becomes the exception message. Any other status returns the whole reply.
		if(2 == (Integer) rs.get("status")) {
			System.out.println(soapMessage);
			throw new BfpException(rs.get("result").toString());
		}
		
		return rs;
	}
	
	public static void java_utftogbk() {
		String srcDir = "E:\\temp\\weixin4j\\utf8";
		String destDir = "E:\\temp\\weixin4j\\gbk";
		
		Collection<File> srcFiles = FileUtils.listFiles(new File(srcDir), new String[]{"java"}, true);
		for(File src : srcFiles) {
			String destPath = new StringBuilder(String.valueOf(destDir)).append(src.getAbsolutePath().substring(srcDir.length())).toString();
			try {
				FileUtils.writeLines(new File(destPath), "GBK", FileUtils.readLines(src, "UTF-8"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
