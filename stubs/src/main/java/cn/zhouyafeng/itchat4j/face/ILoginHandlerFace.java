/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: the callbacks of the QR-code login: QR code ready, login succeeded, login failed (with the server's code).
 */
package cn.zhouyafeng.itchat4j.face;

public interface ILoginHandlerFace {

	public void onQRSuccess(int status);

	public void onSuccess(int status);

	public void onFail(int status);
}
