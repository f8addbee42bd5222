/*
 * Holds a voucher template as general basic data: a file name, an output format code, the finance
 * software version it belongs to and a built-in flag, each with a matching property-name constant
 * and plain accessors.
 */
package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 凭证模板
 *
 */
public class CertificateTemplateVO extends GeneralBasicDataVO {
	
	/**文件名称*/
	public static final String FILENAME = "fileName";
	private String fileName;
	
	/**输出文件格式*/
	public static final String OUTPUTFILEFORMAT = "outputFileFormat";
	/**
	 * Starts at -1, so getOutputFileFormat returns -1 until a format is set.
	 */
	private short outputFileFormat = -1;

    /**相关财务软件版本*/
    public static final String FINANCESOFTWAREVERSION = "financeSoftwareVersion";
    private org.evlaren.salemangement.financeinterface.vo.FinanceSoftwareVersionManagementVO financeSoftwareVersion;
    
    /**内置*/
    public static final String BUILTIN = "builtIn";
    /**
     * Defaults to false, so a template counts as not built in unless setBuiltIn(true) is called.
     */
    private boolean builtIn;
    
    /** @return * 文件名称 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param 文件名称 the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/** @return * 输出文件格式 */
	public short getOutputFileFormat() {
		return outputFileFormat;
	}

	/**
	 * @param 输出文件格式 the outputFileFormat to set
	 */
	public void setOutputFileFormat(short outputFileFormat) {
		this.outputFileFormat = outputFileFormat;
	}

	/** @return * 相关财务软件版本. */
    public org.evlaren.salemangement.financeinterface.vo.FinanceSoftwareVersionManagementVO getFinanceSoftwareVersion() {
        return this.financeSoftwareVersion;
    }

    /** 设置相关财务软件版本. */
    public void setFinanceSoftwareVersion(org.evlaren.salemangement.financeinterface.vo.FinanceSoftwareVersionManagementVO financeSoftwareVersion) {
        this.financeSoftwareVersion = financeSoftwareVersion;
    }

	public boolean isBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(boolean builtIn) {
		this.builtIn = builtIn;
	}
}
