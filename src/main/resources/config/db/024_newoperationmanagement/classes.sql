-- Class metadata of 024_newoperationmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_newoperationmanagement', 'newoperationmanagement', 'newoperationmanagement', 'newoperationmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_newoperationmanagement', 'org.evlaren.newoperationmanagement', 'newoperationmanagement', '1020', 'MP_newoperationmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_newoperationmanagement_basedata', 'org.evlaren.newoperationmanagement.basedata', 'basedata', '10200001', 'MP_newoperationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_newoperationmanagement_newoperationdata', 'org.evlaren.newoperationmanagement.newoperationdata', 'newoperationdata', '10200002', 'MP_newoperationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_newoperationmanagement_projectsetupmanagement', 'org.evlaren.newoperationmanagement.projectsetupmanagement', 'projectsetupmanagement', '10200003', 'MP_newoperationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationTargetClassify', 'OperationTargetClassify', 'OperationTargetClassify', 'org.evlaren.newoperationmanagement.basedata', 'TOPERATIONTARGETCLASSIFY', 'MK_org_evlaren_newoperationmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationTargetClassify_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_targetClassification', 'targetClassification', 'targetClassification', 1, 0, 1, 0, 1, 'FTARGETCLASSIFICATION', 0, 0, NULL, 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationTargetClassify_creator', 'MC_OperationTargetClassify'),
('MPR_OperationTargetClassify_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationTargetClassify_company', 'MC_OperationTargetClassify');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationTargetDefinition', 'OperationTargetDefinition', 'OperationTargetDefinition', 'org.evlaren.newoperationmanagement.basedata', 'TOPERATIONTARGETDEFINITION', 'MK_org_evlaren_newoperationmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationTargetDefinition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_benchmarking', 'benchmarking', 'benchmarking', 1, 0, 1, 0, 1, 'FBENCHMARKING', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_companyIndex', 'companyIndex', 'companyIndex', 1, 0, 1, 0, 1, 'FCOMPANYINDEX', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_format', 'format', 'format', 1, 0, 1, 0, 1, 'FFORMAT', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_formula', 'formula', 'formula', 1, 0, 1, 0, 1, 'FFORMULA', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_formula_name', 'formula_name', 'formula_name', 1, 0, 1, 0, 1, 'FFORMULA_NAME', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_projectIndex', 'projectIndex', 'projectIndex', 1, 0, 1, 0, 1, 'FPROJECTINDEX', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_standValues', 'standValues', 'standValues', 1, 0, 1, 0, 1, 'FSTANDVALUES', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_targetClassify', 'targetClassify', 'targetClassify', 1, 0, 1, 0, 1, 'FTARGETCLASSIFY', 0, 0, 'MR_OperationTargetDefinition_targetClassify', 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_timeDimension', 'timeDimension', 'timeDimension', 1, 0, 1, 0, 1, 'FTIMEDIMENSION', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationTargetDefinition_creator', 'MC_OperationTargetDefinition'),
('MPR_OperationTargetDefinition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationTargetDefinition_company', 'MC_OperationTargetDefinition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutRepaymentLedgerLine', 'BailoutRepaymentLedgerLine', 'BailoutRepaymentLedgerLine', 'org.evlaren.newoperationmanagement.newoperationdata', 'TBAILOUTREPAYMENTLEDGERLINE', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutRepaymentLedgerLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BailoutRepaymentLedgerLine_parent', 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_repayAmount', 'repayAmount', 'repayAmount', 1, 0, 1, 0, 1, 'FREPAYAMOUNT', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_repaymentAccount', 'repaymentAccount', 'repaymentAccount', 1, 0, 1, 0, 1, 'FREPAYMENTACCOUNT', 0, 0, 'MR_BailoutRepaymentLedgerLine_repaymentAccount', 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_repaymentBank', 'repaymentBank', 'repaymentBank', 1, 0, 1, 0, 1, 'FREPAYMENTBANK', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_repaymentDate', 'repaymentDate', 'repaymentDate', 1, 0, 1, 0, 1, 'FREPAYMENTDATE', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_repaymentTotal', 'repaymentTotal', 'repaymentTotal', 1, 0, 1, 0, 1, 'FREPAYMENTTOTAL', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutRepaymentLedgerLine_creator', 'MC_BailoutRepaymentLedgerLine'),
('MPR_BailoutRepaymentLedgerLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutRepaymentLedgerLine_company', 'MC_BailoutRepaymentLedgerLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutRepaymentLedger', 'BailoutRepaymentLedger', 'BailoutRepaymentLedger', 'org.evlaren.newoperationmanagement.newoperationdata', 'TBAILOUTREPAYMENTLEDGER', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutRepaymentLedger_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_arrivalAccount', 'arrivalAccount', 'arrivalAccount', 1, 0, 1, 0, 1, 'FARRIVALACCOUNT', 0, 0, 'MR_BailoutRepaymentLedger_arrivalAccount', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_arrivalBank', 'arrivalBank', 'arrivalBank', 1, 0, 1, 0, 1, 'FARRIVALBANK', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_arrivalDate', 'arrivalDate', 'arrivalDate', 1, 0, 1, 0, 1, 'FARRIVALDATE', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_arrivalMoney', 'arrivalMoney', 'arrivalMoney', 1, 0, 1, 0, 1, 'FARRIVALMONEY', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutRepaymentLedger_attachments', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 0, 1, 0, 1, 'FBAILOUTCONTRACT', 0, 0, 'MR_BailoutRepaymentLedger_bailoutContract', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_bailoutRepaymentLedgerLine', 'bailoutRepaymentLedgerLine', 'bailoutRepaymentLedgerLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutRepaymentLedger_bailoutRepaymentLedgerLine', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BailoutRepaymentLedger_gestor', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_haveRepayAmount', 'haveRepayAmount', 'haveRepayAmount', 1, 0, 1, 0, 1, 'FHAVEREPAYAMOUNT', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BailoutRepaymentLedger_project', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutRepaymentLedger_creator', 'MC_BailoutRepaymentLedger'),
('MPR_BailoutRepaymentLedger_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutRepaymentLedger_company', 'MC_BailoutRepaymentLedger');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BuildProgressRegister', 'BuildProgressRegister', 'BuildProgressRegister', 'org.evlaren.newoperationmanagement.newoperationdata', 'TBUILDPROGRESSREGISTER', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BuildProgressRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_achieveSaleDate', 'achieveSaleDate', 'achieveSaleDate', 1, 0, 1, 0, 1, 'FACHIEVESALEDATE', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BuildProgressRegister_attachments', 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_BuildProgressRegister_building', 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_completionDate', 'completionDate', 'completionDate', 1, 0, 1, 0, 1, 'FCOMPLETIONDATE', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BuildProgressRegister_gestor', 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BuildProgressRegister_project', 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_saleArea', 'saleArea', 'saleArea', 1, 0, 1, 0, 1, 'FSALEAREA', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_startsDate', 'startsDate', 'startsDate', 1, 0, 1, 0, 1, 'FSTARTSDATE', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BuildProgressRegister_creator', 'MC_BuildProgressRegister'),
('MPR_BuildProgressRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BuildProgressRegister_company', 'MC_BuildProgressRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignDefectAccount', 'DesignDefectAccount', 'DesignDefectAccount', 'org.evlaren.newoperationmanagement.newoperationdata', 'TDESIGNDEFECTACCOUNT', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignDefectAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DesignDefectAccount_attachments', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_defectContent', 'defectContent', 'defectContent', 1, 0, 1, 0, 1, 'FDEFECTCONTENT', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_designPhase', 'designPhase', 'designPhase', 1, 0, 1, 0, 1, 'FDESIGNPHASE', 0, 0, 'MR_DesignDefectAccount_designPhase', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_designSpecialty', 'designSpecialty', 'designSpecialty', 1, 0, 1, 0, 1, 'FDESIGNSPECIALTY', 0, 0, 'MR_DesignDefectAccount_designSpecialty', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_designUnit', 'designUnit', 'designUnit', 1, 0, 1, 0, 1, 'FDESIGNUNIT', 0, 0, 'MR_DesignDefectAccount_designUnit', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DesignDefectAccount_gestor', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DesignDefectAccount_project', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_proposeDate', 'proposeDate', 'proposeDate', 1, 0, 1, 0, 1, 'FPROPOSEDATE', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_proposePeople', 'proposePeople', 'proposePeople', 1, 0, 1, 0, 1, 'FPROPOSEPEOPLE', 0, 0, 'MR_DesignDefectAccount_proposePeople', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignDefectAccount_creator', 'MC_DesignDefectAccount'),
('MPR_DesignDefectAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignDefectAccount_company', 'MC_DesignDefectAccount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationSetting', 'OperationSetting', 'OperationSetting', 'org.evlaren.newoperationmanagement.newoperationdata', 'TOPERATIONSETTING', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_deductionTaxRateOfLandTransferFee', 'deductionTaxRateOfLandTransferFee', 'deductionTaxRateOfLandTransferFee', 1, 0, 1, 0, 1, 'FDEDUCTIONTAXRATEOFLANDTRANSFERFEE', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_enableOperation', 'enableOperation', 'enableOperation', 1, 0, 1, 0, 1, 'FENABLEOPERATION', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_firstEarlyCalculate', 'firstEarlyCalculate', 'firstEarlyCalculate', 1, 0, 1, 0, 1, 'FFIRSTEARLYCALCULATE', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_incomeTaxRate', 'incomeTaxRate', 'incomeTaxRate', 1, 0, 1, 0, 1, 'FINCOMETAXRATE', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_monthAreaCalculate', 'monthAreaCalculate', 'monthAreaCalculate', 1, 0, 1, 0, 1, 'FMONTHAREACALCULATE', 0, 0, NULL, 'MC_OperationSetting'),
('MPR_OperationSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationSetting_creator', 'MC_OperationSetting'),
('MPR_OperationSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationSetting_company', 'MC_OperationSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationTargetResult', 'OperationTargetResult', 'OperationTargetResult', 'org.evlaren.newoperationmanagement.newoperationdata', 'TOPERATIONTARGETRESULT', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationTargetResult_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OperationTargetResult_project', 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_targetDefinition', 'targetDefinition', 'targetDefinition', 1, 0, 1, 0, 1, 'FTARGETDEFINITION', 0, 0, 'MR_OperationTargetResult_targetDefinition', 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_timeDimension', 'timeDimension', 'timeDimension', 1, 0, 1, 0, 1, 'FTIMEDIMENSION', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationTargetResult_creator', 'MC_OperationTargetResult'),
('MPR_OperationTargetResult_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationTargetResult_company', 'MC_OperationTargetResult');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderAssessBookLine', 'ProviderAssessBookLine', 'ProviderAssessBookLine', 'org.evlaren.newoperationmanagement.newoperationdata', 'TPROVIDERASSESSBOOKLINE', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderAssessBookLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_assessPhase', 'assessPhase', 'assessPhase', 1, 0, 1, 0, 1, 'FASSESSPHASE', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ProviderAssessBookLine_contract', 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_contractCode', 'contractCode', 'contractCode', 1, 0, 1, 0, 1, 'FCONTRACTCODE', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_contractOid', 'contractOid', 'contractOid', 1, 0, 1, 0, 1, 'FCONTRACTOID', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProviderAssessBookLine_parent', 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderAssessBookLine_creator', 'MC_ProviderAssessBookLine'),
('MPR_ProviderAssessBookLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderAssessBookLine_company', 'MC_ProviderAssessBookLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderAssessBook', 'ProviderAssessBook', 'ProviderAssessBook', 'org.evlaren.newoperationmanagement.newoperationdata', 'TPROVIDERASSESSBOOK', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderAssessBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderAssessBook_attachments', 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProviderAssessBook_gestor', 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_provider', 'provider', 'provider', 1, 0, 1, 0, 1, 'FPROVIDER', 0, 0, 'MR_ProviderAssessBook_provider', 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_providerAssessBookLine', 'providerAssessBookLine', 'providerAssessBookLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderAssessBook_providerAssessBookLine', 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderAssessBook_creator', 'MC_ProviderAssessBook'),
('MPR_ProviderAssessBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderAssessBook_company', 'MC_ProviderAssessBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceivedPaymentAccount', 'ReceivedPaymentAccount', 'ReceivedPaymentAccount', 'org.evlaren.newoperationmanagement.newoperationdata', 'TRECEIVEDPAYMENTACCOUNT', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceivedPaymentAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_ReceivedPaymentAccount_bankAccount', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReceivedPaymentAccount_gestor', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_ReceivedPaymentAccount_moneyName', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReceivedPaymentAccount_project', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_receiveDate', 'receiveDate', 'receiveDate', 1, 0, 1, 0, 1, 'FRECEIVEDATE', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_receiveMoney', 'receiveMoney', 'receiveMoney', 1, 0, 1, 0, 1, 'FRECEIVEMONEY', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_receivePerson', 'receivePerson', 'receivePerson', 1, 0, 1, 0, 1, 'FRECEIVEPERSON', 0, 0, 'MR_ReceivedPaymentAccount_receivePerson', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_ReceivedPaymentAccount_room', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_saleOpportnity', 'saleOpportnity', 'saleOpportnity', 1, 0, 1, 0, 1, 'FSALEOPPORTNITY', 0, 0, 'MR_ReceivedPaymentAccount_saleOpportnity', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_serviceCharge', 'serviceCharge', 'serviceCharge', 1, 0, 1, 0, 1, 'FSERVICECHARGE', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_settlementWay', 'settlementWay', 'settlementWay', 1, 0, 1, 0, 1, 'FSETTLEMENTWAY', 0, 0, 'MR_ReceivedPaymentAccount_settlementWay', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceivedPaymentAccount_creator', 'MC_ReceivedPaymentAccount'),
('MPR_ReceivedPaymentAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceivedPaymentAccount_company', 'MC_ReceivedPaymentAccount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessObjective', 'YearBusinessObjective', 'YearBusinessObjective', 'org.evlaren.newoperationmanagement.newoperationdata', 'TYEARBUSINESSOBJECTIVE', 'MK_org_evlaren_newoperationmanagement_newoperationdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessObjective_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_costBudgetTotal', 'costBudgetTotal', 'costBudgetTotal', 1, 0, 1, 0, 1, 'FCOSTBUDGETTOTAL', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_YearBusinessObjective_gestor', 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_oprTargetType', 'oprTargetType', 'oprTargetType', 1, 0, 1, 0, 1, 'FOPRTARGETTYPE', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_planBack', 'planBack', 'planBack', 1, 0, 1, 0, 1, 'FPLANBACK', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_planCompleArea', 'planCompleArea', 'planCompleArea', 1, 0, 1, 0, 1, 'FPLANCOMPLEAREA', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_planSale', 'planSale', 'planSale', 1, 0, 1, 0, 1, 'FPLANSALE', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessObjective_creator', 'MC_YearBusinessObjective'),
('MPR_YearBusinessObjective_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessObjective_company', 'MC_YearBusinessObjective');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InternalProjectSetup', 'InternalProjectSetup', 'InternalProjectSetup', 'org.evlaren.newoperationmanagement.projectsetupmanagement', 'TINTERNALPROJECTSETUP', 'MK_org_evlaren_newoperationmanagement_projectsetupmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InternalProjectSetup_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_approvalPeople', 'approvalPeople', 'approvalPeople', 1, 0, 1, 0, 1, 'FAPPROVALPEOPLE', 0, 0, 'MR_InternalProjectSetup_approvalPeople', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InternalProjectSetup_attachments', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_consAndInsCost', 'consAndInsCost', 'consAndInsCost', 1, 0, 1, 0, 1, 'FCONSANDINSCOST', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_contactNumber', 'contactNumber', 'contactNumber', 1, 0, 1, 0, 1, 'FCONTACTNUMBER', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_InternalProjectSetup_gestor', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_landCost', 'landCost', 'landCost', 1, 0, 1, 0, 1, 'FLANDCOST', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_landDate', 'landDate', 'landDate', 1, 0, 1, 0, 1, 'FLANDDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_landProperty', 'landProperty', 'landProperty', 1, 0, 1, 0, 1, 'FLANDPROPERTY', 0, 0, 'MR_InternalProjectSetup_landProperty', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_planHandOverDate', 'planHandOverDate', 'planHandOverDate', 1, 0, 1, 0, 1, 'FPLANHANDOVERDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_planSaleDate', 'planSaleDate', 'planSaleDate', 1, 0, 1, 0, 1, 'FPLANSALEDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_InternalProjectSetup_project', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_projectLeader', 'projectLeader', 'projectLeader', 1, 0, 1, 0, 1, 'FPROJECTLEADER', 0, 0, 'MR_InternalProjectSetup_projectLeader', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_projectOldName', 'projectOldName', 'projectOldName', 1, 0, 1, 0, 1, 'FPROJECTOLDNAME', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_projectType', 'projectType', 'projectType', 1, 0, 1, 0, 1, 'FPROJECTTYPE', 0, 0, 'MR_InternalProjectSetup_projectType', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_purchasePerson', 'purchasePerson', 'purchasePerson', 1, 0, 1, 0, 1, 'FPURCHASEPERSON', 0, 0, 'MR_InternalProjectSetup_purchasePerson', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_setupDate', 'setupDate', 'setupDate', 1, 0, 1, 0, 1, 'FSETUPDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_setupPeople', 'setupPeople', 'setupPeople', 1, 0, 1, 0, 1, 'FSETUPPEOPLE', 0, 0, 'MR_InternalProjectSetup_setupPeople', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_targetCostTotal', 'targetCostTotal', 'targetCostTotal', 1, 0, 1, 0, 1, 'FTARGETCOSTTOTAL', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_techPerson', 'techPerson', 'techPerson', 1, 0, 1, 0, 1, 'FTECHPERSON', 0, 0, 'MR_InternalProjectSetup_techPerson', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InternalProjectSetup_creator', 'MC_InternalProjectSetup'),
('MPR_InternalProjectSetup_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InternalProjectSetup_company', 'MC_InternalProjectSetup');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_BailoutRepaymentLedgerLine_repaymentDate', 'MPR_BailoutRepaymentLedger_arrivalDate', 'MPR_BailoutRepaymentLedger_voucherDate', 'MPR_BuildProgressRegister_achieveSaleDate', 'MPR_BuildProgressRegister_completionDate', 'MPR_BuildProgressRegister_startsDate',
'MPR_BuildProgressRegister_voucherDate', 'MPR_DesignDefectAccount_proposeDate', 'MPR_DesignDefectAccount_voucherDate', 'MPR_ProviderAssessBook_voucherDate', 'MPR_ReceivedPaymentAccount_receiveDate', 'MPR_ReceivedPaymentAccount_voucherDate',
'MPR_YearBusinessObjective_voucherDate', 'MPR_InternalProjectSetup_landDate', 'MPR_InternalProjectSetup_planEndDate', 'MPR_InternalProjectSetup_planHandOverDate', 'MPR_InternalProjectSetup_planSaleDate', 'MPR_InternalProjectSetup_planStartDate',
'MPR_InternalProjectSetup_setupDate', 'MPR_InternalProjectSetup_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_OperationTargetClassify_createTime', 'MPR_OperationTargetClassify_lastUpdTime', 'MPR_OperationTargetDefinition_createTime', 'MPR_OperationTargetDefinition_lastUpdTime', 'MPR_BailoutRepaymentLedgerLine_createTime', 'MPR_BailoutRepaymentLedgerLine_lastUpdTime',
'MPR_BailoutRepaymentLedger_createTime', 'MPR_BailoutRepaymentLedger_lastUpdTime', 'MPR_BuildProgressRegister_createTime', 'MPR_BuildProgressRegister_lastUpdTime', 'MPR_DesignDefectAccount_createTime', 'MPR_DesignDefectAccount_lastUpdTime',
'MPR_OperationSetting_createTime', 'MPR_OperationSetting_lastUpdTime', 'MPR_OperationTargetResult_createTime', 'MPR_OperationTargetResult_lastUpdTime', 'MPR_ProviderAssessBookLine_createTime', 'MPR_ProviderAssessBookLine_lastUpdTime',
'MPR_ProviderAssessBook_createTime', 'MPR_ProviderAssessBook_lastUpdTime', 'MPR_ReceivedPaymentAccount_createTime', 'MPR_ReceivedPaymentAccount_lastUpdTime', 'MPR_YearBusinessObjective_createTime', 'MPR_YearBusinessObjective_lastUpdTime',
'MPR_InternalProjectSetup_createTime', 'MPR_InternalProjectSetup_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetClassify_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetClassify_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetDefinition_targetClassify', 1, 1, 'MC_OperationTargetClassify', 'MPR_OperationTargetClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetDefinition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetDefinition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedgerLine_parent', 1, 1, 'MC_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedgerLine_repaymentAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedgerLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedgerLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_arrivalAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_bailoutContract', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_bailoutRepaymentLedgerLine', 2, 2, 'MC_BailoutRepaymentLedgerLine', 'MPR_BailoutRepaymentLedgerLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutRepaymentLedger_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildProgressRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildProgressRegister_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildProgressRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildProgressRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildProgressRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildProgressRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_designPhase', 1, 1, 'MC_DesignPhase', 'MPR_DesignPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_designSpecialty', 1, 1, 'MC_DesignProfess', 'MPR_DesignProfess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_designUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_proposePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignDefectAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetResult_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetResult_targetDefinition', 1, 1, 'MC_OperationTargetDefinition', 'MPR_OperationTargetDefinition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetResult_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationTargetResult_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBookLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBookLine_parent', 1, 1, 'MC_ProviderAssessBook', 'MPR_ProviderAssessBook_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBookLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBookLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBook_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBook_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBook_provider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBook_providerAssessBookLine', 2, 2, 'MC_ProviderAssessBookLine', 'MPR_ProviderAssessBookLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderAssessBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_receivePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_saleOpportnity', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_settlementWay', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessObjective_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessObjective_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessObjective_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_approvalPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_landProperty', 1, 1, 'MC_LandProperty', 'MPR_LandProperty_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_projectLeader', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_projectType', 1, 1, 'MC_ProjectType', 'MPR_ProjectType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_purchasePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_setupPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_techPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InternalProjectSetup_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_OperationSetting_enableOperation', 'MPR_OperationTargetDefinition_benchmarking',
'MPR_OperationTargetDefinition_companyIndex', 'MPR_OperationTargetDefinition_projectIndex', 'MPR_OperationTargetDefinition_system');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_BailoutRepaymentLedgerLine_repayAmount', 'MPR_BailoutRepaymentLedgerLine_repaymentTotal',
'MPR_BailoutRepaymentLedgerLine_usedQty', 'MPR_BailoutRepaymentLedger_arrivalMoney',
'MPR_BailoutRepaymentLedger_haveRepayAmount', 'MPR_BuildProgressRegister_buildingArea', 'MPR_BuildProgressRegister_saleArea',
'MPR_InternalProjectSetup_consAndInsCost', 'MPR_InternalProjectSetup_landCost', 'MPR_InternalProjectSetup_targetCostTotal',
'MPR_OperationSetting_deductionTaxRateOfLandTransferFee', 'MPR_OperationSetting_incomeTaxRate',
'MPR_OperationTargetDefinition_standValues', 'MPR_OperationTargetResult_value', 'MPR_ProviderAssessBookLine_assessScore',
'MPR_ProviderAssessBookLine_usedQty', 'MPR_ProviderAssessBook_assessScore', 'MPR_ReceivedPaymentAccount_receiveMoney',
'MPR_ReceivedPaymentAccount_serviceCharge', 'MPR_YearBusinessObjective_costBudgetTotal', 'MPR_YearBusinessObjective_planBack',
'MPR_YearBusinessObjective_planCompleArea', 'MPR_YearBusinessObjective_planSale');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_BailoutRepaymentLedgerLine_index', 'MPR_BailoutRepaymentLedgerLine_status', 'MPR_BailoutRepaymentLedger_status',
'MPR_BailoutRepaymentLedger_vocherSource', 'MPR_BuildProgressRegister_status', 'MPR_BuildProgressRegister_vocherSource',
'MPR_DesignDefectAccount_status', 'MPR_DesignDefectAccount_vocherSource', 'MPR_InternalProjectSetup_status',
'MPR_InternalProjectSetup_vocherSource', 'MPR_OperationSetting_firstEarlyCalculate', 'MPR_OperationSetting_monthAreaCalculate',
'MPR_OperationSetting_status', 'MPR_OperationTargetClassify_status', 'MPR_OperationTargetClassify_targetClassification',
'MPR_OperationTargetDefinition_status', 'MPR_OperationTargetResult_month', 'MPR_OperationTargetResult_status',
'MPR_OperationTargetResult_timeDimension', 'MPR_OperationTargetResult_year', 'MPR_ProviderAssessBookLine_assessPhase',
'MPR_ProviderAssessBookLine_index', 'MPR_ProviderAssessBookLine_status', 'MPR_ProviderAssessBook_status',
'MPR_ProviderAssessBook_vocherSource', 'MPR_ProviderAssessBook_year', 'MPR_ReceivedPaymentAccount_status',
'MPR_ReceivedPaymentAccount_vocherSource', 'MPR_YearBusinessObjective_oprTargetType', 'MPR_YearBusinessObjective_status',
'MPR_YearBusinessObjective_vocherSource', 'MPR_YearBusinessObjective_year');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_BailoutRepaymentLedgerLine_repaymentBank', 'MPR_BailoutRepaymentLedgerLine_srcVoucherLineOid',
'MPR_BailoutRepaymentLedger_arrivalBank', 'MPR_BailoutRepaymentLedger_handler', 'MPR_BailoutRepaymentLedger_remark',
'MPR_BailoutRepaymentLedger_srcMActivityOid', 'MPR_BailoutRepaymentLedger_srcMClassOid',
'MPR_BailoutRepaymentLedger_srcVoucherID', 'MPR_BailoutRepaymentLedger_srcVoucherOid', 'MPR_BailoutRepaymentLedger_voucherID',
'MPR_BuildProgressRegister_handler', 'MPR_BuildProgressRegister_remark', 'MPR_BuildProgressRegister_srcMActivityOid',
'MPR_BuildProgressRegister_srcMClassOid', 'MPR_BuildProgressRegister_srcVoucherID', 'MPR_BuildProgressRegister_srcVoucherOid',
'MPR_BuildProgressRegister_voucherID', 'MPR_DesignDefectAccount_handler', 'MPR_DesignDefectAccount_remark',
'MPR_DesignDefectAccount_srcMActivityOid', 'MPR_DesignDefectAccount_srcMClassOid', 'MPR_DesignDefectAccount_srcVoucherID',
'MPR_DesignDefectAccount_srcVoucherOid', 'MPR_DesignDefectAccount_voucherID', 'MPR_InternalProjectSetup_address',
'MPR_InternalProjectSetup_contactNumber', 'MPR_InternalProjectSetup_email', 'MPR_InternalProjectSetup_handler',
'MPR_InternalProjectSetup_projectOldName', 'MPR_InternalProjectSetup_remark', 'MPR_InternalProjectSetup_srcMActivityOid',
'MPR_InternalProjectSetup_srcMClassOid', 'MPR_InternalProjectSetup_srcVoucherID', 'MPR_InternalProjectSetup_srcVoucherOid',
'MPR_InternalProjectSetup_voucherID', 'MPR_OperationTargetClassify_code', 'MPR_OperationTargetClassify_englishName',
'MPR_OperationTargetClassify_name', 'MPR_OperationTargetClassify_remark', 'MPR_OperationTargetDefinition_code',
'MPR_OperationTargetDefinition_englishName', 'MPR_OperationTargetDefinition_format', 'MPR_OperationTargetDefinition_formula',
'MPR_OperationTargetDefinition_formula_name', 'MPR_OperationTargetDefinition_name', 'MPR_OperationTargetDefinition_remark',
'MPR_OperationTargetDefinition_timeDimension', 'MPR_OperationTargetDefinition_unit', 'MPR_ProviderAssessBookLine_contractCode',
'MPR_ProviderAssessBookLine_contractOid', 'MPR_ProviderAssessBookLine_remark', 'MPR_ProviderAssessBookLine_srcVoucherLineOid',
'MPR_ProviderAssessBook_handler', 'MPR_ProviderAssessBook_remark', 'MPR_ProviderAssessBook_srcMActivityOid',
'MPR_ProviderAssessBook_srcMClassOid', 'MPR_ProviderAssessBook_srcVoucherID', 'MPR_ProviderAssessBook_srcVoucherOid',
'MPR_ProviderAssessBook_voucherID', 'MPR_ReceivedPaymentAccount_handler', 'MPR_ReceivedPaymentAccount_remark',
'MPR_ReceivedPaymentAccount_srcMActivityOid', 'MPR_ReceivedPaymentAccount_srcMClassOid',
'MPR_ReceivedPaymentAccount_srcVoucherID', 'MPR_ReceivedPaymentAccount_srcVoucherOid', 'MPR_ReceivedPaymentAccount_voucherID',
'MPR_YearBusinessObjective_handler', 'MPR_YearBusinessObjective_remark', 'MPR_YearBusinessObjective_srcMActivityOid',
'MPR_YearBusinessObjective_srcMClassOid', 'MPR_YearBusinessObjective_srcVoucherID', 'MPR_YearBusinessObjective_srcVoucherOid',
'MPR_YearBusinessObjective_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_DesignDefectAccount_defectContent');
