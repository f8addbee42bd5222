-- the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- or their operations post) from the screen's initial data, which PHdVoucherMain/PVoucherWithAttachmentMain take
-- the default project from. A UI of each screen's UI main (class Project, so it is not the screen's form) holds
-- their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ProBudTotalCollect_1', 'ProBudTotalCollect_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProBudTotalCollect'),
('MUI_ProBudgetAdjust_1', 'ProBudgetAdjust_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProBudgetAdjust'),
('MUI_ProBudgetSet_1', 'ProBudgetSet_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProBudgetSet'),
('MUI_ProBudgetView_1', 'ProBudgetView_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProBudgetView'),
('MUI_ProjectBudTotalAdjust_1', 'ProjectBudTotalAdjust_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProjectBudTotalAdjust'),
('MUI_ProjectBudTotalSet_1', 'ProjectBudTotalSet_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProjectBudTotalSet');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_ProBudTotalCollect_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProBudTotalCollect_project', 0, 'MUI_ProBudTotalCollect_1'),
('MUII_ProBudgetAdjust_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProBudgetSet_project', 0, 'MUI_ProBudgetAdjust_1'),
('MUII_ProBudgetSet_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProBudgetSet_project', 0, 'MUI_ProBudgetSet_1'),
('MUII_ProBudgetView_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProBudgetSet_project', 0, 'MUI_ProBudgetView_1'),
('MUII_ProjectBudTotalAdjust_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectBudTotalSet_project', 0, 'MUI_ProjectBudTotalAdjust_1'),
('MUII_ProjectBudTotalSet_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectBudTotalSet_project', 0, 'MUI_ProjectBudTotalSet_1');

-- rows of the jobs
-- The budget check (BudgetValidate) checks an amount against the company's budget settings and budgets; its
-- list is that of the settings (the check itself opens with operation validateInfo from the vouchers).
UPDATE TMACTIVITY SET FMCLASS = 'MC_BudgetSet', FMQUERYSCHEME = 'MQS_BudgetSet' WHERE FOID = 'MA_BudgetValidate';
-- checkProBudTotalIsCollection takes the project first, which would send a class-bound entry to the project's domain
UPDATE TMSERVICEENTRY SET FMENTRYTYPECON = 3, FCLASSNAME = 'projectBudTotalSetDomain', FMETHODNAME = 'checkProBudTotalIsCollection' WHERE FOID = 'MSE_checkProBudTotalIsCollection';
-- department budget adjustment: accounts picked into its tree (DeptBudgetAdjust.initialLine, which posts the accounts,
-- the department and the year, and no property) become lines made with createNewDetailValueObject(): the lines are the
-- header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_DeptBudgetSet_deptBudgetSetLine';
-- project budget adjustment: project accounts picked into its tree (ProBudgetAdjust.initialLine, no property posted)
-- become lines made with createNewDetailValueObject(): the lines are the header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProBudgetSet_proBudgetSetLine';
-- project total budget adjustment: project accounts picked into its tree (ProjectBudTotalAdjust.initialLine, no property
-- posted) become ProjectBudTotalSetLineVO lines made with createNewDetailValueObject() (the year lines are built without it), so
-- of the header's two line properties projectBudTotalSetLine is its composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProjectBudTotalSet_projectBudTotalSetLine';
-- the picked account's new line has no total target (genernatorLineData sets none) and the tree's node works out its balance
-- from it (ProjectBudTotalAdjustMain.parseTreeToOpenNode): the line property's default value, which createNewDetailValueObject
-- gives a new line (BfpValueObjectUtils.initialVO), is 0.
UPDATE TMPROPERTY SET FDEFAULTVALUE = '0' WHERE FOID = 'MPR_ProjectBudTotalSetLine_totalTarget';
