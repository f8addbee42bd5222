/*
 * Holds the header of a supplier price list: the supplier, the preparer's name, the document date,
 * the preparation date and an account-set code. Its ProductPriceListVO lines are kept through the
 * inherited getLine and setLine under the key "productPriceList". All three date fields are
 * java.sql.Date.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;

/**
 * 原料或外协品价格表VO
 *
 */
public class ProductPriceVO extends GeneralHdVO  {
	public final static String PROVIDER = "provider";
	/**
	 * 供方
	 */
    private ProviderDirectoryVO provider;
	public final static String MAPPER = "mapper";


	/**
	 * 制单人
	 */
    private String mapper;
	public final static String PRICEDATE = "priceDate";


	/**
	 * 单据日期
	 */
    private Date priceDate;
	public final static String MAPPERDATE = "mapperDate";


	/**
	 * 制单日期
	 */
    private Date mapperDate;
	public final static String CODEWORD = "codeWord";


	/**
	 * 帐套代号
	 */
    private String codeWord;
    /**
     * The getter and setter must use the same key string, and no constant holds it. A typo in
     * either one would read or write a different line collection.
     */
    public Collection getProductPriceList(){
        return super.getLine("productPriceList");
    }

    public void setProductPriceList(Collection productPriceList){
        setLine("productPriceList", productPriceList);
    }

    public ProviderDirectoryVO getProvider(){
        return this.provider;
    }
    public void setProvider(ProviderDirectoryVO provider){
        this.provider=provider;
    }
    public String getMapper(){
        return this.mapper;
    }
    public void setMapper(String mapper){
        this.mapper=mapper;
    }
    public Date getPriceDate(){
        return this.priceDate;
    }
    public void setPriceDate(Date priceDate){
        this.priceDate=priceDate;
    }
    public Date getMapperDate(){
        return this.mapperDate;
    }
    public void setMapperDate(Date mapperDate){
        this.mapperDate=mapperDate;
    }
    public String getCodeWord(){
        return this.codeWord;
    }
    public void setCodeWord(String codeWord){
        this.codeWord=codeWord;
    }
}
