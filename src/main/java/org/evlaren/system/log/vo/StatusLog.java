/*
 * A plain serializable record of one status change of a voucher. It holds the record and its
 * business class, the status property, the old and new short values, a business tag and when the
 * entry was written.
 */
package org.evlaren.system.log.vo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 状态变更日志 StatusHelper 每改一次状态记一条, 回滚时取最新一条(按 id 倒序)
 */
public class StatusLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 自增主键
	 */
	private long id;

	/**
	 * 单据主键
	 */
	private String srcOid;

	/**
	 * 单据业务类(VO编码)
	 */
	private String srcMeta;

	/**
	 * 状态属性名
	 */
	private String prop;

	/**
	 * 原状态
	 */
	private short statusFrom;

	/**
	 * 新状态
	 */
	private short statusTo;

	/**
	 * 业务标识
	 */
	private String biz;

	/**
	 * 记录时间
	 */
	private Timestamp createTime;

	public long getId() {
		return id;
	}

	/**
	 * Because the latest entry is chosen by descending id, ids must grow with each insert; reusing
	 * or lowering one would make an older change look newest.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public String getSrcMeta() {
		return srcMeta;
	}

	public void setSrcMeta(String srcMeta) {
		this.srcMeta = srcMeta;
	}

	public String getProp() {
		return prop;
	}

	public void setProp(String prop) {
		this.prop = prop;
	}

	public short getStatusFrom() {
		return statusFrom;
	}

	/**
	 * The status values are shorts, so a status code outside -32768 to 32767 cannot be stored
	 * without the caller narrowing it.
	 */
	public void setStatusFrom(short statusFrom) {
		this.statusFrom = statusFrom;
	}

	public short getStatusTo() {
		return statusTo;
	}

	public void setStatusTo(short statusTo) {
		this.statusTo = statusTo;
	}

	public String getBiz() {
		return biz;
	}

	public void setBiz(String biz) {
		this.biz = biz;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
