/*
 * Pairs each licence type code, 1 to 7 plus 99, with its display label, and getName converts a
 * stored code to its label for display. Any code outside 1 to 7 gets the label stored with 99.
 */
package org.evlaren.newoperationmanagement.newoperationdata.oprenum;

/**
 * 
 * @Description: 证照费用表中的证照类型
 */

public class RealtyPapersCon {
	/**
	 * 建设用地规划许可证 PLANNLANDLICENSEStr
	 */
	public static final String PLANNLANDLICENSEStr = "建设用地规划许可证";
	public static final short plannLandLicense = 1;
	
	/**
	 * 建设工程规划许可证 PLANNPROJECTLICENSEStr
	 */
	public static final String PLANNPROJECTLICENSEStr = "建设工程规划许可证";
	public static final short plannProjectLicense = 2;
	
	/**
	 * 国有土地使用证 LANDUSECERTStr
	 */
	public static final String LANDUSECERTStr = "国有土地使用证";
	public static final short landUseCert = 3;
	
	/**
	 * 建筑工程施工许可证 CONSTRUCTIONPERMITStr
	 */
	public static final String CONSTRUCTIONPERMITStr = "建筑工程施工许可证";
	public static final short constructionPermit = 4;
	
	/**
	 * 商品房预售许可证 HOUSINGPRELICENSEStr
	 */
	public static final String HOUSINGPRELICENSEStr = "商品房预售许可证";
	public static final short housingPreLicense = 5;
	
	/**
	 * 住宅质量保证书 QUALITYGUARANTEEStr
	 */
	public static final String QUALITYGUARANTEEStr = "住宅质量保证书";
	public static final short qualityGuarantee = 6;
	
	/**
	 * 住宅使用说明书 RESIDEINSTRUCTIONSStr
	 */
	public static final String RESIDEINSTRUCTIONSStr = "住宅使用说明书";
	public static final short resideInstructions = 7;
	
	/**
	 * 土地 OTHERStr
	 */
	public static final String OTHERStr = "土地";
	/**
	 * Codes 8 to 98 are unused; getName still maps them to this label through its default.
	 */
	public static final short other = 99;
	
	/**
	 * The initial empty string is always overwritten, because the default branch also assigns a
	 * label, so the result is never empty. For example, 8 returns the label of code 99, the same
	 * as 99 itself.
	 */
	public static String getName(short type){
		String name = "";
		switch (type) {
		case plannLandLicense:
			name = PLANNLANDLICENSEStr;
			break;
		case plannProjectLicense:
			name = PLANNPROJECTLICENSEStr;
			break;
		case landUseCert:
			name = LANDUSECERTStr;
		break;
		
		case constructionPermit:
			name = CONSTRUCTIONPERMITStr;
		break;
		case housingPreLicense:
			name = HOUSINGPRELICENSEStr;
		break;
		case qualityGuarantee:
			name = QUALITYGUARANTEEStr;
		break;
		case resideInstructions:
			name = RESIDEINSTRUCTIONSStr;
		break;
		default:
			name = OTHERStr;
		break;
		}
		return name;
	}
	
}
