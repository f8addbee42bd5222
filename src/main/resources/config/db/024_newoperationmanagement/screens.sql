-- Screens of 024_newoperationmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- OperationTargetClassify (org.evlaren.newoperationmanagement.basedata.main.OperationTargetClassifyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationTargetClassify', 'OperationTargetClassify', 'OperationTargetClassify', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationTargetClassify', 'OperationTargetClassify_default', 'OperationTargetClassify默认方案', 1, 1, 1, 'MC_OperationTargetClassify');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationTargetClassify_code', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_code', 'code', 'code', 1, 120, 1),
('MQR_OperationTargetClassify_name', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_name', 'name', 'name', 1, 120, 2),
('MQR_OperationTargetClassify_remark', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_remark', 'remark', 'remark', 1, 120, 3),
('MQR_OperationTargetClassify_targetClassification', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_targetClassification', 'targetClassification', 'targetClassification', 1, 120, 4),
('MQR_OperationTargetClassify_creator', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_creator', 'creator', 'creator', 1, 120, 5),
('MQR_OperationTargetClassify_company', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_company', 'company', 'company', 1, 120, 6),
('MQR_OperationTargetClassify_status', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationTargetClassify_code', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_code', 'code', 'code', 8, 1, 1),
('MQC_OperationTargetClassify_name', 'MQS_OperationTargetClassify', 'MPR_OperationTargetClassify_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_OperationTargetClassify_code', 'MPR_OperationTargetClassify_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationTargetClassify', 'OperationTargetClassify', 'OperationTargetClassify', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_basedata', 'MC_OperationTargetClassify', 'MUM_OperationTargetClassify', 'MQS_OperationTargetClassify');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationTargetClassify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationTargetClassify'),
('MAA_OperationTargetClassify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationTargetClassify'),
('MAA_OperationTargetClassify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationTargetClassify'),
('MAA_OperationTargetClassify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationTargetClassify'),
('MAA_OperationTargetClassify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationTargetClassify'),
('MAA_OperationTargetClassify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationTargetClassify'),
('MAA_OperationTargetClassify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationTargetClassify');

-- OperationTargetDefinition (org.evlaren.newoperationmanagement.basedata.main.OperationTargetDefinitionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationTargetDefinition', 'OperationTargetDefinition', 'OperationTargetDefinition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationTargetDefinition', 'OperationTargetDefinition_default', 'OperationTargetDefinition默认方案', 1, 1, 1, 'MC_OperationTargetDefinition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationTargetDefinition_code', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_code', 'code', 'code', 1, 120, 1),
('MQR_OperationTargetDefinition_name', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_name', 'name', 'name', 1, 120, 2),
('MQR_OperationTargetDefinition_benchmarking', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_benchmarking', 'benchmarking', 'benchmarking', 1, 120, 3),
('MQR_OperationTargetDefinition_companyIndex', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_companyIndex', 'companyIndex', 'companyIndex', 1, 120, 4),
('MQR_OperationTargetDefinition_format', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_format', 'format', 'format', 1, 120, 5),
('MQR_OperationTargetDefinition_formula', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_formula', 'formula', 'formula', 1, 120, 6),
('MQR_OperationTargetDefinition_formula_name', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_formula_name', 'formula_name', 'formula_name', 1, 120, 7),
('MQR_OperationTargetDefinition_projectIndex', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_projectIndex', 'projectIndex', 'projectIndex', 1, 120, 8),
('MQR_OperationTargetDefinition_remark', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_remark', 'remark', 'remark', 1, 120, 9),
('MQR_OperationTargetDefinition_standValues', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_standValues', 'standValues', 'standValues', 1, 120, 10),
('MQR_OperationTargetDefinition_system', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_system', 'system', 'system', 1, 120, 11),
('MQR_OperationTargetDefinition_timeDimension', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_timeDimension', 'timeDimension', 'timeDimension', 1, 120, 12),
('MQR_OperationTargetDefinition_unit', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_unit', 'unit', 'unit', 1, 120, 13),
('MQR_OperationTargetDefinition_targetClassify', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_targetClassify', 'targetClassify', 'targetClassify', 1, 120, 14),
('MQR_OperationTargetDefinition_creator', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_creator', 'creator', 'creator', 1, 120, 15),
('MQR_OperationTargetDefinition_company', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_company', 'company', 'company', 1, 120, 16),
('MQR_OperationTargetDefinition_status', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationTargetDefinition_code', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_code', 'code', 'code', 8, 1, 1),
('MQC_OperationTargetDefinition_name', 'MQS_OperationTargetDefinition', 'MPR_OperationTargetDefinition_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_OperationTargetDefinition_code', 'MPR_OperationTargetDefinition_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationTargetDefinition', 'OperationTargetDefinition', 'OperationTargetDefinition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_basedata', 'MC_OperationTargetDefinition', 'MUM_OperationTargetDefinition', 'MQS_OperationTargetDefinition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationTargetDefinition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationTargetDefinition'),
('MAA_OperationTargetDefinition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationTargetDefinition'),
('MAA_OperationTargetDefinition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationTargetDefinition'),
('MAA_OperationTargetDefinition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationTargetDefinition'),
('MAA_OperationTargetDefinition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationTargetDefinition'),
('MAA_OperationTargetDefinition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationTargetDefinition'),
('MAA_OperationTargetDefinition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationTargetDefinition');

-- AcquisitionBudgetRate (org.evlaren.newoperationmanagement.newoperationdata.main.AcquisitionBudgetRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AcquisitionBudgetRate', 'AcquisitionBudgetRate', 'AcquisitionBudgetRate', 0);

-- BailoutRepaymentLedger (org.evlaren.newoperationmanagement.newoperationdata.main.BailoutRepaymentLedgerMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BailoutRepaymentLedger', 'BailoutRepaymentLedger', '保失工程还款台账', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BailoutRepaymentLedger', 'BailoutRepaymentLedger_default', 'BailoutRepaymentLedger默认方案', 1, 1, 1, 'MC_BailoutRepaymentLedger');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BailoutRepaymentLedger_voucherID', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BailoutRepaymentLedger_voucherDate', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BailoutRepaymentLedger_arrivalBank', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_arrivalBank', 'arrivalBank', 'arrivalBank', 1, 120, 3),
('MQR_BailoutRepaymentLedger_arrivalDate', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_arrivalDate', 'arrivalDate', 'arrivalDate', 1, 120, 4),
('MQR_BailoutRepaymentLedger_arrivalMoney', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_arrivalMoney', 'arrivalMoney', 'arrivalMoney', 1, 120, 5),
('MQR_BailoutRepaymentLedger_handler', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BailoutRepaymentLedger_haveRepayAmount', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_haveRepayAmount', 'haveRepayAmount', 'haveRepayAmount', 1, 120, 7),
('MQR_BailoutRepaymentLedger_remark', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_remark', 'remark', 'remark', 1, 120, 8),
('MQR_BailoutRepaymentLedger_srcMActivityOid', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BailoutRepaymentLedger_srcMClassOid', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BailoutRepaymentLedger_srcVoucherID', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BailoutRepaymentLedger_srcVoucherOid', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BailoutRepaymentLedger_vocherSource', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_BailoutRepaymentLedger_arrivalAccount', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_arrivalAccount', 'arrivalAccount', 'arrivalAccount', 1, 120, 14),
('MQR_BailoutRepaymentLedger_bailoutContract', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 120, 15),
('MQR_BailoutRepaymentLedger_gestor', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_BailoutRepaymentLedger_project', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_project', 'project', 'project', 1, 120, 17),
('MQR_BailoutRepaymentLedger_creator', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_creator', 'creator', 'creator', 1, 120, 18),
('MQR_BailoutRepaymentLedger_company', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_company', 'company', 'company', 1, 120, 19),
('MQR_BailoutRepaymentLedger_status', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BailoutRepaymentLedger_voucherID', 'MQS_BailoutRepaymentLedger', 'MPR_BailoutRepaymentLedger_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BailoutRepaymentLedger', 'BailoutRepaymentLedger', '保失工程还款台账', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_BailoutRepaymentLedger', 'MUM_BailoutRepaymentLedger', 'MQS_BailoutRepaymentLedger');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BailoutRepaymentLedger_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BailoutRepaymentLedger'),
('MAA_BailoutRepaymentLedger_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BailoutRepaymentLedger');

-- BuildProgressRegister (org.evlaren.newoperationmanagement.newoperationdata.main.BuildProgressRegisterMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BuildProgressRegister', 'BuildProgressRegister', '非标准节点进度登记表', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BuildProgressRegister', 'BuildProgressRegister_default', 'BuildProgressRegister默认方案', 1, 1, 1, 'MC_BuildProgressRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BuildProgressRegister_voucherID', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BuildProgressRegister_voucherDate', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BuildProgressRegister_achieveSaleDate', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_achieveSaleDate', 'achieveSaleDate', 'achieveSaleDate', 1, 120, 3),
('MQR_BuildProgressRegister_buildingArea', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_buildingArea', 'buildingArea', 'buildingArea', 1, 120, 4),
('MQR_BuildProgressRegister_completionDate', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_completionDate', 'completionDate', 'completionDate', 1, 120, 5),
('MQR_BuildProgressRegister_handler', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BuildProgressRegister_remark', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_remark', 'remark', 'remark', 1, 120, 7),
('MQR_BuildProgressRegister_saleArea', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_saleArea', 'saleArea', 'saleArea', 1, 120, 8),
('MQR_BuildProgressRegister_srcMActivityOid', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BuildProgressRegister_srcMClassOid', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BuildProgressRegister_srcVoucherID', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BuildProgressRegister_srcVoucherOid', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BuildProgressRegister_startsDate', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_startsDate', 'startsDate', 'startsDate', 1, 120, 13),
('MQR_BuildProgressRegister_vocherSource', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_BuildProgressRegister_building', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_building', 'building', 'building', 1, 120, 15),
('MQR_BuildProgressRegister_gestor', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_BuildProgressRegister_project', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_project', 'project', 'project', 1, 120, 17),
('MQR_BuildProgressRegister_creator', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_creator', 'creator', 'creator', 1, 120, 18),
('MQR_BuildProgressRegister_company', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_company', 'company', 'company', 1, 120, 19),
('MQR_BuildProgressRegister_status', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BuildProgressRegister_voucherID', 'MQS_BuildProgressRegister', 'MPR_BuildProgressRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BuildProgressRegister', 'BuildProgressRegister', '非标准节点进度登记表', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_BuildProgressRegister', 'MUM_BuildProgressRegister', 'MQS_BuildProgressRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BuildProgressRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BuildProgressRegister'),
('MAA_BuildProgressRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BuildProgressRegister');

-- CompanyBudgetExecutionRate (org.evlaren.newoperationmanagement.newoperationdata.main.CompanyBudgetExecutionRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyBudgetExecutionRate', 'CompanyBudgetExecutionRate', 'CompanyBudgetExecutionRate', 0);

-- ConstructionContractAnalysis (org.evlaren.newoperationmanagement.newoperationdata.main.ConstructionContractAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstructionContractAnalysis', 'ConstructionContractAnalysis', 'ConstructionContractAnalysis', 0);

-- DesignDefectAccount (org.evlaren.newoperationmanagement.newoperationdata.main.DesignDefectAccountMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignDefectAccount', 'DesignDefectAccount', '设计缺陷台账', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignDefectAccount', 'DesignDefectAccount_default', 'DesignDefectAccount默认方案', 1, 1, 1, 'MC_DesignDefectAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignDefectAccount_voucherID', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DesignDefectAccount_voucherDate', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DesignDefectAccount_defectContent', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_defectContent', 'defectContent', 'defectContent', 1, 120, 3),
('MQR_DesignDefectAccount_handler', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_handler', 'handler', 'handler', 1, 120, 4),
('MQR_DesignDefectAccount_proposeDate', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_proposeDate', 'proposeDate', 'proposeDate', 1, 120, 5),
('MQR_DesignDefectAccount_remark', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_remark', 'remark', 'remark', 1, 120, 6),
('MQR_DesignDefectAccount_srcMActivityOid', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_DesignDefectAccount_srcMClassOid', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_DesignDefectAccount_srcVoucherID', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_DesignDefectAccount_srcVoucherOid', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_DesignDefectAccount_vocherSource', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_DesignDefectAccount_designPhase', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_designPhase', 'designPhase', 'designPhase', 1, 120, 12),
('MQR_DesignDefectAccount_designSpecialty', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_designSpecialty', 'designSpecialty', 'designSpecialty', 1, 120, 13),
('MQR_DesignDefectAccount_designUnit', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_designUnit', 'designUnit', 'designUnit', 1, 120, 14),
('MQR_DesignDefectAccount_gestor', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_DesignDefectAccount_project', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_project', 'project', 'project', 1, 120, 16),
('MQR_DesignDefectAccount_proposePeople', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_proposePeople', 'proposePeople', 'proposePeople', 1, 120, 17),
('MQR_DesignDefectAccount_creator', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_creator', 'creator', 'creator', 1, 120, 18),
('MQR_DesignDefectAccount_company', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_company', 'company', 'company', 1, 120, 19),
('MQR_DesignDefectAccount_status', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignDefectAccount_voucherID', 'MQS_DesignDefectAccount', 'MPR_DesignDefectAccount_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignDefectAccount', 'DesignDefectAccount', '设计缺陷台账', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_DesignDefectAccount', 'MUM_DesignDefectAccount', 'MQS_DesignDefectAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignDefectAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DesignDefectAccount'),
('MAA_DesignDefectAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DesignDefectAccount');

-- HouseAccount (org.evlaren.newoperationmanagement.newoperationdata.main.HouseAccountMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HouseAccount', 'HouseAccount', '房屋基础资料', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HouseAccount', 'HouseAccount', '房屋基础资料', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_HouseAccount', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HouseAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HouseAccount'),
('MAA_HouseAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HouseAccount'),
('MAA_HouseAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HouseAccount'),
('MAA_HouseAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HouseAccount'),
('MAA_HouseAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HouseAccount'),
('MAA_HouseAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HouseAccount'),
('MAA_HouseAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HouseAccount'),
('MAA_HouseAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HouseAccount'),
('MAA_HouseAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HouseAccount'),
('MAA_HouseAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HouseAccount'),
('MAA_HouseAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HouseAccount');

-- HouseSaleAccount (org.evlaren.newoperationmanagement.newoperationdata.main.HouseSaleAccountMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HouseSaleAccount', 'HouseSaleAccount', '房屋销售台账', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HouseSaleAccount', 'HouseSaleAccount', '房屋销售台账', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_HouseSaleAccount', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HouseSaleAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HouseSaleAccount'),
('MAA_HouseSaleAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HouseSaleAccount');

-- MaterialEntryAcceptancePassRate (org.evlaren.newoperationmanagement.newoperationdata.main.MaterialEntryAcceptancePassRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MaterialEntryAcceptancePassRate', 'MaterialEntryAcceptancePassRate', '材料进场验收合格率', 0);

-- OperationSetting (org.evlaren.newoperationmanagement.newoperationdata.main.OperationSettingMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationSetting', 'OperationSetting', 'OperationSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationSetting', 'OperationSetting_default', 'OperationSetting默认方案', 1, 1, 1, 'MC_OperationSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationSetting_deductionTaxRateOfLandTransferFee', 'MQS_OperationSetting', 'MPR_OperationSetting_deductionTaxRateOfLandTransferFee', 'deductionTaxRateOfLandTransferFee', 'deductionTaxRateOfLandTransferFee', 1, 120, 1),
('MQR_OperationSetting_enableOperation', 'MQS_OperationSetting', 'MPR_OperationSetting_enableOperation', 'enableOperation', 'enableOperation', 1, 120, 2),
('MQR_OperationSetting_firstEarlyCalculate', 'MQS_OperationSetting', 'MPR_OperationSetting_firstEarlyCalculate', 'firstEarlyCalculate', 'firstEarlyCalculate', 1, 120, 3),
('MQR_OperationSetting_incomeTaxRate', 'MQS_OperationSetting', 'MPR_OperationSetting_incomeTaxRate', 'incomeTaxRate', 'incomeTaxRate', 1, 120, 4),
('MQR_OperationSetting_monthAreaCalculate', 'MQS_OperationSetting', 'MPR_OperationSetting_monthAreaCalculate', 'monthAreaCalculate', 'monthAreaCalculate', 1, 120, 5),
('MQR_OperationSetting_creator', 'MQS_OperationSetting', 'MPR_OperationSetting_creator', 'creator', 'creator', 1, 120, 6),
('MQR_OperationSetting_company', 'MQS_OperationSetting', 'MPR_OperationSetting_company', 'company', 'company', 1, 120, 7),
('MQR_OperationSetting_status', 'MQS_OperationSetting', 'MPR_OperationSetting_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationSetting', 'OperationSetting', 'OperationSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_OperationSetting', 'MUM_OperationSetting', 'MQS_OperationSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationSetting'),
('MAA_OperationSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationSetting'),
('MAA_OperationSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationSetting'),
('MAA_OperationSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationSetting'),
('MAA_OperationSetting_save', 5, 0, 1, 2, 'MAC_save', 'MUM_OperationSetting');

-- ProjectDesignDefectAccount (org.evlaren.newoperationmanagement.newoperationdata.main.ProjectDesignDefectAccountMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDesignDefectAccount', 'ProjectDesignDefectAccount', 'ProjectDesignDefectAccount', 0);

-- ProjectOutputAnalysis (org.evlaren.newoperationmanagement.newoperationdata.main.ProjectOutputAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectOutputAnalysis', 'ProjectOutputAnalysis', 'ProjectOutputAnalysis', 0);

-- ProjectSaleComplateRate (org.evlaren.newoperationmanagement.newoperationdata.main.ProjectSaleComplateRateMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleComplateRate', 'ProjectSaleComplateRate', 'ProjectSaleComplateRate', 0);

-- ProjectSalePremiumRate (org.evlaren.newoperationmanagement.newoperationdata.main.ProjectSalePremiumRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSalePremiumRate', 'ProjectSalePremiumRate', 'ProjectSalePremiumRate', 0);

-- ProjectToRate (org.evlaren.newoperationmanagement.newoperationdata.main.ProjectToRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectToRate', 'ProjectToRate', 'ProjectToRate', 0);

-- ProjectValueAnalysis (org.evlaren.newoperationmanagement.newoperationdata.main.ProjectValueAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectValueAnalysis', 'ProjectValueAnalysis', 'ProjectValueAnalysis', 0);

-- ProviderAssessBook (org.evlaren.newoperationmanagement.newoperationdata.main.ProviderAssessBookMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderAssessBook', 'ProviderAssessBook', '供应商考核台账', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderAssessBook', 'ProviderAssessBook_default', 'ProviderAssessBook默认方案', 1, 1, 1, 'MC_ProviderAssessBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderAssessBook_voucherID', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProviderAssessBook_voucherDate', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProviderAssessBook_assessScore', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_assessScore', 'assessScore', 'assessScore', 1, 120, 3),
('MQR_ProviderAssessBook_handler', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProviderAssessBook_remark', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProviderAssessBook_srcMActivityOid', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProviderAssessBook_srcMClassOid', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProviderAssessBook_srcVoucherID', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProviderAssessBook_srcVoucherOid', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProviderAssessBook_vocherSource', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ProviderAssessBook_year', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_year', 'year', 'year', 1, 120, 11),
('MQR_ProviderAssessBook_gestor', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ProviderAssessBook_provider', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_provider', 'provider', 'provider', 1, 120, 13),
('MQR_ProviderAssessBook_creator', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ProviderAssessBook_company', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_company', 'company', 'company', 1, 120, 15),
('MQR_ProviderAssessBook_status', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderAssessBook_voucherID', 'MQS_ProviderAssessBook', 'MPR_ProviderAssessBook_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderAssessBook', 'ProviderAssessBook', '供应商考核台账', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_ProviderAssessBook', 'MUM_ProviderAssessBook', 'MQS_ProviderAssessBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderAssessBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderAssessBook'),
('MAA_ProviderAssessBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderAssessBook');

-- QualityInspectionPassRate (org.evlaren.newoperationmanagement.newoperationdata.main.QualityInspectionPassRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QualityInspectionPassRate', 'QualityInspectionPassRate', 'QualityInspectionPassRate', 0);

-- ReceivedPaymentAccount (org.evlaren.newoperationmanagement.newoperationdata.main.ReceivedPaymentAccountMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceivedPaymentAccount', 'ReceivedPaymentAccount', '回款台账Main类', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReceivedPaymentAccount', 'ReceivedPaymentAccount_default', 'ReceivedPaymentAccount默认方案', 1, 1, 1, 'MC_ReceivedPaymentAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReceivedPaymentAccount_voucherID', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReceivedPaymentAccount_voucherDate', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReceivedPaymentAccount_handler', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ReceivedPaymentAccount_receiveDate', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_receiveDate', 'receiveDate', 'receiveDate', 1, 120, 4),
('MQR_ReceivedPaymentAccount_receiveMoney', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_receiveMoney', 'receiveMoney', 'receiveMoney', 1, 120, 5),
('MQR_ReceivedPaymentAccount_remark', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ReceivedPaymentAccount_serviceCharge', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_serviceCharge', 'serviceCharge', 'serviceCharge', 1, 120, 7),
('MQR_ReceivedPaymentAccount_srcMActivityOid', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ReceivedPaymentAccount_srcMClassOid', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ReceivedPaymentAccount_srcVoucherID', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ReceivedPaymentAccount_srcVoucherOid', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ReceivedPaymentAccount_vocherSource', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_ReceivedPaymentAccount_bankAccount', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 13),
('MQR_ReceivedPaymentAccount_gestor', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ReceivedPaymentAccount_moneyName', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_moneyName', 'moneyName', 'moneyName', 1, 120, 15),
('MQR_ReceivedPaymentAccount_project', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_project', 'project', 'project', 1, 120, 16),
('MQR_ReceivedPaymentAccount_receivePerson', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_receivePerson', 'receivePerson', 'receivePerson', 1, 120, 17),
('MQR_ReceivedPaymentAccount_room', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_room', 'room', 'room', 1, 120, 18),
('MQR_ReceivedPaymentAccount_saleOpportnity', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_saleOpportnity', 'saleOpportnity', 'saleOpportnity', 1, 120, 19),
('MQR_ReceivedPaymentAccount_settlementWay', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_settlementWay', 'settlementWay', 'settlementWay', 1, 120, 20),
('MQR_ReceivedPaymentAccount_status', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReceivedPaymentAccount_voucherID', 'MQS_ReceivedPaymentAccount', 'MPR_ReceivedPaymentAccount_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReceivedPaymentAccount', 'ReceivedPaymentAccount', '回款台账Main类', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_ReceivedPaymentAccount', 'MUM_ReceivedPaymentAccount', 'MQS_ReceivedPaymentAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReceivedPaymentAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReceivedPaymentAccount'),
('MAA_ReceivedPaymentAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReceivedPaymentAccount'),
('MAA_ReceivedPaymentAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReceivedPaymentAccount'),
('MAA_ReceivedPaymentAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReceivedPaymentAccount'),
('MAA_ReceivedPaymentAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReceivedPaymentAccount'),
('MAA_ReceivedPaymentAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReceivedPaymentAccount'),
('MAA_ReceivedPaymentAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReceivedPaymentAccount');

-- SaleMonitorTa (org.evlaren.newoperationmanagement.newoperationdata.main.SaleMonitorTaMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleMonitorTa', 'SaleMonitorTa', 'SaleMonitorTa', 0);

-- SatisfactionSurveyAnalysis (org.evlaren.newoperationmanagement.newoperationdata.main.SatisfactionSurveyAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SatisfactionSurveyAnalysis', 'SatisfactionSurveyAnalysis', 'SatisfactionSurveyAnalysis', 0);

-- SupplierYearQualified (org.evlaren.newoperationmanagement.newoperationdata.main.SupplierYearQualifiedMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierYearQualified', 'SupplierYearQualified', 'SupplierYearQualified', 0);

-- TargetCalculation (org.evlaren.newoperationmanagement.newoperationdata.main.TargetCalculationMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TargetCalculation', 'TargetCalculation', 'TargetCalculation', 0);

-- YearBusinessObjective (org.evlaren.newoperationmanagement.newoperationdata.main.YearBusinessObjectiveMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearBusinessObjective', 'YearBusinessObjective', '年度经营指标', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_YearBusinessObjective', 'YearBusinessObjective_default', 'YearBusinessObjective默认方案', 1, 1, 1, 'MC_YearBusinessObjective');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_YearBusinessObjective_voucherID', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_YearBusinessObjective_voucherDate', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_YearBusinessObjective_costBudgetTotal', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_costBudgetTotal', 'costBudgetTotal', 'costBudgetTotal', 1, 120, 3),
('MQR_YearBusinessObjective_handler', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_handler', 'handler', 'handler', 1, 120, 4),
('MQR_YearBusinessObjective_oprTargetType', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_oprTargetType', 'oprTargetType', 'oprTargetType', 1, 120, 5),
('MQR_YearBusinessObjective_planBack', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_planBack', 'planBack', 'planBack', 1, 120, 6),
('MQR_YearBusinessObjective_planCompleArea', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_planCompleArea', 'planCompleArea', 'planCompleArea', 1, 120, 7),
('MQR_YearBusinessObjective_planSale', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_planSale', 'planSale', 'planSale', 1, 120, 8),
('MQR_YearBusinessObjective_remark', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_remark', 'remark', 'remark', 1, 120, 9),
('MQR_YearBusinessObjective_srcMActivityOid', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_YearBusinessObjective_srcMClassOid', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_YearBusinessObjective_srcVoucherID', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_YearBusinessObjective_srcVoucherOid', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_YearBusinessObjective_vocherSource', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_YearBusinessObjective_year', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_year', 'year', 'year', 1, 120, 15),
('MQR_YearBusinessObjective_gestor', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_YearBusinessObjective_creator', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_creator', 'creator', 'creator', 1, 120, 17),
('MQR_YearBusinessObjective_company', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_company', 'company', 'company', 1, 120, 18),
('MQR_YearBusinessObjective_status', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_YearBusinessObjective_voucherID', 'MQS_YearBusinessObjective', 'MPR_YearBusinessObjective_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_YearBusinessObjective', 'YearBusinessObjective', '年度经营指标', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_newoperationdata', 'MC_YearBusinessObjective', 'MUM_YearBusinessObjective', 'MQS_YearBusinessObjective');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_YearBusinessObjective_create', 1, 0, 1, 1, 'MAC_create', 'MUM_YearBusinessObjective'),
('MAA_YearBusinessObjective_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_YearBusinessObjective'),
('MAA_YearBusinessObjective_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_YearBusinessObjective'),
('MAA_YearBusinessObjective_find', 4, 0, 1, 1, 'MAC_find', 'MUM_YearBusinessObjective'),
('MAA_YearBusinessObjective_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_YearBusinessObjective'),
('MAA_YearBusinessObjective_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_YearBusinessObjective'),
('MAA_YearBusinessObjective_save', 7, 0, 1, 2, 'MAC_save', 'MUM_YearBusinessObjective');

-- YearTargetMonitor (org.evlaren.newoperationmanagement.newoperationdata.main.YearTargetMonitorMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearTargetMonitor', 'YearTargetMonitor', 'YearTargetMonitor', 0);

-- CostMonitoringContractChangeRate (org.evlaren.newoperationmanagement.operationMonitor.main.CostMonitoringContractChangeRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostMonitoringContractChangeRate', 'CostMonitoringContractChangeRate', 'CostMonitoringContractChangeRate', 0);

-- CostMonitoringDynamicCost (org.evlaren.newoperationmanagement.operationMonitor.main.CostMonitoringDynamicCostMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostMonitoringDynamicCost', 'CostMonitoringDynamicCost', 'CostMonitoringDynamicCost', 0);

-- CostMonitoringSettlementAuditRate (org.evlaren.newoperationmanagement.operationMonitor.main.CostMonitoringSettlementAuditRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostMonitoringSettlementAuditRate', 'CostMonitoringSettlementAuditRate', 'CostMonitoringSettlementAuditRate', 0);

-- InvestMonitorReport (org.evlaren.newoperationmanagement.operationMonitor.main.InvestMonitorReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestMonitorReport', 'InvestMonitorReport', 'InvestMonitorReport', 0);

-- OperationTargetAnalysis (org.evlaren.newoperationmanagement.operationMonitor.main.OperationTargetAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationTargetAnalysis', 'OperationTargetAnalysis', 'OperationTargetAnalysis', 0);

-- PlanMonitoringCompleteRate (org.evlaren.newoperationmanagement.operationMonitor.main.PlanMonitoringCompleteRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanMonitoringCompleteRate', 'PlanMonitoringCompleteRate', 'PlanMonitoringCompleteRate', 0);

-- PlanMonitoringKeynodeDuration (org.evlaren.newoperationmanagement.operationMonitor.main.PlanMonitoringKeynodeDurationMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanMonitoringKeynodeDuration', 'PlanMonitoringKeynodeDuration', 'PlanMonitoringKeynodeDuration', 0);

-- PlanMonitoringNodeRange (org.evlaren.newoperationmanagement.operationMonitor.main.PlanMonitoringNodeRangeMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanMonitoringNodeRange', 'PlanMonitoringNodeRange', 'PlanMonitoringNodeRange', 0);

-- ProjectVerifyOneRoom (org.evlaren.newoperationmanagement.operationMonitor.main.ProjectVerifyOneRoomMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectVerifyOneRoom', 'ProjectVerifyOneRoom', 'ProjectVerifyOneRoom', 0);

-- InternalProjectSetup (org.evlaren.newoperationmanagement.projectsetupmanagement.main.InternalProjectSetupMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InternalProjectSetup', 'InternalProjectSetup', 'InternalProjectSetup', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InternalProjectSetup', 'InternalProjectSetup_default', 'InternalProjectSetup默认方案', 1, 1, 1, 'MC_InternalProjectSetup');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InternalProjectSetup_voucherID', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InternalProjectSetup_voucherDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_InternalProjectSetup_address', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_address', 'address', 'address', 1, 120, 3),
('MQR_InternalProjectSetup_consAndInsCost', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_consAndInsCost', 'consAndInsCost', 'consAndInsCost', 1, 120, 4),
('MQR_InternalProjectSetup_contactNumber', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_contactNumber', 'contactNumber', 'contactNumber', 1, 120, 5),
('MQR_InternalProjectSetup_email', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_email', 'email', 'email', 1, 120, 6),
('MQR_InternalProjectSetup_handler', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_handler', 'handler', 'handler', 1, 120, 7),
('MQR_InternalProjectSetup_landCost', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_landCost', 'landCost', 'landCost', 1, 120, 8),
('MQR_InternalProjectSetup_landDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_landDate', 'landDate', 'landDate', 1, 120, 9),
('MQR_InternalProjectSetup_planEndDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_planEndDate', 'planEndDate', 'planEndDate', 1, 120, 10),
('MQR_InternalProjectSetup_planHandOverDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_planHandOverDate', 'planHandOverDate', 'planHandOverDate', 1, 120, 11),
('MQR_InternalProjectSetup_planSaleDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_planSaleDate', 'planSaleDate', 'planSaleDate', 1, 120, 12),
('MQR_InternalProjectSetup_planStartDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_planStartDate', 'planStartDate', 'planStartDate', 1, 120, 13),
('MQR_InternalProjectSetup_projectOldName', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_projectOldName', 'projectOldName', 'projectOldName', 1, 120, 14),
('MQR_InternalProjectSetup_remark', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_remark', 'remark', 'remark', 1, 120, 15),
('MQR_InternalProjectSetup_setupDate', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_setupDate', 'setupDate', 'setupDate', 1, 120, 16),
('MQR_InternalProjectSetup_srcMActivityOid', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 17),
('MQR_InternalProjectSetup_srcMClassOid', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 18),
('MQR_InternalProjectSetup_srcVoucherID', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 19),
('MQR_InternalProjectSetup_srcVoucherOid', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 20),
('MQR_InternalProjectSetup_status', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InternalProjectSetup_voucherID', 'MQS_InternalProjectSetup', 'MPR_InternalProjectSetup_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InternalProjectSetup', 'InternalProjectSetup', 'InternalProjectSetup', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_newoperationmanagement_projectsetupmanagement', 'MC_InternalProjectSetup', 'MUM_InternalProjectSetup', 'MQS_InternalProjectSetup');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InternalProjectSetup_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InternalProjectSetup'),
('MAA_InternalProjectSetup_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InternalProjectSetup');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_024_newoperationmanagement', '024_newoperationmanagement', '运营管理(新)', '00010022', 0, 1, 22, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_OperationTargetClassify', 'OperationTargetClassify', 'OperationTargetClassify', '000100220001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_OperationTargetClassify', NULL),
('MENU_OperationTargetDefinition', 'OperationTargetDefinition', 'OperationTargetDefinition', '000100220002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_OperationTargetDefinition', NULL),
('MENU_AcquisitionBudgetRate', 'AcquisitionBudgetRate', 'AcquisitionBudgetRate', '000100220003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_BailoutRepaymentLedger', 'BailoutRepaymentLedger', '保失工程还款台账', '000100220004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_BailoutRepaymentLedger', NULL),
('MENU_BuildProgressRegister', 'BuildProgressRegister', '非标准节点进度登记表', '000100220005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_BuildProgressRegister', NULL),
('MENU_CompanyBudgetExecutionRate', 'CompanyBudgetExecutionRate', 'CompanyBudgetExecutionRate', '000100220006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ConstructionContractAnalysis', 'ConstructionContractAnalysis', 'ConstructionContractAnalysis', '000100220007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_DesignDefectAccount', 'DesignDefectAccount', '设计缺陷台账', '000100220008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_DesignDefectAccount', NULL),
('MENU_HouseAccount', 'HouseAccount', '房屋基础资料', '000100220009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_HouseAccount', NULL),
('MENU_HouseSaleAccount', 'HouseSaleAccount', '房屋销售台账', '000100220010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_HouseSaleAccount', NULL),
('MENU_MaterialEntryAcceptancePassRate', 'MaterialEntryAcceptancePassRate', '材料进场验收合格率', '000100220011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_OperationSetting', 'OperationSetting', 'OperationSetting', '000100220012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_OperationSetting', NULL),
('MENU_ProjectDesignDefectAccount', 'ProjectDesignDefectAccount', 'ProjectDesignDefectAccount', '000100220013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectOutputAnalysis', 'ProjectOutputAnalysis', 'ProjectOutputAnalysis', '000100220014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleComplateRate', 'ProjectSaleComplateRate', 'ProjectSaleComplateRate', '000100220015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectSalePremiumRate', 'ProjectSalePremiumRate', 'ProjectSalePremiumRate', '000100220016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectToRate', 'ProjectToRate', 'ProjectToRate', '000100220017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectValueAnalysis', 'ProjectValueAnalysis', 'ProjectValueAnalysis', '000100220018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProviderAssessBook', 'ProviderAssessBook', '供应商考核台账', '000100220019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_ProviderAssessBook', NULL),
('MENU_QualityInspectionPassRate', 'QualityInspectionPassRate', 'QualityInspectionPassRate', '000100220020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ReceivedPaymentAccount', 'ReceivedPaymentAccount', '回款台账Main类', '000100220021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_ReceivedPaymentAccount', NULL),
('MENU_SaleMonitorTa', 'SaleMonitorTa', 'SaleMonitorTa', '000100220022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_SatisfactionSurveyAnalysis', 'SatisfactionSurveyAnalysis', 'SatisfactionSurveyAnalysis', '000100220023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_SupplierYearQualified', 'SupplierYearQualified', 'SupplierYearQualified', '000100220024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_TargetCalculation', 'TargetCalculation', 'TargetCalculation', '000100220025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_YearBusinessObjective', 'YearBusinessObjective', '年度经营指标', '000100220026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_YearBusinessObjective', NULL),
('MENU_YearTargetMonitor', 'YearTargetMonitor', 'YearTargetMonitor', '000100220027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_CostMonitoringContractChangeRate', 'CostMonitoringContractChangeRate', 'CostMonitoringContractChangeRate', '000100220028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_CostMonitoringDynamicCost', 'CostMonitoringDynamicCost', 'CostMonitoringDynamicCost', '000100220029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_CostMonitoringSettlementAuditRate', 'CostMonitoringSettlementAuditRate', 'CostMonitoringSettlementAuditRate', '000100220030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_InvestMonitorReport', 'InvestMonitorReport', 'InvestMonitorReport', '000100220031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_OperationTargetAnalysis', 'OperationTargetAnalysis', 'OperationTargetAnalysis', '000100220032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_PlanMonitoringCompleteRate', 'PlanMonitoringCompleteRate', 'PlanMonitoringCompleteRate', '000100220033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_PlanMonitoringKeynodeDuration', 'PlanMonitoringKeynodeDuration', 'PlanMonitoringKeynodeDuration', '000100220034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_PlanMonitoringNodeRange', 'PlanMonitoringNodeRange', 'PlanMonitoringNodeRange', '000100220035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectVerifyOneRoom', 'ProjectVerifyOneRoom', 'ProjectVerifyOneRoom', '000100220036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_VirtualMain', NULL),
('MENU_InternalProjectSetup', 'InternalProjectSetup', 'InternalProjectSetup', '000100220037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_024_newoperationmanagement', 'MA_InternalProjectSetup', NULL);

-- the room's field event of the house sale and received payment accounts (changeRoom: the sale's areas copied from the
-- room picked; the payment's form shown again for it), a MUIEvent of the value-changed kind on an item of the room in the
-- screen's choices UI (MUI_<screen>_1, data.sql, the first UI of type 1 of its UI main). The others have none (README).
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_HouseSaleAccount_room', 'room', 1, '房间', 'oprValueObject.room', 'MPR_SubscribeV_room', 7, 0, 0, 'MUI_HouseSaleAccount_1'),
('MUII_ReceivedPaymentAccount_room', 'room', 1, '房间', 'oprValueObject.room', 'MPR_ReceivedPaymentAccount_room', 7, 0, 0, 'MUI_ReceivedPaymentAccount_1');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_HouseSaleAccount_changeRoom', 'changeRoom', 'changeRoom', 1),
('MUE_ReceivedPaymentAccount_changeRoom', 'changeRoom', '更换房源', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_HouseSaleAccount_changeRoom_room', 'MUII_HouseSaleAccount_room', 'MUE_HouseSaleAccount_changeRoom'),
('MUER_ReceivedPaymentAccount_changeRoom_room', 'MUII_ReceivedPaymentAccount_room', 'MUE_ReceivedPaymentAccount_changeRoom');
