-- Class metadata of 012_calculationmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_calculationmanagement', 'calculationmanagement', 'calculationmanagement', 'calculationmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_calculationmanagement', 'org.evlaren.calculationmanagement', 'calculationmanagement', '1005', 'MP_calculationmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_calculationmanagement_budgetedit', 'org.evlaren.calculationmanagement.budgetedit', 'budgetedit', '10050001', 'MP_calculationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_calculationmanagement_calculationdata', 'org.evlaren.calculationmanagement.calculationdata', 'calculationdata', '10050002', 'MP_calculationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnualBudgetBook', 'AnnualBudgetBook', 'AnnualBudgetBook', 'org.evlaren.calculationmanagement.budgetedit', 'TANNUALBUDGETBOOK', 'MK_org_evlaren_calculationmanagement_budgetedit', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnualBudgetBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_budgetAmount', 'budgetAmount', 'budgetAmount', 1, 0, 1, 0, 1, 'FBUDGETAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_budgetExecuteAmount', 'budgetExecuteAmount', 'budgetExecuteAmount', 1, 0, 1, 0, 1, 'FBUDGETEXECUTEAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AnnualBudgetBook_department', 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AnnualBudgetBook_gestor', 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_AnnualBudgetBook_partA', 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AnnualBudgetBook_project', 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_AnnualBudgetBook_subject', 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_usedBudgetAmount', 'usedBudgetAmount', 'usedBudgetAmount', 1, 0, 1, 0, 1, 'FUSEDBUDGETAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_usingBudgetAmount', 'usingBudgetAmount', 'usingBudgetAmount', 1, 0, 1, 0, 1, 'FUSINGBUDGETAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_yearBudgetAmount', 'yearBudgetAmount', 'yearBudgetAmount', 1, 0, 1, 0, 1, 'FYEARBUDGETAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_yearBudgetSurplus', 'yearBudgetSurplus', 'yearBudgetSurplus', 1, 0, 1, 0, 1, 'FYEARBUDGETSURPLUS', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_yearExecuteAmount', 'yearExecuteAmount', 'yearExecuteAmount', 1, 0, 1, 0, 1, 'FYEAREXECUTEAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_yearExecuteRate', 'yearExecuteRate', 'yearExecuteRate', 1, 0, 1, 0, 1, 'FYEAREXECUTERATE', 0, 0, NULL, 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnualBudgetBook_creator', 'MC_AnnualBudgetBook'),
('MPR_AnnualBudgetBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnualBudgetBook_company', 'MC_AnnualBudgetBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnualBudgetEditLine', 'AnnualBudgetEditLine', 'AnnualBudgetEditLine', 'org.evlaren.calculationmanagement.budgetedit', 'TANNUALBUDGETEDITLINE', 'MK_org_evlaren_calculationmanagement_budgetedit', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnualBudgetEditLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_basicVer', 'basicVer', 'basicVer', 1, 0, 1, 0, 1, 'FBASICVER', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_budgetAmount', 'budgetAmount', 'budgetAmount', 1, 0, 1, 0, 1, 'FBUDGETAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AnnualBudgetEditLine_parent', 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_AnnualBudgetEditLine_subject', 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnualBudgetEditLine_creator', 'MC_AnnualBudgetEditLine'),
('MPR_AnnualBudgetEditLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnualBudgetEditLine_company', 'MC_AnnualBudgetEditLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnualBudgetEdit', 'AnnualBudgetEdit', 'AnnualBudgetEdit', 'org.evlaren.calculationmanagement.budgetedit', 'TANNUALBUDGETEDIT', 'MK_org_evlaren_calculationmanagement_budgetedit', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnualBudgetEdit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_annualBudgetEditLine', 'annualBudgetEditLine', 'annualBudgetEditLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AnnualBudgetEdit_annualBudgetEditLine', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AnnualBudgetEdit_attachments', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_budgetAdjustClassify', 'budgetAdjustClassify', 'budgetAdjustClassify', 1, 0, 1, 0, 1, 'FBUDGETADJUSTCLASSIFY', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_budgetType', 'budgetType', 'budgetType', 1, 0, 1, 0, 1, 'FBUDGETTYPE', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AnnualBudgetEdit_department', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AnnualBudgetEdit_gestor', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_incomeAmount', 'incomeAmount', 'incomeAmount', 1, 0, 1, 0, 1, 'FINCOMEAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_AnnualBudgetEdit_partA', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AnnualBudgetEdit_project', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnualBudgetEdit_creator', 'MC_AnnualBudgetEdit'),
('MPR_AnnualBudgetEdit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnualBudgetEdit_company', 'MC_AnnualBudgetEdit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetItems', 'BudgetItems', 'BudgetItems', 'org.evlaren.calculationmanagement.calculationdata', 'TBUDGETITEMS', 'MK_org_evlaren_calculationmanagement_calculationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetItems_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_accountClass', 'accountClass', 'accountClass', 1, 0, 1, 0, 1, 'FACCOUNTCLASS', 0, 0, 'MR_BudgetItems_accountClass', 'MC_BudgetItems'),
('MPR_BudgetItems_balancePayments', 'balancePayments', 'balancePayments', 1, 0, 1, 0, 1, 'FBALANCEPAYMENTS', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_banRate', 'banRate', 'banRate', 1, 0, 1, 0, 1, 'FBANRATE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_budgetSubjectType', 'budgetSubjectType', 'budgetSubjectType', 1, 0, 1, 0, 1, 'FBUDGETSUBJECTTYPE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_controlDate', 'controlDate', 'controlDate', 1, 0, 1, 0, 1, 'FCONTROLDATE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_controlNode', 'controlNode', 'controlNode', 1, 0, 1, 0, 1, 'FCONTROLNODE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_leaf_field', 'leaf_field', 'leaf_field', 1, 0, 1, 0, 1, 'FLEAF_FIELD', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_struid', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_warningRate', 'warningRate', 'warningRate', 1, 0, 1, 0, 1, 'FWARNINGRATE', 0, 0, NULL, 'MC_BudgetItems'),
('MPR_BudgetItems_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetItems_creator', 'MC_BudgetItems'),
('MPR_BudgetItems_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetItems_company', 'MC_BudgetItems');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_AnnualBudgetBook_voucherDate', 'MPR_AnnualBudgetEdit_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AnnualBudgetBook_createTime', 'MPR_AnnualBudgetBook_lastUpdTime', 'MPR_AnnualBudgetEditLine_createTime', 'MPR_AnnualBudgetEditLine_lastUpdTime', 'MPR_AnnualBudgetEdit_createTime', 'MPR_AnnualBudgetEdit_lastUpdTime',
'MPR_BudgetItems_createTime', 'MPR_BudgetItems_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_subject', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEditLine_parent', 1, 1, 'MC_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEditLine_subject', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEditLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEditLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_annualBudgetEditLine', 2, 2, 'MC_AnnualBudgetEditLine', 'MPR_AnnualBudgetEditLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBudgetEdit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetItems_accountClass', 1, 1, 'MC_AccountClassify', 'MPR_AccountClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetItems_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetItems_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_BudgetItems_controlNode', 'MPR_BudgetItems_enable', 'MPR_BudgetItems_leaf', 'MPR_BudgetItems_leaf_field');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AnnualBudgetBook_budgetAmount', 'MPR_AnnualBudgetBook_budgetExecuteAmount', 'MPR_AnnualBudgetBook_usedBudgetAmount',
'MPR_AnnualBudgetBook_usingBudgetAmount', 'MPR_AnnualBudgetBook_yearBudgetAmount', 'MPR_AnnualBudgetBook_yearBudgetSurplus',
'MPR_AnnualBudgetBook_yearExecuteAmount', 'MPR_AnnualBudgetBook_yearExecuteRate', 'MPR_AnnualBudgetEditLine_budgetAmount',
'MPR_AnnualBudgetEditLine_usedQty', 'MPR_AnnualBudgetEdit_balance', 'MPR_AnnualBudgetEdit_incomeAmount',
'MPR_AnnualBudgetEdit_paymentAmount');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AnnualBudgetBook_month', 'MPR_AnnualBudgetBook_status', 'MPR_AnnualBudgetBook_vocherSource', 'MPR_AnnualBudgetBook_year',
'MPR_AnnualBudgetEditLine_index', 'MPR_AnnualBudgetEditLine_month', 'MPR_AnnualBudgetEditLine_status',
'MPR_AnnualBudgetEdit_budgetAdjustClassify', 'MPR_AnnualBudgetEdit_budgetType', 'MPR_AnnualBudgetEdit_status',
'MPR_AnnualBudgetEdit_version', 'MPR_AnnualBudgetEdit_vocherSource', 'MPR_AnnualBudgetEdit_year',
'MPR_BudgetItems_balancePayments', 'MPR_BudgetItems_banRate', 'MPR_BudgetItems_budgetSubjectType', 'MPR_BudgetItems_controlDate',
'MPR_BudgetItems_status', 'MPR_BudgetItems_warningRate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AnnualBudgetBook_handler', 'MPR_AnnualBudgetBook_remark', 'MPR_AnnualBudgetBook_srcMActivityOid',
'MPR_AnnualBudgetBook_srcMClassOid', 'MPR_AnnualBudgetBook_srcVoucherID', 'MPR_AnnualBudgetBook_srcVoucherOid',
'MPR_AnnualBudgetBook_voucherID', 'MPR_AnnualBudgetEditLine_basicVer', 'MPR_AnnualBudgetEditLine_srcVoucherLineOid',
'MPR_AnnualBudgetEdit_handler', 'MPR_AnnualBudgetEdit_remark', 'MPR_AnnualBudgetEdit_srcMActivityOid',
'MPR_AnnualBudgetEdit_srcMClassOid', 'MPR_AnnualBudgetEdit_srcVoucherID', 'MPR_AnnualBudgetEdit_srcVoucherOid',
'MPR_AnnualBudgetEdit_versionName', 'MPR_AnnualBudgetEdit_voucherID', 'MPR_BudgetItems_code', 'MPR_BudgetItems_englishName',
'MPR_BudgetItems_name', 'MPR_BudgetItems_remark', 'MPR_BudgetItems_struid');
