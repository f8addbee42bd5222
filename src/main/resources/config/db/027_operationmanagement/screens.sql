-- Screens of 027_operationmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- MonthBusinessTarget (org.evlaren.operationmanagement.businestargetmanagement.main.MonthBusinessTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthBusinessTarget', 'MonthBusinessTarget', '月度经营目标', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthBusinessTarget', 'MonthBusinessTarget_default', 'MonthBusinessTarget默认方案', 1, 1, 1, 'MC_MonthBusinessTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthBusinessTarget_voucherID', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MonthBusinessTarget_voucherDate', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MonthBusinessTarget_handler', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_handler', 'handler', 'handler', 1, 120, 3),
('MQR_MonthBusinessTarget_month', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_month', 'month', 'month', 1, 120, 4),
('MQR_MonthBusinessTarget_remark', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_remark', 'remark', 'remark', 1, 120, 5),
('MQR_MonthBusinessTarget_srcMActivityOid', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_MonthBusinessTarget_srcMClassOid', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_MonthBusinessTarget_srcVoucherID', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_MonthBusinessTarget_srcVoucherOid', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_MonthBusinessTarget_targetPurpose', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 120, 10),
('MQR_MonthBusinessTarget_vocherSource', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_MonthBusinessTarget_year', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_year', 'year', 'year', 1, 120, 12),
('MQR_MonthBusinessTarget_gestor', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_MonthBusinessTarget_gestorDepart', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 120, 14),
('MQR_MonthBusinessTarget_project', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_project', 'project', 'project', 1, 120, 15),
('MQR_MonthBusinessTarget_creator', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_creator', 'creator', 'creator', 1, 120, 16),
('MQR_MonthBusinessTarget_company', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_company', 'company', 'company', 1, 120, 17),
('MQR_MonthBusinessTarget_status', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthBusinessTarget_voucherID', 'MQS_MonthBusinessTarget', 'MPR_MonthBusinessTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthBusinessTarget', 'MonthBusinessTarget', '月度经营目标', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_businestargetmanagement', 'MC_MonthBusinessTarget', 'MUM_MonthBusinessTarget', 'MQS_MonthBusinessTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthBusinessTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthBusinessTarget'),
('MAA_MonthBusinessTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthBusinessTarget');

-- TargetClassify (org.evlaren.operationmanagement.businestargetmanagement.main.TargetClassifyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TargetClassify', 'TargetClassify', '目标分类', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TargetClassify', 'TargetClassify_default', 'TargetClassify默认方案', 1, 1, 1, 'MC_TargetClassify');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TargetClassify_code', 'MQS_TargetClassify', 'MPR_TargetClassify_code', 'code', 'code', 1, 120, 1),
('MQR_TargetClassify_name', 'MQS_TargetClassify', 'MPR_TargetClassify_name', 'name', 'name', 1, 120, 2),
('MQR_TargetClassify_remark', 'MQS_TargetClassify', 'MPR_TargetClassify_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TargetClassify_targetPurpose', 'MQS_TargetClassify', 'MPR_TargetClassify_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 120, 4),
('MQR_TargetClassify_creator', 'MQS_TargetClassify', 'MPR_TargetClassify_creator', 'creator', 'creator', 1, 120, 5),
('MQR_TargetClassify_company', 'MQS_TargetClassify', 'MPR_TargetClassify_company', 'company', 'company', 1, 120, 6),
('MQR_TargetClassify_status', 'MQS_TargetClassify', 'MPR_TargetClassify_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TargetClassify_code', 'MQS_TargetClassify', 'MPR_TargetClassify_code', 'code', 'code', 8, 1, 1),
('MQC_TargetClassify_name', 'MQS_TargetClassify', 'MPR_TargetClassify_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TargetClassify_code', 'MPR_TargetClassify_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TargetClassify', 'TargetClassify', '目标分类', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_businestargetmanagement', 'MC_TargetClassify', 'MUM_TargetClassify', 'MQS_TargetClassify');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TargetClassify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TargetClassify'),
('MAA_TargetClassify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TargetClassify'),
('MAA_TargetClassify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TargetClassify'),
('MAA_TargetClassify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TargetClassify'),
('MAA_TargetClassify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TargetClassify'),
('MAA_TargetClassify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TargetClassify'),
('MAA_TargetClassify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TargetClassify');

-- TargetDefinition (org.evlaren.operationmanagement.businestargetmanagement.main.TargetDefinitionMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TargetDefinition', 'TargetDefinition', '目标定义', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TargetDefinition', 'TargetDefinition_default', 'TargetDefinition默认方案', 1, 1, 1, 'MC_TargetDefinition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TargetDefinition_code', 'MQS_TargetDefinition', 'MPR_TargetDefinition_code', 'code', 'code', 1, 120, 1),
('MQR_TargetDefinition_name', 'MQS_TargetDefinition', 'MPR_TargetDefinition_name', 'name', 'name', 1, 120, 2),
('MQR_TargetDefinition_disable', 'MQS_TargetDefinition', 'MPR_TargetDefinition_disable', 'disable', 'disable', 1, 120, 3),
('MQR_TargetDefinition_remark', 'MQS_TargetDefinition', 'MPR_TargetDefinition_remark', 'remark', 'remark', 1, 120, 4),
('MQR_TargetDefinition_sumType', 'MQS_TargetDefinition', 'MPR_TargetDefinition_sumType', 'sumType', 'sumType', 1, 120, 5),
('MQR_TargetDefinition_project', 'MQS_TargetDefinition', 'MPR_TargetDefinition_project', 'project', 'project', 1, 120, 6),
('MQR_TargetDefinition_targetClassify', 'MQS_TargetDefinition', 'MPR_TargetDefinition_targetClassify', 'targetClassify', 'targetClassify', 1, 120, 7),
('MQR_TargetDefinition_creator', 'MQS_TargetDefinition', 'MPR_TargetDefinition_creator', 'creator', 'creator', 1, 120, 8),
('MQR_TargetDefinition_company', 'MQS_TargetDefinition', 'MPR_TargetDefinition_company', 'company', 'company', 1, 120, 9),
('MQR_TargetDefinition_status', 'MQS_TargetDefinition', 'MPR_TargetDefinition_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TargetDefinition_code', 'MQS_TargetDefinition', 'MPR_TargetDefinition_code', 'code', 'code', 8, 1, 1),
('MQC_TargetDefinition_name', 'MQS_TargetDefinition', 'MPR_TargetDefinition_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TargetDefinition_code', 'MPR_TargetDefinition_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TargetDefinition', 'TargetDefinition', '目标定义', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_businestargetmanagement', 'MC_TargetDefinition', 'MUM_TargetDefinition', 'MQS_TargetDefinition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TargetDefinition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TargetDefinition'),
('MAA_TargetDefinition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TargetDefinition'),
('MAA_TargetDefinition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TargetDefinition'),
('MAA_TargetDefinition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TargetDefinition'),
('MAA_TargetDefinition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TargetDefinition'),
('MAA_TargetDefinition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TargetDefinition'),
('MAA_TargetDefinition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TargetDefinition');

-- YearBusinessAssess (org.evlaren.operationmanagement.businestargetmanagement.main.YearBusinessAssessMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearBusinessAssess', 'YearBusinessAssess', '公司年度经营考核', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_YearBusinessAssess', 'YearBusinessAssess_default', 'YearBusinessAssess默认方案', 1, 1, 1, 'MC_YearBusinessAssess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_YearBusinessAssess_voucherID', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_YearBusinessAssess_voucherDate', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_YearBusinessAssess_assessScoreSum', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_assessScoreSum', 'assessScoreSum', 'assessScoreSum', 1, 120, 3),
('MQR_YearBusinessAssess_handler', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_handler', 'handler', 'handler', 1, 120, 4),
('MQR_YearBusinessAssess_remark', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_remark', 'remark', 'remark', 1, 120, 5),
('MQR_YearBusinessAssess_srcMActivityOid', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_YearBusinessAssess_srcMClassOid', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_YearBusinessAssess_srcVoucherID', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_YearBusinessAssess_srcVoucherOid', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_YearBusinessAssess_targetPurpose', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 120, 10),
('MQR_YearBusinessAssess_vocherSource', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_YearBusinessAssess_year', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_year', 'year', 'year', 1, 120, 12),
('MQR_YearBusinessAssess_gestor', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_YearBusinessAssess_gestorDepart', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 120, 14),
('MQR_YearBusinessAssess_project', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_project', 'project', 'project', 1, 120, 15),
('MQR_YearBusinessAssess_creator', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_creator', 'creator', 'creator', 1, 120, 16),
('MQR_YearBusinessAssess_company', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_company', 'company', 'company', 1, 120, 17),
('MQR_YearBusinessAssess_status', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_YearBusinessAssess_voucherID', 'MQS_YearBusinessAssess', 'MPR_YearBusinessAssess_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_YearBusinessAssess', 'YearBusinessAssess', '公司年度经营考核', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_businestargetmanagement', 'MC_YearBusinessAssess', 'MUM_YearBusinessAssess', 'MQS_YearBusinessAssess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_YearBusinessAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessAssess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_YearBusinessAssess');

-- YearBusinessTarget (org.evlaren.operationmanagement.businestargetmanagement.main.YearBusinessTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearBusinessTarget', 'YearBusinessTarget', '公司年度经营指标', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_YearBusinessTarget', 'YearBusinessTarget_default', 'YearBusinessTarget默认方案', 1, 1, 1, 'MC_YearBusinessTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_YearBusinessTarget_voucherID', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_YearBusinessTarget_voucherDate', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_YearBusinessTarget_handler', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_handler', 'handler', 'handler', 1, 120, 3),
('MQR_YearBusinessTarget_month', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_month', 'month', 'month', 1, 120, 4),
('MQR_YearBusinessTarget_remark', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_remark', 'remark', 'remark', 1, 120, 5),
('MQR_YearBusinessTarget_srcMActivityOid', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_YearBusinessTarget_srcMClassOid', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_YearBusinessTarget_srcVoucherID', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_YearBusinessTarget_srcVoucherOid', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_YearBusinessTarget_targetPurpose', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 120, 10),
('MQR_YearBusinessTarget_version', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_version', 'version', 'version', 1, 120, 11),
('MQR_YearBusinessTarget_versionNum', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_versionNum', 'versionNum', 'versionNum', 1, 120, 12),
('MQR_YearBusinessTarget_vocherSource', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_YearBusinessTarget_year', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_year', 'year', 'year', 1, 120, 14),
('MQR_YearBusinessTarget_gestor', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_YearBusinessTarget_gestorDepart', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 120, 16),
('MQR_YearBusinessTarget_project', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_project', 'project', 'project', 1, 120, 17),
('MQR_YearBusinessTarget_creator', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_creator', 'creator', 'creator', 1, 120, 18),
('MQR_YearBusinessTarget_company', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_company', 'company', 'company', 1, 120, 19),
('MQR_YearBusinessTarget_status', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_YearBusinessTarget_voucherID', 'MQS_YearBusinessTarget', 'MPR_YearBusinessTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_YearBusinessTarget', 'YearBusinessTarget', '公司年度经营指标', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_businestargetmanagement', 'MC_YearBusinessTarget', 'MUM_YearBusinessTarget', 'MQS_YearBusinessTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_YearBusinessTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_YearBusinessTarget');

-- CostData (org.evlaren.operationmanagement.costline.main.CostDataMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostData', 'CostData', 'CostData', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostData', 'CostData_default', 'CostData默认方案', 1, 1, 1, 'MC_CostData');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostData_voucherID', 'MQS_CostData', 'MPR_CostData_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostData_voucherDate', 'MQS_CostData', 'MPR_CostData_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostData_adjustment', 'MQS_CostData', 'MPR_CostData_adjustment', 'adjustment', 'adjustment', 1, 120, 3),
('MQR_CostData_contractPlan', 'MQS_CostData', 'MPR_CostData_contractPlan', 'contractPlan', 'contractPlan', 1, 120, 4),
('MQR_CostData_cost', 'MQS_CostData', 'MPR_CostData_cost', 'cost', 'cost', 1, 120, 5),
('MQR_CostData_dynamicCost', 'MQS_CostData', 'MPR_CostData_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 120, 6),
('MQR_CostData_fee', 'MQS_CostData', 'MPR_CostData_fee', 'fee', 'fee', 1, 120, 7),
('MQR_CostData_gatherDate', 'MQS_CostData', 'MPR_CostData_gatherDate', 'gatherDate', 'gatherDate', 1, 120, 8),
('MQR_CostData_handler', 'MQS_CostData', 'MPR_CostData_handler', 'handler', 'handler', 1, 120, 9),
('MQR_CostData_newCost', 'MQS_CostData', 'MPR_CostData_newCost', 'newCost', 'newCost', 1, 120, 10),
('MQR_CostData_occurredCost', 'MQS_CostData', 'MPR_CostData_occurredCost', 'occurredCost', 'occurredCost', 1, 120, 11),
('MQR_CostData_order', 'MQS_CostData', 'MPR_CostData_order', 'order', 'order', 1, 120, 12),
('MQR_CostData_payment', 'MQS_CostData', 'MPR_CostData_payment', 'payment', 'payment', 1, 120, 13),
('MQR_CostData_realityCost', 'MQS_CostData', 'MPR_CostData_realityCost', 'realityCost', 'realityCost', 1, 120, 14),
('MQR_CostData_remark', 'MQS_CostData', 'MPR_CostData_remark', 'remark', 'remark', 1, 120, 15),
('MQR_CostData_srcMActivityOid', 'MQS_CostData', 'MPR_CostData_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_CostData_srcMClassOid', 'MQS_CostData', 'MPR_CostData_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_CostData_srcVoucherID', 'MQS_CostData', 'MPR_CostData_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_CostData_srcVoucherOid', 'MQS_CostData', 'MPR_CostData_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_CostData_vocherSource', 'MQS_CostData', 'MPR_CostData_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_CostData_status', 'MQS_CostData', 'MPR_CostData_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostData_voucherID', 'MQS_CostData', 'MPR_CostData_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostData', 'CostData', 'CostData', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_costline', 'MC_CostData', 'MUM_CostData', 'MQS_CostData');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostData'),
('MAA_CostData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostData'),
('MAA_CostData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostData'),
('MAA_CostData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostData'),
('MAA_CostData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostData'),
('MAA_CostData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostData'),
('MAA_CostData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostData'),
('MAA_CostData_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostData'),
('MAA_CostData_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostData'),
('MAA_CostData_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostData'),
('MAA_CostData_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostData');

-- FeeAcct (org.evlaren.operationmanagement.costline.main.FeeAcctMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FeeAcct', 'FeeAcct', 'FeeAcct', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FeeAcct', 'FeeAcct_default', 'FeeAcct默认方案', 1, 1, 1, 'MC_FeeAcct');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FeeAcct_voucherID', 'MQS_FeeAcct', 'MPR_FeeAcct_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FeeAcct_voucherDate', 'MQS_FeeAcct', 'MPR_FeeAcct_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FeeAcct_application', 'MQS_FeeAcct', 'MPR_FeeAcct_application', 'application', 'application', 1, 120, 3),
('MQR_FeeAcct_changingUnit', 'MQS_FeeAcct', 'MPR_FeeAcct_changingUnit', 'changingUnit', 'changingUnit', 1, 120, 4),
('MQR_FeeAcct_feeDate', 'MQS_FeeAcct', 'MPR_FeeAcct_feeDate', 'feeDate', 'feeDate', 1, 120, 5),
('MQR_FeeAcct_handler', 'MQS_FeeAcct', 'MPR_FeeAcct_handler', 'handler', 'handler', 1, 120, 6),
('MQR_FeeAcct_money', 'MQS_FeeAcct', 'MPR_FeeAcct_money', 'money', 'money', 1, 120, 7),
('MQR_FeeAcct_payment', 'MQS_FeeAcct', 'MPR_FeeAcct_payment', 'payment', 'payment', 1, 120, 8),
('MQR_FeeAcct_remark', 'MQS_FeeAcct', 'MPR_FeeAcct_remark', 'remark', 'remark', 1, 120, 9),
('MQR_FeeAcct_srcMActivityOid', 'MQS_FeeAcct', 'MPR_FeeAcct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_FeeAcct_srcMClassOid', 'MQS_FeeAcct', 'MPR_FeeAcct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_FeeAcct_srcVoucherID', 'MQS_FeeAcct', 'MPR_FeeAcct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_FeeAcct_srcVoucherOid', 'MQS_FeeAcct', 'MPR_FeeAcct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_FeeAcct_vocherSource', 'MQS_FeeAcct', 'MPR_FeeAcct_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_FeeAcct_costItem', 'MQS_FeeAcct', 'MPR_FeeAcct_costItem', 'costItem', 'costItem', 1, 120, 15),
('MQR_FeeAcct_feeDept', 'MQS_FeeAcct', 'MPR_FeeAcct_feeDept', 'feeDept', 'feeDept', 1, 120, 16),
('MQR_FeeAcct_gestor', 'MQS_FeeAcct', 'MPR_FeeAcct_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_FeeAcct_project', 'MQS_FeeAcct', 'MPR_FeeAcct_project', 'project', 'project', 1, 120, 18),
('MQR_FeeAcct_creator', 'MQS_FeeAcct', 'MPR_FeeAcct_creator', 'creator', 'creator', 1, 120, 19),
('MQR_FeeAcct_company', 'MQS_FeeAcct', 'MPR_FeeAcct_company', 'company', 'company', 1, 120, 20),
('MQR_FeeAcct_status', 'MQS_FeeAcct', 'MPR_FeeAcct_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FeeAcct_voucherID', 'MQS_FeeAcct', 'MPR_FeeAcct_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FeeAcct', 'FeeAcct', 'FeeAcct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_costline', 'MC_FeeAcct', 'MUM_FeeAcct', 'MQS_FeeAcct');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FeeAcct_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FeeAcct'),
('MAA_FeeAcct_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FeeAcct'),
('MAA_FeeAcct_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FeeAcct'),
('MAA_FeeAcct_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FeeAcct'),
('MAA_FeeAcct_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FeeAcct'),
('MAA_FeeAcct_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FeeAcct'),
('MAA_FeeAcct_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FeeAcct'),
('MAA_FeeAcct_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FeeAcct'),
('MAA_FeeAcct_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FeeAcct'),
('MAA_FeeAcct_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FeeAcct'),
('MAA_FeeAcct_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FeeAcct');

-- OrderAcct (org.evlaren.operationmanagement.costline.main.OrderAcctMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrderAcct', 'OrderAcct', 'OrderAcct', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OrderAcct', 'OrderAcct_default', 'OrderAcct默认方案', 1, 1, 1, 'MC_OrderAcct');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OrderAcct_voucherID', 'MQS_OrderAcct', 'MPR_OrderAcct_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OrderAcct_code', 'MQS_OrderAcct', 'MPR_OrderAcct_code', 'code', 'code', 1, 120, 2),
('MQR_OrderAcct_name', 'MQS_OrderAcct', 'MPR_OrderAcct_name', 'name', 'name', 1, 120, 3),
('MQR_OrderAcct_voucherDate', 'MQS_OrderAcct', 'MPR_OrderAcct_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_OrderAcct_application', 'MQS_OrderAcct', 'MPR_OrderAcct_application', 'application', 'application', 1, 120, 5),
('MQR_OrderAcct_balanceAcct', 'MQS_OrderAcct', 'MPR_OrderAcct_balanceAcct', 'balanceAcct', 'balanceAcct', 1, 120, 6),
('MQR_OrderAcct_designChange', 'MQS_OrderAcct', 'MPR_OrderAcct_designChange', 'designChange', 'designChange', 1, 120, 7),
('MQR_OrderAcct_handler', 'MQS_OrderAcct', 'MPR_OrderAcct_handler', 'handler', 'handler', 1, 120, 8),
('MQR_OrderAcct_money', 'MQS_OrderAcct', 'MPR_OrderAcct_money', 'money', 'money', 1, 120, 9),
('MQR_OrderAcct_orderDate', 'MQS_OrderAcct', 'MPR_OrderAcct_orderDate', 'orderDate', 'orderDate', 1, 120, 10),
('MQR_OrderAcct_ortherChange', 'MQS_OrderAcct', 'MPR_OrderAcct_ortherChange', 'ortherChange', 'ortherChange', 1, 120, 11),
('MQR_OrderAcct_outputValue', 'MQS_OrderAcct', 'MPR_OrderAcct_outputValue', 'outputValue', 'outputValue', 1, 120, 12),
('MQR_OrderAcct_payment', 'MQS_OrderAcct', 'MPR_OrderAcct_payment', 'payment', 'payment', 1, 120, 13),
('MQR_OrderAcct_remark', 'MQS_OrderAcct', 'MPR_OrderAcct_remark', 'remark', 'remark', 1, 120, 14),
('MQR_OrderAcct_siteVisa', 'MQS_OrderAcct', 'MPR_OrderAcct_siteVisa', 'siteVisa', 'siteVisa', 1, 120, 15),
('MQR_OrderAcct_srcMActivityOid', 'MQS_OrderAcct', 'MPR_OrderAcct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_OrderAcct_srcMClassOid', 'MQS_OrderAcct', 'MPR_OrderAcct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_OrderAcct_srcVoucherID', 'MQS_OrderAcct', 'MPR_OrderAcct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_OrderAcct_srcVoucherOid', 'MQS_OrderAcct', 'MPR_OrderAcct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_OrderAcct_supplier', 'MQS_OrderAcct', 'MPR_OrderAcct_supplier', 'supplier', 'supplier', 1, 120, 20),
('MQR_OrderAcct_status', 'MQS_OrderAcct', 'MPR_OrderAcct_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OrderAcct_voucherID', 'MQS_OrderAcct', 'MPR_OrderAcct_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_OrderAcct_code', 'MQS_OrderAcct', 'MPR_OrderAcct_code', 'code', 'code', 8, 1, 2),
('MQC_OrderAcct_name', 'MQS_OrderAcct', 'MPR_OrderAcct_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OrderAcct', 'OrderAcct', 'OrderAcct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_costline', 'MC_OrderAcct', 'MUM_OrderAcct', 'MQS_OrderAcct');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OrderAcct_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OrderAcct'),
('MAA_OrderAcct_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OrderAcct'),
('MAA_OrderAcct_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OrderAcct'),
('MAA_OrderAcct_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OrderAcct'),
('MAA_OrderAcct_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OrderAcct'),
('MAA_OrderAcct_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OrderAcct'),
('MAA_OrderAcct_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OrderAcct'),
('MAA_OrderAcct_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OrderAcct'),
('MAA_OrderAcct_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OrderAcct'),
('MAA_OrderAcct_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OrderAcct'),
('MAA_OrderAcct_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OrderAcct');

-- OrderChangeAcct (org.evlaren.operationmanagement.costline.main.OrderChangeAcctMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrderChangeAcct', 'OrderChangeAcct', 'OrderChangeAcct', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OrderChangeAcct', 'OrderChangeAcct_default', 'OrderChangeAcct默认方案', 1, 1, 1, 'MC_OrderChangeAcct');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OrderChangeAcct_voucherID', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OrderChangeAcct_name', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_name', 'name', 'name', 1, 120, 2),
('MQR_OrderChangeAcct_voucherDate', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_OrderChangeAcct_applyDate', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_applyDate', 'applyDate', 'applyDate', 1, 120, 4),
('MQR_OrderChangeAcct_changeMoney', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_changeMoney', 'changeMoney', 'changeMoney', 1, 120, 5),
('MQR_OrderChangeAcct_confirmDate', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_confirmDate', 'confirmDate', 'confirmDate', 1, 120, 6),
('MQR_OrderChangeAcct_confirmMoney', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_confirmMoney', 'confirmMoney', 'confirmMoney', 1, 120, 7),
('MQR_OrderChangeAcct_estimated', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_estimated', 'estimated', 'estimated', 1, 120, 8),
('MQR_OrderChangeAcct_handler', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_handler', 'handler', 'handler', 1, 120, 9),
('MQR_OrderChangeAcct_money', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_money', 'money', 'money', 1, 120, 10),
('MQR_OrderChangeAcct_remark', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_remark', 'remark', 'remark', 1, 120, 11),
('MQR_OrderChangeAcct_sponser', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_sponser', 'sponser', 'sponser', 1, 120, 12),
('MQR_OrderChangeAcct_srcMActivityOid', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_OrderChangeAcct_srcMClassOid', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_OrderChangeAcct_srcVoucherID', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_OrderChangeAcct_srcVoucherOid', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_OrderChangeAcct_type1', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_type1', 'type1', 'type1', 1, 120, 17),
('MQR_OrderChangeAcct_vocherSource', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_OrderChangeAcct_gestor', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_OrderChangeAcct_order', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_order', 'order', 'order', 1, 120, 20),
('MQR_OrderChangeAcct_status', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OrderChangeAcct_voucherID', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_OrderChangeAcct_name', 'MQS_OrderChangeAcct', 'MPR_OrderChangeAcct_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OrderChangeAcct', 'OrderChangeAcct', 'OrderChangeAcct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_costline', 'MC_OrderChangeAcct', 'MUM_OrderChangeAcct', 'MQS_OrderChangeAcct');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OrderChangeAcct_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OrderChangeAcct'),
('MAA_OrderChangeAcct_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OrderChangeAcct');

-- RemoveSchedule (org.evlaren.operationmanagement.demolitionmanagement.main.RemoveScheduleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RemoveSchedule', 'RemoveSchedule', 'RemoveSchedule', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RemoveSchedule', 'RemoveSchedule_default', 'RemoveSchedule默认方案', 1, 1, 1, 'MC_RemoveSchedule');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RemoveSchedule_voucherID', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RemoveSchedule_voucherDate', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RemoveSchedule_areaTarget', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_areaTarget', 'areaTarget', 'areaTarget', 1, 120, 3),
('MQR_RemoveSchedule_handler', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_handler', 'handler', 'handler', 1, 120, 4),
('MQR_RemoveSchedule_month', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_month', 'month', 'month', 1, 120, 5),
('MQR_RemoveSchedule_numberTarget', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_numberTarget', 'numberTarget', 'numberTarget', 1, 120, 6),
('MQR_RemoveSchedule_remark', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_remark', 'remark', 'remark', 1, 120, 7),
('MQR_RemoveSchedule_removeArea', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeArea', 'removeArea', 'removeArea', 1, 120, 8),
('MQR_RemoveSchedule_removeAreaRate', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeAreaRate', 'removeAreaRate', 'removeAreaRate', 1, 120, 9),
('MQR_RemoveSchedule_removeAreaTarget', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeAreaTarget', 'removeAreaTarget', 'removeAreaTarget', 1, 120, 10),
('MQR_RemoveSchedule_removeAreaY', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeAreaY', 'removeAreaY', 'removeAreaY', 1, 120, 11),
('MQR_RemoveSchedule_removeNumber', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeNumber', 'removeNumber', 'removeNumber', 1, 120, 12),
('MQR_RemoveSchedule_removeNumberRate', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeNumberRate', 'removeNumberRate', 'removeNumberRate', 1, 120, 13),
('MQR_RemoveSchedule_removeNumberTarget', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeNumberTarget', 'removeNumberTarget', 'removeNumberTarget', 1, 120, 14),
('MQR_RemoveSchedule_removeNumberY', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_removeNumberY', 'removeNumberY', 'removeNumberY', 1, 120, 15),
('MQR_RemoveSchedule_srcMActivityOid', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_RemoveSchedule_srcMClassOid', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_RemoveSchedule_srcVoucherID', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_RemoveSchedule_srcVoucherOid', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_RemoveSchedule_sumArea', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_sumArea', 'sumArea', 'sumArea', 1, 120, 20),
('MQR_RemoveSchedule_status', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RemoveSchedule_voucherID', 'MQS_RemoveSchedule', 'MPR_RemoveSchedule_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RemoveSchedule', 'RemoveSchedule', 'RemoveSchedule', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_demolitionmanagement', 'MC_RemoveSchedule', 'MUM_RemoveSchedule', 'MQS_RemoveSchedule');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RemoveSchedule_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RemoveSchedule'),
('MAA_RemoveSchedule_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RemoveSchedule');

-- RemoveTarget (org.evlaren.operationmanagement.demolitionmanagement.main.RemoveTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RemoveTarget', 'RemoveTarget', 'RemoveTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RemoveTarget', 'RemoveTarget_default', 'RemoveTarget默认方案', 1, 1, 1, 'MC_RemoveTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RemoveTarget_voucherID', 'MQS_RemoveTarget', 'MPR_RemoveTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RemoveTarget_voucherDate', 'MQS_RemoveTarget', 'MPR_RemoveTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RemoveTarget_handler', 'MQS_RemoveTarget', 'MPR_RemoveTarget_handler', 'handler', 'handler', 1, 120, 3),
('MQR_RemoveTarget_remark', 'MQS_RemoveTarget', 'MPR_RemoveTarget_remark', 'remark', 'remark', 1, 120, 4),
('MQR_RemoveTarget_removeArea', 'MQS_RemoveTarget', 'MPR_RemoveTarget_removeArea', 'removeArea', 'removeArea', 1, 120, 5),
('MQR_RemoveTarget_removeNumber', 'MQS_RemoveTarget', 'MPR_RemoveTarget_removeNumber', 'removeNumber', 'removeNumber', 1, 120, 6),
('MQR_RemoveTarget_srcMActivityOid', 'MQS_RemoveTarget', 'MPR_RemoveTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_RemoveTarget_srcMClassOid', 'MQS_RemoveTarget', 'MPR_RemoveTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_RemoveTarget_srcVoucherID', 'MQS_RemoveTarget', 'MPR_RemoveTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_RemoveTarget_srcVoucherOid', 'MQS_RemoveTarget', 'MPR_RemoveTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_RemoveTarget_versionNo', 'MQS_RemoveTarget', 'MPR_RemoveTarget_versionNo', 'versionNo', 'versionNo', 1, 120, 11),
('MQR_RemoveTarget_versionNum', 'MQS_RemoveTarget', 'MPR_RemoveTarget_versionNum', 'versionNum', 'versionNum', 1, 120, 12),
('MQR_RemoveTarget_vocherSource', 'MQS_RemoveTarget', 'MPR_RemoveTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_RemoveTarget_year', 'MQS_RemoveTarget', 'MPR_RemoveTarget_year', 'year', 'year', 1, 120, 14),
('MQR_RemoveTarget_editorDepartment', 'MQS_RemoveTarget', 'MPR_RemoveTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 15),
('MQR_RemoveTarget_gestor', 'MQS_RemoveTarget', 'MPR_RemoveTarget_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_RemoveTarget_project', 'MQS_RemoveTarget', 'MPR_RemoveTarget_project', 'project', 'project', 1, 120, 17),
('MQR_RemoveTarget_creator', 'MQS_RemoveTarget', 'MPR_RemoveTarget_creator', 'creator', 'creator', 1, 120, 18),
('MQR_RemoveTarget_company', 'MQS_RemoveTarget', 'MPR_RemoveTarget_company', 'company', 'company', 1, 120, 19),
('MQR_RemoveTarget_status', 'MQS_RemoveTarget', 'MPR_RemoveTarget_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RemoveTarget_voucherID', 'MQS_RemoveTarget', 'MPR_RemoveTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RemoveTarget', 'RemoveTarget', 'RemoveTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_demolitionmanagement', 'MC_RemoveTarget', 'MUM_RemoveTarget', 'MQS_RemoveTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RemoveTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RemoveTarget'),
('MAA_RemoveTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RemoveTarget');

-- RemoveWarning (org.evlaren.operationmanagement.demolitionmanagement.main.RemoveWarningMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RemoveWarning', 'RemoveWarning', 'RemoveWarning', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RemoveWarning', 'RemoveWarning_default', 'RemoveWarning默认方案', 1, 1, 1, 'MC_RemoveWarning');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RemoveWarning_voucherID', 'MQS_RemoveWarning', 'MPR_RemoveWarning_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RemoveWarning_name', 'MQS_RemoveWarning', 'MPR_RemoveWarning_name', 'name', 'name', 1, 120, 2),
('MQR_RemoveWarning_voucherDate', 'MQS_RemoveWarning', 'MPR_RemoveWarning_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_RemoveWarning_delayDay', 'MQS_RemoveWarning', 'MPR_RemoveWarning_delayDay', 'delayDay', 'delayDay', 1, 120, 4),
('MQR_RemoveWarning_estimateFinishDate', 'MQS_RemoveWarning', 'MPR_RemoveWarning_estimateFinishDate', 'estimateFinishDate', 'estimateFinishDate', 1, 120, 5),
('MQR_RemoveWarning_finishDate', 'MQS_RemoveWarning', 'MPR_RemoveWarning_finishDate', 'finishDate', 'finishDate', 1, 120, 6),
('MQR_RemoveWarning_handler', 'MQS_RemoveWarning', 'MPR_RemoveWarning_handler', 'handler', 'handler', 1, 120, 7),
('MQR_RemoveWarning_remark', 'MQS_RemoveWarning', 'MPR_RemoveWarning_remark', 'remark', 'remark', 1, 120, 8),
('MQR_RemoveWarning_srcMActivityOid', 'MQS_RemoveWarning', 'MPR_RemoveWarning_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_RemoveWarning_srcMClassOid', 'MQS_RemoveWarning', 'MPR_RemoveWarning_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_RemoveWarning_srcVoucherID', 'MQS_RemoveWarning', 'MPR_RemoveWarning_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_RemoveWarning_srcVoucherOid', 'MQS_RemoveWarning', 'MPR_RemoveWarning_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_RemoveWarning_vocherSource', 'MQS_RemoveWarning', 'MPR_RemoveWarning_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_RemoveWarning_editorDepartment', 'MQS_RemoveWarning', 'MPR_RemoveWarning_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 14),
('MQR_RemoveWarning_gestor', 'MQS_RemoveWarning', 'MPR_RemoveWarning_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_RemoveWarning_project', 'MQS_RemoveWarning', 'MPR_RemoveWarning_project', 'project', 'project', 1, 120, 16),
('MQR_RemoveWarning_creator', 'MQS_RemoveWarning', 'MPR_RemoveWarning_creator', 'creator', 'creator', 1, 120, 17),
('MQR_RemoveWarning_company', 'MQS_RemoveWarning', 'MPR_RemoveWarning_company', 'company', 'company', 1, 120, 18),
('MQR_RemoveWarning_status', 'MQS_RemoveWarning', 'MPR_RemoveWarning_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RemoveWarning_voucherID', 'MQS_RemoveWarning', 'MPR_RemoveWarning_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_RemoveWarning_name', 'MQS_RemoveWarning', 'MPR_RemoveWarning_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RemoveWarning', 'RemoveWarning', 'RemoveWarning', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_demolitionmanagement', 'MC_RemoveWarning', 'MUM_RemoveWarning', 'MQS_RemoveWarning');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RemoveWarning_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RemoveWarning'),
('MAA_RemoveWarning_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RemoveWarning');

-- DevelopSchedule (org.evlaren.operationmanagement.developmentline.main.DevelopScheduleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DevelopSchedule', 'DevelopSchedule', 'DevelopSchedule', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DevelopSchedule', 'DevelopSchedule_default', 'DevelopSchedule默认方案', 1, 1, 1, 'MC_DevelopSchedule');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DevelopSchedule_voucherID', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DevelopSchedule_voucherDate', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DevelopSchedule_area', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_area', 'area', 'area', 1, 120, 3),
('MQR_DevelopSchedule_finishArea', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_finishArea', 'finishArea', 'finishArea', 1, 120, 4),
('MQR_DevelopSchedule_handler', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_handler', 'handler', 'handler', 1, 120, 5),
('MQR_DevelopSchedule_month', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_month', 'month', 'month', 1, 120, 6),
('MQR_DevelopSchedule_newArea', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_newArea', 'newArea', 'newArea', 1, 120, 7),
('MQR_DevelopSchedule_notStartArea', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_notStartArea', 'notStartArea', 'notStartArea', 1, 120, 8),
('MQR_DevelopSchedule_oldArea', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_oldArea', 'oldArea', 'oldArea', 1, 120, 9),
('MQR_DevelopSchedule_remark', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_remark', 'remark', 'remark', 1, 120, 10),
('MQR_DevelopSchedule_srcMActivityOid', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_DevelopSchedule_srcMClassOid', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_DevelopSchedule_srcVoucherID', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_DevelopSchedule_srcVoucherOid', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_DevelopSchedule_startArea', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_startArea', 'startArea', 'startArea', 1, 120, 15),
('MQR_DevelopSchedule_vocherSource', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_DevelopSchedule_year', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_year', 'year', 'year', 1, 120, 17),
('MQR_DevelopSchedule_editorDepartment', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 18),
('MQR_DevelopSchedule_gestor', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_DevelopSchedule_project', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_project', 'project', 'project', 1, 120, 20),
('MQR_DevelopSchedule_status', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DevelopSchedule_voucherID', 'MQS_DevelopSchedule', 'MPR_DevelopSchedule_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DevelopSchedule', 'DevelopSchedule', 'DevelopSchedule', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_developmentline', 'MC_DevelopSchedule', 'MUM_DevelopSchedule', 'MQS_DevelopSchedule');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DevelopSchedule_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DevelopSchedule'),
('MAA_DevelopSchedule_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DevelopSchedule');

-- BudgetTarget (org.evlaren.operationmanagement.financelinemanagement.main.BudgetTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetTarget', 'BudgetTarget', 'BudgetTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BudgetTarget', 'BudgetTarget_default', 'BudgetTarget默认方案', 1, 1, 1, 'MC_BudgetTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BudgetTarget_voucherID', 'MQS_BudgetTarget', 'MPR_BudgetTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BudgetTarget_voucherDate', 'MQS_BudgetTarget', 'MPR_BudgetTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BudgetTarget_achievingRate', 'MQS_BudgetTarget', 'MPR_BudgetTarget_achievingRate', 'achievingRate', 'achievingRate', 1, 120, 3),
('MQR_BudgetTarget_editorDate', 'MQS_BudgetTarget', 'MPR_BudgetTarget_editorDate', 'editorDate', 'editorDate', 1, 120, 4),
('MQR_BudgetTarget_handler', 'MQS_BudgetTarget', 'MPR_BudgetTarget_handler', 'handler', 'handler', 1, 120, 5),
('MQR_BudgetTarget_month', 'MQS_BudgetTarget', 'MPR_BudgetTarget_month', 'month', 'month', 1, 120, 6),
('MQR_BudgetTarget_remark', 'MQS_BudgetTarget', 'MPR_BudgetTarget_remark', 'remark', 'remark', 1, 120, 7),
('MQR_BudgetTarget_srcMActivityOid', 'MQS_BudgetTarget', 'MPR_BudgetTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_BudgetTarget_srcMClassOid', 'MQS_BudgetTarget', 'MPR_BudgetTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_BudgetTarget_srcVoucherID', 'MQS_BudgetTarget', 'MPR_BudgetTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_BudgetTarget_srcVoucherOid', 'MQS_BudgetTarget', 'MPR_BudgetTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_BudgetTarget_target', 'MQS_BudgetTarget', 'MPR_BudgetTarget_target', 'target', 'target', 1, 120, 12),
('MQR_BudgetTarget_targetSum', 'MQS_BudgetTarget', 'MPR_BudgetTarget_targetSum', 'targetSum', 'targetSum', 1, 120, 13),
('MQR_BudgetTarget_totalValue', 'MQS_BudgetTarget', 'MPR_BudgetTarget_totalValue', 'totalValue', 'totalValue', 1, 120, 14),
('MQR_BudgetTarget_value', 'MQS_BudgetTarget', 'MPR_BudgetTarget_value', 'value', 'value', 1, 120, 15),
('MQR_BudgetTarget_versionNo', 'MQS_BudgetTarget', 'MPR_BudgetTarget_versionNo', 'versionNo', 'versionNo', 1, 120, 16),
('MQR_BudgetTarget_versionNum', 'MQS_BudgetTarget', 'MPR_BudgetTarget_versionNum', 'versionNum', 'versionNum', 1, 120, 17),
('MQR_BudgetTarget_vocherSource', 'MQS_BudgetTarget', 'MPR_BudgetTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_BudgetTarget_year', 'MQS_BudgetTarget', 'MPR_BudgetTarget_year', 'year', 'year', 1, 120, 19),
('MQR_BudgetTarget_editorDepartment', 'MQS_BudgetTarget', 'MPR_BudgetTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 20),
('MQR_BudgetTarget_status', 'MQS_BudgetTarget', 'MPR_BudgetTarget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BudgetTarget_voucherID', 'MQS_BudgetTarget', 'MPR_BudgetTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetTarget', 'BudgetTarget', 'BudgetTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_BudgetTarget', 'MUM_BudgetTarget', 'MQS_BudgetTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BudgetTarget'),
('MAA_BudgetTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BudgetTarget');

-- FinanceSubject (org.evlaren.operationmanagement.financelinemanagement.main.FinanceSubjectMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceSubject', 'FinanceSubject', 'FinanceSubject', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceSubject', 'FinanceSubject_default', 'FinanceSubject默认方案', 1, 1, 1, 'MC_FinanceSubject');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceSubject_code', 'MQS_FinanceSubject', 'MPR_FinanceSubject_code', 'code', 'code', 1, 120, 1),
('MQR_FinanceSubject_name', 'MQS_FinanceSubject', 'MPR_FinanceSubject_name', 'name', 'name', 1, 120, 2),
('MQR_FinanceSubject_remark', 'MQS_FinanceSubject', 'MPR_FinanceSubject_remark', 'remark', 'remark', 1, 120, 3),
('MQR_FinanceSubject_creator', 'MQS_FinanceSubject', 'MPR_FinanceSubject_creator', 'creator', 'creator', 1, 120, 4),
('MQR_FinanceSubject_company', 'MQS_FinanceSubject', 'MPR_FinanceSubject_company', 'company', 'company', 1, 120, 5),
('MQR_FinanceSubject_status', 'MQS_FinanceSubject', 'MPR_FinanceSubject_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceSubject_code', 'MQS_FinanceSubject', 'MPR_FinanceSubject_code', 'code', 'code', 8, 1, 1),
('MQC_FinanceSubject_name', 'MQS_FinanceSubject', 'MPR_FinanceSubject_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FinanceSubject_code', 'MPR_FinanceSubject_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceSubject', 'FinanceSubject', 'FinanceSubject', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceSubject', 'MUM_FinanceSubject', 'MQS_FinanceSubject');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceSubject_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceSubject'),
('MAA_FinanceSubject_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceSubject'),
('MAA_FinanceSubject_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceSubject'),
('MAA_FinanceSubject_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceSubject'),
('MAA_FinanceSubject_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceSubject'),
('MAA_FinanceSubject_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceSubject'),
('MAA_FinanceSubject_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceSubject');

-- FinanceTarget (org.evlaren.operationmanagement.financelinemanagement.main.FinanceTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceTarget', 'FinanceTarget', 'FinanceTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceTarget', 'FinanceTarget_default', 'FinanceTarget默认方案', 1, 1, 1, 'MC_FinanceTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceTarget_voucherID', 'MQS_FinanceTarget', 'MPR_FinanceTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinanceTarget_voucherDate', 'MQS_FinanceTarget', 'MPR_FinanceTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinanceTarget_editorDate', 'MQS_FinanceTarget', 'MPR_FinanceTarget_editorDate', 'editorDate', 'editorDate', 1, 120, 3),
('MQR_FinanceTarget_handler', 'MQS_FinanceTarget', 'MPR_FinanceTarget_handler', 'handler', 'handler', 1, 120, 4),
('MQR_FinanceTarget_remark', 'MQS_FinanceTarget', 'MPR_FinanceTarget_remark', 'remark', 'remark', 1, 120, 5),
('MQR_FinanceTarget_srcMActivityOid', 'MQS_FinanceTarget', 'MPR_FinanceTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_FinanceTarget_srcMClassOid', 'MQS_FinanceTarget', 'MPR_FinanceTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_FinanceTarget_srcVoucherID', 'MQS_FinanceTarget', 'MPR_FinanceTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_FinanceTarget_srcVoucherOid', 'MQS_FinanceTarget', 'MPR_FinanceTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_FinanceTarget_targetType', 'MQS_FinanceTarget', 'MPR_FinanceTarget_targetType', 'targetType', 'targetType', 1, 120, 10),
('MQR_FinanceTarget_targetValue', 'MQS_FinanceTarget', 'MPR_FinanceTarget_targetValue', 'targetValue', 'targetValue', 1, 120, 11),
('MQR_FinanceTarget_versionNo', 'MQS_FinanceTarget', 'MPR_FinanceTarget_versionNo', 'versionNo', 'versionNo', 1, 120, 12),
('MQR_FinanceTarget_versionNum', 'MQS_FinanceTarget', 'MPR_FinanceTarget_versionNum', 'versionNum', 'versionNum', 1, 120, 13),
('MQR_FinanceTarget_vocherSource', 'MQS_FinanceTarget', 'MPR_FinanceTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_FinanceTarget_year', 'MQS_FinanceTarget', 'MPR_FinanceTarget_year', 'year', 'year', 1, 120, 15),
('MQR_FinanceTarget_editorDepartment', 'MQS_FinanceTarget', 'MPR_FinanceTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 16),
('MQR_FinanceTarget_editorPeople', 'MQS_FinanceTarget', 'MPR_FinanceTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 17),
('MQR_FinanceTarget_gestor', 'MQS_FinanceTarget', 'MPR_FinanceTarget_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_FinanceTarget_project', 'MQS_FinanceTarget', 'MPR_FinanceTarget_project', 'project', 'project', 1, 120, 19),
('MQR_FinanceTarget_creator', 'MQS_FinanceTarget', 'MPR_FinanceTarget_creator', 'creator', 'creator', 1, 120, 20),
('MQR_FinanceTarget_status', 'MQS_FinanceTarget', 'MPR_FinanceTarget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceTarget_voucherID', 'MQS_FinanceTarget', 'MPR_FinanceTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceTarget', 'FinanceTarget', 'FinanceTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceTarget', 'MUM_FinanceTarget', 'MQS_FinanceTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinanceTarget'),
('MAA_FinanceTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinanceTarget');

-- FinancingTarget (org.evlaren.operationmanagement.financelinemanagement.main.FinancingTargetMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinancingTarget', 'FinancingTarget', 'FinancingTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinancingTarget', 'FinancingTarget_default', 'FinancingTarget默认方案', 1, 1, 1, 'MC_FinancingTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinancingTarget_voucherID', 'MQS_FinancingTarget', 'MPR_FinancingTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinancingTarget_voucherDate', 'MQS_FinancingTarget', 'MPR_FinancingTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinancingTarget_achievingRate', 'MQS_FinancingTarget', 'MPR_FinancingTarget_achievingRate', 'achievingRate', 'achievingRate', 1, 120, 3),
('MQR_FinancingTarget_editorDate', 'MQS_FinancingTarget', 'MPR_FinancingTarget_editorDate', 'editorDate', 'editorDate', 1, 120, 4),
('MQR_FinancingTarget_financingValue', 'MQS_FinancingTarget', 'MPR_FinancingTarget_financingValue', 'financingValue', 'financingValue', 1, 120, 5),
('MQR_FinancingTarget_handler', 'MQS_FinancingTarget', 'MPR_FinancingTarget_handler', 'handler', 'handler', 1, 120, 6),
('MQR_FinancingTarget_month', 'MQS_FinancingTarget', 'MPR_FinancingTarget_month', 'month', 'month', 1, 120, 7),
('MQR_FinancingTarget_remark', 'MQS_FinancingTarget', 'MPR_FinancingTarget_remark', 'remark', 'remark', 1, 120, 8),
('MQR_FinancingTarget_srcMActivityOid', 'MQS_FinancingTarget', 'MPR_FinancingTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_FinancingTarget_srcMClassOid', 'MQS_FinancingTarget', 'MPR_FinancingTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_FinancingTarget_srcVoucherID', 'MQS_FinancingTarget', 'MPR_FinancingTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_FinancingTarget_srcVoucherOid', 'MQS_FinancingTarget', 'MPR_FinancingTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_FinancingTarget_target', 'MQS_FinancingTarget', 'MPR_FinancingTarget_target', 'target', 'target', 1, 120, 13),
('MQR_FinancingTarget_targetSum', 'MQS_FinancingTarget', 'MPR_FinancingTarget_targetSum', 'targetSum', 'targetSum', 1, 120, 14),
('MQR_FinancingTarget_totalValue', 'MQS_FinancingTarget', 'MPR_FinancingTarget_totalValue', 'totalValue', 'totalValue', 1, 120, 15),
('MQR_FinancingTarget_value', 'MQS_FinancingTarget', 'MPR_FinancingTarget_value', 'value', 'value', 1, 120, 16),
('MQR_FinancingTarget_vocherSource', 'MQS_FinancingTarget', 'MPR_FinancingTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_FinancingTarget_year', 'MQS_FinancingTarget', 'MPR_FinancingTarget_year', 'year', 'year', 1, 120, 18),
('MQR_FinancingTarget_editorDepartment', 'MQS_FinancingTarget', 'MPR_FinancingTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 19),
('MQR_FinancingTarget_editorPeople', 'MQS_FinancingTarget', 'MPR_FinancingTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 20),
('MQR_FinancingTarget_status', 'MQS_FinancingTarget', 'MPR_FinancingTarget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinancingTarget_voucherID', 'MQS_FinancingTarget', 'MPR_FinancingTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinancingTarget', 'FinancingTarget', 'FinancingTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinancingTarget', 'MUM_FinancingTarget', 'MQS_FinancingTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinancingTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinancingTarget'),
('MAA_FinancingTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinancingTarget'),
('MAA_FinancingTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinancingTarget'),
('MAA_FinancingTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinancingTarget'),
('MAA_FinancingTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinancingTarget'),
('MAA_FinancingTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinancingTarget'),
('MAA_FinancingTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinancingTarget');

-- ProfitTarget (org.evlaren.operationmanagement.financelinemanagement.main.ProfitTargetMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProfitTarget', 'ProfitTarget', 'ProfitTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProfitTarget', 'ProfitTarget_default', 'ProfitTarget默认方案', 1, 1, 1, 'MC_ProfitTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProfitTarget_voucherID', 'MQS_ProfitTarget', 'MPR_ProfitTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProfitTarget_voucherDate', 'MQS_ProfitTarget', 'MPR_ProfitTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProfitTarget_achievingRate', 'MQS_ProfitTarget', 'MPR_ProfitTarget_achievingRate', 'achievingRate', 'achievingRate', 1, 120, 3),
('MQR_ProfitTarget_cost', 'MQS_ProfitTarget', 'MPR_ProfitTarget_cost', 'cost', 'cost', 1, 120, 4),
('MQR_ProfitTarget_editorDate', 'MQS_ProfitTarget', 'MPR_ProfitTarget_editorDate', 'editorDate', 'editorDate', 1, 120, 5),
('MQR_ProfitTarget_grossProfit', 'MQS_ProfitTarget', 'MPR_ProfitTarget_grossProfit', 'grossProfit', 'grossProfit', 1, 120, 6),
('MQR_ProfitTarget_handler', 'MQS_ProfitTarget', 'MPR_ProfitTarget_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ProfitTarget_month', 'MQS_ProfitTarget', 'MPR_ProfitTarget_month', 'month', 'month', 1, 120, 8),
('MQR_ProfitTarget_remark', 'MQS_ProfitTarget', 'MPR_ProfitTarget_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ProfitTarget_revenue', 'MQS_ProfitTarget', 'MPR_ProfitTarget_revenue', 'revenue', 'revenue', 1, 120, 10),
('MQR_ProfitTarget_srcMActivityOid', 'MQS_ProfitTarget', 'MPR_ProfitTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ProfitTarget_srcMClassOid', 'MQS_ProfitTarget', 'MPR_ProfitTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ProfitTarget_srcVoucherID', 'MQS_ProfitTarget', 'MPR_ProfitTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ProfitTarget_srcVoucherOid', 'MQS_ProfitTarget', 'MPR_ProfitTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ProfitTarget_target', 'MQS_ProfitTarget', 'MPR_ProfitTarget_target', 'target', 'target', 1, 120, 15),
('MQR_ProfitTarget_targetSum', 'MQS_ProfitTarget', 'MPR_ProfitTarget_targetSum', 'targetSum', 'targetSum', 1, 120, 16),
('MQR_ProfitTarget_totalValue', 'MQS_ProfitTarget', 'MPR_ProfitTarget_totalValue', 'totalValue', 'totalValue', 1, 120, 17),
('MQR_ProfitTarget_value', 'MQS_ProfitTarget', 'MPR_ProfitTarget_value', 'value', 'value', 1, 120, 18),
('MQR_ProfitTarget_vocherSource', 'MQS_ProfitTarget', 'MPR_ProfitTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_ProfitTarget_year', 'MQS_ProfitTarget', 'MPR_ProfitTarget_year', 'year', 'year', 1, 120, 20),
('MQR_ProfitTarget_status', 'MQS_ProfitTarget', 'MPR_ProfitTarget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProfitTarget_voucherID', 'MQS_ProfitTarget', 'MPR_ProfitTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProfitTarget', 'ProfitTarget', 'ProfitTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_ProfitTarget', 'MUM_ProfitTarget', 'MQS_ProfitTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProfitTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProfitTarget'),
('MAA_ProfitTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProfitTarget'),
('MAA_ProfitTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProfitTarget'),
('MAA_ProfitTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProfitTarget'),
('MAA_ProfitTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProfitTarget'),
('MAA_ProfitTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProfitTarget'),
('MAA_ProfitTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProfitTarget');

-- OpeningInfo (org.evlaren.operationmanagement.marketingmanagement.main.OpeningInfoMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OpeningInfo', 'OpeningInfo', 'OpeningInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OpeningInfo', 'OpeningInfo_default', 'OpeningInfo默认方案', 1, 1, 1, 'MC_OpeningInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OpeningInfo_voucherID', 'MQS_OpeningInfo', 'MPR_OpeningInfo_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OpeningInfo_voucherDate', 'MQS_OpeningInfo', 'MPR_OpeningInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OpeningInfo_averagePrice', 'MQS_OpeningInfo', 'MPR_OpeningInfo_averagePrice', 'averagePrice', 'averagePrice', 1, 120, 3),
('MQR_OpeningInfo_editorDate', 'MQS_OpeningInfo', 'MPR_OpeningInfo_editorDate', 'editorDate', 'editorDate', 1, 120, 4),
('MQR_OpeningInfo_handler', 'MQS_OpeningInfo', 'MPR_OpeningInfo_handler', 'handler', 'handler', 1, 120, 5),
('MQR_OpeningInfo_openDate', 'MQS_OpeningInfo', 'MPR_OpeningInfo_openDate', 'openDate', 'openDate', 1, 120, 6),
('MQR_OpeningInfo_openName', 'MQS_OpeningInfo', 'MPR_OpeningInfo_openName', 'openName', 'openName', 1, 120, 7),
('MQR_OpeningInfo_remark', 'MQS_OpeningInfo', 'MPR_OpeningInfo_remark', 'remark', 'remark', 1, 120, 8),
('MQR_OpeningInfo_srcMActivityOid', 'MQS_OpeningInfo', 'MPR_OpeningInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_OpeningInfo_srcMClassOid', 'MQS_OpeningInfo', 'MPR_OpeningInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_OpeningInfo_srcVoucherID', 'MQS_OpeningInfo', 'MPR_OpeningInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_OpeningInfo_srcVoucherOid', 'MQS_OpeningInfo', 'MPR_OpeningInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_OpeningInfo_vocherSource', 'MQS_OpeningInfo', 'MPR_OpeningInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_OpeningInfo_editorDepartment', 'MQS_OpeningInfo', 'MPR_OpeningInfo_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 14),
('MQR_OpeningInfo_editorPeople', 'MQS_OpeningInfo', 'MPR_OpeningInfo_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 15),
('MQR_OpeningInfo_gestor', 'MQS_OpeningInfo', 'MPR_OpeningInfo_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_OpeningInfo_project', 'MQS_OpeningInfo', 'MPR_OpeningInfo_project', 'project', 'project', 1, 120, 17),
('MQR_OpeningInfo_creator', 'MQS_OpeningInfo', 'MPR_OpeningInfo_creator', 'creator', 'creator', 1, 120, 18),
('MQR_OpeningInfo_company', 'MQS_OpeningInfo', 'MPR_OpeningInfo_company', 'company', 'company', 1, 120, 19),
('MQR_OpeningInfo_status', 'MQS_OpeningInfo', 'MPR_OpeningInfo_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OpeningInfo_voucherID', 'MQS_OpeningInfo', 'MPR_OpeningInfo_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OpeningInfo', 'OpeningInfo', 'OpeningInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_OpeningInfo', 'MUM_OpeningInfo', 'MQS_OpeningInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OpeningInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OpeningInfo'),
('MAA_OpeningInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OpeningInfo');

-- ProjectValueRegister (org.evlaren.operationmanagement.marketingmanagement.main.ProjectValueRegisterMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectValueRegister', 'ProjectValueRegister', 'ProjectValueRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectValueRegister', 'ProjectValueRegister_default', 'ProjectValueRegister默认方案', 1, 1, 1, 'MC_ProjectValueRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectValueRegister_voucherID', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectValueRegister_voucherDate', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectValueRegister_buildingValue', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_buildingValue', 'buildingValue', 'buildingValue', 1, 120, 3),
('MQR_ProjectValueRegister_gestDate', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_gestDate', 'gestDate', 'gestDate', 1, 120, 4),
('MQR_ProjectValueRegister_handler', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ProjectValueRegister_month', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_month', 'month', 'month', 1, 120, 6),
('MQR_ProjectValueRegister_noSaleValue', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_noSaleValue', 'noSaleValue', 'noSaleValue', 1, 120, 7),
('MQR_ProjectValueRegister_projectTotalValue', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_projectTotalValue', 'projectTotalValue', 'projectTotalValue', 1, 120, 8),
('MQR_ProjectValueRegister_remark', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ProjectValueRegister_soldValue', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_soldValue', 'soldValue', 'soldValue', 1, 120, 10),
('MQR_ProjectValueRegister_srcMActivityOid', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ProjectValueRegister_srcMClassOid', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ProjectValueRegister_srcVoucherID', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ProjectValueRegister_srcVoucherOid', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ProjectValueRegister_storageValue', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_storageValue', 'storageValue', 'storageValue', 1, 120, 15),
('MQR_ProjectValueRegister_vocherSource', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ProjectValueRegister_year', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_year', 'year', 'year', 1, 120, 17),
('MQR_ProjectValueRegister_gestDept', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_gestDept', 'gestDept', 'gestDept', 1, 120, 18),
('MQR_ProjectValueRegister_gestor', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_ProjectValueRegister_project', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_project', 'project', 'project', 1, 120, 20),
('MQR_ProjectValueRegister_status', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectValueRegister_voucherID', 'MQS_ProjectValueRegister', 'MPR_ProjectValueRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectValueRegister', 'ProjectValueRegister', 'ProjectValueRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_ProjectValueRegister', 'MUM_ProjectValueRegister', 'MQS_ProjectValueRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectValueRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectValueRegister'),
('MAA_ProjectValueRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectValueRegister');

-- PropertyClass (org.evlaren.operationmanagement.marketingmanagement.main.PropertyClassMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PropertyClass', 'PropertyClass', 'PropertyClass', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PropertyClass', 'PropertyClass_default', 'PropertyClass默认方案', 1, 1, 1, 'MC_PropertyClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PropertyClass_code', 'MQS_PropertyClass', 'MPR_PropertyClass_code', 'code', 'code', 1, 120, 1),
('MQR_PropertyClass_name', 'MQS_PropertyClass', 'MPR_PropertyClass_name', 'name', 'name', 1, 120, 2),
('MQR_PropertyClass_remark', 'MQS_PropertyClass', 'MPR_PropertyClass_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PropertyClass_creator', 'MQS_PropertyClass', 'MPR_PropertyClass_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PropertyClass_company', 'MQS_PropertyClass', 'MPR_PropertyClass_company', 'company', 'company', 1, 120, 5),
('MQR_PropertyClass_status', 'MQS_PropertyClass', 'MPR_PropertyClass_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PropertyClass_code', 'MQS_PropertyClass', 'MPR_PropertyClass_code', 'code', 'code', 8, 1, 1),
('MQC_PropertyClass_name', 'MQS_PropertyClass', 'MPR_PropertyClass_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PropertyClass_code', 'MPR_PropertyClass_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PropertyClass', 'PropertyClass', 'PropertyClass', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_PropertyClass', 'MUM_PropertyClass', 'MQS_PropertyClass');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PropertyClass_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PropertyClass'),
('MAA_PropertyClass_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PropertyClass'),
('MAA_PropertyClass_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PropertyClass'),
('MAA_PropertyClass_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PropertyClass'),
('MAA_PropertyClass_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PropertyClass'),
('MAA_PropertyClass_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PropertyClass'),
('MAA_PropertyClass_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PropertyClass');

-- RoomDetailedBook (org.evlaren.operationmanagement.marketingmanagement.main.RoomDetailedBookMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomDetailedBook', 'RoomDetailedBook', 'RoomDetailedBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomDetailedBook', 'RoomDetailedBook_default', 'RoomDetailedBook默认方案', 1, 1, 1, 'MC_RoomDetailedBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomDetailedBook_voucherID', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomDetailedBook_voucherDate', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RoomDetailedBook_gesterDate', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_gesterDate', 'gesterDate', 'gesterDate', 1, 120, 3),
('MQR_RoomDetailedBook_handler', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_handler', 'handler', 'handler', 1, 120, 4),
('MQR_RoomDetailedBook_month', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_month', 'month', 'month', 1, 120, 5),
('MQR_RoomDetailedBook_remark', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_remark', 'remark', 'remark', 1, 120, 6),
('MQR_RoomDetailedBook_srcMActivityOid', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_RoomDetailedBook_srcMClassOid', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_RoomDetailedBook_srcVoucherID', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_RoomDetailedBook_srcVoucherOid', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_RoomDetailedBook_unSellArea', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_unSellArea', 'unSellArea', 'unSellArea', 1, 120, 11),
('MQR_RoomDetailedBook_unSellQuantity', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_unSellQuantity', 'unSellQuantity', 'unSellQuantity', 1, 120, 12),
('MQR_RoomDetailedBook_unSellValue', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_unSellValue', 'unSellValue', 'unSellValue', 1, 120, 13),
('MQR_RoomDetailedBook_vocherSource', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_RoomDetailedBook_year', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_year', 'year', 'year', 1, 120, 15),
('MQR_RoomDetailedBook_gesterDepartMent', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_gesterDepartMent', 'gesterDepartMent', 'gesterDepartMent', 1, 120, 16),
('MQR_RoomDetailedBook_gestor', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_RoomDetailedBook_project', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_project', 'project', 'project', 1, 120, 18),
('MQR_RoomDetailedBook_creator', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_creator', 'creator', 'creator', 1, 120, 19),
('MQR_RoomDetailedBook_company', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_company', 'company', 'company', 1, 120, 20),
('MQR_RoomDetailedBook_status', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomDetailedBook_voucherID', 'MQS_RoomDetailedBook', 'MPR_RoomDetailedBook_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomDetailedBook', 'RoomDetailedBook', 'RoomDetailedBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_RoomDetailedBook', 'MUM_RoomDetailedBook', 'MQS_RoomDetailedBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomDetailedBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomDetailedBook'),
('MAA_RoomDetailedBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomDetailedBook');

-- RoomSaleBookImport (org.evlaren.operationmanagement.marketingmanagement.main.RoomSaleBookImportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomSaleBookImport', 'RoomSaleBookImport', 'RoomSaleBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomSaleBook', 'RoomSaleBook_default', 'RoomSaleBook默认方案', 1, 1, 1, 'MC_RoomSaleBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomSaleBook_voucherID', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomSaleBook_voucherDate', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RoomSaleBook_brealPayAmount', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_brealPayAmount', 'brealPayAmount', 'brealPayAmount', 1, 120, 3),
('MQR_RoomSaleBook_contractUnPayment', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_contractUnPayment', 'contractUnPayment', 'contractUnPayment', 1, 120, 4),
('MQR_RoomSaleBook_dealSaleArea', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_dealSaleArea', 'dealSaleArea', 'dealSaleArea', 1, 120, 5),
('MQR_RoomSaleBook_dealSaleQuantity', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_dealSaleQuantity', 'dealSaleQuantity', 'dealSaleQuantity', 1, 120, 6),
('MQR_RoomSaleBook_dealTotalAmount', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_dealTotalAmount', 'dealTotalAmount', 'dealTotalAmount', 1, 120, 7),
('MQR_RoomSaleBook_gesterDate', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_gesterDate', 'gesterDate', 'gesterDate', 1, 120, 8),
('MQR_RoomSaleBook_handler', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_handler', 'handler', 'handler', 1, 120, 9),
('MQR_RoomSaleBook_month', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_month', 'month', 'month', 1, 120, 10),
('MQR_RoomSaleBook_owePayAmount', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_owePayAmount', 'owePayAmount', 'owePayAmount', 1, 120, 11),
('MQR_RoomSaleBook_paymentAmount', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 120, 12),
('MQR_RoomSaleBook_realPayAmount', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_realPayAmount', 'realPayAmount', 'realPayAmount', 1, 120, 13),
('MQR_RoomSaleBook_remark', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_remark', 'remark', 'remark', 1, 120, 14),
('MQR_RoomSaleBook_salePrice', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_salePrice', 'salePrice', 'salePrice', 1, 120, 15),
('MQR_RoomSaleBook_srcMActivityOid', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_RoomSaleBook_srcMClassOid', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_RoomSaleBook_srcVoucherID', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_RoomSaleBook_srcVoucherOid', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_RoomSaleBook_subUnContract', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_subUnContract', 'subUnContract', 'subUnContract', 1, 120, 20),
('MQR_RoomSaleBook_status', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomSaleBook_voucherID', 'MQS_RoomSaleBook', 'MPR_RoomSaleBook_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomSaleBookImport', 'RoomSaleBookImport', 'RoomSaleBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_RoomSaleBook', 'MUM_RoomSaleBookImport', 'MQS_RoomSaleBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomSaleBookImport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomSaleBookImport'),
('MAA_RoomSaleBookImport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomSaleBookImport');

-- RoomSaleBook (org.evlaren.operationmanagement.marketingmanagement.main.RoomSaleBookMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomSaleBook', 'RoomSaleBook', 'RoomSaleBook', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomSaleBook', 'RoomSaleBook', 'RoomSaleBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_RoomSaleBook', 'MUM_RoomSaleBook', 'MQS_RoomSaleBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomSaleBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomSaleBook');

-- SalesFee (org.evlaren.operationmanagement.marketingmanagement.main.SalesFeeMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesFee', 'SalesFee', 'SalesFee', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesFee', 'SalesFee_default', 'SalesFee默认方案', 1, 1, 1, 'MC_SalesFee');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesFee_voucherID', 'MQS_SalesFee', 'MPR_SalesFee_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesFee_voucherDate', 'MQS_SalesFee', 'MPR_SalesFee_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesFee_achievingRate', 'MQS_SalesFee', 'MPR_SalesFee_achievingRate', 'achievingRate', 'achievingRate', 1, 120, 3),
('MQR_SalesFee_editorDate', 'MQS_SalesFee', 'MPR_SalesFee_editorDate', 'editorDate', 'editorDate', 1, 120, 4),
('MQR_SalesFee_fee', 'MQS_SalesFee', 'MPR_SalesFee_fee', 'fee', 'fee', 1, 120, 5),
('MQR_SalesFee_feeBuget', 'MQS_SalesFee', 'MPR_SalesFee_feeBuget', 'feeBuget', 'feeBuget', 1, 120, 6),
('MQR_SalesFee_feeSum', 'MQS_SalesFee', 'MPR_SalesFee_feeSum', 'feeSum', 'feeSum', 1, 120, 7),
('MQR_SalesFee_handler', 'MQS_SalesFee', 'MPR_SalesFee_handler', 'handler', 'handler', 1, 120, 8),
('MQR_SalesFee_marketFee', 'MQS_SalesFee', 'MPR_SalesFee_marketFee', 'marketFee', 'marketFee', 1, 120, 9),
('MQR_SalesFee_month', 'MQS_SalesFee', 'MPR_SalesFee_month', 'month', 'month', 1, 120, 10),
('MQR_SalesFee_remark', 'MQS_SalesFee', 'MPR_SalesFee_remark', 'remark', 'remark', 1, 120, 11),
('MQR_SalesFee_srcMActivityOid', 'MQS_SalesFee', 'MPR_SalesFee_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_SalesFee_srcMClassOid', 'MQS_SalesFee', 'MPR_SalesFee_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_SalesFee_srcVoucherID', 'MQS_SalesFee', 'MPR_SalesFee_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_SalesFee_srcVoucherOid', 'MQS_SalesFee', 'MPR_SalesFee_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_SalesFee_targetSum', 'MQS_SalesFee', 'MPR_SalesFee_targetSum', 'targetSum', 'targetSum', 1, 120, 16),
('MQR_SalesFee_verifyDate', 'MQS_SalesFee', 'MPR_SalesFee_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 17),
('MQR_SalesFee_vocherSource', 'MQS_SalesFee', 'MPR_SalesFee_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_SalesFee_year', 'MQS_SalesFee', 'MPR_SalesFee_year', 'year', 'year', 1, 120, 19),
('MQR_SalesFee_editorDepartment', 'MQS_SalesFee', 'MPR_SalesFee_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 20),
('MQR_SalesFee_status', 'MQS_SalesFee', 'MPR_SalesFee_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesFee_voucherID', 'MQS_SalesFee', 'MPR_SalesFee_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalesFee', 'SalesFee', 'SalesFee', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_SalesFee', 'MUM_SalesFee', 'MQS_SalesFee');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalesFee_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalesFee'),
('MAA_SalesFee_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalesFee'),
('MAA_SalesFee_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalesFee'),
('MAA_SalesFee_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalesFee'),
('MAA_SalesFee_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalesFee'),
('MAA_SalesFee_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalesFee'),
('MAA_SalesFee_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalesFee');

-- SalesFeeTarget (org.evlaren.operationmanagement.marketingmanagement.main.SalesFeeTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesFeeTarget', 'SalesFeeTarget', 'SalesFeeTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesFeeTarget', 'SalesFeeTarget_default', 'SalesFeeTarget默认方案', 1, 1, 1, 'MC_SalesFeeTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesFeeTarget_voucherID', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesFeeTarget_voucherDate', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesFeeTarget_editorDate', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_editorDate', 'editorDate', 'editorDate', 1, 120, 3),
('MQR_SalesFeeTarget_fee', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_fee', 'fee', 'fee', 1, 120, 4),
('MQR_SalesFeeTarget_handler', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_handler', 'handler', 'handler', 1, 120, 5),
('MQR_SalesFeeTarget_remark', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SalesFeeTarget_srcMActivityOid', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_SalesFeeTarget_srcMClassOid', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_SalesFeeTarget_srcVoucherID', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_SalesFeeTarget_srcVoucherOid', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_SalesFeeTarget_verifyDate', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 11),
('MQR_SalesFeeTarget_versionNo', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_versionNo', 'versionNo', 'versionNo', 1, 120, 12),
('MQR_SalesFeeTarget_versionNum', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_versionNum', 'versionNum', 'versionNum', 1, 120, 13),
('MQR_SalesFeeTarget_vocherSource', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_SalesFeeTarget_year', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_year', 'year', 'year', 1, 120, 15),
('MQR_SalesFeeTarget_editorDepartment', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 16),
('MQR_SalesFeeTarget_editorPeople', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 17),
('MQR_SalesFeeTarget_gestor', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_SalesFeeTarget_project', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_project', 'project', 'project', 1, 120, 19),
('MQR_SalesFeeTarget_verifyMan', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_verifyMan', 'verifyMan', 'verifyMan', 1, 120, 20),
('MQR_SalesFeeTarget_status', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesFeeTarget_voucherID', 'MQS_SalesFeeTarget', 'MPR_SalesFeeTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalesFeeTarget', 'SalesFeeTarget', 'SalesFeeTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_SalesFeeTarget', 'MUM_SalesFeeTarget', 'MQS_SalesFeeTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalesFeeTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SalesFeeTarget'),
('MAA_SalesFeeTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SalesFeeTarget');

-- SalesGathering (org.evlaren.operationmanagement.marketingmanagement.main.SalesGatheringMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesGathering', 'SalesGathering', 'SalesGathering', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesGathering', 'SalesGathering_default', 'SalesGathering默认方案', 1, 1, 1, 'MC_SalesGathering');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesGathering_voucherID', 'MQS_SalesGathering', 'MPR_SalesGathering_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesGathering_voucherDate', 'MQS_SalesGathering', 'MPR_SalesGathering_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesGathering_editorDate', 'MQS_SalesGathering', 'MPR_SalesGathering_editorDate', 'editorDate', 'editorDate', 1, 120, 3),
('MQR_SalesGathering_handler', 'MQS_SalesGathering', 'MPR_SalesGathering_handler', 'handler', 'handler', 1, 120, 4),
('MQR_SalesGathering_money', 'MQS_SalesGathering', 'MPR_SalesGathering_money', 'money', 'money', 1, 120, 5),
('MQR_SalesGathering_month', 'MQS_SalesGathering', 'MPR_SalesGathering_month', 'month', 'month', 1, 120, 6),
('MQR_SalesGathering_remark', 'MQS_SalesGathering', 'MPR_SalesGathering_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SalesGathering_srcMActivityOid', 'MQS_SalesGathering', 'MPR_SalesGathering_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_SalesGathering_srcMClassOid', 'MQS_SalesGathering', 'MPR_SalesGathering_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_SalesGathering_srcVoucherID', 'MQS_SalesGathering', 'MPR_SalesGathering_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_SalesGathering_srcVoucherOid', 'MQS_SalesGathering', 'MPR_SalesGathering_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_SalesGathering_verifyDate', 'MQS_SalesGathering', 'MPR_SalesGathering_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 12),
('MQR_SalesGathering_versionNo', 'MQS_SalesGathering', 'MPR_SalesGathering_versionNo', 'versionNo', 'versionNo', 1, 120, 13),
('MQR_SalesGathering_versionNum', 'MQS_SalesGathering', 'MPR_SalesGathering_versionNum', 'versionNum', 'versionNum', 1, 120, 14),
('MQR_SalesGathering_vocherSource', 'MQS_SalesGathering', 'MPR_SalesGathering_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_SalesGathering_year', 'MQS_SalesGathering', 'MPR_SalesGathering_year', 'year', 'year', 1, 120, 16),
('MQR_SalesGathering_editorDepartment', 'MQS_SalesGathering', 'MPR_SalesGathering_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 17),
('MQR_SalesGathering_editorPeople', 'MQS_SalesGathering', 'MPR_SalesGathering_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 18),
('MQR_SalesGathering_gestor', 'MQS_SalesGathering', 'MPR_SalesGathering_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_SalesGathering_project', 'MQS_SalesGathering', 'MPR_SalesGathering_project', 'project', 'project', 1, 120, 20),
('MQR_SalesGathering_status', 'MQS_SalesGathering', 'MPR_SalesGathering_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesGathering_voucherID', 'MQS_SalesGathering', 'MPR_SalesGathering_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalesGathering', 'SalesGathering', 'SalesGathering', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_SalesGathering', 'MUM_SalesGathering', 'MQS_SalesGathering');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalesGathering_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalesGathering'),
('MAA_SalesGathering_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalesGathering'),
('MAA_SalesGathering_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalesGathering'),
('MAA_SalesGathering_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalesGathering'),
('MAA_SalesGathering_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalesGathering'),
('MAA_SalesGathering_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalesGathering'),
('MAA_SalesGathering_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalesGathering'),
('MAA_SalesGathering_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SalesGathering'),
('MAA_SalesGathering_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SalesGathering'),
('MAA_SalesGathering_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SalesGathering'),
('MAA_SalesGathering_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SalesGathering');

-- SalesOrder (org.evlaren.operationmanagement.marketingmanagement.main.SalesOrderMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesOrder', 'SalesOrder', 'SalesOrder', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesOrder', 'SalesOrder_default', 'SalesOrder默认方案', 1, 1, 1, 'MC_SalesOrder');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesOrder_voucherID', 'MQS_SalesOrder', 'MPR_SalesOrder_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesOrder_voucherDate', 'MQS_SalesOrder', 'MPR_SalesOrder_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesOrder_amount', 'MQS_SalesOrder', 'MPR_SalesOrder_amount', 'amount', 'amount', 1, 120, 3),
('MQR_SalesOrder_area', 'MQS_SalesOrder', 'MPR_SalesOrder_area', 'area', 'area', 1, 120, 4),
('MQR_SalesOrder_averagePrice', 'MQS_SalesOrder', 'MPR_SalesOrder_averagePrice', 'averagePrice', 'averagePrice', 1, 120, 5),
('MQR_SalesOrder_editorDate', 'MQS_SalesOrder', 'MPR_SalesOrder_editorDate', 'editorDate', 'editorDate', 1, 120, 6),
('MQR_SalesOrder_handler', 'MQS_SalesOrder', 'MPR_SalesOrder_handler', 'handler', 'handler', 1, 120, 7),
('MQR_SalesOrder_money', 'MQS_SalesOrder', 'MPR_SalesOrder_money', 'money', 'money', 1, 120, 8),
('MQR_SalesOrder_month', 'MQS_SalesOrder', 'MPR_SalesOrder_month', 'month', 'month', 1, 120, 9),
('MQR_SalesOrder_remark', 'MQS_SalesOrder', 'MPR_SalesOrder_remark', 'remark', 'remark', 1, 120, 10),
('MQR_SalesOrder_srcMActivityOid', 'MQS_SalesOrder', 'MPR_SalesOrder_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_SalesOrder_srcMClassOid', 'MQS_SalesOrder', 'MPR_SalesOrder_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_SalesOrder_srcVoucherID', 'MQS_SalesOrder', 'MPR_SalesOrder_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_SalesOrder_srcVoucherOid', 'MQS_SalesOrder', 'MPR_SalesOrder_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_SalesOrder_verifyDate', 'MQS_SalesOrder', 'MPR_SalesOrder_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 15),
('MQR_SalesOrder_vocherSource', 'MQS_SalesOrder', 'MPR_SalesOrder_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_SalesOrder_year', 'MQS_SalesOrder', 'MPR_SalesOrder_year', 'year', 'year', 1, 120, 17),
('MQR_SalesOrder_editorDepartment', 'MQS_SalesOrder', 'MPR_SalesOrder_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 18),
('MQR_SalesOrder_editorPeople', 'MQS_SalesOrder', 'MPR_SalesOrder_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 19),
('MQR_SalesOrder_gestor', 'MQS_SalesOrder', 'MPR_SalesOrder_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_SalesOrder_status', 'MQS_SalesOrder', 'MPR_SalesOrder_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesOrder_voucherID', 'MQS_SalesOrder', 'MPR_SalesOrder_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalesOrder', 'SalesOrder', 'SalesOrder', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_SalesOrder', 'MUM_SalesOrder', 'MQS_SalesOrder');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalesOrder_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalesOrder'),
('MAA_SalesOrder_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalesOrder'),
('MAA_SalesOrder_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalesOrder'),
('MAA_SalesOrder_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalesOrder'),
('MAA_SalesOrder_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalesOrder'),
('MAA_SalesOrder_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalesOrder'),
('MAA_SalesOrder_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalesOrder'),
('MAA_SalesOrder_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SalesOrder'),
('MAA_SalesOrder_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SalesOrder'),
('MAA_SalesOrder_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SalesOrder'),
('MAA_SalesOrder_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SalesOrder');

-- SalesTarget (org.evlaren.operationmanagement.marketingmanagement.main.SalesTargetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesTarget', 'SalesTarget', 'SalesTarget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesTarget', 'SalesTarget_default', 'SalesTarget默认方案', 1, 1, 1, 'MC_SalesTarget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesTarget_voucherID', 'MQS_SalesTarget', 'MPR_SalesTarget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesTarget_voucherDate', 'MQS_SalesTarget', 'MPR_SalesTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesTarget_amount', 'MQS_SalesTarget', 'MPR_SalesTarget_amount', 'amount', 'amount', 1, 120, 3),
('MQR_SalesTarget_area', 'MQS_SalesTarget', 'MPR_SalesTarget_area', 'area', 'area', 1, 120, 4),
('MQR_SalesTarget_editorDate', 'MQS_SalesTarget', 'MPR_SalesTarget_editorDate', 'editorDate', 'editorDate', 1, 120, 5),
('MQR_SalesTarget_handler', 'MQS_SalesTarget', 'MPR_SalesTarget_handler', 'handler', 'handler', 1, 120, 6),
('MQR_SalesTarget_money', 'MQS_SalesTarget', 'MPR_SalesTarget_money', 'money', 'money', 1, 120, 7),
('MQR_SalesTarget_payment', 'MQS_SalesTarget', 'MPR_SalesTarget_payment', 'payment', 'payment', 1, 120, 8),
('MQR_SalesTarget_remark', 'MQS_SalesTarget', 'MPR_SalesTarget_remark', 'remark', 'remark', 1, 120, 9),
('MQR_SalesTarget_srcMActivityOid', 'MQS_SalesTarget', 'MPR_SalesTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_SalesTarget_srcMClassOid', 'MQS_SalesTarget', 'MPR_SalesTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_SalesTarget_srcVoucherID', 'MQS_SalesTarget', 'MPR_SalesTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_SalesTarget_srcVoucherOid', 'MQS_SalesTarget', 'MPR_SalesTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_SalesTarget_verifyDate', 'MQS_SalesTarget', 'MPR_SalesTarget_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 14),
('MQR_SalesTarget_versionNo', 'MQS_SalesTarget', 'MPR_SalesTarget_versionNo', 'versionNo', 'versionNo', 1, 120, 15),
('MQR_SalesTarget_versionNum', 'MQS_SalesTarget', 'MPR_SalesTarget_versionNum', 'versionNum', 'versionNum', 1, 120, 16),
('MQR_SalesTarget_vocherSource', 'MQS_SalesTarget', 'MPR_SalesTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_SalesTarget_year', 'MQS_SalesTarget', 'MPR_SalesTarget_year', 'year', 'year', 1, 120, 18),
('MQR_SalesTarget_editorDepartment', 'MQS_SalesTarget', 'MPR_SalesTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 120, 19),
('MQR_SalesTarget_editorPeople', 'MQS_SalesTarget', 'MPR_SalesTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 20),
('MQR_SalesTarget_status', 'MQS_SalesTarget', 'MPR_SalesTarget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesTarget_voucherID', 'MQS_SalesTarget', 'MPR_SalesTarget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalesTarget', 'SalesTarget', 'SalesTarget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_marketingmanagement', 'MC_SalesTarget', 'MUM_SalesTarget', 'MQS_SalesTarget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalesTarget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalesTarget'),
('MAA_SalesTarget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalesTarget'),
('MAA_SalesTarget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalesTarget'),
('MAA_SalesTarget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalesTarget'),
('MAA_SalesTarget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalesTarget'),
('MAA_SalesTarget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalesTarget'),
('MAA_SalesTarget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalesTarget'),
('MAA_SalesTarget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SalesTarget'),
('MAA_SalesTarget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SalesTarget'),
('MAA_SalesTarget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SalesTarget'),
('MAA_SalesTarget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SalesTarget');

-- AnnualBusinessPlan (org.evlaren.operationmanagement.strategymanagement.main.AnnualBusinessPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBusinessPlan', 'AnnualBusinessPlan', 'AnnualBusinessPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AnnualBusinessPlan', 'AnnualBusinessPlan_default', 'AnnualBusinessPlan默认方案', 1, 1, 1, 'MC_AnnualBusinessPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AnnualBusinessPlan_voucherID', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AnnualBusinessPlan_voucherDate', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AnnualBusinessPlan_handler', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_AnnualBusinessPlan_planRentSignArea', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_planRentSignArea', 'planRentSignArea', 'planRentSignArea', 1, 120, 4),
('MQR_AnnualBusinessPlan_plannedConstructionArea', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_plannedConstructionArea', 'plannedConstructionArea', 'plannedConstructionArea', 1, 120, 5),
('MQR_AnnualBusinessPlan_plannedInvestmentAmoun', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_plannedInvestmentAmoun', 'plannedInvestmentAmoun', 'plannedInvestmentAmoun', 1, 120, 6),
('MQR_AnnualBusinessPlan_plannedsaleamount', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_plannedsaleamount', 'plannedsaleamount', 'plannedsaleamount', 1, 120, 7),
('MQR_AnnualBusinessPlan_remark', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_remark', 'remark', 'remark', 1, 120, 8),
('MQR_AnnualBusinessPlan_rentSigningRate', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_rentSigningRate', 'rentSigningRate', 'rentSigningRate', 1, 120, 9),
('MQR_AnnualBusinessPlan_srcMActivityOid', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_AnnualBusinessPlan_srcMClassOid', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_AnnualBusinessPlan_srcVoucherID', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_AnnualBusinessPlan_srcVoucherOid', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_AnnualBusinessPlan_vocherSource', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_AnnualBusinessPlan_year', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_year', 'year', 'year', 1, 120, 15),
('MQR_AnnualBusinessPlan_gestor', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_AnnualBusinessPlan_project', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_project', 'project', 'project', 1, 120, 17),
('MQR_AnnualBusinessPlan_creator', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_creator', 'creator', 'creator', 1, 120, 18),
('MQR_AnnualBusinessPlan_company', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_company', 'company', 'company', 1, 120, 19),
('MQR_AnnualBusinessPlan_status', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AnnualBusinessPlan_voucherID', 'MQS_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnnualBusinessPlan', 'AnnualBusinessPlan', 'AnnualBusinessPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_strategymanagement', 'MC_AnnualBusinessPlan', 'MUM_AnnualBusinessPlan', 'MQS_AnnualBusinessPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnnualBusinessPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AnnualBusinessPlan'),
('MAA_AnnualBusinessPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AnnualBusinessPlan');

-- AssetManagementReporting (org.evlaren.operationmanagement.strategymanagement.main.AssetManagementReportingMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssetManagementReporting', 'AssetManagementReporting', 'AssetManagementReporting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AssetManagementReporting', 'AssetManagementReporting_default', 'AssetManagementReporting默认方案', 1, 1, 1, 'MC_AssetManagementReporting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AssetManagementReporting_voucherID', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AssetManagementReporting_voucherDate', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AssetManagementReporting_handler', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_handler', 'handler', 'handler', 1, 120, 3),
('MQR_AssetManagementReporting_month', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_month', 'month', 'month', 1, 120, 4),
('MQR_AssetManagementReporting_remark', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AssetManagementReporting_rentedarea', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_rentedarea', 'rentedarea', 'rentedarea', 1, 120, 6),
('MQR_AssetManagementReporting_saledarea', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_saledarea', 'saledarea', 'saledarea', 1, 120, 7),
('MQR_AssetManagementReporting_srcMActivityOid', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_AssetManagementReporting_srcMClassOid', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_AssetManagementReporting_srcVoucherID', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_AssetManagementReporting_srcVoucherOid', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_AssetManagementReporting_thisperiodRentCheckindArea', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_thisperiodRentCheckindArea', 'thisperiodRentCheckindArea', 'thisperiodRentCheckindArea', 1, 120, 12),
('MQR_AssetManagementReporting_thisperiodRentedArea', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_thisperiodRentedArea', 'thisperiodRentedArea', 'thisperiodRentedArea', 1, 120, 13),
('MQR_AssetManagementReporting_thisperiodRentedIncome', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_thisperiodRentedIncome', 'thisperiodRentedIncome', 'thisperiodRentedIncome', 1, 120, 14),
('MQR_AssetManagementReporting_thisperiodSaledIArea', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_thisperiodSaledIArea', 'thisperiodSaledIArea', 'thisperiodSaledIArea', 1, 120, 15),
('MQR_AssetManagementReporting_thisperiodSaledIncome', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_thisperiodSaledIncome', 'thisperiodSaledIncome', 'thisperiodSaledIncome', 1, 120, 16),
('MQR_AssetManagementReporting_vocherSource', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_AssetManagementReporting_year', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_year', 'year', 'year', 1, 120, 18),
('MQR_AssetManagementReporting_gestor', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_AssetManagementReporting_project', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_project', 'project', 'project', 1, 120, 20),
('MQR_AssetManagementReporting_status', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AssetManagementReporting_voucherID', 'MQS_AssetManagementReporting', 'MPR_AssetManagementReporting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AssetManagementReporting', 'AssetManagementReporting', 'AssetManagementReporting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_strategymanagement', 'MC_AssetManagementReporting', 'MUM_AssetManagementReporting', 'MQS_AssetManagementReporting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AssetManagementReporting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AssetManagementReporting'),
('MAA_AssetManagementReporting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AssetManagementReporting');

-- TotaldevelopmentReport (org.evlaren.operationmanagement.strategymanagement.main.TotaldevelopmentReportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TotaldevelopmentReport', 'TotaldevelopmentReport', 'TotaldevelopmentReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TotaldevelopmentReport', 'TotaldevelopmentReport_default', 'TotaldevelopmentReport默认方案', 1, 1, 1, 'MC_TotaldevelopmentReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TotaldevelopmentReport_voucherID', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TotaldevelopmentReport_voucherDate', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TotaldevelopmentReport_amount', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_amount', 'amount', 'amount', 1, 120, 3),
('MQR_TotaldevelopmentReport_area', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_area', 'area', 'area', 1, 120, 4),
('MQR_TotaldevelopmentReport_cumulativeInvestmentAmount', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_cumulativeInvestmentAmount', 'cumulativeInvestmentAmount', 'cumulativeInvestmentAmount', 1, 120, 5),
('MQR_TotaldevelopmentReport_cumulativeNewOpenArea', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_cumulativeNewOpenArea', 'cumulativeNewOpenArea', 'cumulativeNewOpenArea', 1, 120, 6),
('MQR_TotaldevelopmentReport_handler', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_handler', 'handler', 'handler', 1, 120, 7),
('MQR_TotaldevelopmentReport_investmentAmount', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_investmentAmount', 'investmentAmount', 'investmentAmount', 1, 120, 8),
('MQR_TotaldevelopmentReport_month', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_month', 'month', 'month', 1, 120, 9),
('MQR_TotaldevelopmentReport_newOpenArea', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_newOpenArea', 'newOpenArea', 'newOpenArea', 1, 120, 10),
('MQR_TotaldevelopmentReport_remark', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_remark', 'remark', 'remark', 1, 120, 11),
('MQR_TotaldevelopmentReport_srcMActivityOid', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_TotaldevelopmentReport_srcMClassOid', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_TotaldevelopmentReport_srcVoucherID', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_TotaldevelopmentReport_srcVoucherOid', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_TotaldevelopmentReport_vocherSource', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_TotaldevelopmentReport_year', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_year', 'year', 'year', 1, 120, 17),
('MQR_TotaldevelopmentReport_gestor', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_TotaldevelopmentReport_creator', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_creator', 'creator', 'creator', 1, 120, 19),
('MQR_TotaldevelopmentReport_company', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_company', 'company', 'company', 1, 120, 20),
('MQR_TotaldevelopmentReport_status', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TotaldevelopmentReport_voucherID', 'MQS_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TotaldevelopmentReport', 'TotaldevelopmentReport', 'TotaldevelopmentReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_strategymanagement', 'MC_TotaldevelopmentReport', 'MUM_TotaldevelopmentReport', 'MQS_TotaldevelopmentReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TotaldevelopmentReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TotaldevelopmentReport'),
('MAA_TotaldevelopmentReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TotaldevelopmentReport');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_027_operationmanagement', '027_operationmanagement', '运营管理', '00010024', 0, 1, 24, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_MonthBusinessTarget', 'MonthBusinessTarget', '月度经营目标', '000100240001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_MonthBusinessTarget', NULL),
('MENU_TargetClassify', 'TargetClassify', '目标分类', '000100240002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_TargetClassify', NULL),
('MENU_TargetDefinition', 'TargetDefinition', '目标定义', '000100240003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_TargetDefinition', NULL),
('MENU_YearBusinessAssess', 'YearBusinessAssess', '公司年度经营考核', '000100240004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_YearBusinessAssess', NULL),
('MENU_YearBusinessTarget', 'YearBusinessTarget', '公司年度经营指标', '000100240005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_YearBusinessTarget', NULL),
('MENU_CostData', 'CostData', 'CostData', '000100240006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_CostData', NULL),
('MENU_FeeAcct', 'FeeAcct', 'FeeAcct', '000100240007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_FeeAcct', NULL),
('MENU_OrderAcct', 'OrderAcct', 'OrderAcct', '000100240008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_OrderAcct', NULL),
('MENU_OrderChangeAcct', 'OrderChangeAcct', 'OrderChangeAcct', '000100240009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_OrderChangeAcct', NULL),
('MENU_RemoveSchedule', 'RemoveSchedule', 'RemoveSchedule', '000100240010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_RemoveSchedule', NULL),
('MENU_RemoveTarget', 'RemoveTarget', 'RemoveTarget', '000100240011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_RemoveTarget', NULL),
('MENU_RemoveWarning', 'RemoveWarning', 'RemoveWarning', '000100240012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_RemoveWarning', NULL),
('MENU_DevelopSchedule', 'DevelopSchedule', 'DevelopSchedule', '000100240013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_DevelopSchedule', NULL),
('MENU_BudgetTarget', 'BudgetTarget', 'BudgetTarget', '000100240014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_BudgetTarget', NULL),
('MENU_FinanceSubject', 'FinanceSubject', 'FinanceSubject', '000100240015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_FinanceSubject', NULL),
('MENU_FinanceTarget', 'FinanceTarget', 'FinanceTarget', '000100240016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_FinanceTarget', NULL),
('MENU_FinancingTarget', 'FinancingTarget', 'FinancingTarget', '000100240017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_FinancingTarget', NULL),
('MENU_ProfitTarget', 'ProfitTarget', 'ProfitTarget', '000100240018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_ProfitTarget', NULL),
('MENU_OpeningInfo', 'OpeningInfo', 'OpeningInfo', '000100240019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_OpeningInfo', NULL),
('MENU_ProjectValueRegister', 'ProjectValueRegister', 'ProjectValueRegister', '000100240020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_ProjectValueRegister', NULL),
('MENU_PropertyClass', 'PropertyClass', 'PropertyClass', '000100240021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_PropertyClass', NULL),
('MENU_RoomDetailedBook', 'RoomDetailedBook', 'RoomDetailedBook', '000100240022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_RoomDetailedBook', NULL),
('MENU_RoomSaleBookImport', 'RoomSaleBookImport', 'RoomSaleBook', '000100240023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_RoomSaleBookImport', NULL),
('MENU_RoomSaleBook', 'RoomSaleBook', 'RoomSaleBook', '000100240024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_RoomSaleBook', NULL),
('MENU_SalesFee', 'SalesFee', 'SalesFee', '000100240025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_SalesFee', NULL),
('MENU_SalesFeeTarget', 'SalesFeeTarget', 'SalesFeeTarget', '000100240026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_SalesFeeTarget', NULL),
('MENU_SalesGathering', 'SalesGathering', 'SalesGathering', '000100240027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_SalesGathering', NULL),
('MENU_SalesOrder', 'SalesOrder', 'SalesOrder', '000100240028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_SalesOrder', NULL),
('MENU_SalesTarget', 'SalesTarget', 'SalesTarget', '000100240029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_SalesTarget', NULL),
('MENU_AnnualBusinessPlan', 'AnnualBusinessPlan', 'AnnualBusinessPlan', '000100240030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_AnnualBusinessPlan', NULL),
('MENU_AssetManagementReporting', 'AssetManagementReporting', 'AssetManagementReporting', '000100240031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_AssetManagementReporting', NULL),
('MENU_TotaldevelopmentReport', 'TotaldevelopmentReport', 'TotaldevelopmentReport', '000100240032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_027_operationmanagement', 'MA_TotaldevelopmentReport', NULL);

-- the field events of the operation screens that no page offered (MUIEvent of the value-changed kind on the item of
-- the field they follow, in an event-carrier UI MUI_<screen>_events of the screen's UI main, class none): changeMonht on the
-- month (the month's target, budget, fee or areas figured again: BudgetTarget, DevelopSchedule, FinancingTarget, ProfitTarget,
-- RemoveSchedule, SalesFee, TotaldevelopmentReport), FinanceTarget's changeTargetType on the target type (the next year of that
-- type proposed), changeTargetPurpose on the purpose (the target or assessment lines made again for it: MonthBusinessTarget,
-- YearBusinessAssess, YearBusinessTarget); each answers the form as its code filled it (mntInput). BudgetTarget's and
-- FinanceTarget's UI MUI_<screen>_1 (data.sql) is their form's UI of the class, holding its lines' grid, which the code takes as
-- the first UI of type 1 (JqGridUtils.getTableMUIItem, getDetailTableList): it is put first here, as data.sql has it, so the
-- carrier UI comes after it (data.sql's MERGE keeps the row where it is). The others have none (README).
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BudgetTarget_1', 'BudgetTarget', '预算填报', 1, 0, 1, 'MC_BudgetTarget', 'MUM_BudgetTarget'),
('MUI_FinanceTarget_1', 'FinanceTarget', '财务指标', 1, 0, 1, 'MC_FinanceTarget', 'MUM_FinanceTarget');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BudgetTarget_events', 'BudgetTarget_events', 'BudgetTarget 字段事件', 1, 0, NULL, 'MUM_BudgetTarget'),
('MUI_DevelopSchedule_events', 'DevelopSchedule_events', 'DevelopSchedule 字段事件', 1, 0, NULL, 'MUM_DevelopSchedule'),
('MUI_FinanceTarget_events', 'FinanceTarget_events', 'FinanceTarget 字段事件', 1, 0, NULL, 'MUM_FinanceTarget'),
('MUI_FinancingTarget_events', 'FinancingTarget_events', 'FinancingTarget 字段事件', 1, 0, NULL, 'MUM_FinancingTarget'),
('MUI_MonthBusinessTarget_events', 'MonthBusinessTarget_events', 'MonthBusinessTarget 字段事件', 1, 0, NULL, 'MUM_MonthBusinessTarget'),
('MUI_ProfitTarget_events', 'ProfitTarget_events', 'ProfitTarget 字段事件', 1, 0, NULL, 'MUM_ProfitTarget'),
('MUI_RemoveSchedule_events', 'RemoveSchedule_events', 'RemoveSchedule 字段事件', 1, 0, NULL, 'MUM_RemoveSchedule'),
('MUI_SalesFee_events', 'SalesFee_events', 'SalesFee 字段事件', 1, 0, NULL, 'MUM_SalesFee'),
('MUI_TotaldevelopmentReport_events', 'TotaldevelopmentReport_events', 'TotaldevelopmentReport 字段事件', 1, 0, NULL, 'MUM_TotaldevelopmentReport'),
('MUI_YearBusinessAssess_events', 'YearBusinessAssess_events', 'YearBusinessAssess 字段事件', 1, 0, NULL, 'MUM_YearBusinessAssess'),
('MUI_YearBusinessTarget_events', 'YearBusinessTarget_events', 'YearBusinessTarget 字段事件', 1, 0, NULL, 'MUM_YearBusinessTarget');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_BudgetTarget_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_BudgetTarget_month', 7, 0, 0, 'MUI_BudgetTarget_events'),
('MUII_DevelopSchedule_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_DevelopSchedule_month', 7, 0, 0, 'MUI_DevelopSchedule_events'),
('MUII_FinanceTarget_targetType', 'targetType', 1, '指标类型', 'oprValueObject.targetType', 'MPR_FinanceTarget_targetType', 7, 0, 0, 'MUI_FinanceTarget_events'),
('MUII_FinancingTarget_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_FinancingTarget_month', 7, 0, 0, 'MUI_FinancingTarget_events'),
('MUII_MonthBusinessTarget_targetPurpose', 'targetPurpose', 1, '目标用途', 'oprValueObject.targetPurpose', 'MPR_MonthBusinessTarget_targetPurpose', 7, 0, 0, 'MUI_MonthBusinessTarget_events'),
('MUII_ProfitTarget_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_ProfitTarget_month', 7, 0, 0, 'MUI_ProfitTarget_events'),
('MUII_RemoveSchedule_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_RemoveSchedule_month', 7, 0, 0, 'MUI_RemoveSchedule_events'),
('MUII_SalesFee_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_SalesFee_month', 7, 0, 0, 'MUI_SalesFee_events'),
('MUII_TotaldevelopmentReport_month', 'month', 1, '月份', 'oprValueObject.month', 'MPR_TotaldevelopmentReport_month', 7, 0, 0, 'MUI_TotaldevelopmentReport_events'),
('MUII_YearBusinessAssess_targetPurpose', 'targetPurpose', 1, '目标用途', 'oprValueObject.targetPurpose', 'MPR_YearBusinessAssess_targetPurpose', 7, 0, 0, 'MUI_YearBusinessAssess_events'),
('MUII_YearBusinessTarget_targetPurpose', 'targetPurpose', 1, '目标用途', 'oprValueObject.targetPurpose', 'MPR_YearBusinessTarget_targetPurpose', 7, 0, 0, 'MUI_YearBusinessTarget_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_BudgetTarget_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_DevelopSchedule_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_FinanceTarget_changeTargetType', 'changeTargetType', 'changeTargetType', 1),
('MUE_FinancingTarget_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_MonthBusinessTarget_changeTargetPur', 'changeTargetPurpose', 'changeTargetPurpose', 1),
('MUE_ProfitTarget_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_RemoveSchedule_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_SalesFee_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_TotaldevelopmentReport_changeMonht', 'changeMonht', 'changeMonht', 1),
('MUE_YearBusinessAssess_changeTargetPur', 'changeTargetPurpose', 'changeTargetPurpose', 1),
('MUE_YearBusinessTarget_changeTargetPur', 'changeTargetPurpose', 'changeTargetPurpose', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_BudgetTarget_changeMonht_month', 'MUII_BudgetTarget_month', 'MUE_BudgetTarget_changeMonht'),
('MUER_DevelopSchedule_changeMonht_month', 'MUII_DevelopSchedule_month', 'MUE_DevelopSchedule_changeMonht'),
('MUER_FinanceTarget_changeTargetType_targetType', 'MUII_FinanceTarget_targetType', 'MUE_FinanceTarget_changeTargetType'),
('MUER_FinancingTarget_changeMonht_month', 'MUII_FinancingTarget_month', 'MUE_FinancingTarget_changeMonht'),
('MUER_MonthBusinessTarget_changeTargetPurpose_targetPurpose', 'MUII_MonthBusinessTarget_targetPurpose', 'MUE_MonthBusinessTarget_changeTargetPur'),
('MUER_ProfitTarget_changeMonht_month', 'MUII_ProfitTarget_month', 'MUE_ProfitTarget_changeMonht'),
('MUER_RemoveSchedule_changeMonht_month', 'MUII_RemoveSchedule_month', 'MUE_RemoveSchedule_changeMonht'),
('MUER_SalesFee_changeMonht_month', 'MUII_SalesFee_month', 'MUE_SalesFee_changeMonht'),
('MUER_TotaldevelopmentReport_changeMonht_month', 'MUII_TotaldevelopmentReport_month', 'MUE_TotaldevelopmentReport_changeMonht'),
('MUER_YearBusinessAssess_changeTargetPurpose_targetPurpose', 'MUII_YearBusinessAssess_targetPurpose', 'MUE_YearBusinessAssess_changeTargetPur'),
('MUER_YearBusinessTarget_changeTargetPurpose_targetPurpose', 'MUII_YearBusinessTarget_targetPurpose', 'MUE_YearBusinessTarget_changeTargetPur');
