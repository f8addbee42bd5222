package com.drarelor.services.GoComWebService;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI-style remote interface, so every call can throw RemoteException. Most operations report
 * their outcome through codes in the returned String or int, not through exceptions, so callers
 * must check the returned value.
 */
public interface GoComWebService extends Remote {

	/**
	 * 发送群组消息 flag 如果是文字消息，则填写"Text"，如果是语音消息，则填写"Voice"，如果是图片消息，则填写"Image"，如果是文件信息，则填写"File"
	 * 返回值： 1表示成功，小于0表示失败：-1表示服务器连接失败，-2表示群组不存在，-3表示用户名不正确，-99表示未知异常
	 * 
	 * @param strXmlInfo
	 *            " <root><AppKey></AppKey><AgentCode></AgentCode>
	 *            <MsgID></MsgID>
	 *            <flag></flag>
	 *            <user_name></user_name>
	 *            <group_id></group_name>
	 *            <content></content>（文件路径）
	 *           
	 *            <FontName></FontName>
	 *            <FontSize></FontSize>
	 *            <FontStyle></FontStyle>
	 *            <FontColor></FontColor>
	 * 
	 */
	public int sendGroupMsg(String strUserid, String strXmlInfo, String strKey)
			throws RemoteException;

	/**
	 * 【部门数据】增加部门 参数：kind：操作用户账号，dept_id：父级部门ID，dept_name：部门名称,code:部门简拼
	 * 返回值：000：失败，1：成功，-1：操作用户账号错误，-2：父级部门错误，-3：index格式错误
	 */
	public String addDepartMent(String AppKey, String AgentCode, String kind,
                                String dept_id, String dept_name, String code) throws RemoteException;

	/**
	 * 【部门数据】新增用户 参数：kind：操作客服账号，account：用户账号（工号），jid：用户即时通讯账号（唯一标识）
	 * user_name：用户昵称，real_name:真实姓名
	 * 
	 * returnValue： 1:成功。000：格式错误/服务器超时。-3,格式错误,-1：客服账号不存在。-2：用户账号已存在
	 */
	public String addUser(String AppKey, String AgentCode, String kind,
                          String account, String jid, String user_name, String real_name)
			throws RemoteException;

	/**
	 * 编辑用户信息 参数：kind：操作客服账号，account：用户账号（工号），jid：用户即时通讯账号（唯一标识）
	 * user_name：用户昵称，real_name:真实姓名
	 * 
	 * returnValue： 1:成功。000：格式错误/服务器超时-3,格式错误,-1：客服账号不存在。-2：用户账号不存在
	 */
	public String editUser(String AppKey, String kind,
			String account, String jid, String user_name, String real_name)
			throws RemoteException;

	/**
	 * 保存用户信息 参数：kind：操作客服账号，account：用户账号（工号），jid：用户即时通讯账号（唯一标识）
	 * user_name：用户昵称，real_name:真实姓名
	 * 
	 * returnValue： 1:成功。000：格式错误/服务器超时-3,格式错误,-1：客服账号不存在。-2：用户账号不存在
	 */
	public String saveUser(String AppKey, String kind,
			String account, String jid, String user_name, String real_name)
			throws RemoteException;

	/**
	 * 【部门数据】删除用户 参数： kind：操作用户账号，account：被删除用户账号（可以多个，格式：ID,ID,ID）
	 * 
	 * return 1：成功。 000：失败。-3：index格式错误，-1：操作用户账号不存在，-2：被删除用户账号不存在
	 */
	public String delUser(String kind,
			String List) throws RemoteException;

	/**
	 * 【部门数据】删除部门中所有用户
	 * 
	 * @param depId
	 * @return
	 * @throws RemoteException
	 */
	public String delAllUser(String AppKey, String depId)
			throws RemoteException;

	/**
	 * 【部门数据】添加用户到部门 dept_id为添加到的部门ID，如果属于自己的部门，则用“-”。如果添加到其他部门，输入该部门ID
	 * 
	 * kind：操作用户账号，account：被添加用户账号（可以多个，格式：ID,ID
	 * ,ID）,dept_id（部门ID，如果在自己所在部门内部调动则填”-“,否则填入对应部门ID），positionID:职能ID（如果没有则填入”-“）
	 * 返回值： 1：成功，000：失败，-1：kind格式错误，-2：部门不存在，-3：account格式错误
	 */
	public String addUserToDept(String kind,
                                String account, String dept_id, String positionID) throws RemoteException;

	/**
	 * 【部门数据】将用户从部门中删除
	 * 
	 * 参数： kind：操作客服ID，account:删除用户账号（用“,”隔开），dept_id：部门ID（一定是操作客服所在部门ID）
	 * 
	 * 返回值：1：成功，000：失败，-1：分管部门ID不存在，-2：被删除用户不存在
	 * 
	 * @param kind
	 * @param List
	 * @param dept_id
	 * @return
	 * @throws RemoteException
	 */
	public String delUserFromDept(String kind, String List, String dept_id) throws RemoteException;

	/**
	 * 【部门数据】修改用户在部门中的职位，如果不修改，则ID赋值为-
	 * 
	 * 参数：kind：操作客服ID，accoount:操作用户账号，dept_id：部门ID（如果是在当前部门内部调动，则为“-”,否则为具体部门ID）,
	 * position_id:职位ID（例如：客服组、客服等）
	 * 
	 * 返回值：1：成功，000：失败，-1：操作用户不存在，-2：部门不存在，-3：职位ID不存在
	 * 
	 * @param kind
	 * @param List
	 * @param dept_id
	 * @param position_id
	 * @return
	 * @throws RemoteException
	 */
	public String userPositionInDept(String kind, String List, String dept_id, String position_id)
			throws RemoteException;

	/**
	 * 【部门数据】修改用户所在部门
	 * 
	 * 参数：kind：操作客服ID，account:以逗号隔开的用户ID串,objectID:目标部门ID，sortNo:该部门下的排序号
	 * 
	 * 返回值：1：成功，000：失败，-1：部门不存在，-2：用户不存在
	 * 
	 * @param kind
	 * @param account
	 * @param objectID
	 * @param sortNo
	 * @return
	 * @throws RemoteException
	 */
	public String userMoveDepartment(String kind, String account, String objectID, String sortNo,
									 String oldObjectID) throws RemoteException;

	/**
	 * 【部门数据】判断用户是否存在 ，根据GUID（用户账号）来判断用户是否存在
	 * 
	 * 参数：GUID：用户账号，类型：3
	 * 
	 * 返回值：000：失败，404：不存在，200：存在
	 * 
	 * @param GUID
	 * @param type
	 * @return
	 * @throws RemoteException
	 */
	public String isUserExit(String GUID, String type)
			throws RemoteException;

	/**
	 * 【部门数据】判断部门是否存在，根据dept_id来判断部门是否存在
	 * 
	 * 参数：kind：操作客服ID，dept_id：待查询的部门ID，type：参数默认为4
	 * 
	 * 返回值：000：失败，404：不存在，200：存在
	 * 
	 * @param kind
	 * @param dept_id
	 * @param type
	 * @return
	 * @throws RemoteException
	 */
	public String isDeptExit(String kind,
			String dept_id, String type) throws RemoteException;

	/**
	 * 【部门数据】批量新增用户
	 * 
	 * 参数： 字符串格式为： MsgID$kind,dept_id成员ID,账号,jid,姓名,昵称(0-n)
	 * 返回值：
	 * 1000：失败，1:成功,-1:部门id不存在,-2:失败
	 * 
	 * @param AppKey
	 * @param List
	 * @return
	 * @throws RemoteException
	 */
	public String addBatchUser(String AppKey, String List)
			throws RemoteException;

	/**
	 * 【部门数据】批量新增部门
	 * 
	 * 参数： 批量修改部门信息，同意支持层级部门创建，类型：5 字符串格式为： MsgID$dept_id1,父ID(用-表示),部门1
	 * （,dept_id2,父ID,部门名称）(0-n) 示例：1234$dept_id1,-,部门1,dept_id2,1,部门2
	 * 注意：父Id若是不存在的ID，或者是服务器创建时的随机临时ID，则该部门将会高一级
	 * 
	 * 返回值：
	 * 
	 * @param AppKey
	 * @param List
	 * @return
	 * @throws RemoteException
	 */
	public String addBatchDept(String AppKey, String List)
			throws RemoteException;

	/**
	 * 发送btn，单个用户发送oa消息 与上面不同的是这个方法发送结果会根据返回成功和失败的
	 * 
	 * 
	 * recieve_accounts接收人账号，accounts_name 接收人姓名，message消息内容
	 * 
	 * @param fromAgentName
	 * @param name
	 * @param accounts
	 * @param message
	 * @return
	 * @throws RemoteException
	 */
	public String sendMessage(String fromAgentName, String name, String accounts, String message)
			throws RemoteException;

	/**
	 * 【部门数据】修改部门 字符串格式为： kind$部门ID1,新的上级部门ID,新的部门名称(0-n)；
	 * 
	 * 上级部门ID为：-，则只修改部门名称，不改变父级部门。
	 * 
	 * @param kind
	 * @param ID
	 * @param deptID
	 * @param Name
	 * @return
	 * @throws RemoteException
	 */
	public String editDepartMent(String AppKey, String kind,
			String ID, String deptID, String Name, String code)
			throws RemoteException;

	/**
	 * 【部门数据】保存部门 字符串格式为： kind$部门ID1,新的上级部门ID,新的部门名称(0-n)；
	 * 
	 * 上级部门ID为：-，则只修改部门名称，不改变父级部门。
	 * 
	 * @param kind
	 * @param ID
	 * @param deptID
	 * @param Name
	 * @return
	 * @throws RemoteException
	 */
	public String saveDepartMent(String AppKey, String kind,
			String ID, String deptID, String Name, String code)
			throws RemoteException;

	/**
	 * 【部门数据】删除部门
	 * 
	 * @param kind
	 *            操作人账号
	 * @param List
	 *            以逗号隔开的部门ID串
	 * @return
	 * @throws RemoteException
	 */
	public String delDepartMent(String AppKey, String kind,
			String List) throws RemoteException;

	/**
	 * 【部门数据】删除部门
	 * 
	 * @param depId
	 *            该部门下的所有
	 * @return
	 */
	public String delAllDepartMent(String AppKey, String depId)
			throws RemoteException;

	/**
	 * 【用户信息】修改用户基本信息
	 * 
	 * @param kind
	 *            操作人账号
	 * @param account
	 *            用户GUID
	 * @param workNum
	 *            用户工号
	 * @return
	 * @throws RemoteException
	 */
	public String updateUserDeptInfo(String kind, String account, String workNum) throws RemoteException;

	/**
	 * 【发送通知】发送oa消息
	 * 
	 * @param kind
	 *            操作人账号
	 * @param append
	 *            目标成员类型(若kind为系统管理员，则可发全部人或部门；若为部门管理员，则只可发他管理的部门)(2为部门，3为人)
	 * @param List
	 *            目标人/部门（多个用逗号隔开）
	 * @param message
	 *            标题$内容
	 * @return
	 * @throws RemoteException
	 */
	public String sendOAMessage(String kind,
			String append, String List, String title, String message)
			throws RemoteException;

	/**
	 * 【发送通知】发送即时通讯消息
	 * 
	 * @param kind
	 *            操作人账号
	 * @param StopTime
	 *            过期时间,格式:年-月-日 时:分(时分采用24小时制),为空时赋值"-"
	 * @param type
	 *            目标成员类型(若kind为系统管理员，则可发全部人或部门；若为部门管理员，则只可发他管理的部门)(2为部门，3为人)
	 * @param List
	 *            消息提醒列表（多个用逗号隔开，示例：jid/1,jid/2）jid为用户IM登录账号，1为成员类型,2为截止时间(如不设置截止,为空即可)
	 * @param message
	 *            内容
	 * @return
	 * @throws RemoteException
	 */
	public String sendOAOnlineMessage(String kind, String StopTime, String type, String List,
			String message) throws RemoteException;

	/**
	 * 【发送通知】发送oa 消息
	 * 
	 * kind从第三方系统中传输OA用户账号过来。传过来的OA账号对应IM账号（UserNumber）；
	 * ToUser从第三方系统中传OA人员或部门成员的账号，IM账号(UserName)规则为GXOA_标识( 例如:GXOA_00118)。 一对多传送（多个人或多个部门一起传
	 * 则ToUser：UserName用逗号分隔）； ToUserType： 2部门， 3人员；
	 * Additions:标题$内容
	 * 
	 * @param kind
	 * @param toUser
	 * @param toUserType
	 * @param additions
	 * @return
	 * @throws RemoteException
	 */
	public String sendOnLineOAMessage(String kind, String toUser, String toUserType, String additions)
			throws RemoteException;

	/**
	 * 【发送通知】发送OA消息（根据接收机构、人员编号编号 发送机构可以为多个用逗号隔开，根据编号长度区分机构，人员）
	 * 
	 * 参数： kind,IM接入用户后台账号，推荐使用功能点编号（如发布信息，为6BAD5300 ），ToUser（机构编号如:01010101
	 * ,人员编号:100100100,多个用逗号隔开），msgID:消息唯一标识,一天内不可重复,title调度站消息标题，message调度站消息内容
	 * 
	 * @param kind
	 * @param category
	 * @param List
	 * @param msgID
	 * @param title
	 * @param message
	 * @return
	 * @throws RemoteException
	 */
	public String sendOAMessageByCode(String kind, String category, String List, String msgID, String title,
									  String message) throws RemoteException;

	/**
	 * 【用户信息】根据用户GUID列表，获取用户状态
	 * 
	 * 参数：ToUser：第三方要查询用户GUID，多个用逗号隔开
	 * 
	 * 返回值：TRUE，在线， False,离线。注：格式非以上两种状态，则查询失败
	 * 
	 * @param AppKey
	 * @return
	 * @throws RemoteException
	 */
	public String getUserListState(String AppKey) throws RemoteException;

	/**
	 * 【用户信息】获取用户在该客服账号下的操作权限
	 * 
	 * 参数：kind：操作人账号
	 * 
	 * 返回值：000：fail 操作格式不正确，111：操作员已注销或不存在，"查询值"：（自定义查询处理权限值ID）
	 * 
	 * @param AppKey
	 * @return
	 * @throws RemoteException
	 */
	public String getUserRights(String AppKey) throws RemoteException;

	/**
	 * 电话会议
	 * 
	 * @param accounts
	 *            成员的用户名（用逗号隔开）
	 * @param fromAgentName
	 *            发起人姓名
	 * @param time
	 *            日期
	 * @return
	 * @throws RemoteException
	 */
	public String phoneMeet(String accounts,
			String fromAgentName, String time) throws RemoteException;

	/**
	 * 【发送通知】根据部门发送oa消息 NotifyType : 通知标题$通知内容
	 * 
	 * deparNo
	 * kind（部门ID1,部门ID2）,默认发布一个空的部门编号，若是空，则通过 单位编号，部门编号（deparNo）判断
	 */
	public String sendDepartMentOAMessage(String deparNo, String kind, String type, String NotifyType,
			String message) throws RemoteException;

	/**
	 * 功能描述 取消或删除消息提醒 参数说明 jsonMsgReceiver消息接收内容：格式： { "User":[{"
	 * LoginName":"0000000","KeyType":1}
	 * ,{"LoginName":"00000000","KeyType":1}],"Group":[{"
	 * GroupID":"0000000","MsgId":"0000000000"},{"
	 * GroupID":"0000000","MsgId":"0000000000"}] }参数：LoginName:接口传入用户IM的登录名称
	 * ,
	 * KeyType:1-通过KEY去除，2-通过URL去除
	 */
	public String cancelMessage(String AppKey, String jsonMsgReceiver) throws RemoteException;

	/**
	 * 更新服务器文件
	 * 
	 * @return
	 * @throws RemoteException
	 */
	public String updateServer() throws RemoteException;

	/**
	 * 调用IM电话本接口，读取数据
	 * 
	 * @param appkey
	 * @return
	 * @throws RemoteException
	 */
	public String getTelnetList(String appkey) throws RemoteException;

	/**
	 * 新增泛分机号接口，返回新增成功的信息
	 * 
	 * appkey
	 * 
	 * @param AppKey
	 * 
	 * 
	 * LoginName登录名称, TelNumber号码, PrivateEidType号码用途(0-用户1-呼叫中心)
	 * ,CompanyEid公司EID, DepID部门编号，RidType
	 * 注册类型（1-6，1手机，2昆仑，3通用，4入库，5客户端注册，6泛分机），OriTelNumber（注册时传入）
	 * 
	 * @param InteLoginName
	 * @param TelNumber
	 * @param PrivateEidType
	 * @param CompanyEidd
	 * @param DepID
	 * @param RatID
	 * @return
	 * @throws RemoteException
	 */
	public String addInteexte(String AppKey, String RatID,
			String InteLoginName, String TelNumber, String PrivateEidType,
			String CompanyEidd, String DepID) throws RemoteException;

	/**
	 * 删除泛分机接口，返回成功 -1 非法用户， > 0，成功
	 * 
	 * @param AppKey
	 * @param RatID
	 * @return
	 * @throws RemoteException
	 */
	public String delInteexte(String AppKey, String RatID) throws RemoteException;

	/**
	 * 编辑泛分机接口，返回成功或失败 -1 非法用户，-2分机号码重复，-3 更改成功，-5呼叫中心已存在号码，-6 用户号码重复
	 * 
	 * @param AppKey
	 * @param RatLoginName
	 * @return
	 * @throws RemoteException
	 */
	public String editInteexte(String AppKey, String RatLoginName)
			throws RemoteException;

	/***********************************************************************
	 * 发送双向文本消息
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizTextMsg(String fromUser, String toUser, String content,
			String errorMsg) throws RemoteException;

	/***********************************************************************
	 * 发送双向图片消息
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizPicMsg(String fromUser, String toUser, String img,
			String picPath, String direction, String resp, String errorMsg)
			throws RemoteException;

	/***********************************************************************
	 * 发送双向视频消息
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizMovieMsg(String fromUser, String toUser, String filePath,
			int isNewWindow, String resp, String errorMsg)
			throws RemoteException;

	/***********************************************************************
	 * 发送双向语音消息
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizAudioMsg(String fromUser, String toUser, String filePath,
			int isNewWindow, String resp, String errorMsg)
			throws RemoteException;

	/***********************************************************************
	 * 发送双向BIZINFO消息
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizInfoMsg(String fromUser, String toUser, String content,
			String htmlPath, String linkKey, String resp, String errorMsg)
			throws RemoteException;

	/***********************************************************************
	 * 发送双向业务消息
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizMessage(String fromUser, String toGroup, String toUser,
			String jsonmsg, String originallyjson, String notifier,
			String pushInfo, String errorMsg) throws RemoteException;

	/***********************************************************************
	 * 发送双向互动消息(文件发送)
	 * 
	 * @throws RemoteException
	 ***********************************************************************/

	public int sendBizFileMsg(String fromUser, String toUser, String filePath,
			int isNewWindow, String url, String resp, String errorMsg)
			throws RemoteException;

	/***********************************************************************
	 * 发送双向COMPOSITEBIZMSG消息(综合互动消息)
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendCompositeBizMsg(String fromUser, String toUser,
			String jsonData, String errorMsg) throws RemoteException;

	/***********************************************************************
	 * 发送双向BIZNEWSMSG消息(双向透传消息)
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	public int sendBizNewsMsg(String fromUser, String fromPassword,
			String fromLoginName, String toA, String toB, String toC,
			String data, String errorMsg, String errorCode) throws RemoteException;

	/**
	 * No contract is documented here; the result is a String and is passed through to the caller.
	 */
	public String refreshData(String appKey) throws RemoteException;

	/***********************************************************************
	 * 发送双向BIZMSG消息(非透传)
	 * 
	 * @throws RemoteException
	 ***********************************************************************/
	int sendBizMsg(String sFromUser, String iFileType, String sFromGroup,
			String sToCompany, String sToDepartment, String sToUser,
			String sMsgData, String sPicPath, String sMsgID,
			String sAffairUrl, String sSource, String sFileType)
			throws RemoteException;
	
	/***********************************************************************
	 * 发送双向GROUPINFOMSG消息
	 *
	 ***********************************************************************/
	int sendGroupInformation(String sFromUser, String sToGroup,
			String sSubject, String sHyperLinks, String sFontFamily,
			String sFontSize, String sFontStyle, String sFnoFontColorontStyle,
			String sBkColor)
			throws RemoteException;

	/**
	 * sUsers is passed through as a single string; any list format it uses is up to the server.
	 */
	int removeGroupUsers(String sGroupID, String sUsers) throws RemoteException;

	/**
	 * sUsers is passed through as a single string; the server interprets its format.
	 */
	int addGroupUsers(String sGroupID, String sUsers) throws RemoteException;

	/**
	 * Returns an int status code that the server defines.
	 */
	int delGroup(String sGroupID) throws RemoteException;

	/**
	 * Every group attribute is sent on each call, so a field that should not change must be resent
	 * with its current value.
	 */
	int updateGroup(String sGroupID, String sGroupName, int iGroupType,
			boolean bJoinConfirm, String sGroupPassword, String sGroupAdmins)
			throws RemoteException;

	/**
	 * The caller supplies sGroupID, so the group id is chosen on the client side rather than by
	 * the server.
	 */
	int createGroup(String sGroupID, String sGroupName, String jid,
			String domain, int iGroupType, boolean bJoinConfirm,
			String sGroupPassword, String sGroupAdmins, String sGroupDesc) throws RemoteException;
	
	 /**
	  * Takes no arguments and returns the version string reported by the server.
	  */
	 String getVersion() throws RemoteException;
	 
	 /**
	      * 获取用户当前临时消息列表信息
	      * @param String JsonQuery
	      * @return
	      * @throws RemoteException
	      */
	 String getMessageList(String JsonQuery) throws RemoteException;
	 
	 /**
	     * 返回在线状态
	     * @param String JsonQuery
	     * @return
	     * @throws RemoteException
	     */
	 String getUserState(String JsonQuery) throws RemoteException;

	 /**
	     * 短信发送接口
	     * @param String Userid 发送人登录账号
	     * @param String Phone 接收人手机号
	     * @param String content 短信发送内容
	     * @Param String rootId 消息追加id
	     * @return
	     * @throws RemoteException
	     */
	 String smsSend(String UserID, String Phone, String content, String rootId) throws RemoteException;
}
