package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AssignPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TemporaryPlanMonthScoreVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain  implements IMonthPlanAdjustInfoMain {
	
	/**
	 * 销号界面
	 */
	public void settingTaskstatusPrompListPage() throws BfpException{
		// Loads the plan into the per-login activity context so that the list and setting methods
		// below work on this copy. Opr status 2 is set on the plan and on every line before it is
		// stored. An empty oid clears the entry so that no plan from an earlier screen is reused.
		String oid=this.getParameter("oid");
		if(StringUtils.isNotEmpty(oid)){
			MonthPlanAdjustVO plan=(MonthPlanAdjustVO)this.findByPrimaryKey("MonthPlanAdjustVO", oid);
			if(plan!=null&&plan.getMonthPlanAdjustLine()!=null&&!plan.getMonthPlanAdjustLine().isEmpty()){
			    plan.setOprStatus((short)2);
			    Iterator<MonthPlanAdjustLineVO> it=plan.getMonthPlanAdjustLine().iterator();
			    while(it.hasNext()){
			    	   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)it.next();
			    	   if(planline!=null){
			    		   planline.setOprStatus((short)2);
			    	   }
			    }
			}
			this.getBfpActivityContext().put(this.getLoginNo()+"org_MonthPlanAdjustVO",plan);
		}
		else{
			this.getBfpActivityContext().put(this.getLoginNo()+"org_MonthPlanAdjustVO",null);
		}
		this.addInitData("cur_oid", this.getParentProperty("oid"));
		this.addInitData("settingTaskstatus", this.getParameter("settingTaskstatus"));
		
	}
	@SuppressWarnings("rawtypes")
	public List getQueryTableMonthPlanAdjustLineTitle() throws BfpException {
		// The third column follows selectType, and its name must match a key that
		// getQueryTableMonthPlanAdjustLineList puts into each row. Any unknown or missing type
		// falls back to the code column.
		String type=this.getParameter("selectType");
		java.util.List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("任务名称");
		tt.setWidth(260);
		titleList.add(tt);
		String name="code";
		String display="编码";
		if("1".equals(type)){
			 name="responsePeople";
			 display="责任人";
		}
		else if("2".equals(type)){
			name="responseDepart";
			display="责任部门";
		}
		else if("3".equals(type)){
			name="checkPeople";
			display="检查人";
		}
		else if("4".equals(type)){
			 name="coorDepart";
			 display="配合部门";
		}
		else if("loopPeople".equals(type)){
			 name="loopPeople";
			 display="环评人";
		}
		else if("managePeople".equals(type)){
			 name="examiner";
			 display="考评人";
		}
		tt = new TableTitle();
		tt.setName(name);
		tt.setDisplay(display);
		tt.setWidth(140);
		titleList.add(tt);
		return titleList;
	}
	
	 
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getQueryTableMonthPlanAdjustLineList()throws BfpException{
		java.util.List planlineList=new ArrayList();
		// The plan held in the activity context under the login number takes precedence over the
		// form's value object.
		MonthPlanAdjustVO vo=(MonthPlanAdjustVO)this.getValueObject();
		if(this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO")!=null){
			vo=(MonthPlanAdjustVO)this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO");
		}
		if(vo!=null&&vo.getMonthPlanAdjustLine()!=null&&!vo.getMonthPlanAdjustLine().isEmpty()){
			java.util.List planList = new ArrayList(vo.getMonthPlanAdjustLine());   
			if(planList!=null&&!planList.isEmpty()){
				// Lines are sorted by struId on a copy, so the plan's own collection keeps its
				// order.
				CollectionUtils.sort(planList, "struId");
				java.util.Iterator it = planList.iterator();
				while(it.hasNext()){
					MonthPlanAdjustLineVO ppv = (MonthPlanAdjustLineVO)it.next();
					// Only leaf lines are listed, and lines with opr or operation status 3 are
					// left out.
					if ( ppv.getOprStatus() != 3&&ppv.getOperationStatus()!=3&&ppv.isLeaf()) {					
						java.util.Map d1 = new java.util.LinkedHashMap();
						d1.put("oid", ppv.getOid());	
						d1.put("name", ppv.getName());
						d1.put("code", ppv.getCode());
						// In task-status mode, setting 1 lists only lines in progress status 10,
						// which are the ones that can be restored. Setting 2 lists lines that are
						// not in status 10, 1, 5 or 7, which are the ones that can be set to 10.
						// Rows in this mode carry only oid, name and code.
						if(this.getParameter("settingTaskstatus")!=null){
							if("1".equals(this.getParameter("settingTaskstatus").toString())&&ppv.getProgressStatus()==10){
								planlineList.add(d1);
							}
							else if("2".equals(this.getParameter("settingTaskstatus").toString())&&ppv.getProgressStatus()!=10&&ppv.getProgressStatus()!=1&&ppv.getProgressStatus()!=5&&ppv.getProgressStatus()!=7){
								planlineList.add(d1);
							}
						}
						else{
							d1.put("responsePeople",CollectionUtils.toString(ppv.getResponsePeople(), "name"));	
							// This line assumes every listed line has a responsible department; a
							// line without one throws here.
							d1.put("responseDepart", ppv.getResponseDepart().getName());	
							d1.put("checkPeople",CollectionUtils.toString(ppv.getCheckPerson(), "name"));
							d1.put("coorDepart",  CollectionUtils.toString(ppv.getCoorDepart(), "name"));
							d1.put("loopPeople",  CollectionUtils.toString(ppv.getLoopPeople(), "name"));
							d1.put("examiner",  CollectionUtils.toString(ppv.getExaminer(), "name"));
							planlineList.add(d1);
						}
					}
				}	
				return planlineList;
			}
		}
		return planlineList;
	}
	
	
		/**
		 * Looks up the KPI score for one control level in the company's score table for the plan
		 * type: type 4 uses the department table, 13 the assign table, 12 the temporary table.
		 * Level 6 matches the milestone-node entry and levels 1 to 5 match the grade entries. Any
		 * other plan type, a missing or empty table, or no matching entry gives 0. When several
		 * entries match, the last one in the table wins.
		 */
		public int getscore(MonthPlanAdjustVO vo,int controlLevel,int planType)throws BfpException{
			int taskscore=0;
			// The setting is unboxed in the condition below, so a null setting throws instead of
			// falling through to 0. The vo null check also comes after vo.getCompany() has already
			// been called.
			Boolean evaluationDepartment=(Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
			if(vo!=null&&evaluationDepartment){
				Collection dms=null;
				if(planType==4){
					dms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthScore", vo.getCompany(), null);
					if(CollectionUtils.isNotEmpty(dms)){
							Iterator it = dms.iterator();
							while(it.hasNext()){
								DepartmentMonthScoreVO score=(DepartmentMonthScoreVO)it.next();
			                     if(score.getObjectKPI().equals("里程碑节点")){
			                            	if(controlLevel==6){
			                            		taskscore=score.getFractionKPI();
			                            	}
			                       }
			                      else if(score.getObjectKPI().equals("一级")){
			   	                            if(controlLevel==1){
				                            	    taskscore=score.getFractionKPI();
							                  }
			   	                       }
			                   else if(score.getObjectKPI().equals("二级")){
	   	                            if(controlLevel==2){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
			                   else if(score.getObjectKPI().equals("三级")){
	   	                            if(controlLevel==3){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
			                   else if(score.getObjectKPI().equals("四级")){
	   	                            if(controlLevel==4){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
			                   else if(score.getObjectKPI().equals("五级")){
	   	                            if(controlLevel==5){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                       }
							}
		                   return taskscore;
				}
				}
				else if(planType==13){
					 dms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("assignPlanMonthScore", vo.getCompany(), null);
					 if(CollectionUtils.isNotEmpty(dms)){
							Iterator it = dms.iterator();
							while(it.hasNext()){
								AssignPlanMonthScoreVO score=(AssignPlanMonthScoreVO)it.next();
			                        if(score.getObjectKPI().equals("里程碑节点")){
			                        	if(controlLevel==6){
			                        		taskscore=score.getFractionKPI();
			                        	}
			                        }
			                        else if(score.getObjectKPI().equals("一级")){
			   	                            if(controlLevel==1){
				                            	    taskscore=score.getFractionKPI();
							                  }
			   	                         }
			                        else if(score.getObjectKPI().equals("二级")){
	   	                            if(controlLevel==2){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                         }
			                        else if(score.getObjectKPI().equals("三级")){
	   	                            if(controlLevel==3){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                         }
			                        else if(score.getObjectKPI().equals("四级")){
	   	                            if(controlLevel==4){
		                            	    taskscore=score.getFractionKPI();
					                  }
	   	                         }
			                        else if(score.getObjectKPI().equals("五级")){
	   	                            if(controlLevel==5){
		                            	    taskscore=score.getFractionKPI();
					                  }
	                    }
							}
		       return taskscore;
				}
			}
                else if(planType==12){
                	dms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("temporaryPlanMonthScore", vo.getCompany(), null);
                	if(CollectionUtils.isNotEmpty(dms)){
                			Iterator it = dms.iterator();
                			while(it.hasNext()){
                				TemporaryPlanMonthScoreVO score=(TemporaryPlanMonthScoreVO)it.next();
                                if(score.getObjectKPI().equals("里程碑节点")){
                                	if(controlLevel==6){
                                			taskscore=score.getFractionKPI();
                                	}
                                }
                                else if(score.getObjectKPI().equals("一级")){
           	                            if(controlLevel==1){
            		                            taskscore=score.getFractionKPI();
                        }
       	                      }
                                else if(score.getObjectKPI().equals("二级")){
                                       if(controlLevel==2){
                                                taskscore=score.getFractionKPI();
                            }
                     }
                                else if(score.getObjectKPI().equals("三级")){
                                       if(controlLevel==3){
                                                taskscore=score.getFractionKPI();
                            }
                     }
                                else if(score.getObjectKPI().equals("四级")){
                                       if(controlLevel==4){
                                                taskscore=score.getFractionKPI();
                            }
                     }
                                else if(score.getObjectKPI().equals("五级")){
                                       if(controlLevel==5){
                                                taskscore=score.getFractionKPI();
                            }
                     }
    				}
              return taskscore;
            }
                }
		}
			return taskscore;
						}
		/**
		 * Sums the task scores of this plan's lines into the plan's own task score. Only lines
		 * whose opr status is not 3 and progress status is not 10 count. Only leaf lines of plan
		 * type 4 get a fresh score first; other lines keep the score they already hold. A null
		 * plan or null line collection leaves the plan unchanged.
		 */
		public MonthPlanAdjustVO gettaskscore(MonthPlanAdjustVO vo)throws BfpException{
			parseModeal();
			if(vo!=null){
				Collection  lines=vo.getMonthPlanAdjustLine();
				if(lines!=null){
					java.util.List<MonthPlanAdjustLineVO> lists= new ArrayList<MonthPlanAdjustLineVO> (lines);
				    int taskScore=0;
				    for(MonthPlanAdjustLineVO line:lists){
				    	line.setParent(vo);
				    	if(line.getOprStatus()!=3&&line.getProgressStatus()!=10){
				    		if(line.isLeaf()&&line.getPlanType()==4){
				    			int taskscore=getscore(vo, line.getControlLevel(), line.getPlanType());
				    			line.setTaskScore(taskscore);
				    		 }
				    		// A line adds to the total only when its responsible department has
				    		// the same oid as the plan's responsible department. A line or plan
				    		// without a department is skipped.
				    		if(line!=null&&line.getResponseDepart()!=null&&line.getParent().getResponseDepart()!=null){
				    		    if(line.getResponseDepart().getOid().equals(line.getParent().getResponseDepart().getOid())){
				    		    	// With no plan end date the line is judged by the current date
				    		    	// instead, because the calendar keeps the time it was created
				    		    	// with.
				    		    	Calendar now=Calendar.getInstance();
				                    if(line.getPlanEndDate()!=null)
	
				                    	now.setTime(line.getPlanEndDate());
							        int year=now.get(Calendar.YEAR);
							        // Calendar months run from 0, so one is added to compare with
							        // the plan month. For example, an end date in March gives
							        // month 3, which passes for a plan month of 3 or later in the
							        // same year.
							        int month=now.get(Calendar.MONTH)+1;
							        boolean flag=false;
							        // Lines in progress status 1, 5 or 7 always count. Any other
							        // line counts only if it ends in or before the plan's year and
							        // month; a line ending in a later month is left out of the
							        // total.
							        if((line.getProgressStatus()!=1&&line.getProgressStatus()!=5&&line.getProgressStatus()!=7&&( year< vo.getPlanYear()|| (year == vo.getPlanYear() && month<=vo.getPlanMonth())))||
							        (line.getProgressStatus()==1||line.getProgressStatus()==5||line.getProgressStatus()==7)){
								        flag=true; 
							                		
							            }
							       if(flag){
							    	      taskScore=taskScore+line.getTaskScore();
							        }
				    		    }
				    		 }
				    	}
				    }
					vo.setTaskScore(taskScore);
				}				
			}	
			return vo;
		}
		/**
		   * 保存界面返回值
		   * 设置相关责任人、环评人
		   * @throws BfpException
		   */
		  @SuppressWarnings({ "unchecked", "rawtypes" })
		public void settingPlanLineValue() throws BfpException {
			// Writes the values picked in a dialog onto the plan lines named in poids, a
			// comma-separated list of line oids. Oids that do not match any line are ignored. The
			// type parameter picks the field to set, using the same codes as the title columns,
			// plus 6 for progress status.
			this.setUiEvent(true);		   
			String result = "";
			String soids = this.getParameter("soids") == null ? "" : this.getParameter("soids").toString();
			String poids = this.getParameter("poids") == null ? "" : this.getParameter("poids").toString();
			
			if(poids!=null&&!StringUtils.isEmpty(poids)){
				MonthPlanAdjustVO plan=(MonthPlanAdjustVO)this.getValueObject();
				if(this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO") !=null){
					 plan=(MonthPlanAdjustVO)this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO");
				}
				if(plan!=null&&plan.getMonthPlanAdjustLine()!=null&&!plan.getMonthPlanAdjustLine().isEmpty()){

					String type = this.getParameter("type") == null ? "" : this.getParameter("type").toString();
					if(type != null && !StringUtils.isEmpty(type)){
						String snames = this.getParameter("snames") == null ? "" : this.getParameter("snames").toString();
						String scodes = this.getParameter("scodes") == null ? "" : this.getParameter("scodes").toString();						
					    Map map=ScheduleManagerHelper.CollectionToMap(plan.getMonthPlanAdjustLine());
						if(type.equals("1")){//责任人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setResponsePeople(set);
									}
								}
							}
						}
						else if(type.equals("2")){//责任部门
							// Every selected line gets the same department object, built only from
							// the first selection's oid, name and code as passed in.
							DepartmentVO responseDepart = new DepartmentVO();
							responseDepart.setOid(soids);
							responseDepart.setName(snames);
							responseDepart.setCode(scodes);
							String[] line_oids=poids.split(",");
							for(int i=0;i<line_oids.length;i++){	 
								if(map.get(line_oids[i].toString())!=null){
								   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i].toString());
								   planline.setResponseDepart(responseDepart);
								}
							}
						}
						
						else if(type.equals("3")){//检查人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setCheckPerson(set);
									}
								}
							}
						}
						else if(type.equals("4")){////配合部门
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   ScheduleManagerHelper.setSetObjectValue(set, planline, "coorDepart");
									}
								}
							}
						}
						else if(type.equals("loopPeople")){////环评人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setLoopPeople(set);
									}
								}
							}
						}
						else if(type.equals("managePeople")){////考评人
							Set<Object> set = ScheduleManagerHelper.createSetObjectValue(type ,soids ,snames ,scodes);
							if(set != null&&!set.isEmpty()){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   planline.setExaminer(set);
									}
								}
							}
						}
						else if(type.equals("6")){//设置任务进度状态
							String settingTaskstatus=this.getParameter("settingTaskstatus")==null ? "" : this.getParameter("settingTaskstatus").toString();
							if(StringUtils.isNotEmpty(settingTaskstatus)){
								String[] line_oids=poids.split(",");
								for(int i=0;i<line_oids.length;i++){	 
									if(map.get(line_oids[i].toString())!=null){
									   MonthPlanAdjustLineVO planline=(MonthPlanAdjustLineVO)map.get(line_oids[i]);
									   // Setting 1 puts back the progress status saved earlier.
									   // Setting 2 first saves the current status and then sets
									   // status 10, so the two steps can be undone in turn.
									   // Switching the order would lose the saved status.
									   if(settingTaskstatus.equals("1")){
										   planline.setProgressStatus(planline.getOldprogressStatus());
									   }
									   else if(settingTaskstatus.equals("2")){
										    planline.setOldprogressStatus(planline.getProgressStatus());
										    planline.setProgressStatus((short)10);
									   }
									}
								}
							}
						}
					}
					this.enrollOprValueObject(plan);
					this.addInitData("oprValueObject", plan);
					
				}
				// This branch is taken only when the plan came from the activity context. It marks
				// the plan as changed by the setting dialog and saves it for now.
				if(this.getBfpActivityContext().get(this.getLoginNo()+"org_MonthPlanAdjustVO") !=null){
					plan.setAddInfo("setting", true);
					this.tempSave(plan);
				}
			}
           this.addInitData("returnValue", true);
		  }
		  /**
		   * 验证当前任务是否历史任务
		   * @throws BfpException
		   */
		  public void validateIsHistroy() throws BfpException{
			  // The result is true if any listed oid names a cached task that is blocked. Without
			  // the setting parameter, a task is blocked when its status is 7. With the setting
			  // parameter, a task is blocked when its status is not 3. Oids that are not in the
			  // cached query list are skipped.
			  this.setUiEvent(true);
			  boolean result=false;
			  String oid = this.getParameter("oid");
			  String setting=this.getParameter("setting");
				  // A null oid parameter would throw at indexOf here, because only the empty
				  // string is checked.
				  if(!"".equals(oid)){
						if(oid.indexOf(',')!=-1){
							String[] oids=oid.split(",");
							for(int i=0;i<oids.length;i++){
								IBfpValueObject obj=getMonthPlanAdjustValue(oids[i]);
								if(obj!=null){
									if((obj.getStatus()==7&&StringUtils.isEmpty(setting))||
											(StringUtils.isNotEmpty(setting)&&obj.getStatus()!=3)){
										result=true;
										break;
									}
								}
							}
						}
						else{
							IBfpValueObject obj=getMonthPlanAdjustValue(oid);
							if(obj!=null){
								if((obj.getStatus()==7&&StringUtils.isEmpty(setting))||
										(StringUtils.isNotEmpty(setting)&&obj.getStatus()!=3)){
									result=true;
								}
						}
					}
				  }
		       this.addInitData("returnValue", result);
		  }
		  /**
		   * Finds a row by oid in the query list cached in the activity context. It gives null
		   * when the oid is empty, no list is cached, or nothing matches.
		   */
		  public IBfpValueObject getMonthPlanAdjustValue(String oid){
			  IBfpValueObject obj=null;
			  if(oid!=null&&!StringUtils.isEmpty(oid)&&this.getBfpActivityContext().get("queryList")!=null){
					List list=(List)this.getBfpActivityContext().get("queryList");
					Map map=ScheduleManagerHelper.ListToMap(list);
					if(map!=null){
				         obj=(IBfpValueObject)map.get(oid);
					}
				}
			  return obj;
		  }
}
