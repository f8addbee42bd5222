/*
 * Extends the base domain with queries over plan template lines arranged as a tree. Each line is
 * located by a tree-structure string, scoped to a template id or version number. Most finders
 * return raw Lists, so callers must cast the elements.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateLineVO;

/**
 * 计划执行模板行(PlanTemplateLine)domain接口类
 */
public interface IPlanTemplateLineDomain extends IBfpDomain {

	/**
	 * Unlike most finders here, this returns a single line VO rather than a List.
	 */
	public PlanTemplateLineVO findByTreeStruId(
			String planTemplateLine_treeStructure, String planTemplate_versionNo) throws BfpException;

	public List findLikeTreeStruId(String planTemplateLine_treeStructure, String string) throws BfpException;

	public List findTreeLeaf(String planTemplateId) throws BfpException;

	public PlanTemplateLineVO findTreeParent(
			PlanTemplateLineVO planTemplate, String string) throws BfpException;

	public List findTreeChildren(String treeStructure, String planTemplateId) throws BfpException;

	/**
	 * Takes the same structure string and template id as the children query, plus a start date.
	 */
	public List findTreeNextLayer(String treeStructure, String planTemplateId,String startDate) throws BfpException;
	
	/**
	 * Overload of the next-layer query that also receives a template line.
	 */
	public List findTreeNextLayer(String treeStructure, String planTemplateId,String startDate, PlanTemplateLineVO tLine) throws BfpException;
	public List findTreeSameLayer(String structure, String templateId) throws BfpException;

	/**
	 * Returns a line VO, so callers should keep the returned object rather than the one they
	 * passed in.
	 */
	public PlanTemplateLineVO updateTreeInfo(PlanTemplateLineVO planTemplateLine)
	        throws BfpException ;
	
}
