/*
 * Holds a supplier's tender inquiry voucher: the purchase programme, the supplier, a file
 * reference kept as a String and a version number, each with a name constant that matches its
 * field. Both references start null until set.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

// 供應商招標詢問單
public class ProviderTenderQuestionVO extends PHDVoucherVO {
    // 採購計劃
    public static final String PURCHASEPROGRAMME = "purchaseProgramme";
    private PurchaseProgrammeVO purchaseProgramme;

    public ProviderTenderQuestionVO() {
    }

    // 供應商
    public static final String PROVIDERDIRECTORY = "providerDirectory";
    /**
     * Holds the whole ProviderDirectoryVO object rather than an identifier, so the getter returns
     * that record.
     */
    private ProviderDirectoryVO providerDirectory;
    // 檔案
    public static final String FILE = "file";
    private String file;
    // 版本
    public static final String VERSION = "version";
    /**
     * Starts at the int default 0, unlike the version on OutMarkedContorlVO, which starts at 1;
     * the setter stores any value without a check.
     */
    private int version;

    public PurchaseProgrammeVO getPurchaseProgramme() {
        return purchaseProgramme;
    }

    public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
        this.purchaseProgramme = purchaseProgramme;
    }

    public ProviderDirectoryVO getProviderDirectory() {
        return providerDirectory;
    }

    public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
        this.providerDirectory = providerDirectory;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
