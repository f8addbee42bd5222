/*
 * Turns a send request into queue records. sendSms checks its input and splits the phone string on
 * ASCII or full-width commas. It cuts each message into pieces of at most 70 characters and calls
 * save once per piece, waiting a second between pieces. save builds a SmsSendQueueVO with a
 * whole-second send time, lets the framework fill the system properties, writes the record through
 * the DAO according to its operation status, and logs timing when info logging is on.
 */
package com.fennorex.sms.domain;

import com.fennorex.sms.vo.SmsSendQueueVO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class SmsSendQueueDomain extends GeneralDataDomain implements ISmsSendQueueDomain {
	
	/**
	 * Logs under the GeneralDataDomain category, so these messages appear together with that
	 * class's output.
	 */
	private Logger logger = Logger.getLogger(GeneralDataDomain.class);
	
	@Override
	public IBfpValueObject save(String phoneno, String msg, Timestamp sendTime) throws BfpException {

		long startTime = System.currentTimeMillis();
		SmsSendQueueVO vo = new SmsSendQueueVO();
		vo.setPhoneno(phoneno);
		vo.setMsg(msg);

		// 生成POJO时将毫秒去点
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(sendTime.getTime()));
		// Example: a send time of 12:00:05.789 is stored as 12:00:05.000.
		c.set(Calendar.MILLISECOND, 0);
		vo.setSendTime(new Timestamp(c.getTimeInMillis()));

		// Status 1 selects the insert branch. setSystemProperty runs after it and the switch reads
		// the status again, so the update and delete branches run only if setSystemProperty
		// changes the status.
		vo.setOprStatus((short) 1);
		setSystemProperty(vo);
		switch (vo.getOprStatus()) {
		case 1:
			getBfpDao().insert(vo);
			break;
		case 2:
			getBfpDao().update(vo);
			break;
		case 3:
			getBfpDao().delete(getBfpDao().findByPrimaryKey(vo.getMClassValueObjectCode(), vo.getOid()));
			break;
		default:
			break;
		}
		// The end time and the log text are built only when info logging is on.
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(vo.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
		}
		return clearOprStatus(vo);
	}

	@Override
	public void sendSms(String phoneno, String msg) throws BfpException {
		// 如果电话号码或短信内容为空则返回
		if (phoneno == null || phoneno.trim().equals("") || msg == null || msg.trim().equals("")) {
			return;
		}
		List phoneList = getPhonenoList(phoneno);
		// getPhonenoList returns null for an input made only of commas, such as ",", so such input
		// ends here as well.
		if (phoneList == null || phoneList.size() <= 0) {
			return;
		}
		// 向电话号码列表发送短信
		for (int i = 0; i < phoneList.size(); i++) {
			String sendPhoneno = (String) phoneList.get(i);
			String sendMsg = msg;			// 要发送的短信内容
			// 如果短信太长则分拆
			while (sendMsg.length() > 70) {
				// On interrupt the loop stops, and the remaining text, whatever its length, is
				// queued by the single save after the loop.
				if (Thread.currentThread().isInterrupted()) {
					break;
				}
				save(sendPhoneno, sendMsg.substring(0, 70), new Timestamp(System.currentTimeMillis()));
				sendMsg = sendMsg.substring(70);
				// 休眠1秒
				try {
					// One-second pause gives each piece a distinct whole-second send time after
					// truncation; an interrupt here is kept for the check above.
					Thread.sleep(1000);
				} catch (Exception e) {
					Thread.currentThread().interrupt();
				}
			}
			if (sendMsg != null) {
				save(sendPhoneno, sendMsg, new Timestamp(System.currentTimeMillis()));
			}
		}
	}
	/*
	 * 将一个字符串转换为电话号码列表，电话号码之间可以使用英文逗号或者中文逗号分隔
	 */
	private List getPhonenoList(String phoneno) throws BfpException {
		List result = new ArrayList();
		// Entries are trimmed and empty ones are skipped, so "a,,b" queues only "a" and "b".
		String[] phones = phoneno.split(",");
		// String.split drops trailing empty strings, so an input such as ",," gives an empty array
		// and null is returned.
		if (phones == null || phones.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < phones.length; i++) {
				// Each piece is split again on the full-width comma, so "1，2,3" gives 1, 2 and 3.
				String[] phones1 = phones[i].split("，");
				for (int j = 0; j < phones1.length; j++) {
					String p = phones1[j].trim();
					if (p.length() > 0) {
						result.add(p);
					}
				}
			}
		}
		return result;
	}
}
