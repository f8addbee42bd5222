-- Class metadata of 016_designmanager (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_designmanager', 'designmanager', 'designmanager', 'designmanager', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_designmanager', 'org.evlaren.designmanager', 'designmanager', '1011', 'MP_designmanager', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_designmanager_designbasedata', 'org.evlaren.designmanager.designbasedata', 'designbasedata', '10110001', 'MP_designmanager', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_designmanager_designchanging', 'org.evlaren.designmanager.designchanging', 'designchanging', '10110002', 'MP_designmanager', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_designmanager_drawingman', 'org.evlaren.designmanager.drawingman', 'drawingman', '10110003', 'MP_designmanager', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignChangeGrade', 'DesignChangeGrade', 'DesignChangeGrade', 'org.evlaren.designmanager.designbasedata', 'TDESIGNCHANGEGRADE', 'MK_org_evlaren_designmanager_designbasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignChangeGrade_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignChangeGrade_creator', 'MC_DesignChangeGrade'),
('MPR_DesignChangeGrade_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignChangeGrade_company', 'MC_DesignChangeGrade');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignParameterSet', 'DesignParameterSet', 'DesignParameterSet', 'org.evlaren.designmanager.designbasedata', 'TDESIGNPARAMETERSET', 'MK_org_evlaren_designmanager_designbasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignParameterSet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_designCheck', 'designCheck', 'designCheck', 1, 0, 1, 0, 1, 'FDESIGNCHECK', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_designCostCheck', 'designCostCheck', 'designCostCheck', 1, 0, 1, 0, 1, 'FDESIGNCOSTCHECK', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DesignParameterSet_project', 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignParameterSet_creator', 'MC_DesignParameterSet'),
('MPR_DesignParameterSet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignParameterSet_company', 'MC_DesignParameterSet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WriteToSaleGrade', 'WriteToSaleGrade', 'WriteToSaleGrade', 'org.evlaren.designmanager.designbasedata', 'TWRITETOSALEGRADE', 'MK_org_evlaren_designmanager_designbasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WriteToSaleGrade_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WriteToSaleGrade_creator', 'MC_WriteToSaleGrade'),
('MPR_WriteToSaleGrade_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WriteToSaleGrade_company', 'MC_WriteToSaleGrade');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostCheckDistribution', 'CostCheckDistribution', 'CostCheckDistribution', 'org.evlaren.designmanager.designchanging', 'TCOSTCHECKDISTRIBUTION', 'MK_org_evlaren_designmanager_designchanging', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostCheckDistribution_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostCheckDistribution_parent', 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_CostCheckDistribution_projectSubject', 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostCheckDistribution_creator', 'MC_CostCheckDistribution'),
('MPR_CostCheckDistribution_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostCheckDistribution_company', 'MC_CostCheckDistribution');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostCheck', 'CostCheck', 'CostCheck', 'org.evlaren.designmanager.designchanging', 'TCOSTCHECK', 'MK_org_evlaren_designmanager_designchanging', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostCheck_attachments', 'MC_CostCheck'),
('MPR_CostCheck_changeMoney', 'changeMoney', 'changeMoney', 1, 0, 1, 0, 1, 'FCHANGEMONEY', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_checkDept', 'checkDept', 'checkDept', 1, 0, 1, 0, 1, 'FCHECKDEPT', 0, 0, 'MR_CostCheck_checkDept', 'MC_CostCheck'),
('MPR_CostCheck_checkName', 'checkName', 'checkName', 1, 0, 1, 0, 1, 'FCHECKNAME', 0, 0, 'MR_CostCheck_checkName', 'MC_CostCheck'),
('MPR_CostCheck_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, 'MR_CostCheck_contractID', 'MC_CostCheck'),
('MPR_CostCheck_costCheck', 'costCheck', 'costCheck', 1, 0, 1, 0, 1, 'FCOSTCHECK', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_costCheckDistribution', 'costCheckDistribution', 'costCheckDistribution', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostCheck_costCheckDistribution', 'MC_CostCheck'),
('MPR_CostCheck_costRes', 'costRes', 'costRes', 1, 0, 1, 0, 1, 'FCOSTRES', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_designChangingApp', 'designChangingApp', 'designChangingApp', 1, 0, 1, 0, 1, 'FDESIGNCHANGINGAPP', 0, 0, 'MR_CostCheck_designChangingApp', 'MC_CostCheck'),
('MPR_CostCheck_designOid', 'designOid', 'designOid', 1, 0, 1, 0, 1, 'FDESIGNOID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostCheck_gestor', 'MC_CostCheck'),
('MPR_CostCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostCheck_project', 'MC_CostCheck'),
('MPR_CostCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostCheck'),
('MPR_CostCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostCheck_creator', 'MC_CostCheck'),
('MPR_CostCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostCheck_company', 'MC_CostCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignChange', 'DesignChange', 'DesignChange', 'org.evlaren.designmanager.designchanging', 'TDESIGNCHANGE', 'MK_org_evlaren_designmanager_designchanging', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignChange_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_appDept', 'appDept', 'appDept', 1, 0, 1, 0, 1, 'FAPPDEPT', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DesignChange_attachments', 'MC_DesignChange'),
('MPR_DesignChange_auditGrade', 'auditGrade', 'auditGrade', 1, 0, 1, 0, 1, 'FAUDITGRADE', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_changeByOwner', 'changeByOwner', 'changeByOwner', 1, 0, 1, 0, 1, 'FCHANGEBYOWNER', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_changeRemark', 'changeRemark', 'changeRemark', 1, 0, 1, 0, 1, 'FCHANGEREMARK', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_checkCostCh', 'checkCostCh', 'checkCostCh', 1, 0, 1, 0, 1, 'FCHECKCOSTCH', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_checkMoney', 'checkMoney', 'checkMoney', 1, 0, 1, 0, 1, 'FCHECKMONEY', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_checkResponsibility', 'checkResponsibility', 'checkResponsibility', 1, 0, 1, 0, 1, 'FCHECKRESPONSIBILITY', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_confirmChangeM', 'confirmChangeM', 'confirmChangeM', 1, 0, 1, 0, 1, 'FCONFIRMCHANGEM', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_confirmCostCh', 'confirmCostCh', 'confirmCostCh', 1, 0, 1, 0, 1, 'FCONFIRMCOSTCH', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_confirmResponsibility', 'confirmResponsibility', 'confirmResponsibility', 1, 0, 1, 0, 1, 'FCONFIRMRESPONSIBILITY', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, 'MR_DesignChange_contractID', 'MC_DesignChange'),
('MPR_DesignChange_costCheckD', 'costCheckD', 'costCheckD', 1, 0, 1, 0, 1, 'FCOSTCHECKD', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_costCheckP', 'costCheckP', 'costCheckP', 1, 0, 1, 0, 1, 'FCOSTCHECKP', 0, 0, 'MR_DesignChange_costCheckP', 'MC_DesignChange'),
('MPR_DesignChange_costCheckR', 'costCheckR', 'costCheckR', 1, 0, 1, 0, 1, 'FCOSTCHECKR', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_costConfirmD', 'costConfirmD', 'costConfirmD', 1, 0, 1, 0, 1, 'FCOSTCONFIRMD', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_costConfirmP', 'costConfirmP', 'costConfirmP', 1, 0, 1, 0, 1, 'FCOSTCONFIRMP', 0, 0, 'MR_DesignChange_costConfirmP', 'MC_DesignChange'),
('MPR_DesignChange_costConfirmR', 'costConfirmR', 'costConfirmR', 1, 0, 1, 0, 1, 'FCOSTCONFIRMR', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_dealDept', 'dealDept', 'dealDept', 1, 0, 1, 0, 1, 'FDEALDEPT', 0, 0, 'MR_DesignChange_dealDept', 'MC_DesignChange'),
('MPR_DesignChange_designAuitStatus', 'designAuitStatus', 'designAuitStatus', 1, 0, 1, 0, 1, 'FDESIGNAUITSTATUS', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_designChangeGrade', 'designChangeGrade', 'designChangeGrade', 1, 0, 1, 0, 1, 'FDESIGNCHANGEGRADE', 0, 0, 'MR_DesignChange_designChangeGrade', 'MC_DesignChange'),
('MPR_DesignChange_designCheckD', 'designCheckD', 'designCheckD', 1, 0, 1, 0, 1, 'FDESIGNCHECKD', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_designCheckP', 'designCheckP', 'designCheckP', 1, 0, 1, 0, 1, 'FDESIGNCHECKP', 0, 0, 'MR_DesignChange_designCheckP', 'MC_DesignChange'),
('MPR_DesignChange_designCheckR', 'designCheckR', 'designCheckR', 1, 0, 1, 0, 1, 'FDESIGNCHECKR', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_designConfirmD', 'designConfirmD', 'designConfirmD', 1, 0, 1, 0, 1, 'FDESIGNCONFIRMD', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_designConfirmR', 'designConfirmR', 'designConfirmR', 1, 0, 1, 0, 1, 'FDESIGNCONFIRMR', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_designConirmP', 'designConirmP', 'designConirmP', 1, 0, 1, 0, 1, 'FDESIGNCONIRMP', 0, 0, 'MR_DesignChange_designConirmP', 'MC_DesignChange'),
('MPR_DesignChange_designUnit', 'designUnit', 'designUnit', 1, 0, 1, 0, 1, 'FDESIGNUNIT', 0, 0, 'MR_DesignChange_designUnit', 'MC_DesignChange'),
('MPR_DesignChange_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_DesignChange_developProcess', 'MC_DesignChange'),
('MPR_DesignChange_executeDeptAudit', 'executeDeptAudit', 'executeDeptAudit', 1, 0, 1, 0, 1, 'FEXECUTEDEPTAUDIT', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DesignChange_gestor', 'MC_DesignChange'),
('MPR_DesignChange_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DesignChange_project', 'MC_DesignChange'),
('MPR_DesignChange_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_sendSaleGrade', 'sendSaleGrade', 'sendSaleGrade', 1, 0, 1, 0, 1, 'FSENDSALEGRADE', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DesignChange'),
('MPR_DesignChange_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DesignChange');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignChange_writeToSaleGrade', 'writeToSaleGrade', 'writeToSaleGrade', 1, 0, 1, 0, 1, 'FWRITETOSALEGRADE', 0, 0, 'MR_DesignChange_writeToSaleGrade', 'MC_DesignChange'),
('MPR_DesignChange_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignChange_creator', 'MC_DesignChange'),
('MPR_DesignChange_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignChange_company', 'MC_DesignChange');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignChangingApp', 'DesignChangingApp', 'DesignChangingApp', 'org.evlaren.designmanager.designchanging', 'TDESIGNCHANGINGAPP', 'MK_org_evlaren_designmanager_designchanging', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignChangingApp_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_appDept', 'appDept', 'appDept', 1, 0, 1, 0, 1, 'FAPPDEPT', 0, 0, 'MR_DesignChangingApp_appDept', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_appPerson', 'appPerson', 'appPerson', 1, 0, 1, 0, 1, 'FAPPPERSON', 0, 0, 'MR_DesignChangingApp_appPerson', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DesignChangingApp_attachments', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_auditTarget', 'auditTarget', 'auditTarget', 1, 0, 1, 0, 1, 'FAUDITTARGETOID', 0, 0, 'MR_DesignChangingApp_auditTarget', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_changeType', 'changeType', 'changeType', 1, 0, 1, 0, 1, 'FCHANGETYPE', 0, 0, 'MR_DesignChangingApp_changeType', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_changingRemark', 'changingRemark', 'changingRemark', 1, 0, 1, 0, 1, 'FCHANGINGREMARK', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_completeDate', 'completeDate', 'completeDate', 1, 0, 1, 0, 1, 'FCOMPLETEDATE', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 0, 1, 0, 1, 'FCONFIRMSTATUS', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, 'MR_DesignChangingApp_contractID', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_costCheck', 'costCheck', 'costCheck', 1, 0, 1, 0, 1, 'FCOSTCHECK', 0, 0, 'MR_DesignChangingApp_costCheck', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_dealDepart', 'dealDepart', 'dealDepart', 1, 0, 1, 0, 1, 'FDEALDEPART', 0, 0, 'MR_DesignChangingApp_dealDepart', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_designUnit', 'designUnit', 'designUnit', 1, 0, 1, 0, 1, 'FDESIGNUNIT', 0, 0, 'MR_DesignChangingApp_designUnit', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DesignChangingApp_gestor', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_outAppName', 'outAppName', 'outAppName', 1, 0, 1, 0, 1, 'FOUTAPPNAME', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DesignChangingApp_project', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_sourceType', 'sourceType', 'sourceType', 1, 0, 1, 0, 1, 'FSOURCETYPE', 0, 0, 'MR_DesignChangingApp_sourceType', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_target1', 'target1', 'target1', 1, 0, 1, 0, 1, 'FTARGET1', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_target2', 'target2', 'target2', 1, 0, 1, 0, 1, 'FTARGET2', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignChangingApp_creator', 'MC_DesignChangingApp'),
('MPR_DesignChangingApp_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignChangingApp_company', 'MC_DesignChangingApp');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignChangingNotify', 'DesignChangingNotify', 'DesignChangingNotify', 'org.evlaren.designmanager.designchanging', 'TDESIGNCHANGINGNOTIFY', 'MK_org_evlaren_designmanager_designchanging', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignChangingNotify_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DesignChangingNotify_attachments', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_attachmentsNum', 'attachmentsNum', 'attachmentsNum', 1, 0, 1, 0, 1, 'FATTACHMENTSNUM', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_changingID', 'changingID', 'changingID', 1, 0, 1, 0, 1, 'FCHANGINGID', 0, 0, 'MR_DesignChangingNotify_changingID', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTIONUNIT', 0, 0, 'MR_DesignChangingNotify_constructionUnit', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, 'MR_DesignChangingNotify_contractID', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_designUnit', 'designUnit', 'designUnit', 1, 0, 1, 0, 1, 'FDESIGNUNIT', 0, 0, 'MR_DesignChangingNotify_designUnit', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_DesignChangingNotify_developProcess', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DesignChangingNotify_gestor', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_notifiedPerson', 'notifiedPerson', 'notifiedPerson', 1, 0, 1, 0, 1, 'FNOTIFIEDPERSON', 0, 0, 'MR_DesignChangingNotify_notifiedPerson', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_notifyDate', 'notifyDate', 'notifyDate', 1, 0, 1, 0, 1, 'FNOTIFYDATE', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_notifyPerson', 'notifyPerson', 'notifyPerson', 1, 0, 1, 0, 1, 'FNOTIFYPERSON', 0, 0, 'MR_DesignChangingNotify_notifyPerson', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_notifyRemark', 'notifyRemark', 'notifyRemark', 1, 0, 1, 0, 1, 'FNOTIFYREMARK', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_originalPictureID', 'originalPictureID', 'originalPictureID', 1, 0, 1, 0, 1, 'FORIGINALPICTUREID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DesignChangingNotify_project', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_updatePictureID', 'updatePictureID', 'updatePictureID', 1, 0, 1, 0, 1, 'FUPDATEPICTUREID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignChangingNotify_creator', 'MC_DesignChangingNotify'),
('MPR_DesignChangingNotify_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignChangingNotify_company', 'MC_DesignChangingNotify');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttendPersons', 'AttendPersons', 'AttendPersons', 'org.evlaren.designmanager.drawingman', 'TATTENDPERSONS', 'MK_org_evlaren_designmanager_drawingman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttendPersons_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_attendPerson', 'attendPerson', 'attendPerson', 1, 0, 1, 0, 1, 'FATTENDPERSON', 0, 0, 'MR_AttendPersons_attendPerson', 'MC_AttendPersons'),
('MPR_AttendPersons_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AttendPersons_parent', 'MC_AttendPersons'),
('MPR_AttendPersons_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AttendPersons'),
('MPR_AttendPersons_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttendPersons_creator', 'MC_AttendPersons'),
('MPR_AttendPersons_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttendPersons_company', 'MC_AttendPersons');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DrawingSheetCheck', 'DrawingSheetCheck', 'DrawingSheetCheck', 'org.evlaren.designmanager.drawingman', 'TDRAWINGSHEETCHECK', 'MK_org_evlaren_designmanager_drawingman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DrawingSheetCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DrawingSheetCheck_attachments', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_attendPersons', 'attendPersons', 'attendPersons', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DrawingSheetCheck_attendPersons', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_checkName', 'checkName', 'checkName', 1, 0, 1, 0, 1, 'FCHECKNAME', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_designUnit', 'designUnit', 'designUnit', 1, 0, 1, 0, 1, 'FDESIGNUNIT', 0, 0, 'MR_DrawingSheetCheck_designUnit', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_DrawingSheetCheck_developProcess', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DrawingSheetCheck_gestor', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_meetingPlace', 'meetingPlace', 'meetingPlace', 1, 0, 1, 0, 1, 'FMEETINGPLACE', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_outPerson', 'outPerson', 'outPerson', 1, 0, 1, 0, 1, 'FOUTPERSON', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DrawingSheetCheck_project', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_resDept', 'resDept', 'resDept', 1, 0, 1, 0, 1, 'FRESDEPT', 0, 0, 'MR_DrawingSheetCheck_resDept', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_resPerson', 'resPerson', 'resPerson', 1, 0, 1, 0, 1, 'FRESPERSON', 0, 0, 'MR_DrawingSheetCheck_resPerson', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_sheetCheckRemark', 'sheetCheckRemark', 'sheetCheckRemark', 1, 0, 1, 0, 1, 'FSHEETCHECKREMARK', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_techDisclosure', 'techDisclosure', 'techDisclosure', 1, 0, 1, 0, 1, 'FTECHDISCLOSURE', 0, 0, 'MR_DrawingSheetCheck_techDisclosure', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DrawingSheetCheck_creator', 'MC_DrawingSheetCheck'),
('MPR_DrawingSheetCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DrawingSheetCheck_company', 'MC_DrawingSheetCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Staffdetail', 'Staffdetail', 'Staffdetail', 'org.evlaren.designmanager.drawingman', 'TSTAFFDETAIL', 'MK_org_evlaren_designmanager_drawingman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Staffdetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Staffdetail_parent', 'MC_Staffdetail'),
('MPR_Staffdetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_Staffdetail_staff', 'MC_Staffdetail'),
('MPR_Staffdetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Staffdetail'),
('MPR_Staffdetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Staffdetail_creator', 'MC_Staffdetail'),
('MPR_Staffdetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Staffdetail_company', 'MC_Staffdetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TechnicalDisclosureLine', 'TechnicalDisclosureLine', 'TechnicalDisclosureLine', 'org.evlaren.designmanager.drawingman', 'TTECHNICALDISCLOSURELINE', 'MK_org_evlaren_designmanager_drawingman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TechnicalDisclosureLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TechnicalDisclosureLine_parent', 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TechnicalDisclosureLine_voucher', 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TechnicalDisclosureLine_creator', 'MC_TechnicalDisclosureLine'),
('MPR_TechnicalDisclosureLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TechnicalDisclosureLine_company', 'MC_TechnicalDisclosureLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TechnicalDisclosure', 'TechnicalDisclosure', 'TechnicalDisclosure', 'org.evlaren.designmanager.drawingman', 'TTECHNICALDISCLOSURE', 'MK_org_evlaren_designmanager_drawingman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TechnicalDisclosure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TechnicalDisclosure_attachments', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, 'MR_TechnicalDisclosure_contractID', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_designUnit', 'designUnit', 'designUnit', 1, 0, 1, 0, 1, 'FDESIGNUNIT', 0, 0, 'MR_TechnicalDisclosure_designUnit', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_TechnicalDisclosure_developProcess', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_disclosureDate', 'disclosureDate', 'disclosureDate', 1, 0, 1, 0, 1, 'FDISCLOSUREDATE', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_disclosureRemark', 'disclosureRemark', 'disclosureRemark', 1, 0, 1, 0, 1, 'FDISCLOSUREREMARK', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TechnicalDisclosure_gestor', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_meetingPlace', 'meetingPlace', 'meetingPlace', 1, 0, 1, 0, 1, 'FMEETINGPLACE', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_outPerson', 'outPerson', 'outPerson', 1, 0, 1, 0, 1, 'FOUTPERSON', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TechnicalDisclosure_project', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_resDept', 'resDept', 'resDept', 1, 0, 1, 0, 1, 'FRESDEPT', 0, 0, 'MR_TechnicalDisclosure_resDept', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_resPerson', 'resPerson', 'resPerson', 1, 0, 1, 0, 1, 'FRESPERSON', 0, 0, 'MR_TechnicalDisclosure_resPerson', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_staffdetail', 'staffdetail', 'staffdetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TechnicalDisclosure_staffdetail', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_technicalDisclosureLine', 'technicalDisclosureLine', 'technicalDisclosureLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TechnicalDisclosure_technicalDisclosureLine', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TechnicalDisclosure_creator', 'MC_TechnicalDisclosure'),
('MPR_TechnicalDisclosure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TechnicalDisclosure_company', 'MC_TechnicalDisclosure');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_CostCheck_checkDate', 'MPR_CostCheck_voucherDate', 'MPR_DesignChange_appDate', 'MPR_DesignChange_costCheckD', 'MPR_DesignChange_costConfirmD', 'MPR_DesignChange_dealDate',
'MPR_DesignChange_designCheckD', 'MPR_DesignChange_designConfirmD', 'MPR_DesignChange_voucherDate', 'MPR_DesignChangingApp_appDate', 'MPR_DesignChangingApp_completeDate', 'MPR_DesignChangingApp_dealDate',
'MPR_DesignChangingApp_orderDate', 'MPR_DesignChangingApp_voucherDate', 'MPR_DesignChangingNotify_notifyDate', 'MPR_DesignChangingNotify_voucherDate', 'MPR_DrawingSheetCheck_checkDate', 'MPR_DrawingSheetCheck_dealDate',
'MPR_DrawingSheetCheck_voucherDate', 'MPR_TechnicalDisclosureLine_versionDate', 'MPR_TechnicalDisclosure_dealDate', 'MPR_TechnicalDisclosure_disclosureDate', 'MPR_TechnicalDisclosure_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_DesignChangeGrade_createTime', 'MPR_DesignChangeGrade_lastUpdTime', 'MPR_DesignParameterSet_createTime', 'MPR_DesignParameterSet_lastUpdTime', 'MPR_WriteToSaleGrade_createTime', 'MPR_WriteToSaleGrade_lastUpdTime',
'MPR_CostCheckDistribution_createTime', 'MPR_CostCheckDistribution_lastUpdTime', 'MPR_CostCheck_createTime', 'MPR_CostCheck_lastUpdTime', 'MPR_DesignChange_createTime', 'MPR_DesignChange_lastUpdTime',
'MPR_DesignChangingApp_createTime', 'MPR_DesignChangingApp_lastUpdTime', 'MPR_DesignChangingNotify_createTime', 'MPR_DesignChangingNotify_lastUpdTime', 'MPR_AttendPersons_createTime', 'MPR_AttendPersons_lastUpdTime',
'MPR_DrawingSheetCheck_createTime', 'MPR_DrawingSheetCheck_lastUpdTime', 'MPR_Staffdetail_createTime', 'MPR_Staffdetail_lastUpdTime', 'MPR_TechnicalDisclosureLine_createTime', 'MPR_TechnicalDisclosureLine_lastUpdTime',
'MPR_TechnicalDisclosureLine_completeTime', 'MPR_TechnicalDisclosure_createTime', 'MPR_TechnicalDisclosure_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangeGrade_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangeGrade_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignParameterSet_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignParameterSet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignParameterSet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WriteToSaleGrade_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WriteToSaleGrade_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheckDistribution_parent', 1, 1, 'MC_CostCheck', 'MPR_CostCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheckDistribution_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheckDistribution_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheckDistribution_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_checkDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_checkName', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_contractID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_costCheckDistribution', 2, 2, 'MC_CostCheckDistribution', 'MPR_CostCheckDistribution_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_designChangingApp', 1, 1, 'MC_DesignChangingApp', 'MPR_DesignChangingApp_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_contractID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_costCheckP', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_costConfirmP', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_dealDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_designChangeGrade', 1, 1, 'MC_DesignChangeGrade', 'MPR_DesignChangeGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_designCheckP', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_designConirmP', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_designUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_writeToSaleGrade', 1, 1, 'MC_WriteToSaleGrade', 'MPR_WriteToSaleGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChange_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_appDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_appPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_auditTarget', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_changeType', 1, 1, 'MC_VisaType', 'MPR_VisaType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_contractID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_costCheck', 1, 1, 'MC_CostCheck', 'MPR_CostCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_dealDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_designUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_sourceType', 1, 1, 'MC_ResourceCompany', 'MPR_ResourceCompany_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingApp_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_changingID', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_constructionUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_contractID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_designUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_notifiedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_notifyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignChangingNotify_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendPersons_attendPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendPersons_parent', 1, 1, 'MC_DrawingSheetCheck', 'MPR_DrawingSheetCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendPersons_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendPersons_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_attendPersons', 2, 2, 'MC_AttendPersons', 'MPR_AttendPersons_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_designUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_resDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_resPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_techDisclosure', 1, 1, 'MC_TechnicalDisclosure', 'MPR_TechnicalDisclosure_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DrawingSheetCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staffdetail_parent', 1, 1, 'MC_TechnicalDisclosure', 'MPR_TechnicalDisclosure_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staffdetail_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staffdetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staffdetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosureLine_parent', 1, 1, 'MC_TechnicalDisclosure', 'MPR_TechnicalDisclosure_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosureLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosureLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosureLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_contractID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_designUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_resDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_resPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_staffdetail', 2, 2, 'MC_Staffdetail', 'MPR_Staffdetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_technicalDisclosureLine', 2, 2, 'MC_TechnicalDisclosureLine', 'MPR_TechnicalDisclosureLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TechnicalDisclosure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the design experts' database and its types (org.evlaren.designmanager.portal.vo, written from ExpertsDBMain's HQL)
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_designmanager_portal', 'org.evlaren.designmanager.portal', 'portal', '10110004', 'MP_designmanager', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExpertsType', 'ExpertsType', 'ExpertsType', 'org.evlaren.designmanager.portal', 'TEXPERTSTYPE', 'MK_org_evlaren_designmanager_portal', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExpertsType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ExpertsType'),
('MPR_ExpertsType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExpertsType_creator', 'MC_ExpertsType'),
('MPR_ExpertsType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExpertsType_company', 'MC_ExpertsType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExpertsDB', 'ExpertsDB', 'ExpertsDB', 'org.evlaren.designmanager.portal', 'TEXPERTSDB', 'MK_org_evlaren_designmanager_portal', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExpertsDB_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExpertsDB_attachments', 'MC_ExpertsDB'),
('MPR_ExpertsDB_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ExpertsDB_gestor', 'MC_ExpertsDB'),
('MPR_ExpertsDB_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_ExpertsDB_type', 'MC_ExpertsDB'),
('MPR_ExpertsDB_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ExpertsDB'),
('MPR_ExpertsDB_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExpertsDB_creator', 'MC_ExpertsDB'),
('MPR_ExpertsDB_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExpertsDB_company', 'MC_ExpertsDB');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsDB_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsDB_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsDB_type', 1, 1, 'MC_ExpertsType', 'MPR_ExpertsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsDB_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpertsDB_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_DesignChange_changeByOwner', 'MPR_DesignChange_executeDeptAudit', 'MPR_DesignParameterSet_designCheck',
'MPR_DesignParameterSet_designCostCheck', 'MPR_ExpertsType_leaf', 'MPR_TechnicalDisclosureLine_filing',
'MPR_TechnicalDisclosureLine_upload');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AttendPersons_usedQty', 'MPR_CostCheckDistribution_amount', 'MPR_CostCheckDistribution_money',
'MPR_CostCheckDistribution_noTaxAmount', 'MPR_CostCheckDistribution_usedQty', 'MPR_CostCheck_changeMoney',
'MPR_DesignChange_checkCostCh', 'MPR_DesignChange_checkMoney', 'MPR_DesignChange_confirmChangeM',
'MPR_DesignChange_confirmCostCh', 'MPR_Staffdetail_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AttendPersons_index', 'MPR_AttendPersons_status', 'MPR_CostCheckDistribution_index', 'MPR_CostCheckDistribution_status',
'MPR_CostCheck_costRes', 'MPR_CostCheck_status', 'MPR_CostCheck_vocherSource', 'MPR_DesignChangeGrade_status',
'MPR_DesignChange_auditGrade', 'MPR_DesignChange_designAuitStatus', 'MPR_DesignChange_sendSaleGrade', 'MPR_DesignChange_status',
'MPR_DesignChange_vocherSource', 'MPR_DesignChangingApp_confirmStatus', 'MPR_DesignChangingApp_status',
'MPR_DesignChangingApp_vocherSource', 'MPR_DesignChangingNotify_attachmentsNum', 'MPR_DesignChangingNotify_status',
'MPR_DesignChangingNotify_vocherSource', 'MPR_DesignParameterSet_status', 'MPR_DrawingSheetCheck_status',
'MPR_DrawingSheetCheck_vocherSource', 'MPR_ExpertsDB_status', 'MPR_ExpertsDB_vocherSource', 'MPR_ExpertsType_status',
'MPR_Staffdetail_index', 'MPR_Staffdetail_status', 'MPR_TechnicalDisclosureLine_fileSize', 'MPR_TechnicalDisclosureLine_index',
'MPR_TechnicalDisclosureLine_status', 'MPR_TechnicalDisclosureLine_voucherCode', 'MPR_TechnicalDisclosure_status',
'MPR_TechnicalDisclosure_vocherSource', 'MPR_WriteToSaleGrade_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AttendPersons_srcVoucherLineOid', 'MPR_CostCheckDistribution_remark', 'MPR_CostCheckDistribution_srcVoucherLineOid',
'MPR_CostCheckDistribution_subjectName', 'MPR_CostCheck_costCheck', 'MPR_CostCheck_designOid', 'MPR_CostCheck_handler',
'MPR_CostCheck_remark', 'MPR_CostCheck_srcMActivityOid', 'MPR_CostCheck_srcMClassOid', 'MPR_CostCheck_srcVoucherID',
'MPR_CostCheck_srcVoucherOid', 'MPR_CostCheck_voucherID', 'MPR_DesignChangeGrade_code', 'MPR_DesignChangeGrade_englishName',
'MPR_DesignChangeGrade_name', 'MPR_DesignChangeGrade_remark', 'MPR_DesignChange_appDept', 'MPR_DesignChange_changeRemark',
'MPR_DesignChange_checkResponsibility', 'MPR_DesignChange_confirmResponsibility', 'MPR_DesignChange_costCheckR',
'MPR_DesignChange_costConfirmR', 'MPR_DesignChange_designCheckR', 'MPR_DesignChange_designConfirmR', 'MPR_DesignChange_handler',
'MPR_DesignChange_name', 'MPR_DesignChange_projectName', 'MPR_DesignChange_remark', 'MPR_DesignChange_srcMActivityOid',
'MPR_DesignChange_srcMClassOid', 'MPR_DesignChange_srcVoucherID', 'MPR_DesignChange_srcVoucherOid', 'MPR_DesignChange_voucherID',
'MPR_DesignChangingApp_changingRemark', 'MPR_DesignChangingApp_handler', 'MPR_DesignChangingApp_name',
'MPR_DesignChangingApp_outAppName', 'MPR_DesignChangingApp_remark', 'MPR_DesignChangingApp_srcMActivityOid',
'MPR_DesignChangingApp_srcMClassOid', 'MPR_DesignChangingApp_srcVoucherID', 'MPR_DesignChangingApp_srcVoucherOid',
'MPR_DesignChangingApp_target1', 'MPR_DesignChangingApp_target2', 'MPR_DesignChangingApp_voucherID',
'MPR_DesignChangingNotify_handler', 'MPR_DesignChangingNotify_notifyRemark', 'MPR_DesignChangingNotify_originalPictureID',
'MPR_DesignChangingNotify_projectName', 'MPR_DesignChangingNotify_remark', 'MPR_DesignChangingNotify_srcMActivityOid',
'MPR_DesignChangingNotify_srcMClassOid', 'MPR_DesignChangingNotify_srcVoucherID', 'MPR_DesignChangingNotify_srcVoucherOid',
'MPR_DesignChangingNotify_updatePictureID', 'MPR_DesignChangingNotify_voucherID', 'MPR_DesignParameterSet_code',
'MPR_DesignParameterSet_englishName', 'MPR_DesignParameterSet_name', 'MPR_DesignParameterSet_remark',
'MPR_DrawingSheetCheck_checkName', 'MPR_DrawingSheetCheck_handler', 'MPR_DrawingSheetCheck_meetingPlace',
'MPR_DrawingSheetCheck_outPerson', 'MPR_DrawingSheetCheck_remark', 'MPR_DrawingSheetCheck_sheetCheckRemark',
'MPR_DrawingSheetCheck_srcMActivityOid', 'MPR_DrawingSheetCheck_srcMClassOid', 'MPR_DrawingSheetCheck_srcVoucherID',
'MPR_DrawingSheetCheck_srcVoucherOid', 'MPR_DrawingSheetCheck_voucherID', 'MPR_ExpertsDB_handler', 'MPR_ExpertsDB_name',
'MPR_ExpertsDB_remark', 'MPR_ExpertsDB_srcMActivityOid', 'MPR_ExpertsDB_srcMClassOid', 'MPR_ExpertsDB_srcVoucherID',
'MPR_ExpertsDB_srcVoucherOid', 'MPR_ExpertsDB_voucherID', 'MPR_ExpertsType_code', 'MPR_ExpertsType_englishName',
'MPR_ExpertsType_name', 'MPR_ExpertsType_remark', 'MPR_ExpertsType_struId', 'MPR_Staffdetail_srcVoucherLineOid',
'MPR_TechnicalDisclosureLine_activitycode', 'MPR_TechnicalDisclosureLine_auditMan', 'MPR_TechnicalDisclosureLine_auditOrg',
'MPR_TechnicalDisclosureLine_directory', 'MPR_TechnicalDisclosureLine_documentCode', 'MPR_TechnicalDisclosureLine_documentGrade',
'MPR_TechnicalDisclosureLine_documentType', 'MPR_TechnicalDisclosureLine_editOrg', 'MPR_TechnicalDisclosureLine_fileExt',
'MPR_TechnicalDisclosureLine_fileName', 'MPR_TechnicalDisclosureLine_ftp', 'MPR_TechnicalDisclosureLine_gestorName',
'MPR_TechnicalDisclosureLine_md5', 'MPR_TechnicalDisclosureLine_realName', 'MPR_TechnicalDisclosureLine_relClassCode',
'MPR_TechnicalDisclosureLine_relOid', 'MPR_TechnicalDisclosureLine_remark', 'MPR_TechnicalDisclosureLine_source',
'MPR_TechnicalDisclosureLine_srcDoc', 'MPR_TechnicalDisclosureLine_stockTime', 'MPR_TechnicalDisclosureLine_tabName',
'MPR_TechnicalDisclosure_disclosureRemark', 'MPR_TechnicalDisclosure_handler', 'MPR_TechnicalDisclosure_meetingPlace',
'MPR_TechnicalDisclosure_name', 'MPR_TechnicalDisclosure_outPerson', 'MPR_TechnicalDisclosure_remark',
'MPR_TechnicalDisclosure_srcMActivityOid', 'MPR_TechnicalDisclosure_srcMClassOid', 'MPR_TechnicalDisclosure_srcVoucherID',
'MPR_TechnicalDisclosure_srcVoucherOid', 'MPR_TechnicalDisclosure_voucherID', 'MPR_WriteToSaleGrade_code',
'MPR_WriteToSaleGrade_englishName', 'MPR_WriteToSaleGrade_name', 'MPR_WriteToSaleGrade_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_TechnicalDisclosureLine_info', 'MPR_TechnicalDisclosureLine_path');
-- the date and date-time properties of the classes written after the date block above
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID = 'MPR_ExpertsDB_voucherDate';
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN ('MPR_ExpertsType_createTime', 'MPR_ExpertsType_lastUpdTime',
'MPR_ExpertsDB_createTime', 'MPR_ExpertsDB_lastUpdTime');
