package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;

public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain {

	public void initialQuestionList() throws BfpException {
				SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
				if (vo != null) {
					// 问卷筛选条件：优先取页面参数，否则取销售机会自身的值
					String category = this.getParameter("category");
					String obtainType = this.getParameter("obtainType");
					// Page parameters and status 1 stop the fallback: if either filter came in
					// with the request, or the opportunity has status 1, neither filter is filled
					// from the opportunity itself, so a missing one is passed on as it is.
					if (vo.getOprStatus() == 1
							|| !StringUtils.isEmpty(obtainType)
							|| !StringUtils.isEmpty(category)) {
					} else {
						if (vo.getObtainType() != null) {
							obtainType = vo.getObtainType().getOid();
						}
						if(vo.getCustomer() != null && vo.getCustomer().getCustomerCategory() !=  null 
						    && vo.getCustomer().getCustomerCategory().getOid() != null){
							category= vo.getCustomer().getCustomerCategory().getOid();
						}
						
					}

					String companyOid = vo.getCompany() == null ? "" : vo
							.getCompany().getOid();
					String projectOid = vo.getProject() == null ? "" : vo
							.getProject().getOid();
					Map cond = new HashMap();
					cond.put("saleOpporunity", vo.getOid());
					
					List<ServiceParam> params = new ArrayList<ServiceParam>();
					params.add(new ServiceParam(companyOid,
							java.lang.String.class));
					params.add(new ServiceParam(projectOid,
							java.lang.String.class));
					params.add(new ServiceParam(obtainType,
							java.lang.String.class));
					params.add(new ServiceParam(category, java.lang.String.class));
					params.add(new ServiceParam(cond, java.util.Map.class));
					
					List<QuestionnaireVO> list = (List<QuestionnaireVO>) InvokeCtrlService(
							"queryQuestionaires", params);
					// 查询该销售机会已有的问卷结果
					String hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					paramList.add(new ServiceParam(new Object[] { vo.getOid() },
							Object[].class));
					List rs = (List) InvokeCtrlService("findByHQL", paramList);
					if (rs != null && rs.size() > 0) {
						Iterator it = rs.iterator();
						while (it.hasNext()) {
							QuestionnaireResultVO result = (QuestionnaireResultVO) it
									.next();
							boolean bHave = false;
							// The whole list is scanned with no early exit; one match is enough
							// for the questionnaire not to be added again, so each questionnaire
							// from a stored result appears once.
							Iterator it2 = list.iterator();
							while (it2.hasNext()) {
								QuestionnaireVO que = (QuestionnaireVO) it2
										.next();
								if (result.getQuestionnaire().getOid()
										.equals(que.getOid())) {
									bHave = true;
								}
							}
							if (!bHave) { // 已有结果的问卷不在列表中时，补充加入
								list.add(result.getQuestionnaire());
							}
						}
					}
					String questionTitle = "";
					Set results = new LinkedHashSet();
					for (int i = 0; i < list.size(); i++) {
						QuestionnaireVO questioinnaire = list.get(i);
						questionTitle += questioinnaire.getName() + ",";
				if (questioinnaire.getQuestionnaireLine() != null) {
					List ql = new ArrayList(
							questioinnaire.getQuestionnaireLine());
					CollectionUtils.sort(ql, "index");
					questioinnaire.setQuestionnaireLine(ql);
					Iterator it1 = ql.iterator();
					while (it1.hasNext()) {
						QuestionnaireLineVO qline = (QuestionnaireLineVO) it1.next();
						if (qline.getStatus() == 7) { // 去掉状态为7的题目
							it1.remove();
							continue;
						}
						if (qline.getQuestionnaireAnswer() != null) {
							List qal = new ArrayList(qline.getQuestionnaireAnswer());
							CollectionUtils.sort(qal, "index");
							qline.setQuestionnaireAnswer(qal);
						}
					}
				}
				
				if (vo.getOprStatus() != 1) {
					hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";
					paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					paramList.add(new ServiceParam(new Object[] { vo.getOid() },
							Object[].class));
					rs = (List) InvokeCtrlService("findByHQL", paramList);
					Map contains = new HashMap();
					if (rs != null && rs.size() > 0) {
						Iterator it = rs.iterator();
						while (it.hasNext()) {
							QuestionnaireResultVO result = (QuestionnaireResultVO) it
									.next();
							result.setOprStatus((short) 2);
							// The set is a LinkedHashSet of value objects, so a result is added
							// only when no entry with the same oid is already in it; this keeps
							// insertion order and avoids duplicates by oid.
							if (CollectionUtils.fetchFirst(results, "'"
									+ result.getOid() + "'.equals(oid)") == null) {
								results.add(result);
							}
							// Results are keyed by questionnaire oid; if two results share one
							// questionnaire, the later one in the query order is the one whose
							// answers are read.
							contains.put(result.getQuestionnaire().getOid(),
									result);
						}
					}
					Map answerMap = new HashMap();
					Iterator it = list.iterator();
					while (it.hasNext()) {
						QuestionnaireVO qa = (QuestionnaireVO) it.next();
						if (contains.containsKey(qa.getOid())) {
							QuestionnaireResultVO result = (QuestionnaireResultVO) contains
									.get(qa.getOid());
							Collection details = result
									.getQuestionnaireResultLine();
							if (details != null && details.size() > 0) {
								if (qa.getQuestionnaireLine() != null
										&& qa.getQuestionnaireLine().size() > 0) {
									Iterator iter = details.iterator();
									while (iter.hasNext()) {
										QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter
												.next();
										QuestionnaireLineVO qline = (QuestionnaireLineVO) CollectionUtils
												.fetchFirst(
														qa.getQuestionnaireLine(),
														"'"
																+ line
																		.getQuestion()
																		.getOid()
																+ "'.equals(oid)");
										if (qline != null
												&& qline.getQuestionnaireAnswer() != null
												&& line.getAnswer() != null) {
											QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) CollectionUtils
													.fetchFirst(
															qline
																	.getQuestionnaireAnswer(),
															"'"
																	+ line
																			.getAnswer()
																			.getOid()
																	+ "'.equals(oid)");
											if (answer != null) {
												// For each matched answer two entries are kept: the
												// answer oid maps to the result line oid, and the
												// answer oid plus "_text" maps to the stored text.
												// For example, answer "a1" gives keys "a1" and
												// "a1_text".
												answerMap.put(answer.getOid(),
														line.getOid());
												answerMap.put(
														answer.getOid() + "_text",
														line.getAnswerText());
											}
										}
									}
								}
							}
						} else {
							// A questionnaire with no stored result gets a fresh result only if
							// the set holds none for it yet, so each questionnaire has at most one
							// result here.
							QuestionnaireResultVO obj = (QuestionnaireResultVO) CollectionUtils
									.fetchFirst(results, "'"
											+ qa.getOid()
											+ "'.equals(questionnaire.oid)");
							if (obj == null) {
								QuestionnaireResultVO result = (QuestionnaireResultVO) this
										.createNewValueObject("QuestionnaireResult");
								result.setQuestionnaire(qa);
								results.add(result);
							}
						}
					}
					if (answerMap.size() > 0) {
						super.addInitData("answerMap", answerMap);
					}
				} else {
					QuestionnaireResultVO result = (QuestionnaireResultVO) this
							.createNewValueObject("QuestionnaireResult");
					result.setQuestionnaire(questioinnaire);
					results.add(result);
				}
			}
					if (!"".equals(questionTitle)) {
						vo.setAddInfo("questions", list);
						// The trailing comma is cut off. For example, names "A" and "B" build
						// "A,B," and show as "A,B"; with no questionnaires the title is not set at
						// all.
						addInitData("questionTitle", questionTitle.substring(0,
								questionTitle.length() - 1));
					}
					// For status 2, a result whose questionnaire is no longer in the list and
					// which still has status 2 is moved to 3; results with any other status are
					// left as they are.
					if (vo.getOprStatus() == 2) {
						if (results != null && !results.isEmpty()) {
							Iterator it = results.iterator();
							while (it.hasNext()) {
								QuestionnaireResultVO res = (QuestionnaireResultVO) it
										.next();
								boolean flag = true;
								for (int i = 0; i < list.size(); i++) {
									QuestionnaireVO qa = list.get(i);
									if (res.getQuestionnaire() != null
											&& res.getQuestionnaire().getOid()
													.equals(qa.getOid())) {
										flag = false;
									}
								}
								if (flag && res.getOprStatus() == 2) {
									res.setOprStatus((short) 3);
								}
							}
						}
					}
					if (results.size() > 0) {
						vo.setAddInfo("results", results);
					}
				}

	}
	
	
	private void initQuestionnaire() throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
		List questions = new ArrayList();
		Set results = new LinkedHashSet();
		// A project in "model.newProject" takes precedence over the opportunity's own project.
		IProjectVO project= (IProjectVO) this.findValue("model.newProject");
	    project= (project == null)? vo.getProject():project;
		ProjectSaleParameterVO parameter = getProjectSaleParameter(vo);
		
		if (parameter != null && parameter.getQuestionnAire() != null
				&& parameter.getQuestionnAire().size() > 0) {

			List list = new ArrayList();
			Iterator it = parameter.getQuestionnAire().iterator();
			while (it.hasNext()) {
				QuestionnaireVO qa = (QuestionnaireVO) it.next();
				// A questionnaire not marked with a true "allInfo" flag is loaded again by its
				// primary key, so that its lines and answers are available before they are sorted.
				if (qa.getAddInfo("allInfo") == null
						|| !(Boolean) qa.getAddInfo("allInfo")) {
					qa = (QuestionnaireVO) findByPrimaryKey("QuestionnaireVO",
							qa.getOid());
				}
				list.add(qa);
				// Each questionnaire is taken out of the parameter's collection while iterating
				// and added back after the loop, so that the collection holds the loaded versions
				// afterwards.
				it.remove();
				if (qa.getQuestionnaireLine() != null) {
					// The lines and answers are copied into lists and sorted by "index"; the
					// sorted list replaces the original collection, so later steps and the page
					// see them in that order.
					List ql = new ArrayList(qa.getQuestionnaireLine());
					CollectionUtils.sort(ql, "index");
					qa.setQuestionnaireLine(ql);
					Iterator it1 = ql.iterator();
					while (it1.hasNext()) {
						QuestionnaireLineVO qline = (QuestionnaireLineVO) it1
								.next();
						if (qline.getStatus() == 7) { // 去掉状态为7的题目
							it1.remove();
							continue;
						}
						if (qline.getQuestionnaireAnswer() != null) {
							List qal = new ArrayList(qline
									.getQuestionnaireAnswer());
							CollectionUtils.sort(qal, "index");
							qline.setQuestionnaireAnswer(qal);
						}
					}
				}
			}
			parameter.getQuestionnAire().addAll(list);
			questions.addAll(parameter.getQuestionnAire());
			// For status 1 every questionnaire gets a new, empty result; otherwise stored results
			// are loaded with status 2, and only questionnaires with no stored result get a new
			// one.
			if (vo.getOprStatus() == 1) {
				it = parameter.getQuestionnAire().iterator();
				while (it.hasNext()) {
					QuestionnaireVO qa = (QuestionnaireVO) it.next();
					QuestionnaireResultVO result = (QuestionnaireResultVO) this
							.createNewValueObject("QuestionnaireResult");
					result.setQuestionnaire(qa);
					results.add(result);
				}
			} else {
				String hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql, String.class));
				paramList.add(new ServiceParam(new Object[] { vo.getOid() },
						Object[].class));
				List rs = (List) InvokeCtrlService("findByHQL", paramList);
				Map contains = new HashMap();
				if (rs != null && rs.size() > 0) {
					Iterator it1 = rs.iterator();
					while (it1.hasNext()) {
						QuestionnaireResultVO result = (QuestionnaireResultVO) it1
								.next();
						result.setOprStatus((short) 2);
						results.add(result);
						contains.put(result.getQuestionnaire().getOid(), result);
					}
				}
				Map answerMap = new HashMap();
				it = parameter.getQuestionnAire().iterator();
				while (it.hasNext()) {
					QuestionnaireVO qa = (QuestionnaireVO) it.next();
					if (contains.containsKey(qa.getOid())) {
						QuestionnaireResultVO result = (QuestionnaireResultVO) contains
								.get(qa.getOid());
						Collection details = result
								.getQuestionnaireResultLine();

						if (details != null && details.size() > 0) {
							if (qa.getQuestionnaireLine() != null
									&& qa.getQuestionnaireLine().size() > 0) {
								Iterator iter = details.iterator();
								while (iter.hasNext()) {
									QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter
											.next();
									QuestionnaireLineVO qline = (QuestionnaireLineVO) CollectionUtils
											.fetchFirst(qa
													.getQuestionnaireLine(), "'"
													+ line.getQuestion()
															.getOid()
													+ "'.equals(oid)");
									if (qline != null
											&& qline.getQuestionnaireAnswer() != null) {
										QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) CollectionUtils
												.fetchFirst(qline
														.getQuestionnaireAnswer(),
														"'"
																+ line
																		.getAnswer()
																		.getOid()
																+ "'.equals(oid)");
										if (answer != null) {
											answerMap.put(answer.getOid(), line
													.getOid());
											answerMap.put(answer.getOid()
													+ "_text", line
													.getAnswerText());
										}
									}
								}
							}
						}
					} else {

						QuestionnaireResultVO result = (QuestionnaireResultVO) this
								.createNewValueObject("QuestionnaireResult");
						result.setQuestionnaire(qa);
						results.add(result);
					}
				}
				if (answerMap.size() > 0) {
					super.addInitData("answerMap", answerMap);
				}
			}
		}
		String questionTitle = ""; // 问卷名称展示
		if (questions.size() > 0) {
			vo.setAddInfo("questions", questions);
			Iterator it = questions.iterator();
			while (it.hasNext()) {
				QuestionnaireVO qs = (QuestionnaireVO) it.next();
				questionTitle += qs.getName() + ",";
			}
			if (!StringUtils.isEmpty(questionTitle)) {
				questionTitle = questionTitle.substring(0, questionTitle
						.length() - 1);
			}
		}
		// The title is always set, as an empty string when there are no questionnaires, which
		// differs from initialQuestionList where it is then left unset.
		super.addInitData("questionTitle", questionTitle);

		if (results.size() > 0) {
			vo.setAddInfo("results", results);
		}
	}
	
	
	/**
	 * 根据页面提交的答案生成或更新问卷结果明细，并校验必填项和文本答案。
	 * @throws BfpException
	 */
	private void parseQuestionResults() throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
		Set results = (Set) vo.getAddInfo("results");
		Map map = (Map) vo.getAddInfo("questionModelValue");
		String answerOid = "";
		if (results != null) {
			Iterator it = results.iterator();
			while (it.hasNext()) {
				QuestionnaireResultVO result = (QuestionnaireResultVO) it
						.next();
				// Results with status 3 are not parsed against the answers; their detail lines get
				// the same drop-or-mark-3 treatment and the loop moves on.
				if (result.getOprStatus() == 3) {
					if (result.getQuestionnaireResultLine() != null) {
						Iterator it2 = result.getQuestionnaireResultLine()
								.iterator();
						while (it2.hasNext()) {
							QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) it2
									.next();
							// Detail lines with status 1 are dropped from the set, and every other
							// line is marked 3, so any line not matched again below keeps status
							// 3.
							if (rl.getOprStatus() == 1) {
								it2.remove();
							} else {
								rl.setOprStatus((short) 3);
							}
						}

					}
					continue;
				}
				Collection lines = result.getQuestionnaire()
						.getQuestionnaireLine();
				// A result with status 1 starts with no detail lines, and every chosen answer
				// below becomes a new line; other results keep their existing lines and match
				// against them.
				if (result.getOprStatus() == 1) {
					result.setQuestionnaireResultLine(null);
				} else {
					if (result.getQuestionnaireResultLine() != null) {
						Iterator it2 = result.getQuestionnaireResultLine()
								.iterator();
						while (it2.hasNext()) {
							QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) it2
									.next();
							if (rl.getOprStatus() == 1) {
								it2.remove();
							} else {
								rl.setOprStatus((short) 3);
							}
						}

					}
				}

				if (lines != null) {
					Iterator it1 = lines.iterator();

					while (it1.hasNext()) {
						QuestionnaireLineVO line = (QuestionnaireLineVO) it1
								.next();
						if (line.getStatus() == 7
								|| line.getQuestionnaireAnswer() == null) {
							continue;
						}
						// The flag stays true only if no answer of this question got a non-empty
						// value from the request or the map; a mandatory question in that state
						// aborts the whole parse with an exception.
						boolean flag = true;
						Iterator it2 = line.getQuestionnaireAnswer().iterator();
						while (it2.hasNext()) {
							QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) it2
									.next();
							answerOid = "";
							if (!StringUtils.isEmpty(this.getParameter(answer
									.getOid()))) {
								answerOid = this.getParameter(answer.getOid());
							} else if (map != null) {
								answerOid = (String) map.get(answer.getOid());
							}

							if (!StringUtils.isEmpty(answerOid)) {
								flag = false;
								if (result.getOprStatus() == 1) {
									QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) this
											.createNewDetailValueObject(this
													.getMClass("QuestionnaireResultLine"));
									rl.setQuestion(line);
									rl.setAnswer(answer);
									String text = (String) map.get(answer
											.getOid()
											+ "_text");
									// An empty text falls back to the answer's own name, so for a
									// text answer an empty entry and an entry equal to the name
									// are both rejected by the check that follows.
									text = StringUtils.isEmpty(text) ? answer.getName() 
											: text;
									if (answer.isTextAnswer() && (StringUtils.isEmpty(text) || text.equals(answer.getName()))) {
										throw new BfpException("页签【"
												+ result.getQuestionnaire()
														.getName()
												+ "】调查问卷："
												+ line.getIndex()
												+ "."
												+ line.getQuestionContent()
												+ ", 文本答案不能为空，请核实！");
									}
									rl.setAnswerText(answer.isTextAnswer() ? text
											: null);
									rl.setParent(result);
									result.addLine("questionnaireResultLine", rl);
								} else {
									// An existing line matches only when both the question oid and
									// the answer oid are equal; a different answer to the same
									// question gets a new line.
									QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) CollectionUtils
											.fetchFirst(result
													.getQuestionnaireResultLine(),
													"'" + line.getOid()
															+ "'.equals(question.oid)"
															+ "&&'"
															+ answer.getOid()
															+ "'"
															+ ".equals(answer.oid)");
									if (rl == null) {
										rl = (QuestionnaireResultLineVO) this
												.createNewDetailValueObject(this
														.getMClass("QuestionnaireResultLine"));
										rl.setQuestion(line);
										rl.setAnswer(answer);
										String text = (String) map.get(answer
												.getOid()
												+ "_text");
										text = StringUtils.isEmpty(text) ? answer.getName() 
												: text;
										if (answer.isTextAnswer() && (StringUtils.isEmpty(text) || text.equals(answer.getName()))) {
											throw new BfpException("页签【"
													+ result.getQuestionnaire()
															.getName()
													+ "】调查问卷："
													+ line.getIndex()
													+ "."
													+ line.getQuestionContent()
													+ ", 文本答案不能为空，请核实！");
										}
										rl.setAnswerText(answer
												.isTextAnswer() ? text : null);
										rl.setParent(result);
										result.addLine(
												"questionnaireResultLine", rl);
									} else {
										String text = (String) map.get(answer
												.getOid()
												+ "_text");
										text = StringUtils.isEmpty(text) ? answer.getName() 
												: text;
										if (answer.isTextAnswer() && (StringUtils.isEmpty(text) || text.equals(answer.getName()))) {
											throw new BfpException("页签【"
													+ result.getQuestionnaire()
															.getName()
													+ "】调查问卷："
													+ line.getIndex()
													+ "."
													+ line.getQuestionContent()
													+ ", 文本答案不能为空，请核实！");
										}
										rl.setAnswerText(answer
												.isTextAnswer() ? text : null);
										// A matched line is marked 2, which lifts it out of the
										// status 3 it was given at the start of this pass.
										rl.setOprStatus((short) 2);
									}
								}
							}
						}
						if (flag && line.isMandatory()) {
							throw new BfpException("页签【"
									+ result.getQuestionnaire().getName()
									+ "】调查问卷："
									+ line.getIndex() + "."
									+ line.getQuestionContent()
									+ ", 必填项不能为空，请核实！");
						}
					}
				}
			}
		}

	}
	
}
