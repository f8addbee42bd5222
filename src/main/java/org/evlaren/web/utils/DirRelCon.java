/*
 * Maps the fixed structure ids for company, project, project documents, investment opportunities
 * and their documents to related class codes, display names, document structure ids and directory
 * labels.
 */
package org.evlaren.web.utils;

import org.apache.cxf.common.util.StringUtils;

public class DirRelCon {
	//公司结构id
	public static final String company = "0001";
	//项目结构id
	public static final String project = "0002";
	//项目文档结构id
	public static final String projectdoc = "0003";
	//投资机会Id
	public static final String investment = "0004";
	//投资机会文档Id
	public static final String investmentdoc = "0005";
	
	/**
	 * These four arrays are parallel: index 0 is the project kind and index 1 the investment kind,
	 * so an entry added to one needs a matching entry at the same index in the others.
	 */
	public static final String[] struIds = {project, investment};
	public static final String[] docstruIds = {projectdoc, investmentdoc};
	public static final String[] relClassCode = {"Project", "InvestmentProject"};
	public static final String[] relName = {"项目", "投资机会"};
	
	public static final String COMP = "公司";
	public static final String PROJ = "项目";
	public static final String INVE = "投资机会";
	
	/**
	 * A document id maps to the same class code as its parent kind, so "0003" and "0002" both give
	 * "Project"; unknown or null ids give null.
	 */
	public static final String getRelClassCode(String struId) {
		if(company.equals(struId)) {
			return "Company";
		}
		for(int i=0; i<struIds.length; i++) {
			if(struIds[i].equals(struId)) {
				return relClassCode[i];
			}
		}
		for(int i=0; i<docstruIds.length; i++) {
			if(docstruIds[i].equals(struId)) {
				return relClassCode[i];
			}
		}
		return null;
	}
	
	public static final String getRelName(String struId) {
		if(company.equals(struId)) {
			return COMP;
		}
		for(int i=0; i<struIds.length; i++) {
			if(struIds[i].equals(struId)) {
				return relName[i];
			}
		}
		for(int i=0; i<docstruIds.length; i++) {
			if(docstruIds[i].equals(struId)) {
				return relName[i];
			}
		}
		return null;
	}
	
	/**
	 * Accepts a structure id or a class code, so "0002" or "Project" gives "0003". The company id
	 * returns itself, but "Company" and document ids give null.
	 */
	public final static String getDocStruId(String struIdOrCode) {
		if(company.equals(struIdOrCode)) {
			return company;
		}
		for(int i=0; i<struIds.length; i++) {
			if(struIds[i].equals(struIdOrCode)) {
				return docstruIds[i];
			}
		}
		for(int i=0; i<relClassCode.length; i++) {
			if(relClassCode[i].equals(struIdOrCode)) {
				return docstruIds[i];
			}
		}
		return null;
	}
	
	/**
	 * Matches by prefix in the order shown, so a longer id such as "00030001" gets the project
	 * document label. Structure ids get the category suffix; document ids and the company get the
	 * document suffix.
	 */
	public final static String getDir(String struId) {
		if(StringUtils.isEmpty(struId)) {
			return null;
		}
		if(struId.startsWith(company)) {
			return getRelName(company)+"文档目录";
		}
		if(struId.startsWith(project)) {
			return getRelName(project)+"分类目录";
		}
		if(struId.startsWith(projectdoc)) {
			return getRelName(project)+"文档目录";
		}
		if(struId.startsWith(investment)) {
			return getRelName(investment)+"分类目录";
		}
		if(struId.startsWith(investmentdoc)) {
			return getRelName(investment)+"文档目录";
		}
		return null;
	}
}
