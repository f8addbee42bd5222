/*
 * Lazily created singleton that turns error codes into exceptions through the domain bean named
 * "bfpExceptionDomain". A single-code lookup falls back to a fixed default code and fills an empty
 * name. The argument form splits the name and a localized text on "%" and interleaves the
 * arguments. It picks remark or English name by the locale of the user in the web session. The
 * multi-code forms call the single-code ones and join the message texts.
 */
package org.evlaren.core.exception;

import com.opensymphony.xwork.ActionContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.system.user.vo.UserVO;

/**
 * 提供的异常工具
 * 
 *
 */
public class BfpExceptionUtil {

	private static BfpExceptionUtil _singletonInstance = null;

	/**
	 * Resolved when the singleton is constructed, so the bean factory must be ready before the
	 * first _singleton call.
	 */
	BfpExceptionDomain bfpExceptiondomain = (BfpExceptionDomain) BeanFactoryUtil._singleton().getBean("bfpExceptionDomain");
	
	/**
	 * 取得BfpExceptionUtil单件
	 * 
	 * @return BfpExceptionUtil单件
	 */
	public static synchronized BfpExceptionUtil _singleton() {
		if (_singletonInstance == null) {
			_singletonInstance = new BfpExceptionUtil();
		}
		return _singletonInstance;
	}

	/**
	 * 获得BfpExceptionDomain
	 * 
	 * @return BfpExceptionDomain
	 */
	public BfpExceptionDomain getBfpExceptionDomain() {
		return bfpExceptiondomain;
	}

	/**
	 * 根据错误码从数据库中获取相应的错误信息
	 * 
	 * @param code 错误码
	 * @return 错误信息
	 * @throws BfpException
	 */
	public BfpException getBfpException(String code) throws BfpException {
		BfpException bfpException = bfpExceptiondomain.findByCode(code);
		if (bfpException == null)
			bfpException = bfpExceptiondomain.findByCode("S-SYS-#BFP#-000002");
		if (bfpException.getName() == null || bfpException.getName().length() == 0)
			bfpException.setName("系统错误码为:" + code);
			
		// The English name is set back to its own value.
		bfpException.setEnglishName(bfpException.getEnglishName());
		
		return bfpException;
	}

	/**
	 * 根据错误码集合从数据库中获取相应的错误信息
	 * 
	 * @param codes 错误码集合
	 * @return 错误信息
	 * @throws BfpException
	 */
	public BfpException getBfpException(String[] codes) throws BfpException {
		String message = "";
		String remark = "";
		String englishName = "";
		
		for (int i = 0; i < codes.length; i++) {
			BfpException bfpException = this.getBfpException(codes[i]);
			// The Java literal "\\n" is a backslash followed by n, two characters, not a newline.
			// The substring below removes exactly that trailing pair, so codes A and B give
			// message-of-A, backslash-n, message-of-B.
			message += bfpException.getMessage() + "\\n";
			remark += bfpException.getRemark() + "\\n";
			englishName += bfpException.getEnglishName() + "\\n";
		}
		
		BizException bizException = new BizException(message.substring(0, message.length() - 2));
		bizException.setRemark(remark);
		bizException.setEnglishName(englishName);
		
		return bizException;
	}

	/**
	 * 根据错误码从数据库中获取相应的错误信息(可以将错误名称中的%用相对应的字符串替换)
	 * 
	 * @param code 错误码
	 * @param args 可变参数列表
	 * @return 错误信息
	 * @throws BfpException
	 */
	public BfpException getBfpException(String code, String[] args) throws BfpException {
		BfpException bfpException = this.getBfpException(code);
		
		// The -1 limit keeps trailing empty pieces, so "Order %" splits into "Order " and "", one
		// more piece than placeholders. The split calls below omit it and can drop trailing
		// empties.
		String[] names = bfpException.getName().split("%", -1);
		String[] messages = {};
		
		//如果WEB的话取到remark值(中文或英文)
		ActionContext context = ActionContext.getContext();
		Map session = context.getSession();
		
		//没有session时取remark值
		if (session != null) {
			// Locale 1 picks the remark, locale 2 picks the English name when one exists, and any
			// other locale picks the remark.
			String loginNo = (String)session.get("logInNo");
			if (loginNo != null) {
				UserVO userVO = ServiceContext._singleton().getUser(loginNo);
				if (userVO != null) {
					if (userVO.getLocale() == 1)
						messages = bfpException.getRemark().split("%");
					else if (userVO.getLocale() == 2) {
						if (bfpException.getEnglishName() != null)
							messages = bfpException.getEnglishName().split("%");
					} else
						messages = bfpException.getRemark().split("%");//默认值为remark
				}
			}
		} else {
			messages = bfpException.getRemark().split("%");
		}
		
		//未登录时同样默认取remark值
		if (messages.length == 0 && bfpException.getRemark() != null) {
			messages = bfpException.getRemark().split("%");
		}
		
		String name = new String();
		String message = new String();
		// With null args the looked-up exception is returned unchanged and no substitution
		// happens.
		if (names != null && args != null) {
			for (int i = 0; i < names.length; i++) {
				// Extra "%" slots beyond args are joined without an argument; pieces missing from
				// messages are treated as empty.
				if (i != 0 && i - 1 < args.length) {
					// Example: name "Order % missing" with args {"42"} splits into "Order " and "
					// missing". Slot 0 adds "Order ", slot 1 adds "42" then " missing", giving
					// "Order 42 missing".
					name += args[i - 1] + names[i];
					message += args[i - 1] + (i < messages.length ? messages[i] : "");
				} else {
					name += names[i];
					message += (i < messages.length ? messages[i] : "");
				}
			}
			
			// The code prefix "B" again selects BizException. The substituted text becomes both
			// message and remark.
			if (bfpException.getCode().startsWith("B")) {
				BizException bizException = new BizException(message);
				bizException.setCode(bfpException.getCode());
				bizException.setName(name);
				bizException.setRemark(message);
				return bizException;
			} else {
				SysException sysException = new SysException(message);
				sysException.setCode(bfpException.getCode());
				sysException.setName(name);
				sysException.setRemark(message);
				return sysException;
			}
		}
		
		return bfpException;
	}

	/**
	 * 根据错误码集合从数据库中获取相应的错误信息(可以将错误名称中的%用相对应的字符串替换)
	 * 
	 * @param codes 错误码集合
	 * @param args 可变参数列表(二维)
	 * @return 错误信息
	 * @throws BfpException
	 */
	public BfpException getBfpException(String[] codes, String[][] args) throws BfpException {
		String message = "";
		String remark = "";
		String englishName = "";
		
		for (int i = 0; i < codes.length; i++) {
			// args must have a row for every code, because row i feeds code i.
			BfpException bfpException = this.getBfpException(codes[i], args[i]);
			message += bfpException.getMessage() + "\\n";
			remark += bfpException.getRemark() + "\\n";
			englishName += bfpException.getEnglishName() + "\\n";
		}
		
		BizException bizException = new BizException(message.substring(0, message.length() - 2));
		bizException.setRemark(remark);
		
		return bizException;
	}

	/**
	 * 根据错误码Collection创建对应的BfpException
	 * 
	 * @param bfpExceptions 错误码Collection
	 * @return BfpException
	 */
	public BfpException getBfpException(Collection bfpExceptions) throws BfpException {
		// A null or empty collection yields null instead of an exception. Each element must be a
		// BfpException because of the cast below.
		if (bfpExceptions == null || bfpExceptions.isEmpty())
			return null;
			
		String message = "";
		String remark = "";
		
		for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
			BfpException bfpException = (BfpException) it.next();
			//消息中的双引号替换为单引号
			message += bfpException.getMessage().replaceAll("\"", "\'") + "\\n";
			remark += bfpException.getRemark() + "\\n";
		}
		
		BizException bizException = new BizException(message.substring(0, message.length() - 2));
		bizException.setRemark(remark);
		
		return bizException;
	}

}
