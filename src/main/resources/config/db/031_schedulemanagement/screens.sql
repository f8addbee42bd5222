-- Screens of 031_schedulemanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AbnormalType (org.evlaren.schedulemanagement.operationtrack.main.AbnormalTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AbnormalType', 'AbnormalType', 'AbnormalType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AbnormalType', 'AbnormalType_default', 'AbnormalType默认方案', 1, 1, 1, 'MC_AbnormalType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AbnormalType_code', 'MQS_AbnormalType', 'MPR_AbnormalType_code', 'code', 'code', 1, 120, 1),
('MQR_AbnormalType_name', 'MQS_AbnormalType', 'MPR_AbnormalType_name', 'name', 'name', 1, 120, 2),
('MQR_AbnormalType_remark', 'MQS_AbnormalType', 'MPR_AbnormalType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AbnormalType_creator', 'MQS_AbnormalType', 'MPR_AbnormalType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_AbnormalType_company', 'MQS_AbnormalType', 'MPR_AbnormalType_company', 'company', 'company', 1, 120, 5),
('MQR_AbnormalType_status', 'MQS_AbnormalType', 'MPR_AbnormalType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AbnormalType_code', 'MQS_AbnormalType', 'MPR_AbnormalType_code', 'code', 'code', 8, 1, 1),
('MQC_AbnormalType_name', 'MQS_AbnormalType', 'MPR_AbnormalType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AbnormalType_code', 'MPR_AbnormalType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AbnormalType', 'AbnormalType', 'AbnormalType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_operationtrack', 'MC_AbnormalType', 'MUM_AbnormalType', 'MQS_AbnormalType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AbnormalType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AbnormalType'),
('MAA_AbnormalType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AbnormalType'),
('MAA_AbnormalType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AbnormalType'),
('MAA_AbnormalType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AbnormalType'),
('MAA_AbnormalType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AbnormalType'),
('MAA_AbnormalType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AbnormalType'),
('MAA_AbnormalType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AbnormalType');

-- AbnormalWorkAlteration (org.evlaren.schedulemanagement.operationtrack.main.AbnormalWorkAlterationMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AbnormalWorkAlteration', 'AbnormalWorkAlteration', 'AbnormalWorkAlteration', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AbnormalWorkAlteration', 'AbnormalWorkAlteration_default', 'AbnormalWorkAlteration默认方案', 1, 1, 1, 'MC_AbnormalWorkAlteration');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AbnormalWorkAlteration_voucherID', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AbnormalWorkAlteration_voucherDate', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AbnormalWorkAlteration_abnormalReamrk', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_abnormalReamrk', 'abnormalReamrk', 'abnormalReamrk', 1, 120, 3),
('MQR_AbnormalWorkAlteration_handler', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AbnormalWorkAlteration_influenceCurrentTarget', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_influenceCurrentTarget', 'influenceCurrentTarget', 'influenceCurrentTarget', 1, 120, 5),
('MQR_AbnormalWorkAlteration_influenceTarget', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_influenceTarget', 'influenceTarget', 'influenceTarget', 1, 120, 6),
('MQR_AbnormalWorkAlteration_pictureAtt', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_pictureAtt', 'pictureAtt', 'pictureAtt', 1, 120, 7),
('MQR_AbnormalWorkAlteration_proposalMeasures', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_proposalMeasures', 'proposalMeasures', 'proposalMeasures', 1, 120, 8),
('MQR_AbnormalWorkAlteration_remark', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_remark', 'remark', 'remark', 1, 120, 9),
('MQR_AbnormalWorkAlteration_srcMActivityOid', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_AbnormalWorkAlteration_srcMClassOid', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_AbnormalWorkAlteration_srcVoucherID', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_AbnormalWorkAlteration_srcVoucherOid', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_AbnormalWorkAlteration_vocherSource', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_AbnormalWorkAlteration_abnormalType', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_abnormalType', 'abnormalType', 'abnormalType', 1, 120, 15),
('MQR_AbnormalWorkAlteration_department', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_department', 'department', 'department', 1, 120, 16),
('MQR_AbnormalWorkAlteration_gestor', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_AbnormalWorkAlteration_project', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_project', 'project', 'project', 1, 120, 18),
('MQR_AbnormalWorkAlteration_relevantInfluence', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_relevantInfluence', 'relevantInfluence', 'relevantInfluence', 1, 120, 19),
('MQR_AbnormalWorkAlteration_creator', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_creator', 'creator', 'creator', 1, 120, 20),
('MQR_AbnormalWorkAlteration_status', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AbnormalWorkAlteration_voucherID', 'MQS_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AbnormalWorkAlteration', 'AbnormalWorkAlteration', 'AbnormalWorkAlteration', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_operationtrack', 'MC_AbnormalWorkAlteration', 'MUM_AbnormalWorkAlteration', 'MQS_AbnormalWorkAlteration');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AbnormalWorkAlteration_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AbnormalWorkAlteration'),
('MAA_AbnormalWorkAlteration_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AbnormalWorkAlteration');

-- OperationDayEdit (org.evlaren.schedulemanagement.operationtrack.main.OperationDayEditMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationDayEdit', 'OperationDayEdit', 'OperationDayEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationDayEdit', 'OperationDayEdit_default', 'OperationDayEdit默认方案', 1, 1, 1, 'MC_OperationDayEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationDayEdit_voucherID', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OperationDayEdit_voucherDate', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OperationDayEdit_checkReportType', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_checkReportType', 'checkReportType', 'checkReportType', 1, 120, 3),
('MQR_OperationDayEdit_handler', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_handler', 'handler', 'handler', 1, 120, 4),
('MQR_OperationDayEdit_remark', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_remark', 'remark', 'remark', 1, 120, 5),
('MQR_OperationDayEdit_srcMActivityOid', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_OperationDayEdit_srcMClassOid', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_OperationDayEdit_srcVoucherID', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_OperationDayEdit_srcVoucherOid', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_OperationDayEdit_vocherSource', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_OperationDayEdit_gestor', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_OperationDayEdit_project', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_project', 'project', 'project', 1, 120, 12),
('MQR_OperationDayEdit_reportDepart', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_reportDepart', 'reportDepart', 'reportDepart', 1, 120, 13),
('MQR_OperationDayEdit_creator', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_creator', 'creator', 'creator', 1, 120, 14),
('MQR_OperationDayEdit_company', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_company', 'company', 'company', 1, 120, 15),
('MQR_OperationDayEdit_status', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationDayEdit_voucherID', 'MQS_OperationDayEdit', 'MPR_OperationDayEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationDayEdit', 'OperationDayEdit', 'OperationDayEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_operationtrack', 'MC_OperationDayEdit', 'MUM_OperationDayEdit', 'MQS_OperationDayEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationDayEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OperationDayEdit'),
('MAA_OperationDayEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OperationDayEdit');

-- OperationDaySummary (org.evlaren.schedulemanagement.operationtrack.main.OperationDaySummaryMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationDaySummary', 'OperationDaySummary', 'OperationDaySummary', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationDaySummary', 'OperationDaySummary_default', 'OperationDaySummary默认方案', 1, 1, 1, 'MC_OperationDaySummary');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationDaySummary_voucherID', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OperationDaySummary_voucherDate', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OperationDaySummary_dayIncome', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_dayIncome', 'dayIncome', 'dayIncome', 1, 120, 3),
('MQR_OperationDaySummary_dayOut', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_dayOut', 'dayOut', 'dayOut', 1, 120, 4),
('MQR_OperationDaySummary_departmentStr', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_departmentStr', 'departmentStr', 'departmentStr', 1, 120, 5),
('MQR_OperationDaySummary_handler', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_handler', 'handler', 'handler', 1, 120, 6),
('MQR_OperationDaySummary_projectSumIncome', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_projectSumIncome', 'projectSumIncome', 'projectSumIncome', 1, 120, 7),
('MQR_OperationDaySummary_projectSumOut', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_projectSumOut', 'projectSumOut', 'projectSumOut', 1, 120, 8),
('MQR_OperationDaySummary_remark', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_remark', 'remark', 'remark', 1, 120, 9),
('MQR_OperationDaySummary_srcMActivityOid', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_OperationDaySummary_srcMClassOid', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_OperationDaySummary_srcVoucherID', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_OperationDaySummary_srcVoucherOid', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_OperationDaySummary_summaryType', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_summaryType', 'summaryType', 'summaryType', 1, 120, 14),
('MQR_OperationDaySummary_vocherSource', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_OperationDaySummary_department', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_department', 'department', 'department', 1, 120, 16),
('MQR_OperationDaySummary_gestor', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_OperationDaySummary_project', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_project', 'project', 'project', 1, 120, 18),
('MQR_OperationDaySummary_creator', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_creator', 'creator', 'creator', 1, 120, 19),
('MQR_OperationDaySummary_company', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_company', 'company', 'company', 1, 120, 20),
('MQR_OperationDaySummary_status', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationDaySummary_voucherID', 'MQS_OperationDaySummary', 'MPR_OperationDaySummary_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationDaySummary', 'OperationDaySummary', 'OperationDaySummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_operationtrack', 'MC_OperationDaySummary', 'MUM_OperationDaySummary', 'MQS_OperationDaySummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationDaySummary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OperationDaySummary'),
('MAA_OperationDaySummary_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OperationDaySummary');

-- OperationDayTemplateSetting (org.evlaren.schedulemanagement.operationtrack.main.OperationDayTemplateSettingMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationDayTemplateSetting', 'OperationDayTemplateSetting', 'OperationDayTemplateSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationDayTemplateSetting', 'OperationDayTemplateSetting_default', 'OperationDayTemplateSetting默认方案', 1, 1, 1, 'MC_OperationDayTemplateSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationDayTemplateSetting_voucherID', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OperationDayTemplateSetting_voucherDate', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OperationDayTemplateSetting_handler', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_handler', 'handler', 'handler', 1, 120, 3),
('MQR_OperationDayTemplateSetting_remark', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_remark', 'remark', 'remark', 1, 120, 4),
('MQR_OperationDayTemplateSetting_srcMActivityOid', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_OperationDayTemplateSetting_srcMClassOid', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_OperationDayTemplateSetting_srcVoucherID', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_OperationDayTemplateSetting_srcVoucherOid', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_OperationDayTemplateSetting_vocherSource', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_OperationDayTemplateSetting_gestor', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_OperationDayTemplateSetting_creator', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_creator', 'creator', 'creator', 1, 120, 11),
('MQR_OperationDayTemplateSetting_company', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_company', 'company', 'company', 1, 120, 12),
('MQR_OperationDayTemplateSetting_status', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationDayTemplateSetting_voucherID', 'MQS_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationDayTemplateSetting', 'OperationDayTemplateSetting', 'OperationDayTemplateSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_operationtrack', 'MC_OperationDayTemplateSetting', 'MUM_OperationDayTemplateSetting', 'MQS_OperationDayTemplateSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationDayTemplateSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OperationDayTemplateSetting'),
('MAA_OperationDayTemplateSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OperationDayTemplateSetting');

-- RelevantInfluence (org.evlaren.schedulemanagement.operationtrack.main.RelevantInfluenceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RelevantInfluence', 'RelevantInfluence', 'RelevantInfluence', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RelevantInfluence', 'RelevantInfluence_default', 'RelevantInfluence默认方案', 1, 1, 1, 'MC_RelevantInfluence');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RelevantInfluence_code', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_code', 'code', 'code', 1, 120, 1),
('MQR_RelevantInfluence_name', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_name', 'name', 'name', 1, 120, 2),
('MQR_RelevantInfluence_remark', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_remark', 'remark', 'remark', 1, 120, 3),
('MQR_RelevantInfluence_creator', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_creator', 'creator', 'creator', 1, 120, 4),
('MQR_RelevantInfluence_company', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_company', 'company', 'company', 1, 120, 5),
('MQR_RelevantInfluence_status', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RelevantInfluence_code', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_code', 'code', 'code', 8, 1, 1),
('MQC_RelevantInfluence_name', 'MQS_RelevantInfluence', 'MPR_RelevantInfluence_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RelevantInfluence_code', 'MPR_RelevantInfluence_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RelevantInfluence', 'RelevantInfluence', 'RelevantInfluence', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_operationtrack', 'MC_RelevantInfluence', 'MUM_RelevantInfluence', 'MQS_RelevantInfluence');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RelevantInfluence_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RelevantInfluence'),
('MAA_RelevantInfluence_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RelevantInfluence'),
('MAA_RelevantInfluence_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RelevantInfluence'),
('MAA_RelevantInfluence_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RelevantInfluence'),
('MAA_RelevantInfluence_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RelevantInfluence'),
('MAA_RelevantInfluence_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RelevantInfluence'),
('MAA_RelevantInfluence_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RelevantInfluence');

-- AssessLevel (org.evlaren.schedulemanagement.schedulemanagement.main.AssessLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssessLevel', 'AssessLevel', 'AssessLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AssessLevel', 'AssessLevel_default', 'AssessLevel默认方案', 1, 1, 1, 'MC_AssessLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AssessLevel_code', 'MQS_AssessLevel', 'MPR_AssessLevel_code', 'code', 'code', 1, 120, 1),
('MQR_AssessLevel_name', 'MQS_AssessLevel', 'MPR_AssessLevel_name', 'name', 'name', 1, 120, 2),
('MQR_AssessLevel_remark', 'MQS_AssessLevel', 'MPR_AssessLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AssessLevel_creator', 'MQS_AssessLevel', 'MPR_AssessLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_AssessLevel_company', 'MQS_AssessLevel', 'MPR_AssessLevel_company', 'company', 'company', 1, 120, 5),
('MQR_AssessLevel_status', 'MQS_AssessLevel', 'MPR_AssessLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AssessLevel_code', 'MQS_AssessLevel', 'MPR_AssessLevel_code', 'code', 'code', 8, 1, 1),
('MQC_AssessLevel_name', 'MQS_AssessLevel', 'MPR_AssessLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AssessLevel_code', 'MPR_AssessLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AssessLevel', 'AssessLevel', 'AssessLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_AssessLevel', 'MUM_AssessLevel', 'MQS_AssessLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AssessLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AssessLevel'),
('MAA_AssessLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AssessLevel'),
('MAA_AssessLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AssessLevel'),
('MAA_AssessLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AssessLevel'),
('MAA_AssessLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AssessLevel'),
('MAA_AssessLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AssessLevel'),
('MAA_AssessLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AssessLevel');

-- AttentionType (org.evlaren.schedulemanagement.schedulemanagement.main.AttentionTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AttentionType', 'AttentionType', 'AttentionType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AttentionType', 'AttentionType_default', 'AttentionType默认方案', 1, 1, 1, 'MC_AttentionType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AttentionType_code', 'MQS_AttentionType', 'MPR_AttentionType_code', 'code', 'code', 1, 120, 1),
('MQR_AttentionType_name', 'MQS_AttentionType', 'MPR_AttentionType_name', 'name', 'name', 1, 120, 2),
('MQR_AttentionType_attentionDefault', 'MQS_AttentionType', 'MPR_AttentionType_attentionDefault', 'attentionDefault', 'attentionDefault', 1, 120, 3),
('MQR_AttentionType_companyConcern', 'MQS_AttentionType', 'MPR_AttentionType_companyConcern', 'companyConcern', 'companyConcern', 1, 120, 4),
('MQR_AttentionType_groupConcern', 'MQS_AttentionType', 'MPR_AttentionType_groupConcern', 'groupConcern', 'groupConcern', 1, 120, 5),
('MQR_AttentionType_projectConcerns', 'MQS_AttentionType', 'MPR_AttentionType_projectConcerns', 'projectConcerns', 'projectConcerns', 1, 120, 6),
('MQR_AttentionType_remark', 'MQS_AttentionType', 'MPR_AttentionType_remark', 'remark', 'remark', 1, 120, 7),
('MQR_AttentionType_creator', 'MQS_AttentionType', 'MPR_AttentionType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_AttentionType_company', 'MQS_AttentionType', 'MPR_AttentionType_company', 'company', 'company', 1, 120, 9),
('MQR_AttentionType_status', 'MQS_AttentionType', 'MPR_AttentionType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AttentionType_code', 'MQS_AttentionType', 'MPR_AttentionType_code', 'code', 'code', 8, 1, 1),
('MQC_AttentionType_name', 'MQS_AttentionType', 'MPR_AttentionType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AttentionType_code', 'MPR_AttentionType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AttentionType', 'AttentionType', 'AttentionType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_AttentionType', 'MUM_AttentionType', 'MQS_AttentionType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AttentionType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AttentionType'),
('MAA_AttentionType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AttentionType'),
('MAA_AttentionType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AttentionType'),
('MAA_AttentionType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AttentionType'),
('MAA_AttentionType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AttentionType'),
('MAA_AttentionType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AttentionType'),
('MAA_AttentionType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AttentionType');

-- AuditProjectPlanSummary (org.evlaren.schedulemanagement.schedulemanagement.main.AuditProjectPlanSummaryMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AuditProjectPlanSummary', 'AuditProjectPlanSummary', 'AuditProjectPlanSummary', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AuditProjectPlanSummary', 'AuditProjectPlanSummary_default', 'AuditProjectPlanSummary默认方案', 1, 1, 1, 'MC_AuditProjectPlanSummary');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AuditProjectPlanSummary_voucherID', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AuditProjectPlanSummary_title', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_title', 'title', 'title', 1, 120, 2),
('MQR_AuditProjectPlanSummary_voucherDate', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_AuditProjectPlanSummary_handler', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AuditProjectPlanSummary_isSummaryDepart', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_isSummaryDepart', 'isSummaryDepart', 'isSummaryDepart', 1, 120, 5),
('MQR_AuditProjectPlanSummary_remark', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_remark', 'remark', 'remark', 1, 120, 6),
('MQR_AuditProjectPlanSummary_srcMActivityOid', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_AuditProjectPlanSummary_srcMClassOid', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_AuditProjectPlanSummary_srcVoucherID', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_AuditProjectPlanSummary_srcVoucherOid', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_AuditProjectPlanSummary_summaryDepartNames', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_summaryDepartNames', 'summaryDepartNames', 'summaryDepartNames', 1, 120, 11),
('MQR_AuditProjectPlanSummary_summaryDepartStr', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_summaryDepartStr', 'summaryDepartStr', 'summaryDepartStr', 1, 120, 12),
('MQR_AuditProjectPlanSummary_versionNum', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_versionNum', 'versionNum', 'versionNum', 1, 120, 13),
('MQR_AuditProjectPlanSummary_vocherSource', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_AuditProjectPlanSummary_gestor', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_AuditProjectPlanSummary_project', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_project', 'project', 'project', 1, 120, 16),
('MQR_AuditProjectPlanSummary_creator', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_creator', 'creator', 'creator', 1, 120, 17),
('MQR_AuditProjectPlanSummary_company', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_company', 'company', 'company', 1, 120, 18),
('MQR_AuditProjectPlanSummary_status', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AuditProjectPlanSummary_voucherID', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_AuditProjectPlanSummary_title', 'MQS_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AuditProjectPlanSummary', 'AuditProjectPlanSummary', 'AuditProjectPlanSummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_AuditProjectPlanSummary', 'MUM_AuditProjectPlanSummary', 'MQS_AuditProjectPlanSummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AuditProjectPlanSummary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AuditProjectPlanSummary'),
('MAA_AuditProjectPlanSummary_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AuditProjectPlanSummary');

-- BusinessPlanResolve (org.evlaren.schedulemanagement.schedulemanagement.main.BusinessPlanResolveMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessPlanResolve', 'BusinessPlanResolve', 'ComPlanOutlineDetail', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComPlanOutlineDetail', 'ComPlanOutlineDetail_default', 'ComPlanOutlineDetail默认方案', 1, 1, 1, 'MC_ComPlanOutlineDetail');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComPlanOutlineDetail_beginDate', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_beginDate', 'beginDate', 'beginDate', 1, 120, 1),
('MQR_ComPlanOutlineDetail_endDate', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_endDate', 'endDate', 'endDate', 1, 120, 2),
('MQR_ComPlanOutlineDetail_finalEvaluation', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_finalEvaluation', 'finalEvaluation', 'finalEvaluation', 1, 120, 3),
('MQR_ComPlanOutlineDetail_finalOverallScore', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_finalOverallScore', 'finalOverallScore', 'finalOverallScore', 1, 120, 4),
('MQR_ComPlanOutlineDetail_finalSelfEvaluation', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_finalSelfEvaluation', 'finalSelfEvaluation', 'finalSelfEvaluation', 1, 120, 5),
('MQR_ComPlanOutlineDetail_finalTestEvaluation', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_finalTestEvaluation', 'finalTestEvaluation', 'finalTestEvaluation', 1, 120, 6),
('MQR_ComPlanOutlineDetail_fullName', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_fullName', 'fullName', 'fullName', 1, 120, 7),
('MQR_ComPlanOutlineDetail_fullTargetName', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_fullTargetName', 'fullTargetName', 'fullTargetName', 1, 120, 8),
('MQR_ComPlanOutlineDetail_index', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_index', 'index', 'index', 1, 120, 9),
('MQR_ComPlanOutlineDetail_middleEvaluation', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_middleEvaluation', 'middleEvaluation', 'middleEvaluation', 1, 120, 10),
('MQR_ComPlanOutlineDetail_middleOverallScore', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_middleOverallScore', 'middleOverallScore', 'middleOverallScore', 1, 120, 11),
('MQR_ComPlanOutlineDetail_middleSelfEvaluation', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_middleSelfEvaluation', 'middleSelfEvaluation', 'middleSelfEvaluation', 1, 120, 12),
('MQR_ComPlanOutlineDetail_middleTestEvaluation', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_middleTestEvaluation', 'middleTestEvaluation', 'middleTestEvaluation', 1, 120, 13),
('MQR_ComPlanOutlineDetail_sameLevel', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_sameLevel', 'sameLevel', 'sameLevel', 1, 120, 14),
('MQR_ComPlanOutlineDetail_srcVoucherLineOid', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 15),
('MQR_ComPlanOutlineDetail_struId', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_struId', 'struId', 'struId', 1, 120, 16),
('MQR_ComPlanOutlineDetail_superTargetName', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_superTargetName', 'superTargetName', 'superTargetName', 1, 120, 17),
('MQR_ComPlanOutlineDetail_targetDutyPerson', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_targetDutyPerson', 'targetDutyPerson', 'targetDutyPerson', 1, 120, 18),
('MQR_ComPlanOutlineDetail_targetName', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_targetName', 'targetName', 'targetName', 1, 120, 19),
('MQR_ComPlanOutlineDetail_targetPosition', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_targetPosition', 'targetPosition', 'targetPosition', 1, 120, 20),
('MQR_ComPlanOutlineDetail_status', 'MQS_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BusinessPlanResolve', 'BusinessPlanResolve', 'ComPlanOutlineDetail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ComPlanOutlineDetail', 'MUM_BusinessPlanResolve', 'MQS_ComPlanOutlineDetail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BusinessPlanResolve_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BusinessPlanResolve'),
('MAA_BusinessPlanResolve_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BusinessPlanResolve'),
('MAA_BusinessPlanResolve_find', 3, 0, 1, 1, 'MAC_find', 'MUM_BusinessPlanResolve'),
('MAA_BusinessPlanResolve_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_BusinessPlanResolve'),
('MAA_BusinessPlanResolve_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BusinessPlanResolve'),
('MAA_BusinessPlanResolve_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_BusinessPlanResolve'),
('MAA_BusinessPlanResolve_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_BusinessPlanResolve');

-- CheckPlan (org.evlaren.schedulemanagement.schedulemanagement.main.CheckPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckPlan', 'CheckPlan', 'CheckPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CheckPlan', 'CheckPlan_default', 'CheckPlan默认方案', 1, 1, 1, 'MC_CheckPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CheckPlan_voucherID', 'MQS_CheckPlan', 'MPR_CheckPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CheckPlan_voucherDate', 'MQS_CheckPlan', 'MPR_CheckPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CheckPlan_checkDate', 'MQS_CheckPlan', 'MPR_CheckPlan_checkDate', 'checkDate', 'checkDate', 1, 120, 3),
('MQR_CheckPlan_checkName', 'MQS_CheckPlan', 'MPR_CheckPlan_checkName', 'checkName', 'checkName', 1, 120, 4),
('MQR_CheckPlan_checkPeriod', 'MQS_CheckPlan', 'MPR_CheckPlan_checkPeriod', 'checkPeriod', 'checkPeriod', 1, 120, 5),
('MQR_CheckPlan_checkType', 'MQS_CheckPlan', 'MPR_CheckPlan_checkType', 'checkType', 'checkType', 1, 120, 6),
('MQR_CheckPlan_handler', 'MQS_CheckPlan', 'MPR_CheckPlan_handler', 'handler', 'handler', 1, 120, 7),
('MQR_CheckPlan_planOid', 'MQS_CheckPlan', 'MPR_CheckPlan_planOid', 'planOid', 'planOid', 1, 120, 8),
('MQR_CheckPlan_planType', 'MQS_CheckPlan', 'MPR_CheckPlan_planType', 'planType', 'planType', 1, 120, 9),
('MQR_CheckPlan_remark', 'MQS_CheckPlan', 'MPR_CheckPlan_remark', 'remark', 'remark', 1, 120, 10),
('MQR_CheckPlan_score', 'MQS_CheckPlan', 'MPR_CheckPlan_score', 'score', 'score', 1, 120, 11),
('MQR_CheckPlan_srcMActivityOid', 'MQS_CheckPlan', 'MPR_CheckPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_CheckPlan_srcMClassOid', 'MQS_CheckPlan', 'MPR_CheckPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_CheckPlan_srcVoucherID', 'MQS_CheckPlan', 'MPR_CheckPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_CheckPlan_srcVoucherOid', 'MQS_CheckPlan', 'MPR_CheckPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_CheckPlan_vocherSource', 'MQS_CheckPlan', 'MPR_CheckPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_CheckPlan_checkPerson', 'MQS_CheckPlan', 'MPR_CheckPlan_checkPerson', 'checkPerson', 'checkPerson', 1, 120, 17),
('MQR_CheckPlan_gestor', 'MQS_CheckPlan', 'MPR_CheckPlan_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_CheckPlan_creator', 'MQS_CheckPlan', 'MPR_CheckPlan_creator', 'creator', 'creator', 1, 120, 19),
('MQR_CheckPlan_company', 'MQS_CheckPlan', 'MPR_CheckPlan_company', 'company', 'company', 1, 120, 20),
('MQR_CheckPlan_status', 'MQS_CheckPlan', 'MPR_CheckPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CheckPlan_voucherID', 'MQS_CheckPlan', 'MPR_CheckPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckPlan', 'CheckPlan', 'CheckPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_CheckPlan', 'MUM_CheckPlan', 'MQS_CheckPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckPlan'),
('MAA_CheckPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckPlan'),
('MAA_CheckPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CheckPlan'),
('MAA_CheckPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CheckPlan'),
('MAA_CheckPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckPlan'),
('MAA_CheckPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckPlan'),
('MAA_CheckPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckPlan'),
('MAA_CheckPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CheckPlan'),
('MAA_CheckPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CheckPlan'),
('MAA_CheckPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CheckPlan'),
('MAA_CheckPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CheckPlan');

-- ComOperatePlan (org.evlaren.schedulemanagement.schedulemanagement.main.ComOperatePlanMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComOperatePlan', 'ComOperatePlan', 'ComOperatePlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComOperatePlan', 'ComOperatePlan_default', 'ComOperatePlan默认方案', 1, 1, 1, 'MC_ComOperatePlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComOperatePlan_voucherID', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ComOperatePlan_name', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_name', 'name', 'name', 1, 120, 2),
('MQR_ComOperatePlan_voucherDate', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ComOperatePlan_beginYear', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_beginYear', 'beginYear', 'beginYear', 1, 120, 4),
('MQR_ComOperatePlan_handler', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ComOperatePlan_remark', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ComOperatePlan_srcMActivityOid', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ComOperatePlan_srcMClassOid', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ComOperatePlan_srcVoucherID', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ComOperatePlan_srcVoucherOid', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ComOperatePlan_vocherSource', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ComOperatePlan_gestor', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ComOperatePlan_creator', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ComOperatePlan_company', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_company', 'company', 'company', 1, 120, 14),
('MQR_ComOperatePlan_status', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComOperatePlan_voucherID', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ComOperatePlan_name', 'MQS_ComOperatePlan', 'MPR_ComOperatePlan_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ComOperatePlan', 'ComOperatePlan', 'ComOperatePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ComOperatePlan', 'MUM_ComOperatePlan', 'MQS_ComOperatePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ComOperatePlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ComOperatePlan'),
('MAA_ComOperatePlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ComOperatePlan');

-- ComPlanOutlineEvaluate (org.evlaren.schedulemanagement.schedulemanagement.main.ComPlanOutlineEvaluateMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate_default', 'ComPlanOutlineEvaluate默认方案', 1, 1, 1, 'MC_ComPlanOutlineEvaluate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComPlanOutlineEvaluate_voucherID', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ComPlanOutlineEvaluate_voucherDate', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ComPlanOutlineEvaluate_assessSum', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_assessSum', 'assessSum', 'assessSum', 1, 120, 3),
('MQR_ComPlanOutlineEvaluate_evaluateType', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_evaluateType', 'evaluateType', 'evaluateType', 1, 120, 4),
('MQR_ComPlanOutlineEvaluate_handler', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ComPlanOutlineEvaluate_remark', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ComPlanOutlineEvaluate_srcMActivityOid', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ComPlanOutlineEvaluate_srcMClassOid', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ComPlanOutlineEvaluate_srcVoucherID', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ComPlanOutlineEvaluate_srcVoucherOid', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ComPlanOutlineEvaluate_vocherSource', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ComPlanOutlineEvaluate_year', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_year', 'year', 'year', 1, 120, 12),
('MQR_ComPlanOutlineEvaluate_comPlanOutline', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_comPlanOutline', 'comPlanOutline', 'comPlanOutline', 1, 120, 13),
('MQR_ComPlanOutlineEvaluate_companyUnit', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_companyUnit', 'companyUnit', 'companyUnit', 1, 120, 14),
('MQR_ComPlanOutlineEvaluate_gestor', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ComPlanOutlineEvaluate_responseDepart', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_responseDepart', 'responseDepart', 'responseDepart', 1, 120, 16),
('MQR_ComPlanOutlineEvaluate_creator', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ComPlanOutlineEvaluate_company', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_company', 'company', 'company', 1, 120, 18),
('MQR_ComPlanOutlineEvaluate_status', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComPlanOutlineEvaluate_voucherID', 'MQS_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ComPlanOutlineEvaluate', 'MUM_ComPlanOutlineEvaluate', 'MQS_ComPlanOutlineEvaluate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ComPlanOutlineEvaluate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComPlanOutlineEvaluate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ComPlanOutlineEvaluate');

-- ComPlanOutline (org.evlaren.schedulemanagement.schedulemanagement.main.ComPlanOutlineMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComPlanOutline', 'ComPlanOutline', 'ComPlanOutline', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComPlanOutline', 'ComPlanOutline_default', 'ComPlanOutline默认方案', 1, 1, 1, 'MC_ComPlanOutline');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComPlanOutline_voucherID', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ComPlanOutline_name', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_name', 'name', 'name', 1, 120, 2),
('MQR_ComPlanOutline_voucherDate', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ComPlanOutline_handler', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ComPlanOutline_middleEvaluate', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_middleEvaluate', 'middleEvaluate', 'middleEvaluate', 1, 120, 5),
('MQR_ComPlanOutline_middleOverallScore', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_middleOverallScore', 'middleOverallScore', 'middleOverallScore', 1, 120, 6),
('MQR_ComPlanOutline_middleSelfEvaluate', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_middleSelfEvaluate', 'middleSelfEvaluate', 'middleSelfEvaluate', 1, 120, 7),
('MQR_ComPlanOutline_middleTestEvaluate', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_middleTestEvaluate', 'middleTestEvaluate', 'middleTestEvaluate', 1, 120, 8),
('MQR_ComPlanOutline_oldoid', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_oldoid', 'oldoid', 'oldoid', 1, 120, 9),
('MQR_ComPlanOutline_planYear', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_planYear', 'planYear', 'planYear', 1, 120, 10),
('MQR_ComPlanOutline_remark', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_remark', 'remark', 'remark', 1, 120, 11),
('MQR_ComPlanOutline_srcMActivityOid', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ComPlanOutline_srcMClassOid', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ComPlanOutline_srcVoucherID', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ComPlanOutline_srcVoucherOid', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ComPlanOutline_version', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_version', 'version', 'version', 1, 120, 16),
('MQR_ComPlanOutline_vocherSource', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_ComPlanOutline_weightSum', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_weightSum', 'weightSum', 'weightSum', 1, 120, 18),
('MQR_ComPlanOutline_yearEvaluate', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_yearEvaluate', 'yearEvaluate', 'yearEvaluate', 1, 120, 19),
('MQR_ComPlanOutline_yearOverallScore', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_yearOverallScore', 'yearOverallScore', 'yearOverallScore', 1, 120, 20),
('MQR_ComPlanOutline_status', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComPlanOutline_voucherID', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ComPlanOutline_name', 'MQS_ComPlanOutline', 'MPR_ComPlanOutline_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ComPlanOutline', 'ComPlanOutline', 'ComPlanOutline', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ComPlanOutline', 'MUM_ComPlanOutline', 'MQS_ComPlanOutline');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ComPlanOutline_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutline_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ComPlanOutline');

-- ComPlanOutlineTrace (org.evlaren.schedulemanagement.schedulemanagement.main.ComPlanOutlineTraceMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComPlanOutlineTrace', 'ComPlanOutlineTrace', 'ComPlanOutlineTrace', 0);

-- ComStrategicPlan (org.evlaren.schedulemanagement.schedulemanagement.main.ComStrategicPlanMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComStrategicPlan', 'ComStrategicPlan', 'ComStrategicPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComStrategicPlan', 'ComStrategicPlan_default', 'ComStrategicPlan默认方案', 1, 1, 1, 'MC_ComStrategicPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComStrategicPlan_voucherID', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ComStrategicPlan_name', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_name', 'name', 'name', 1, 120, 2),
('MQR_ComStrategicPlan_voucherDate', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ComStrategicPlan_handler', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ComStrategicPlan_remark', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ComStrategicPlan_srcMActivityOid', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ComStrategicPlan_srcMClassOid', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ComStrategicPlan_srcVoucherID', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ComStrategicPlan_srcVoucherOid', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ComStrategicPlan_vocherSource', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ComStrategicPlan_gestor', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_ComStrategicPlan_creator', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_creator', 'creator', 'creator', 1, 120, 12),
('MQR_ComStrategicPlan_company', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_company', 'company', 'company', 1, 120, 13),
('MQR_ComStrategicPlan_status', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComStrategicPlan_voucherID', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ComStrategicPlan_name', 'MQS_ComStrategicPlan', 'MPR_ComStrategicPlan_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ComStrategicPlan', 'ComStrategicPlan', 'ComStrategicPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ComStrategicPlan', 'MUM_ComStrategicPlan', 'MQS_ComStrategicPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ComStrategicPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ComStrategicPlan'),
('MAA_ComStrategicPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ComStrategicPlan');

-- ComYearPlanEdit (org.evlaren.schedulemanagement.schedulemanagement.main.ComYearPlanEditMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComYearPlanEdit', 'ComYearPlanEdit', 'ComYearPlanEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComYearPlanEdit', 'ComYearPlanEdit_default', 'ComYearPlanEdit默认方案', 1, 1, 1, 'MC_ComYearPlanEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComYearPlanEdit_voucherID', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ComYearPlanEdit_voucherDate', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ComYearPlanEdit_colleStatus', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_colleStatus', 'colleStatus', 'colleStatus', 1, 120, 3),
('MQR_ComYearPlanEdit_editorDate', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_editorDate', 'editorDate', 'editorDate', 1, 120, 4),
('MQR_ComYearPlanEdit_handler', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ComYearPlanEdit_oldVoucherID', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_oldVoucherID', 'oldVoucherID', 'oldVoucherID', 1, 120, 6),
('MQR_ComYearPlanEdit_planYear', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_planYear', 'planYear', 'planYear', 1, 120, 7),
('MQR_ComYearPlanEdit_remark', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ComYearPlanEdit_srcMActivityOid', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ComYearPlanEdit_srcMClassOid', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ComYearPlanEdit_srcVoucherID', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ComYearPlanEdit_srcVoucherOid', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ComYearPlanEdit_version', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_version', 'version', 'version', 1, 120, 13),
('MQR_ComYearPlanEdit_versionNum', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_versionNum', 'versionNum', 'versionNum', 1, 120, 14),
('MQR_ComYearPlanEdit_vocherSource', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ComYearPlanEdit_department', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_department', 'department', 'department', 1, 120, 16),
('MQR_ComYearPlanEdit_editorPeople', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_editorPeople', 'editorPeople', 'editorPeople', 1, 120, 17),
('MQR_ComYearPlanEdit_gestor', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ComYearPlanEdit_project', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_project', 'project', 'project', 1, 120, 19),
('MQR_ComYearPlanEdit_revisedType', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_revisedType', 'revisedType', 'revisedType', 1, 120, 20),
('MQR_ComYearPlanEdit_status', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComYearPlanEdit_voucherID', 'MQS_ComYearPlanEdit', 'MPR_ComYearPlanEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ComYearPlanEdit', 'ComYearPlanEdit', 'ComYearPlanEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ComYearPlanEdit', 'MUM_ComYearPlanEdit', 'MQS_ComYearPlanEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ComYearPlanEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ComYearPlanEdit');

-- CompanyMonthPlan (org.evlaren.schedulemanagement.schedulemanagement.main.CompanyMonthPlanMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyMonthPlan', 'CompanyMonthPlan', 'CompanyMonthPlan', 0);

-- CompanyPlanFeedBack (org.evlaren.schedulemanagement.schedulemanagement.main.CompanyPlanFeedBackMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyPlanFeedBack', 'CompanyPlanFeedBack', 'CompanyPlanFeedBack', 0);

-- CompanyYearPlan (org.evlaren.schedulemanagement.schedulemanagement.main.CompanyYearPlanMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyYearPlan', 'CompanyYearPlan', 'CompanyYearPlan', 0);

-- CompanyYearPlanRate (org.evlaren.schedulemanagement.schedulemanagement.main.CompanyYearPlanRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyYearPlanRate', 'CompanyYearPlanRate', 'CompanyYearPlanRate', 0);

-- DayCommunication (org.evlaren.schedulemanagement.schedulemanagement.main.DayCommunicationMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DayCommunication', 'DayCommunication', 'DayCommunication', 0);

-- DefaultCalendar (org.evlaren.schedulemanagement.schedulemanagement.main.DefaultCalendarMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DefaultCalendar', 'DefaultCalendar', 'DefaultCalendar', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DefaultCalendar', 'DefaultCalendar_default', 'DefaultCalendar默认方案', 1, 1, 1, 'MC_DefaultCalendar');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DefaultCalendar_weekday', 'MQS_DefaultCalendar', 'MPR_DefaultCalendar_weekday', 'weekday', 'weekday', 1, 120, 1),
('MQR_DefaultCalendar_project', 'MQS_DefaultCalendar', 'MPR_DefaultCalendar_project', 'project', 'project', 1, 120, 2),
('MQR_DefaultCalendar_creator', 'MQS_DefaultCalendar', 'MPR_DefaultCalendar_creator', 'creator', 'creator', 1, 120, 3),
('MQR_DefaultCalendar_company', 'MQS_DefaultCalendar', 'MPR_DefaultCalendar_company', 'company', 'company', 1, 120, 4),
('MQR_DefaultCalendar_status', 'MQS_DefaultCalendar', 'MPR_DefaultCalendar_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DefaultCalendar', 'DefaultCalendar', 'DefaultCalendar', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_DefaultCalendar', 'MUM_DefaultCalendar', 'MQS_DefaultCalendar');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DefaultCalendar_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DefaultCalendar'),
('MAA_DefaultCalendar_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DefaultCalendar'),
('MAA_DefaultCalendar_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DefaultCalendar'),
('MAA_DefaultCalendar_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DefaultCalendar'),
('MAA_DefaultCalendar_save', 5, 0, 1, 2, 'MAC_save', 'MUM_DefaultCalendar');

-- DefaultTime (org.evlaren.schedulemanagement.schedulemanagement.main.DefaultTimeMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DefaultTime', 'DefaultTime', 'DefaultTime', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DefaultTime', 'DefaultTime_default', 'DefaultTime默认方案', 1, 1, 1, 'MC_DefaultTime');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DefaultTime_endTime', 'MQS_DefaultTime', 'MPR_DefaultTime_endTime', 'endTime', 'endTime', 1, 120, 1),
('MQR_DefaultTime_endTime1', 'MQS_DefaultTime', 'MPR_DefaultTime_endTime1', 'endTime1', 'endTime1', 1, 120, 2),
('MQR_DefaultTime_startTime', 'MQS_DefaultTime', 'MPR_DefaultTime_startTime', 'startTime', 'startTime', 1, 120, 3),
('MQR_DefaultTime_startTime1', 'MQS_DefaultTime', 'MPR_DefaultTime_startTime1', 'startTime1', 'startTime1', 1, 120, 4),
('MQR_DefaultTime_project', 'MQS_DefaultTime', 'MPR_DefaultTime_project', 'project', 'project', 1, 120, 5),
('MQR_DefaultTime_creator', 'MQS_DefaultTime', 'MPR_DefaultTime_creator', 'creator', 'creator', 1, 120, 6),
('MQR_DefaultTime_company', 'MQS_DefaultTime', 'MPR_DefaultTime_company', 'company', 'company', 1, 120, 7),
('MQR_DefaultTime_status', 'MQS_DefaultTime', 'MPR_DefaultTime_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DefaultTime', 'DefaultTime', 'DefaultTime', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_DefaultTime', 'MUM_DefaultTime', 'MQS_DefaultTime');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DefaultTime_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DefaultTime'),
('MAA_DefaultTime_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DefaultTime'),
('MAA_DefaultTime_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DefaultTime'),
('MAA_DefaultTime_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DefaultTime'),
('MAA_DefaultTime_save', 5, 0, 1, 2, 'MAC_save', 'MUM_DefaultTime');

-- DelayReason (org.evlaren.schedulemanagement.schedulemanagement.main.DelayReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DelayReason', 'DelayReason', 'DelayReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DelayReason', 'DelayReason_default', 'DelayReason默认方案', 1, 1, 1, 'MC_DelayReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DelayReason_code', 'MQS_DelayReason', 'MPR_DelayReason_code', 'code', 'code', 1, 120, 1),
('MQR_DelayReason_name', 'MQS_DelayReason', 'MPR_DelayReason_name', 'name', 'name', 1, 120, 2),
('MQR_DelayReason_remark', 'MQS_DelayReason', 'MPR_DelayReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DelayReason_creator', 'MQS_DelayReason', 'MPR_DelayReason_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DelayReason_company', 'MQS_DelayReason', 'MPR_DelayReason_company', 'company', 'company', 1, 120, 5),
('MQR_DelayReason_status', 'MQS_DelayReason', 'MPR_DelayReason_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DelayReason_code', 'MQS_DelayReason', 'MPR_DelayReason_code', 'code', 'code', 8, 1, 1),
('MQC_DelayReason_name', 'MQS_DelayReason', 'MPR_DelayReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DelayReason_code', 'MPR_DelayReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DelayReason', 'DelayReason', 'DelayReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_DelayReason', 'MUM_DelayReason', 'MQS_DelayReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DelayReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DelayReason'),
('MAA_DelayReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DelayReason'),
('MAA_DelayReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DelayReason'),
('MAA_DelayReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DelayReason'),
('MAA_DelayReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DelayReason'),
('MAA_DelayReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DelayReason'),
('MAA_DelayReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DelayReason');

-- DepartMonthGetScore (org.evlaren.schedulemanagement.schedulemanagement.main.DepartMonthGetScoreMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DepartMonthGetScore', 'DepartMonthGetScore', '部门月度完成率', 0);

-- DepartPersonFillReport (org.evlaren.schedulemanagement.schedulemanagement.main.DepartPersonFillReportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DepartPersonFillReport', 'DepartPersonFillReport', 'DepartPersonFillReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DepartPersonFillReport', 'DepartPersonFillReport_default', 'DepartPersonFillReport默认方案', 1, 1, 1, 'MC_DepartPersonFillReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DepartPersonFillReport_voucherID', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DepartPersonFillReport_voucherDate', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DepartPersonFillReport_handler', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_handler', 'handler', 'handler', 1, 120, 3),
('MQR_DepartPersonFillReport_month', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_month', 'month', 'month', 1, 120, 4),
('MQR_DepartPersonFillReport_remark', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_remark', 'remark', 'remark', 1, 120, 5),
('MQR_DepartPersonFillReport_srcMActivityOid', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_DepartPersonFillReport_srcMClassOid', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_DepartPersonFillReport_srcVoucherID', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_DepartPersonFillReport_srcVoucherOid', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_DepartPersonFillReport_vocherSource', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_DepartPersonFillReport_year', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_year', 'year', 'year', 1, 120, 11),
('MQR_DepartPersonFillReport_gestor', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_DepartPersonFillReport_creator', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_creator', 'creator', 'creator', 1, 120, 13),
('MQR_DepartPersonFillReport_company', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_company', 'company', 'company', 1, 120, 14),
('MQR_DepartPersonFillReport_status', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DepartPersonFillReport_voucherID', 'MQS_DepartPersonFillReport', 'MPR_DepartPersonFillReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DepartPersonFillReport', 'DepartPersonFillReport', 'DepartPersonFillReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_DepartPersonFillReport', 'MUM_DepartPersonFillReport', 'MQS_DepartPersonFillReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DepartPersonFillReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DepartPersonFillReport'),
('MAA_DepartPersonFillReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DepartPersonFillReport');

-- DepartmentMonthCheckScore (org.evlaren.schedulemanagement.schedulemanagement.main.DepartmentMonthCheckScoreMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DepartmentMonthCheckScore', 'DepartmentMonthCheckScore', 'DepartmentMonthCheckScore', 0);

-- DoTaskExecute (org.evlaren.schedulemanagement.schedulemanagement.main.DoTaskExecuteMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DoTaskExecute', 'DoTaskExecute', 'ProjectPlanLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlanLine', 'ProjectPlanLine_default', 'ProjectPlanLine默认方案', 1, 1, 1, 'MC_ProjectPlanLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanLine_code', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectPlanLine_name', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectPlanLine_allTaskStatus', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_allTaskStatus', 'allTaskStatus', 'allTaskStatus', 1, 120, 3),
('MQR_ProjectPlanLine_assess', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_assess', 'assess', 'assess', 1, 120, 4),
('MQR_ProjectPlanLine_assessScore', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_assessScore', 'assessScore', 'assessScore', 1, 120, 5),
('MQR_ProjectPlanLine_autoPlan', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_autoPlan', 'autoPlan', 'autoPlan', 1, 120, 6),
('MQR_ProjectPlanLine_backFeed', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_backFeed', 'backFeed', 'backFeed', 1, 120, 7),
('MQR_ProjectPlanLine_backFeedStatus', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_backFeedStatus', 'backFeedStatus', 'backFeedStatus', 1, 120, 8),
('MQR_ProjectPlanLine_beforeTaxkCode', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_beforeTaxkCode', 'beforeTaxkCode', 'beforeTaxkCode', 1, 120, 9),
('MQR_ProjectPlanLine_beforeTaxkCodeInfo', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 1, 120, 10),
('MQR_ProjectPlanLine_checkEvaluationExplain', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_checkEvaluationExplain', 'checkEvaluationExplain', 'checkEvaluationExplain', 1, 120, 11),
('MQR_ProjectPlanLine_checkPersonScore', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_checkPersonScore', 'checkPersonScore', 'checkPersonScore', 1, 120, 12),
('MQR_ProjectPlanLine_classCode', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_classCode', 'classCode', 'classCode', 1, 120, 13),
('MQR_ProjectPlanLine_controlLevel', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 14),
('MQR_ProjectPlanLine_delay', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_delay', 'delay', 'delay', 1, 120, 15),
('MQR_ProjectPlanLine_delayReason', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_delayReason', 'delayReason', 'delayReason', 1, 120, 16),
('MQR_ProjectPlanLine_duration', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_duration', 'duration', 'duration', 1, 120, 17),
('MQR_ProjectPlanLine_durationText', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_durationText', 'durationText', 'durationText', 1, 120, 18),
('MQR_ProjectPlanLine_durationValueStr', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_durationValueStr', 'durationValueStr', 'durationValueStr', 1, 120, 19),
('MQR_ProjectPlanLine_evaluateScore', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 120, 20),
('MQR_ProjectPlanLine_status', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPlanLine_code', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectPlanLine_name', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DoTaskExecute', 'DoTaskExecute', 'ProjectPlanLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanLine', 'MUM_DoTaskExecute', 'MQS_ProjectPlanLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DoTaskExecute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DoTaskExecute'),
('MAA_DoTaskExecute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DoTaskExecute'),
('MAA_DoTaskExecute_find', 3, 0, 1, 1, 'MAC_find', 'MUM_DoTaskExecute');

-- FinancialGroupDataReport (org.evlaren.schedulemanagement.schedulemanagement.main.FinancialGroupDataReportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinancialGroupDataReport', 'FinancialGroupDataReport', 'FinancialGroupDataReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinancialGroupDataReport', 'FinancialGroupDataReport_default', 'FinancialGroupDataReport默认方案', 1, 1, 1, 'MC_FinancialGroupDataReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinancialGroupDataReport_voucherID', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinancialGroupDataReport_voucherDate', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinancialGroupDataReport_handler', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_handler', 'handler', 'handler', 1, 120, 3),
('MQR_FinancialGroupDataReport_month', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_month', 'month', 'month', 1, 120, 4),
('MQR_FinancialGroupDataReport_netRatio', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_netRatio', 'netRatio', 'netRatio', 1, 120, 5),
('MQR_FinancialGroupDataReport_remark', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_remark', 'remark', 'remark', 1, 120, 6),
('MQR_FinancialGroupDataReport_srcMActivityOid', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_FinancialGroupDataReport_srcMClassOid', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_FinancialGroupDataReport_srcVoucherID', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_FinancialGroupDataReport_srcVoucherOid', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_FinancialGroupDataReport_vocherSource', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_FinancialGroupDataReport_year', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_year', 'year', 'year', 1, 120, 12),
('MQR_FinancialGroupDataReport_gestor', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_FinancialGroupDataReport_creator', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_creator', 'creator', 'creator', 1, 120, 14),
('MQR_FinancialGroupDataReport_company', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_company', 'company', 'company', 1, 120, 15),
('MQR_FinancialGroupDataReport_status', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinancialGroupDataReport_voucherID', 'MQS_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinancialGroupDataReport', 'FinancialGroupDataReport', 'FinancialGroupDataReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_FinancialGroupDataReport', 'MUM_FinancialGroupDataReport', 'MQS_FinancialGroupDataReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinancialGroupDataReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinancialGroupDataReport'),
('MAA_FinancialGroupDataReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinancialGroupDataReport');

-- FinancialProjectDataReport (org.evlaren.schedulemanagement.schedulemanagement.main.FinancialProjectDataReportMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinancialProjectDataReport', 'FinancialProjectDataReport', 'FinancialProjectDataReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinancialProjectDataReport', 'FinancialProjectDataReport_default', 'FinancialProjectDataReport默认方案', 1, 1, 1, 'MC_FinancialProjectDataReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinancialProjectDataReport_voucherID', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinancialProjectDataReport_voucherDate', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinancialProjectDataReport_dayAcc', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_dayAcc', 'dayAcc', 'dayAcc', 1, 120, 3),
('MQR_FinancialProjectDataReport_dynamicAcc', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_dynamicAcc', 'dynamicAcc', 'dynamicAcc', 1, 120, 4),
('MQR_FinancialProjectDataReport_dynamicMoneyMax', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_dynamicMoneyMax', 'dynamicMoneyMax', 'dynamicMoneyMax', 1, 120, 5),
('MQR_FinancialProjectDataReport_dynamicRate', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_dynamicRate', 'dynamicRate', 'dynamicRate', 1, 120, 6),
('MQR_FinancialProjectDataReport_dynamicRoe', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_dynamicRoe', 'dynamicRoe', 'dynamicRoe', 1, 120, 7),
('MQR_FinancialProjectDataReport_financType', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_financType', 'financType', 'financType', 1, 120, 8),
('MQR_FinancialProjectDataReport_financeAmount', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_financeAmount', 'financeAmount', 'financeAmount', 1, 120, 9),
('MQR_FinancialProjectDataReport_financeMoney', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_financeMoney', 'financeMoney', 'financeMoney', 1, 120, 10),
('MQR_FinancialProjectDataReport_financeRate', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_financeRate', 'financeRate', 'financeRate', 1, 120, 11),
('MQR_FinancialProjectDataReport_handler', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_handler', 'handler', 'handler', 1, 120, 12),
('MQR_FinancialProjectDataReport_month', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_month', 'month', 'month', 1, 120, 13),
('MQR_FinancialProjectDataReport_remark', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_remark', 'remark', 'remark', 1, 120, 14),
('MQR_FinancialProjectDataReport_srcMActivityOid', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_FinancialProjectDataReport_srcMClassOid', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_FinancialProjectDataReport_srcVoucherID', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_FinancialProjectDataReport_srcVoucherOid', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_FinancialProjectDataReport_taxAmount', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_taxAmount', 'taxAmount', 'taxAmount', 1, 120, 19),
('MQR_FinancialProjectDataReport_totalAmount', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_totalAmount', 'totalAmount', 'totalAmount', 1, 120, 20),
('MQR_FinancialProjectDataReport_status', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinancialProjectDataReport_voucherID', 'MQS_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinancialProjectDataReport', 'FinancialProjectDataReport', 'FinancialProjectDataReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_FinancialProjectDataReport', 'MUM_FinancialProjectDataReport', 'MQS_FinancialProjectDataReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinancialProjectDataReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinancialProjectDataReport'),
('MAA_FinancialProjectDataReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinancialProjectDataReport');

-- GroupManagementNode (org.evlaren.schedulemanagement.schedulemanagement.main.GroupManagementNodeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GroupManagementNode', 'GroupManagementNode', 'GroupManagementNode', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GroupManagementNode', 'GroupManagementNode_default', 'GroupManagementNode默认方案', 1, 1, 1, 'MC_GroupManagementNode');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GroupManagementNode_code', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_code', 'code', 'code', 1, 120, 1),
('MQR_GroupManagementNode_name', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_name', 'name', 'name', 1, 120, 2),
('MQR_GroupManagementNode_controlLevel', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 3),
('MQR_GroupManagementNode_milestone', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_milestone', 'milestone', 'milestone', 1, 120, 4),
('MQR_GroupManagementNode_nodeType', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_nodeType', 'nodeType', 'nodeType', 1, 120, 5),
('MQR_GroupManagementNode_productName', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_productName', 'productName', 'productName', 1, 120, 6),
('MQR_GroupManagementNode_remark', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_remark', 'remark', 'remark', 1, 120, 7),
('MQR_GroupManagementNode_standardPeroid', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_standardPeroid', 'standardPeroid', 'standardPeroid', 1, 120, 8),
('MQR_GroupManagementNode_productType', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_productType', 'productType', 'productType', 1, 120, 9),
('MQR_GroupManagementNode_taskClass', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_taskClass', 'taskClass', 'taskClass', 1, 120, 10),
('MQR_GroupManagementNode_creator', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_creator', 'creator', 'creator', 1, 120, 11),
('MQR_GroupManagementNode_company', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_company', 'company', 'company', 1, 120, 12),
('MQR_GroupManagementNode_status', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GroupManagementNode_code', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_code', 'code', 'code', 8, 1, 1),
('MQC_GroupManagementNode_name', 'MQS_GroupManagementNode', 'MPR_GroupManagementNode_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_GroupManagementNode_code', 'MPR_GroupManagementNode_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GroupManagementNode', 'GroupManagementNode', 'GroupManagementNode', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_GroupManagementNode', 'MUM_GroupManagementNode', 'MQS_GroupManagementNode');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GroupManagementNode_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GroupManagementNode'),
('MAA_GroupManagementNode_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GroupManagementNode'),
('MAA_GroupManagementNode_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GroupManagementNode'),
('MAA_GroupManagementNode_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GroupManagementNode'),
('MAA_GroupManagementNode_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GroupManagementNode'),
('MAA_GroupManagementNode_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GroupManagementNode'),
('MAA_GroupManagementNode_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GroupManagementNode');

-- GroupMonthPlanCollect (org.evlaren.schedulemanagement.schedulemanagement.main.GroupMonthPlanCollectMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GroupMonthPlanCollect', 'GroupMonthPlanCollect', 'GroupMonthPlanCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GroupMonthPlanCollect', 'GroupMonthPlanCollect_default', 'GroupMonthPlanCollect默认方案', 1, 1, 1, 'MC_GroupMonthPlanCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GroupMonthPlanCollect_voucherID', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_GroupMonthPlanCollect_voucherDate', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_GroupMonthPlanCollect_collDepartmentsStr', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 120, 3),
('MQR_GroupMonthPlanCollect_handler', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_handler', 'handler', 'handler', 1, 120, 4),
('MQR_GroupMonthPlanCollect_planMonth', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_planMonth', 'planMonth', 'planMonth', 1, 120, 5),
('MQR_GroupMonthPlanCollect_planYear', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_planYear', 'planYear', 'planYear', 1, 120, 6),
('MQR_GroupMonthPlanCollect_remark', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_remark', 'remark', 'remark', 1, 120, 7),
('MQR_GroupMonthPlanCollect_srcMActivityOid', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_GroupMonthPlanCollect_srcMClassOid', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_GroupMonthPlanCollect_srcVoucherID', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_GroupMonthPlanCollect_srcVoucherOid', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_GroupMonthPlanCollect_vocherSource', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_GroupMonthPlanCollect_collDepartments', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 120, 13),
('MQR_GroupMonthPlanCollect_department', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_department', 'department', 'department', 1, 120, 14),
('MQR_GroupMonthPlanCollect_gestor', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_GroupMonthPlanCollect_creator', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_creator', 'creator', 'creator', 1, 120, 16),
('MQR_GroupMonthPlanCollect_company', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_company', 'company', 'company', 1, 120, 17),
('MQR_GroupMonthPlanCollect_status', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GroupMonthPlanCollect_voucherID', 'MQS_GroupMonthPlanCollect', 'MPR_GroupMonthPlanCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GroupMonthPlanCollect', 'GroupMonthPlanCollect', 'GroupMonthPlanCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_GroupMonthPlanCollect', 'MUM_GroupMonthPlanCollect', 'MQS_GroupMonthPlanCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GroupMonthPlanCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GroupMonthPlanCollect'),
('MAA_GroupMonthPlanCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GroupMonthPlanCollect'),
('MAA_GroupMonthPlanCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GroupMonthPlanCollect'),
('MAA_GroupMonthPlanCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GroupMonthPlanCollect'),
('MAA_GroupMonthPlanCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GroupMonthPlanCollect'),
('MAA_GroupMonthPlanCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GroupMonthPlanCollect'),
('MAA_GroupMonthPlanCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GroupMonthPlanCollect');

-- GroupMonthSummaryCollect (org.evlaren.schedulemanagement.schedulemanagement.main.GroupMonthSummaryCollectMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GroupMonthSummaryCollect', 'GroupMonthSummaryCollect_default', 'GroupMonthSummaryCollect默认方案', 1, 1, 1, 'MC_GroupMonthSummaryCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GroupMonthSummaryCollect_voucherID', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_GroupMonthSummaryCollect_voucherDate', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_GroupMonthSummaryCollect_assessScore', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_assessScore', 'assessScore', 'assessScore', 1, 120, 3),
('MQR_GroupMonthSummaryCollect_collDepartmentsStr', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 120, 4),
('MQR_GroupMonthSummaryCollect_evaluateScore', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 120, 5),
('MQR_GroupMonthSummaryCollect_handler', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_handler', 'handler', 'handler', 1, 120, 6),
('MQR_GroupMonthSummaryCollect_planMonth', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_planMonth', 'planMonth', 'planMonth', 1, 120, 7),
('MQR_GroupMonthSummaryCollect_planYear', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_planYear', 'planYear', 'planYear', 1, 120, 8),
('MQR_GroupMonthSummaryCollect_remark', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_remark', 'remark', 'remark', 1, 120, 9),
('MQR_GroupMonthSummaryCollect_srcMActivityOid', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_GroupMonthSummaryCollect_srcMClassOid', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_GroupMonthSummaryCollect_srcVoucherID', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_GroupMonthSummaryCollect_srcVoucherOid', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_GroupMonthSummaryCollect_vocherSource', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_GroupMonthSummaryCollect_department', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_department', 'department', 'department', 1, 120, 15),
('MQR_GroupMonthSummaryCollect_gestor', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_GroupMonthSummaryCollect_creator', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_creator', 'creator', 'creator', 1, 120, 17),
('MQR_GroupMonthSummaryCollect_company', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_company', 'company', 'company', 1, 120, 18),
('MQR_GroupMonthSummaryCollect_status', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GroupMonthSummaryCollect_voucherID', 'MQS_GroupMonthSummaryCollect', 'MPR_GroupMonthSummaryCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_GroupMonthSummaryCollect', 'MUM_GroupMonthSummaryCollect', 'MQS_GroupMonthSummaryCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GroupMonthSummaryCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GroupMonthSummaryCollect'),
('MAA_GroupMonthSummaryCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GroupMonthSummaryCollect'),
('MAA_GroupMonthSummaryCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GroupMonthSummaryCollect'),
('MAA_GroupMonthSummaryCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GroupMonthSummaryCollect'),
('MAA_GroupMonthSummaryCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GroupMonthSummaryCollect'),
('MAA_GroupMonthSummaryCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GroupMonthSummaryCollect'),
('MAA_GroupMonthSummaryCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GroupMonthSummaryCollect');

-- ImageProgressEeport (org.evlaren.schedulemanagement.schedulemanagement.main.ImageProgressEeportMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ImageProgressEeport', 'ImageProgressEeport', 'ImageProgressEeport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ImageProgressEeport', 'ImageProgressEeport_default', 'ImageProgressEeport默认方案', 1, 1, 1, 'MC_ImageProgressEeport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ImageProgressEeport_voucherID', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ImageProgressEeport_name', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_name', 'name', 'name', 1, 120, 2),
('MQR_ImageProgressEeport_voucherDate', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ImageProgressEeport_handler', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ImageProgressEeport_imgContent', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_imgContent', 'imgContent', 'imgContent', 1, 120, 5),
('MQR_ImageProgressEeport_imgRemark', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_imgRemark', 'imgRemark', 'imgRemark', 1, 120, 6),
('MQR_ImageProgressEeport_remark', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ImageProgressEeport_reportDate', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_reportDate', 'reportDate', 'reportDate', 1, 120, 8),
('MQR_ImageProgressEeport_srcMActivityOid', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ImageProgressEeport_srcMClassOid', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ImageProgressEeport_srcVoucherID', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ImageProgressEeport_srcVoucherOid', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ImageProgressEeport_vocherSource', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ImageProgressEeport_gestor', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ImageProgressEeport_project', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_project', 'project', 'project', 1, 120, 15),
('MQR_ImageProgressEeport_reportPerson', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_reportPerson', 'reportPerson', 'reportPerson', 1, 120, 16),
('MQR_ImageProgressEeport_creator', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ImageProgressEeport_company', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_company', 'company', 'company', 1, 120, 18),
('MQR_ImageProgressEeport_status', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ImageProgressEeport_voucherID', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ImageProgressEeport_name', 'MQS_ImageProgressEeport', 'MPR_ImageProgressEeport_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ImageProgressEeport', 'ImageProgressEeport', 'ImageProgressEeport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ImageProgressEeport', 'MUM_ImageProgressEeport', 'MQS_ImageProgressEeport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ImageProgressEeport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ImageProgressEeport'),
('MAA_ImageProgressEeport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ImageProgressEeport');

-- Implementation (org.evlaren.schedulemanagement.schedulemanagement.main.ImplementationMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Implementation', 'Implementation', 'Implementation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Implementation', 'Implementation_default', 'Implementation默认方案', 1, 1, 1, 'MC_Implementation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Implementation_voucherID', 'MQS_Implementation', 'MPR_Implementation_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Implementation_voucherDate', 'MQS_Implementation', 'MPR_Implementation_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_Implementation_describe', 'MQS_Implementation', 'MPR_Implementation_describe', 'describe', 'describe', 1, 120, 3),
('MQR_Implementation_file', 'MQS_Implementation', 'MPR_Implementation_file', 'file', 'file', 1, 120, 4),
('MQR_Implementation_handler', 'MQS_Implementation', 'MPR_Implementation_handler', 'handler', 'handler', 1, 120, 5),
('MQR_Implementation_regDate', 'MQS_Implementation', 'MPR_Implementation_regDate', 'regDate', 'regDate', 1, 120, 6),
('MQR_Implementation_remark', 'MQS_Implementation', 'MPR_Implementation_remark', 'remark', 'remark', 1, 120, 7),
('MQR_Implementation_srcMActivityOid', 'MQS_Implementation', 'MPR_Implementation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_Implementation_srcMClassOid', 'MQS_Implementation', 'MPR_Implementation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_Implementation_srcVoucherID', 'MQS_Implementation', 'MPR_Implementation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_Implementation_srcVoucherOid', 'MQS_Implementation', 'MPR_Implementation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_Implementation_vocherSource', 'MQS_Implementation', 'MPR_Implementation_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_Implementation_gestor', 'MQS_Implementation', 'MPR_Implementation_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_Implementation_project', 'MQS_Implementation', 'MPR_Implementation_project', 'project', 'project', 1, 120, 14),
('MQR_Implementation_regPerson', 'MQS_Implementation', 'MPR_Implementation_regPerson', 'regPerson', 'regPerson', 1, 120, 15),
('MQR_Implementation_creator', 'MQS_Implementation', 'MPR_Implementation_creator', 'creator', 'creator', 1, 120, 16),
('MQR_Implementation_company', 'MQS_Implementation', 'MPR_Implementation_company', 'company', 'company', 1, 120, 17),
('MQR_Implementation_status', 'MQS_Implementation', 'MPR_Implementation_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Implementation_voucherID', 'MQS_Implementation', 'MPR_Implementation_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Implementation', 'Implementation', 'Implementation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_Implementation', 'MUM_Implementation', 'MQS_Implementation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Implementation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Implementation'),
('MAA_Implementation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Implementation'),
('MAA_Implementation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Implementation'),
('MAA_Implementation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Implementation'),
('MAA_Implementation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Implementation'),
('MAA_Implementation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Implementation'),
('MAA_Implementation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Implementation'),
('MAA_Implementation_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Implementation'),
('MAA_Implementation_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Implementation'),
('MAA_Implementation_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Implementation'),
('MAA_Implementation_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Implementation');

-- KPI (org.evlaren.schedulemanagement.schedulemanagement.main.KPIMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_KPI', 'KPI', 'KPI', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_KPI', 'KPI_default', 'KPI默认方案', 1, 1, 1, 'MC_KPI');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_KPI_code', 'MQS_KPI', 'MPR_KPI_code', 'code', 'code', 1, 120, 1),
('MQR_KPI_name', 'MQS_KPI', 'MPR_KPI_name', 'name', 'name', 1, 120, 2),
('MQR_KPI_remark', 'MQS_KPI', 'MPR_KPI_remark', 'remark', 'remark', 1, 120, 3),
('MQR_KPI_creator', 'MQS_KPI', 'MPR_KPI_creator', 'creator', 'creator', 1, 120, 4),
('MQR_KPI_company', 'MQS_KPI', 'MPR_KPI_company', 'company', 'company', 1, 120, 5),
('MQR_KPI_status', 'MQS_KPI', 'MPR_KPI_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_KPI_code', 'MQS_KPI', 'MPR_KPI_code', 'code', 'code', 8, 1, 1),
('MQC_KPI_name', 'MQS_KPI', 'MPR_KPI_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_KPI_code', 'MPR_KPI_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_KPI', 'KPI', 'KPI', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_KPI', 'MUM_KPI', 'MQS_KPI');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_KPI_create', 1, 0, 1, 1, 'MAC_create', 'MUM_KPI'),
('MAA_KPI_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_KPI'),
('MAA_KPI_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_KPI'),
('MAA_KPI_find', 4, 0, 1, 1, 'MAC_find', 'MUM_KPI'),
('MAA_KPI_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_KPI'),
('MAA_KPI_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_KPI'),
('MAA_KPI_save', 7, 0, 1, 2, 'MAC_save', 'MUM_KPI');

-- LeaderaAssignPlanManager (org.evlaren.schedulemanagement.schedulemanagement.main.LeaderaAssignPlanManagerMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LeaderaAssignPlanManager', 'LeaderaAssignPlanManager', '领导交办事项模型的主控制器', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlan', 'ProjectPlan_default', 'ProjectPlan默认方案', 1, 1, 1, 'MC_ProjectPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlan_voucherID', 'MQS_ProjectPlan', 'MPR_ProjectPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectPlan_code', 'MQS_ProjectPlan', 'MPR_ProjectPlan_code', 'code', 'code', 1, 120, 2),
('MQR_ProjectPlan_name', 'MQS_ProjectPlan', 'MPR_ProjectPlan_name', 'name', 'name', 1, 120, 3),
('MQR_ProjectPlan_voucherDate', 'MQS_ProjectPlan', 'MPR_ProjectPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ProjectPlan_project.name', 'MQS_ProjectPlan', 'MPR_Project_name', 'project.name', 'project.name', 1, 120, 5),
('MQR_ProjectPlan_specPlanType', 'MQS_ProjectPlan', 'MPR_ProjectPlan_specPlanType', 'specPlanType', 'specPlanType', 1, 120, 6),
('MQR_ProjectPlan_planMonth', 'MQS_ProjectPlan', 'MPR_ProjectPlan_planMonth', 'planMonth', 'planMonth', 1, 120, 7),
('MQR_ProjectPlan_acquireGroundDate', 'MQS_ProjectPlan', 'MPR_ProjectPlan_acquireGroundDate', 'acquireGroundDate', 'acquireGroundDate', 1, 120, 8),
('MQR_ProjectPlan_adjustRemark', 'MQS_ProjectPlan', 'MPR_ProjectPlan_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 120, 9),
('MQR_ProjectPlan_adjustplan', 'MQS_ProjectPlan', 'MPR_ProjectPlan_adjustplan', 'adjustplan', 'adjustplan', 1, 120, 10),
('MQR_ProjectPlan_formationType', 'MQS_ProjectPlan', 'MPR_ProjectPlan_formationType', 'formationType', 'formationType', 1, 120, 11),
('MQR_ProjectPlan_handler', 'MQS_ProjectPlan', 'MPR_ProjectPlan_handler', 'handler', 'handler', 1, 120, 12),
('MQR_ProjectPlan_hanlerTime', 'MQS_ProjectPlan', 'MPR_ProjectPlan_hanlerTime', 'hanlerTime', 'hanlerTime', 1, 120, 13),
('MQR_ProjectPlan_isMaster', 'MQS_ProjectPlan', 'MPR_ProjectPlan_isMaster', 'isMaster', 'isMaster', 1, 120, 14),
('MQR_ProjectPlan_newReleaseOid', 'MQS_ProjectPlan', 'MPR_ProjectPlan_newReleaseOid', 'newReleaseOid', 'newReleaseOid', 1, 120, 15),
('MQR_ProjectPlan_orginRelease', 'MQS_ProjectPlan', 'MPR_ProjectPlan_orginRelease', 'orginRelease', 'orginRelease', 1, 120, 16),
('MQR_ProjectPlan_parentMeetPlan', 'MQS_ProjectPlan', 'MPR_ProjectPlan_parentMeetPlan', 'parentMeetPlan', 'parentMeetPlan', 1, 120, 17),
('MQR_ProjectPlan_planType', 'MQS_ProjectPlan', 'MPR_ProjectPlan_planType', 'planType', 'planType', 1, 120, 18),
('MQR_ProjectPlan_planYear', 'MQS_ProjectPlan', 'MPR_ProjectPlan_planYear', 'planYear', 'planYear', 1, 120, 19),
('MQR_ProjectPlan_relationSpecialPlanOids', 'MQS_ProjectPlan', 'MPR_ProjectPlan_relationSpecialPlanOids', 'relationSpecialPlanOids', 'relationSpecialPlanOids', 1, 120, 20),
('MQR_ProjectPlan_status', 'MQS_ProjectPlan', 'MPR_ProjectPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPlan_voucherID', 'MQS_ProjectPlan', 'MPR_ProjectPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectPlan_code', 'MQS_ProjectPlan', 'MPR_ProjectPlan_code', 'code', 'code', 8, 1, 2),
('MQC_ProjectPlan_name', 'MQS_ProjectPlan', 'MPR_ProjectPlan_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LeaderaAssignPlanManager', 'LeaderaAssignPlanManager', '领导交办事项模型的主控制器', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_LeaderaAssignPlanManager', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LeaderaAssignPlanManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LeaderaAssignPlanManager'),
('MAA_LeaderaAssignPlanManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LeaderaAssignPlanManager');

-- LineMonthGetScore (org.evlaren.schedulemanagement.schedulemanagement.main.LineMonthGetScoreMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LineMonthGetScore', 'LineMonthGetScore', 'LineMonthGetScore', 0);

-- ManagementSeeBoard (org.evlaren.schedulemanagement.schedulemanagement.main.ManagementSeeBoardMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ManagementSeeBoard', 'ManagementSeeBoard', '管理驾驶舱控制器', 0);

-- MeetPlanManagement (org.evlaren.schedulemanagement.schedulemanagement.main.MeetPlanManagementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetPlanManagement', 'MeetPlanManagement', '会议计划的主控制器', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetPlanManagement', 'MeetPlanManagement', '会议计划的主控制器', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_MeetPlanManagement', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetPlanManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeetPlanManagement'),
('MAA_MeetPlanManagement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeetPlanManagement');

-- MeetingPlanFeedBack (org.evlaren.schedulemanagement.schedulemanagement.main.MeetingPlanFeedBackMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingPlanFeedBack', 'MeetingPlanFeedBack', 'MeetingPlanFeedBack', 0);

-- MeetingPlanIssued (org.evlaren.schedulemanagement.schedulemanagement.main.MeetingPlanIssuedMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingPlanIssued', 'MeetingPlanIssued', '会议计划下达模型的主控制器', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingPlanIssued', 'MeetingPlanIssued_default', 'MeetingPlanIssued默认方案', 1, 1, 1, 'MC_MeetingPlanIssued');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingPlanIssued_voucherID', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeetingPlanIssued_voucherDate', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MeetingPlanIssued_controlLevel', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 3),
('MQR_MeetingPlanIssued_handler', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_handler', 'handler', 'handler', 1, 120, 4),
('MQR_MeetingPlanIssued_meetingDate', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_meetingDate', 'meetingDate', 'meetingDate', 1, 120, 5),
('MQR_MeetingPlanIssued_meetingName', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_meetingName', 'meetingName', 'meetingName', 1, 120, 6),
('MQR_MeetingPlanIssued_remark', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MeetingPlanIssued_srcMActivityOid', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_MeetingPlanIssued_srcMClassOid', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_MeetingPlanIssued_srcVoucherID', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_MeetingPlanIssued_srcVoucherOid', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_MeetingPlanIssued_vocherSource', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_MeetingPlanIssued_assignedDepart', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_assignedDepart', 'assignedDepart', 'assignedDepart', 1, 120, 13),
('MQR_MeetingPlanIssued_assignedPerson', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 120, 14),
('MQR_MeetingPlanIssued_attentionType', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_attentionType', 'attentionType', 'attentionType', 1, 120, 15),
('MQR_MeetingPlanIssued_gestor', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_MeetingPlanIssued_meetingPlanType', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_meetingPlanType', 'meetingPlanType', 'meetingPlanType', 1, 120, 17),
('MQR_MeetingPlanIssued_taskType', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_taskType', 'taskType', 'taskType', 1, 120, 18),
('MQR_MeetingPlanIssued_creator', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_creator', 'creator', 'creator', 1, 120, 19),
('MQR_MeetingPlanIssued_company', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_company', 'company', 'company', 1, 120, 20),
('MQR_MeetingPlanIssued_status', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingPlanIssued_voucherID', 'MQS_MeetingPlanIssued', 'MPR_MeetingPlanIssued_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingPlanIssued', 'MeetingPlanIssued', '会议计划下达模型的主控制器', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MeetingPlanIssued', 'MUM_MeetingPlanIssued', 'MQS_MeetingPlanIssued');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingPlanIssued_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeetingPlanIssued'),
('MAA_MeetingPlanIssued_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeetingPlanIssued');

-- MeetingPlanType (org.evlaren.schedulemanagement.schedulemanagement.main.MeetingPlanTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingPlanType', 'MeetingPlanType', 'MeetingPlanType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingPlanType', 'MeetingPlanType_default', 'MeetingPlanType默认方案', 1, 1, 1, 'MC_MeetingPlanType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingPlanType_code', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_code', 'code', 'code', 1, 120, 1),
('MQR_MeetingPlanType_name', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_name', 'name', 'name', 1, 120, 2),
('MQR_MeetingPlanType_newDeptPlan', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_newDeptPlan', 'newDeptPlan', 'newDeptPlan', 1, 120, 3),
('MQR_MeetingPlanType_remark', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_MeetingPlanType_sendMsg', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_sendMsg', 'sendMsg', 'sendMsg', 1, 120, 5),
('MQR_MeetingPlanType_creator', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_MeetingPlanType_company', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_company', 'company', 'company', 1, 120, 7),
('MQR_MeetingPlanType_status', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingPlanType_code', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_code', 'code', 'code', 8, 1, 1),
('MQC_MeetingPlanType_name', 'MQS_MeetingPlanType', 'MPR_MeetingPlanType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeetingPlanType_code', 'MPR_MeetingPlanType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingPlanType', 'MeetingPlanType', 'MeetingPlanType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MeetingPlanType', 'MUM_MeetingPlanType', 'MQS_MeetingPlanType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingPlanType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingPlanType'),
('MAA_MeetingPlanType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingPlanType'),
('MAA_MeetingPlanType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingPlanType'),
('MAA_MeetingPlanType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingPlanType'),
('MAA_MeetingPlanType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingPlanType'),
('MAA_MeetingPlanType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingPlanType'),
('MAA_MeetingPlanType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingPlanType');

-- MeetingSchedule (org.evlaren.schedulemanagement.schedulemanagement.main.MeetingScheduleMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingSchedule', 'MeetingSchedule', 'MeetingSchedule', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingSchedule', 'MeetingSchedule_default', 'MeetingSchedule默认方案', 1, 1, 1, 'MC_MeetingSchedule');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingSchedule_voucherID', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeetingSchedule_name', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_name', 'name', 'name', 1, 120, 2),
('MQR_MeetingSchedule_voucherDate', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_MeetingSchedule_assess', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_assess', 'assess', 'assess', 1, 120, 4),
('MQR_MeetingSchedule_classCode', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_classCode', 'classCode', 'classCode', 1, 120, 5),
('MQR_MeetingSchedule_controlLevel', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 6),
('MQR_MeetingSchedule_coorDepartNames', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_coorDepartNames', 'coorDepartNames', 'coorDepartNames', 1, 120, 7),
('MQR_MeetingSchedule_finallyRemark', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 120, 8),
('MQR_MeetingSchedule_handler', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_handler', 'handler', 'handler', 1, 120, 9),
('MQR_MeetingSchedule_meetingDate', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_meetingDate', 'meetingDate', 'meetingDate', 1, 120, 10),
('MQR_MeetingSchedule_meetingName', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_meetingName', 'meetingName', 'meetingName', 1, 120, 11),
('MQR_MeetingSchedule_planBeginDate', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 120, 12),
('MQR_MeetingSchedule_planEndDate', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_planEndDate', 'planEndDate', 'planEndDate', 1, 120, 13),
('MQR_MeetingSchedule_progress', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_progress', 'progress', 'progress', 1, 120, 14),
('MQR_MeetingSchedule_progressStatus', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_progressStatus', 'progressStatus', 'progressStatus', 1, 120, 15),
('MQR_MeetingSchedule_realBeginDate', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 120, 16),
('MQR_MeetingSchedule_realEndDate', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_realEndDate', 'realEndDate', 'realEndDate', 1, 120, 17),
('MQR_MeetingSchedule_remark', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_remark', 'remark', 'remark', 1, 120, 18),
('MQR_MeetingSchedule_srcMActivityOid', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_MeetingSchedule_srcMClassOid', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_MeetingSchedule_status', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingSchedule_voucherID', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_MeetingSchedule_name', 'MQS_MeetingSchedule', 'MPR_MeetingSchedule_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingSchedule', 'MeetingSchedule', 'MeetingSchedule', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MeetingSchedule', 'MUM_MeetingSchedule', 'MQS_MeetingSchedule');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingSchedule_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingSchedule'),
('MAA_MeetingSchedule_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingSchedule'),
('MAA_MeetingSchedule_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingSchedule'),
('MAA_MeetingSchedule_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingSchedule'),
('MAA_MeetingSchedule_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingSchedule'),
('MAA_MeetingSchedule_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingSchedule'),
('MAA_MeetingSchedule_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingSchedule');

-- MonthPlanAdjustInfo (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanAdjustInfoMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanAdjustInfo', 'MonthPlanAdjustInfo', 'MonthPlanAdjust', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthPlanAdjust', 'MonthPlanAdjust_default', 'MonthPlanAdjust默认方案', 1, 1, 1, 'MC_MonthPlanAdjust');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthPlanAdjust_voucherID', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MonthPlanAdjust_voucherDate', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MonthPlanAdjust_selfScore', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_selfScore', 'selfScore', 'selfScore', 1, 120, 3),
('MQR_MonthPlanAdjust_checkScore', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_checkScore', 'checkScore', 'checkScore', 1, 120, 4),
('MQR_MonthPlanAdjust_managerScore', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_managerScore', 'managerScore', 'managerScore', 1, 120, 5),
('MQR_MonthPlanAdjust_score', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_score', 'score', 'score', 1, 120, 6),
('MQR_MonthPlanAdjust_taskScore', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_taskScore', 'taskScore', 'taskScore', 1, 120, 7),
('MQR_MonthPlanAdjust_monthlyCompletion', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_monthlyCompletion', 'monthlyCompletion', 'monthlyCompletion', 1, 120, 8),
('MQR_MonthPlanAdjust_adjustDate', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_adjustDate', 'adjustDate', 'adjustDate', 1, 120, 9),
('MQR_MonthPlanAdjust_adjustRemark', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 120, 10),
('MQR_MonthPlanAdjust_deletePreviousList', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_deletePreviousList', 'deletePreviousList', 'deletePreviousList', 1, 120, 11),
('MQR_MonthPlanAdjust_evaluationDepartment', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_evaluationDepartment', 'evaluationDepartment', 'evaluationDepartment', 1, 120, 12),
('MQR_MonthPlanAdjust_handler', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_handler', 'handler', 'handler', 1, 120, 13),
('MQR_MonthPlanAdjust_importRealPlanDatelineoids', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_importRealPlanDatelineoids', 'importRealPlanDatelineoids', 'importRealPlanDatelineoids', 1, 120, 14),
('MQR_MonthPlanAdjust_planMonth', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_planMonth', 'planMonth', 'planMonth', 1, 120, 15),
('MQR_MonthPlanAdjust_planYear', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_planYear', 'planYear', 'planYear', 1, 120, 16),
('MQR_MonthPlanAdjust_remark', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_remark', 'remark', 'remark', 1, 120, 17),
('MQR_MonthPlanAdjust_srcMActivityOid', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_MonthPlanAdjust_srcMClassOid', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_MonthPlanAdjust_srcVoucherID', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_MonthPlanAdjust_status', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthPlanAdjust_voucherID', 'MQS_MonthPlanAdjust', 'MPR_MonthPlanAdjust_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanAdjustInfo', 'MonthPlanAdjustInfo', 'MonthPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanAdjust', 'MUM_MonthPlanAdjustInfo', 'MQS_MonthPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanAdjustInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanAdjustInfo');

-- MonthPlanAdjust (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanAdjustMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanAdjust', 'MonthPlanAdjust', 'MonthPlanAdjust', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanAdjust', 'MonthPlanAdjust', 'MonthPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanAdjust', 'MUM_MonthPlanAdjust', 'MQS_MonthPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanAdjust');

-- MonthPlanAssess (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanAssessMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanAssess', 'MonthPlanAssess', 'MonthPlanEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthPlanEdit', 'MonthPlanEdit_default', 'MonthPlanEdit默认方案', 1, 1, 1, 'MC_MonthPlanEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthPlanEdit_voucherID', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MonthPlanEdit_voucherDate', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MonthPlanEdit_assessDate', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_assessDate', 'assessDate', 'assessDate', 1, 120, 3),
('MQR_MonthPlanEdit_assessScore', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_assessScore', 'assessScore', 'assessScore', 1, 120, 4),
('MQR_MonthPlanEdit_evaluateDate', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 120, 5),
('MQR_MonthPlanEdit_evaluateScore', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 120, 6),
('MQR_MonthPlanEdit_handler', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_handler', 'handler', 'handler', 1, 120, 7),
('MQR_MonthPlanEdit_planMonth', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_planMonth', 'planMonth', 'planMonth', 1, 120, 8),
('MQR_MonthPlanEdit_planYear', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_planYear', 'planYear', 'planYear', 1, 120, 9),
('MQR_MonthPlanEdit_remark', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_remark', 'remark', 'remark', 1, 120, 10),
('MQR_MonthPlanEdit_review', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_review', 'review', 'review', 1, 120, 11),
('MQR_MonthPlanEdit_score', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_score', 'score', 'score', 1, 120, 12),
('MQR_MonthPlanEdit_srcMActivityOid', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_MonthPlanEdit_srcMClassOid', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_MonthPlanEdit_srcVoucherID', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_MonthPlanEdit_srcVoucherOid', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_MonthPlanEdit_summaryDate', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_summaryDate', 'summaryDate', 'summaryDate', 1, 120, 17),
('MQR_MonthPlanEdit_verifyDate', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 18),
('MQR_MonthPlanEdit_verifyRemark', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_verifyRemark', 'verifyRemark', 'verifyRemark', 1, 120, 19),
('MQR_MonthPlanEdit_version', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_version', 'version', 'version', 1, 120, 20),
('MQR_MonthPlanEdit_status', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthPlanEdit_voucherID', 'MQS_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanAssess', 'MonthPlanAssess', 'MonthPlanEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanEdit', 'MUM_MonthPlanAssess', 'MQS_MonthPlanEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanAssess');

-- MonthPlanCollect (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanCollectMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanCollect', 'MonthPlanCollect', 'MonthPlanCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthPlanCollect', 'MonthPlanCollect_default', 'MonthPlanCollect默认方案', 1, 1, 1, 'MC_MonthPlanCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthPlanCollect_voucherID', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MonthPlanCollect_voucherDate', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MonthPlanCollect_collDepartmentsStr', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 120, 3),
('MQR_MonthPlanCollect_handler', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_handler', 'handler', 'handler', 1, 120, 4),
('MQR_MonthPlanCollect_planMonth', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_planMonth', 'planMonth', 'planMonth', 1, 120, 5),
('MQR_MonthPlanCollect_planYear', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_planYear', 'planYear', 'planYear', 1, 120, 6),
('MQR_MonthPlanCollect_remark', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MonthPlanCollect_srcMActivityOid', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_MonthPlanCollect_srcMClassOid', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_MonthPlanCollect_srcVoucherID', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_MonthPlanCollect_srcVoucherOid', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_MonthPlanCollect_vocherSource', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_MonthPlanCollect_acceptCompay', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_acceptCompay', 'acceptCompay', 'acceptCompay', 1, 120, 13),
('MQR_MonthPlanCollect_collDepartments', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 120, 14),
('MQR_MonthPlanCollect_gestor', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_MonthPlanCollect_creator', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_creator', 'creator', 'creator', 1, 120, 16),
('MQR_MonthPlanCollect_company', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_company', 'company', 'company', 1, 120, 17),
('MQR_MonthPlanCollect_status', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthPlanCollect_voucherID', 'MQS_MonthPlanCollect', 'MPR_MonthPlanCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanCollect', 'MonthPlanCollect', 'MonthPlanCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanCollect', 'MUM_MonthPlanCollect', 'MQS_MonthPlanCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanCollect'),
('MAA_MonthPlanCollect_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanCollect');

-- MonthPlanEdit (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanEditMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanEdit', 'MonthPlanEdit', 'MonthPlanEdit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanEdit', 'MonthPlanEdit', 'MonthPlanEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanEdit', 'MUM_MonthPlanEdit', 'MQS_MonthPlanEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanEdit');

-- MonthPlanEvaluate (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanEvaluateMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanEvaluate', 'MonthPlanEvaluate', 'MonthPlanEdit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanEvaluate', 'MonthPlanEvaluate', 'MonthPlanEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanEdit', 'MUM_MonthPlanEvaluate', 'MQS_MonthPlanEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanEvaluate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanEvaluate');

-- MonthPlanFeedBack (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanFeedBackMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanFeedBack', 'MonthPlanFeedBack', 'MonthPlanFeedBack', 0);

-- MonthPlanSummaryInfo (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanSummaryInfoMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanSummaryInfo', 'MonthPlanSummaryInfo', 'MonthPlanSummary', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthPlanSummary', 'MonthPlanSummary_default', 'MonthPlanSummary默认方案', 1, 1, 1, 'MC_MonthPlanSummary');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthPlanSummary_voucherID', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MonthPlanSummary_voucherDate', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MonthPlanSummary_handler', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_handler', 'handler', 'handler', 1, 120, 3),
('MQR_MonthPlanSummary_planMonth', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_planMonth', 'planMonth', 'planMonth', 1, 120, 4),
('MQR_MonthPlanSummary_planYear', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_planYear', 'planYear', 'planYear', 1, 120, 5),
('MQR_MonthPlanSummary_remark', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_remark', 'remark', 'remark', 1, 120, 6),
('MQR_MonthPlanSummary_score', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_score', 'score', 'score', 1, 120, 7),
('MQR_MonthPlanSummary_srcMActivityOid', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_MonthPlanSummary_srcMClassOid', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_MonthPlanSummary_srcVoucherID', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_MonthPlanSummary_srcVoucherOid', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_MonthPlanSummary_summaryDate', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_summaryDate', 'summaryDate', 'summaryDate', 1, 120, 12),
('MQR_MonthPlanSummary_verifyDate', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 13),
('MQR_MonthPlanSummary_vocherSource', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_MonthPlanSummary_weightSum', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_weightSum', 'weightSum', 'weightSum', 1, 120, 15),
('MQR_MonthPlanSummary_gestor', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_MonthPlanSummary_monthPlanEdit', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_monthPlanEdit', 'monthPlanEdit', 'monthPlanEdit', 1, 120, 17),
('MQR_MonthPlanSummary_planDepart', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_planDepart', 'planDepart', 'planDepart', 1, 120, 18),
('MQR_MonthPlanSummary_responsePeople', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_responsePeople', 'responsePeople', 'responsePeople', 1, 120, 19),
('MQR_MonthPlanSummary_summaryMan', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_summaryMan', 'summaryMan', 'summaryMan', 1, 120, 20),
('MQR_MonthPlanSummary_status', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthPlanSummary_voucherID', 'MQS_MonthPlanSummary', 'MPR_MonthPlanSummary_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanSummaryInfo', 'MonthPlanSummaryInfo', 'MonthPlanSummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanSummary', 'MUM_MonthPlanSummaryInfo', 'MQS_MonthPlanSummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanSummaryInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanSummaryInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanSummaryInfo');

-- MonthPlanSummary (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanSummaryMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanSummary', 'MonthPlanSummary', 'MonthPlanSummary', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanSummary', 'MonthPlanSummary', 'MonthPlanSummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanSummary', 'MUM_MonthPlanSummary', 'MQS_MonthPlanSummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanSummary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummary_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanSummary');

-- MonthPlanVerify (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanVerifyMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanVerify', 'MonthPlanVerify', 'MonthPlanAdjust', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanVerify', 'MonthPlanVerify', 'MonthPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanAdjust', 'MUM_MonthPlanVerify', 'MQS_MonthPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanVerify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthPlanVerify');

-- OperationMonthReport (org.evlaren.schedulemanagement.schedulemanagement.main.OperationMonthReportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationMonthReport', 'OperationMonthReport', 'OperationMonthReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationMonthReport', 'OperationMonthReport_default', 'OperationMonthReport默认方案', 1, 1, 1, 'MC_OperationMonthReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationMonthReport_voucherID', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OperationMonthReport_voucherDate', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OperationMonthReport_controlLevel', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 3),
('MQR_OperationMonthReport_handler', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_handler', 'handler', 'handler', 1, 120, 4),
('MQR_OperationMonthReport_imgContent', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_imgContent', 'imgContent', 'imgContent', 1, 120, 5),
('MQR_OperationMonthReport_imgContentG', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_imgContentG', 'imgContentG', 'imgContentG', 1, 120, 6),
('MQR_OperationMonthReport_imgRemark', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_imgRemark', 'imgRemark', 'imgRemark', 1, 120, 7),
('MQR_OperationMonthReport_imgRemarkG', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_imgRemarkG', 'imgRemarkG', 'imgRemarkG', 1, 120, 8),
('MQR_OperationMonthReport_month', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_month', 'month', 'month', 1, 120, 9),
('MQR_OperationMonthReport_nextMonthRemark', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_nextMonthRemark', 'nextMonthRemark', 'nextMonthRemark', 1, 120, 10),
('MQR_OperationMonthReport_projectOids', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_projectOids', 'projectOids', 'projectOids', 1, 120, 11),
('MQR_OperationMonthReport_remark', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_remark', 'remark', 'remark', 1, 120, 12),
('MQR_OperationMonthReport_srcMActivityOid', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_OperationMonthReport_srcMClassOid', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_OperationMonthReport_srcVoucherID', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_OperationMonthReport_srcVoucherOid', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_OperationMonthReport_vocherSource', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_OperationMonthReport_year', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_year', 'year', 'year', 1, 120, 18),
('MQR_OperationMonthReport_gestor', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_OperationMonthReport_creator', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_creator', 'creator', 'creator', 1, 120, 20),
('MQR_OperationMonthReport_status', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationMonthReport_voucherID', 'MQS_OperationMonthReport', 'MPR_OperationMonthReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationMonthReport', 'OperationMonthReport', 'OperationMonthReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_OperationMonthReport', 'MUM_OperationMonthReport', 'MQS_OperationMonthReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationMonthReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OperationMonthReport'),
('MAA_OperationMonthReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OperationMonthReport');

-- PlanFeedBackQuery (org.evlaren.schedulemanagement.schedulemanagement.main.PlanFeedBackQueryMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanFeedBackQuery', 'PlanFeedBackQuery', 'ProjectPlanExecuteFeedBack', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack_default', 'ProjectPlanExecuteFeedBack默认方案', 1, 1, 1, 'MC_ProjectPlanExecuteFeedBack');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanExecuteFeedBack_voucherID', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectPlanExecuteFeedBack_voucherDate', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectPlanExecuteFeedBack_delayReasonClassfiy', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_delayReasonClassfiy', 'delayReasonClassfiy', 'delayReasonClassfiy', 1, 120, 3),
('MQR_ProjectPlanExecuteFeedBack_checkEvaluationExplain', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_checkEvaluationExplain', 'checkEvaluationExplain', 'checkEvaluationExplain', 1, 120, 4),
('MQR_ProjectPlanExecuteFeedBack_checkPersonScore', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_checkPersonScore', 'checkPersonScore', 'checkPersonScore', 1, 120, 5),
('MQR_ProjectPlanExecuteFeedBack_classCode', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_classCode', 'classCode', 'classCode', 1, 120, 6),
('MQR_ProjectPlanExecuteFeedBack_classOid', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_classOid', 'classOid', 'classOid', 1, 120, 7),
('MQR_ProjectPlanExecuteFeedBack_controlLevel', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 8),
('MQR_ProjectPlanExecuteFeedBack_delay', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_delay', 'delay', 'delay', 1, 120, 9),
('MQR_ProjectPlanExecuteFeedBack_delayDays', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_delayDays', 'delayDays', 'delayDays', 1, 120, 10),
('MQR_ProjectPlanExecuteFeedBack_delayReason', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_delayReason', 'delayReason', 'delayReason', 1, 120, 11),
('MQR_ProjectPlanExecuteFeedBack_expecteEndDate', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 120, 12),
('MQR_ProjectPlanExecuteFeedBack_feedBackDate', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_feedBackDate', 'feedBackDate', 'feedBackDate', 1, 120, 13),
('MQR_ProjectPlanExecuteFeedBack_handler', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_handler', 'handler', 'handler', 1, 120, 14),
('MQR_ProjectPlanExecuteFeedBack_planType', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_planType', 'planType', 'planType', 1, 120, 15),
('MQR_ProjectPlanExecuteFeedBack_realEndDate', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_realEndDate', 'realEndDate', 'realEndDate', 1, 120, 16),
('MQR_ProjectPlanExecuteFeedBack_realStartDate', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_realStartDate', 'realStartDate', 'realStartDate', 1, 120, 17),
('MQR_ProjectPlanExecuteFeedBack_remark', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_remark', 'remark', 'remark', 1, 120, 18),
('MQR_ProjectPlanExecuteFeedBack_remedialMeasure', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_remedialMeasure', 'remedialMeasure', 'remedialMeasure', 1, 120, 19),
('MQR_ProjectPlanExecuteFeedBack_schedule', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_schedule', 'schedule', 'schedule', 1, 120, 20),
('MQR_ProjectPlanExecuteFeedBack_status', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPlanExecuteFeedBack_voucherID', 'MQS_ProjectPlanExecuteFeedBack', 'MPR_ProjectPlanExecuteFeedBack_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanFeedBackQuery', 'PlanFeedBackQuery', 'ProjectPlanExecuteFeedBack', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanExecuteFeedBack', 'MUM_PlanFeedBackQuery', 'MQS_ProjectPlanExecuteFeedBack');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanFeedBackQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PlanFeedBackQuery'),
('MAA_PlanFeedBackQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PlanFeedBackQuery');

-- PlanManageSystemSet (org.evlaren.schedulemanagement.schedulemanagement.main.PlanManageSystemSetMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanManageSystemSet', 'PlanManageSystemSet', 'PlanManageSystemSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PlanManageSystemSet', 'PlanManageSystemSet_default', 'PlanManageSystemSet默认方案', 1, 1, 1, 'MC_PlanManageSystemSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PlanManageSystemSet_code', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_code', 'code', 'code', 1, 120, 1),
('MQR_PlanManageSystemSet_name', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name', 'name', 'name', 1, 120, 2),
('MQR_PlanManageSystemSet_allowCheckEvaluation', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowCheckEvaluation', 'allowCheckEvaluation', 'allowCheckEvaluation', 1, 120, 3),
('MQR_PlanManageSystemSet_allowEditWithOutSum', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowEditWithOutSum', 'allowEditWithOutSum', 'allowEditWithOutSum', 1, 120, 4),
('MQR_PlanManageSystemSet_allowImportLasMonthUnFinishPlan', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowImportLasMonthUnFinishPlan', 'allowImportLasMonthUnFinishPlan', 'allowImportLasMonthUnFinishPlan', 1, 120, 5),
('MQR_PlanManageSystemSet_allowImportMeetingTask', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowImportMeetingTask', 'allowImportMeetingTask', 'allowImportMeetingTask', 1, 120, 6),
('MQR_PlanManageSystemSet_allowImportProjectPlan', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowImportProjectPlan', 'allowImportProjectPlan', 'allowImportProjectPlan', 1, 120, 7),
('MQR_PlanManageSystemSet_allowImportProjectSpecificPlan', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowImportProjectSpecificPlan', 'allowImportProjectSpecificPlan', 'allowImportProjectSpecificPlan', 1, 120, 8),
('MQR_PlanManageSystemSet_allowImportSpecialPlan', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowImportSpecialPlan', 'allowImportSpecialPlan', 'allowImportSpecialPlan', 1, 120, 9),
('MQR_PlanManageSystemSet_allowProjectPlanCriticalPathEdit', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowProjectPlanCriticalPathEdit', 'allowProjectPlanCriticalPathEdit', 'allowProjectPlanCriticalPathEdit', 1, 120, 10),
('MQR_PlanManageSystemSet_allowWithChildren', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_allowWithChildren', 'allowWithChildren', 'allowWithChildren', 1, 120, 11),
('MQR_PlanManageSystemSet_auditGenerateMonthplan', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_auditGenerateMonthplan', 'auditGenerateMonthplan', 'auditGenerateMonthplan', 1, 120, 12),
('MQR_PlanManageSystemSet_auditGenerateMonthplanDay', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_auditGenerateMonthplanDay', 'auditGenerateMonthplanDay', 'auditGenerateMonthplanDay', 1, 120, 13),
('MQR_PlanManageSystemSet_auditGenerateMonthplanMonth', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_auditGenerateMonthplanMonth', 'auditGenerateMonthplanMonth', 'auditGenerateMonthplanMonth', 1, 120, 14),
('MQR_PlanManageSystemSet_auditGenerateMonthplanSecond', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_auditGenerateMonthplanSecond', 'auditGenerateMonthplanSecond', 'auditGenerateMonthplanSecond', 1, 120, 15),
('MQR_PlanManageSystemSet_auditGenerateMonthplanTime', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_auditGenerateMonthplanTime', 'auditGenerateMonthplanTime', 'auditGenerateMonthplanTime', 1, 120, 16),
('MQR_PlanManageSystemSet_autoPlanDelete', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_autoPlanDelete', 'autoPlanDelete', 'autoPlanDelete', 1, 120, 17),
('MQR_PlanManageSystemSet_autoProjectReport', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_autoProjectReport', 'autoProjectReport', 'autoProjectReport', 1, 120, 18),
('MQR_PlanManageSystemSet_autoStartEvaluation', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_autoStartEvaluation', 'autoStartEvaluation', 'autoStartEvaluation', 1, 120, 19),
('MQR_PlanManageSystemSet_calcRule', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_calcRule', 'calcRule', 'calcRule', 1, 120, 20),
('MQR_PlanManageSystemSet_status', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PlanManageSystemSet_code', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_code', 'code', 'code', 8, 1, 1),
('MQC_PlanManageSystemSet_name', 'MQS_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PlanManageSystemSet_code', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanManageSystemSet', 'PlanManageSystemSet', 'PlanManageSystemSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_PlanManageSystemSet', 'MUM_PlanManageSystemSet', 'MQS_PlanManageSystemSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanManageSystemSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PlanManageSystemSet'),
('MAA_PlanManageSystemSet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PlanManageSystemSet');

-- PlanNodeAnalysis (org.evlaren.schedulemanagement.schedulemanagement.main.PlanNodeAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanNodeAnalysis', 'PlanNodeAnalysis', 'PlanNodeAnalysis', 0);

-- PlanNodeMap (org.evlaren.schedulemanagement.schedulemanagement.main.PlanNodeMapMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanNodeMap', 'PlanNodeMap', 'PlanNodeMap', 0);

-- PlanRevisedType (org.evlaren.schedulemanagement.schedulemanagement.main.PlanRevisedTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanRevisedType', 'PlanRevisedType', 'PlanRevisedType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PlanRevisedType', 'PlanRevisedType_default', 'PlanRevisedType默认方案', 1, 1, 1, 'MC_PlanRevisedType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PlanRevisedType_code', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_code', 'code', 'code', 1, 120, 1),
('MQR_PlanRevisedType_name', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_name', 'name', 'name', 1, 120, 2),
('MQR_PlanRevisedType_allowModifyPlan', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_allowModifyPlan', 'allowModifyPlan', 'allowModifyPlan', 1, 120, 3),
('MQR_PlanRevisedType_remark', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_PlanRevisedType_creator', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_PlanRevisedType_company', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_company', 'company', 'company', 1, 120, 6),
('MQR_PlanRevisedType_status', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PlanRevisedType_code', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_code', 'code', 'code', 8, 1, 1),
('MQC_PlanRevisedType_name', 'MQS_PlanRevisedType', 'MPR_PlanRevisedType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PlanRevisedType_code', 'MPR_PlanRevisedType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanRevisedType', 'PlanRevisedType', 'PlanRevisedType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_PlanRevisedType', 'MUM_PlanRevisedType', 'MQS_PlanRevisedType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanRevisedType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanRevisedType'),
('MAA_PlanRevisedType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanRevisedType'),
('MAA_PlanRevisedType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PlanRevisedType'),
('MAA_PlanRevisedType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PlanRevisedType'),
('MAA_PlanRevisedType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PlanRevisedType'),
('MAA_PlanRevisedType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PlanRevisedType'),
('MAA_PlanRevisedType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PlanRevisedType');

-- PlanTaskQuery (org.evlaren.schedulemanagement.schedulemanagement.main.PlanTaskQueryMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanTaskQuery', 'PlanTaskQuery', 'ProjectPlanLine', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanTaskQuery', 'PlanTaskQuery', 'ProjectPlanLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanLine', 'MUM_PlanTaskQuery', 'MQS_ProjectPlanLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanTaskQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanTaskQuery'),
('MAA_PlanTaskQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanTaskQuery'),
('MAA_PlanTaskQuery_find', 3, 0, 1, 1, 'MAC_find', 'MUM_PlanTaskQuery');

-- PlanTemplateClass (org.evlaren.schedulemanagement.schedulemanagement.main.PlanTemplateClassMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanTemplateClass', 'PlanTemplateClass', 'PlanTemplateClass', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PlanTemplateClass', 'PlanTemplateClass_default', 'PlanTemplateClass默认方案', 1, 1, 1, 'MC_PlanTemplateClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PlanTemplateClass_code', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_code', 'code', 'code', 1, 120, 1),
('MQR_PlanTemplateClass_name', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_name', 'name', 'name', 1, 120, 2),
('MQR_PlanTemplateClass_remark', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PlanTemplateClass_creator', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PlanTemplateClass_company', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_company', 'company', 'company', 1, 120, 5),
('MQR_PlanTemplateClass_status', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PlanTemplateClass_code', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_code', 'code', 'code', 8, 1, 1),
('MQC_PlanTemplateClass_name', 'MQS_PlanTemplateClass', 'MPR_PlanTemplateClass_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PlanTemplateClass_code', 'MPR_PlanTemplateClass_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanTemplateClass', 'PlanTemplateClass', 'PlanTemplateClass', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_PlanTemplateClass', 'MUM_PlanTemplateClass', 'MQS_PlanTemplateClass');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanTemplateClass_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanTemplateClass'),
('MAA_PlanTemplateClass_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanTemplateClass'),
('MAA_PlanTemplateClass_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PlanTemplateClass'),
('MAA_PlanTemplateClass_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PlanTemplateClass'),
('MAA_PlanTemplateClass_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PlanTemplateClass'),
('MAA_PlanTemplateClass_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PlanTemplateClass'),
('MAA_PlanTemplateClass_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PlanTemplateClass');

-- PlanTemplate (org.evlaren.schedulemanagement.schedulemanagement.main.PlanTemplateMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanTemplate', 'PlanTemplate', 'PlanTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PlanTemplate', 'PlanTemplate_default', 'PlanTemplate默认方案', 1, 1, 1, 'MC_PlanTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PlanTemplate_voucherID', 'MQS_PlanTemplate', 'MPR_PlanTemplate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PlanTemplate_code', 'MQS_PlanTemplate', 'MPR_PlanTemplate_code', 'code', 'code', 1, 120, 2),
('MQR_PlanTemplate_name', 'MQS_PlanTemplate', 'MPR_PlanTemplate_name', 'name', 'name', 1, 120, 3),
('MQR_PlanTemplate_voucherDate', 'MQS_PlanTemplate', 'MPR_PlanTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_PlanTemplate_formationType', 'MQS_PlanTemplate', 'MPR_PlanTemplate_formationType', 'formationType', 'formationType', 1, 120, 5),
('MQR_PlanTemplate_handler', 'MQS_PlanTemplate', 'MPR_PlanTemplate_handler', 'handler', 'handler', 1, 120, 6),
('MQR_PlanTemplate_remark', 'MQS_PlanTemplate', 'MPR_PlanTemplate_remark', 'remark', 'remark', 1, 120, 7),
('MQR_PlanTemplate_srcMActivityOid', 'MQS_PlanTemplate', 'MPR_PlanTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_PlanTemplate_srcMClassOid', 'MQS_PlanTemplate', 'MPR_PlanTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_PlanTemplate_srcVoucherID', 'MQS_PlanTemplate', 'MPR_PlanTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_PlanTemplate_srcVoucherOid', 'MQS_PlanTemplate', 'MPR_PlanTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_PlanTemplate_type', 'MQS_PlanTemplate', 'MPR_PlanTemplate_type', 'type', 'type', 1, 120, 12),
('MQR_PlanTemplate_vocherSource', 'MQS_PlanTemplate', 'MPR_PlanTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_PlanTemplate_gestor', 'MQS_PlanTemplate', 'MPR_PlanTemplate_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_PlanTemplate_project', 'MQS_PlanTemplate', 'MPR_PlanTemplate_project', 'project', 'project', 1, 120, 15),
('MQR_PlanTemplate_specPlanType', 'MQS_PlanTemplate', 'MPR_PlanTemplate_specPlanType', 'specPlanType', 'specPlanType', 1, 120, 16),
('MQR_PlanTemplate_creator', 'MQS_PlanTemplate', 'MPR_PlanTemplate_creator', 'creator', 'creator', 1, 120, 17),
('MQR_PlanTemplate_company', 'MQS_PlanTemplate', 'MPR_PlanTemplate_company', 'company', 'company', 1, 120, 18),
('MQR_PlanTemplate_status', 'MQS_PlanTemplate', 'MPR_PlanTemplate_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PlanTemplate_voucherID', 'MQS_PlanTemplate', 'MPR_PlanTemplate_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_PlanTemplate_code', 'MQS_PlanTemplate', 'MPR_PlanTemplate_code', 'code', 'code', 8, 1, 2),
('MQC_PlanTemplate_name', 'MQS_PlanTemplate', 'MPR_PlanTemplate_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanTemplate', 'PlanTemplate', 'PlanTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_PlanTemplate', 'MUM_PlanTemplate', 'MQS_PlanTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PlanTemplate'),
('MAA_PlanTemplate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PlanTemplate');

-- PlanWarnSet (org.evlaren.schedulemanagement.schedulemanagement.main.PlanWarnSetMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PlanWarnSet', 'PlanWarnSet', 'PlanWarnSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PlanWarnSet', 'PlanWarnSet_default', 'PlanWarnSet默认方案', 1, 1, 1, 'MC_PlanWarnSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PlanWarnSet_completeColor', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_completeColor', 'completeColor', 'completeColor', 1, 120, 1),
('MQR_PlanWarnSet_controlLevel', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 2),
('MQR_PlanWarnSet_delayColor', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_delayColor', 'delayColor', 'delayColor', 1, 120, 3),
('MQR_PlanWarnSet_endEnable', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_endEnable', 'endEnable', 'endEnable', 1, 120, 4),
('MQR_PlanWarnSet_endWarnText', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_endWarnText', 'endWarnText', 'endWarnText', 1, 120, 5),
('MQR_PlanWarnSet_noPerformColor', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_noPerformColor', 'noPerformColor', 'noPerformColor', 1, 120, 6),
('MQR_PlanWarnSet_normalColor', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_normalColor', 'normalColor', 'normalColor', 1, 120, 7),
('MQR_PlanWarnSet_preEndCycle', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_preEndCycle', 'preEndCycle', 'preEndCycle', 1, 120, 8),
('MQR_PlanWarnSet_preEndDay', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_preEndDay', 'preEndDay', 'preEndDay', 1, 120, 9),
('MQR_PlanWarnSet_preStartCycle', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_preStartCycle', 'preStartCycle', 'preStartCycle', 1, 120, 10),
('MQR_PlanWarnSet_preStartDay', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_preStartDay', 'preStartDay', 'preStartDay', 1, 120, 11),
('MQR_PlanWarnSet_startEnable', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_startEnable', 'startEnable', 'startEnable', 1, 120, 12),
('MQR_PlanWarnSet_startWarnText', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_startWarnText', 'startWarnText', 'startWarnText', 1, 120, 13),
('MQR_PlanWarnSet_creator', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_creator', 'creator', 'creator', 1, 120, 14),
('MQR_PlanWarnSet_company', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_company', 'company', 'company', 1, 120, 15),
('MQR_PlanWarnSet_status', 'MQS_PlanWarnSet', 'MPR_PlanWarnSet_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PlanWarnSet', 'PlanWarnSet', 'PlanWarnSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_PlanWarnSet', 'MUM_PlanWarnSet', 'MQS_PlanWarnSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PlanWarnSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PlanWarnSet'),
('MAA_PlanWarnSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PlanWarnSet'),
('MAA_PlanWarnSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PlanWarnSet'),
('MAA_PlanWarnSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PlanWarnSet'),
('MAA_PlanWarnSet_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PlanWarnSet');

-- ProjectAuditDataFill (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectAuditDataFillMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectAuditDataFill', 'ProjectAuditDataFill', 'ProjectAuditDataFill', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectAuditDataFill', 'ProjectAuditDataFill_default', 'ProjectAuditDataFill默认方案', 1, 1, 1, 'MC_ProjectAuditDataFill');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectAuditDataFill_voucherID', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectAuditDataFill_voucherDate', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectAuditDataFill_handler', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ProjectAuditDataFill_remark', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProjectAuditDataFill_reportType', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_reportType', 'reportType', 'reportType', 1, 120, 5),
('MQR_ProjectAuditDataFill_srcMActivityOid', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProjectAuditDataFill_srcMClassOid', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProjectAuditDataFill_srcVoucherID', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProjectAuditDataFill_srcVoucherOid', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProjectAuditDataFill_vocherSource', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ProjectAuditDataFill_gestor', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_ProjectAuditDataFill_project', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_project', 'project', 'project', 1, 120, 12),
('MQR_ProjectAuditDataFill_creator', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ProjectAuditDataFill_company', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_company', 'company', 'company', 1, 120, 14),
('MQR_ProjectAuditDataFill_status', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectAuditDataFill_voucherID', 'MQS_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectAuditDataFill', 'ProjectAuditDataFill', 'ProjectAuditDataFill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectAuditDataFill', 'MUM_ProjectAuditDataFill', 'MQS_ProjectAuditDataFill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectAuditDataFill_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectAuditDataFill_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectAuditDataFill');

-- ProjectCalendar (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectCalendarMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectCalendar', 'ProjectCalendar', 'ProjectCalendar', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectCalendar', 'ProjectCalendar_default', 'ProjectCalendar默认方案', 1, 1, 1, 'MC_ProjectCalendar');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectCalendar_title', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_title', 'title', 'title', 1, 120, 1),
('MQR_ProjectCalendar_enable', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_enable', 'enable', 'enable', 1, 120, 2),
('MQR_ProjectCalendar_srcOid', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_srcOid', 'srcOid', 'srcOid', 1, 120, 3),
('MQR_ProjectCalendar_srcType', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_srcType', 'srcType', 'srcType', 1, 120, 4),
('MQR_ProjectCalendar_workDay', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_workDay', 'workDay', 'workDay', 1, 120, 5),
('MQR_ProjectCalendar_creator', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ProjectCalendar_company', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_company', 'company', 'company', 1, 120, 7),
('MQR_ProjectCalendar_status', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectCalendar_title', 'MQS_ProjectCalendar', 'MPR_ProjectCalendar_title', 'title', 'title', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectCalendar', 'ProjectCalendar', 'ProjectCalendar', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectCalendar', 'MUM_ProjectCalendar', 'MQS_ProjectCalendar');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectCalendar_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectCalendar');

-- ProjectDelayAnalysisQuery (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectDelayAnalysisQueryMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDelayAnalysisQuery', 'ProjectDelayAnalysisQuery', 'ProjectDelayAnalysisQuery', 0);

-- ProjectDelayApply (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectDelayApplyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDelayApply', 'ProjectDelayApply', 'ProjectDelayApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectDelayApply', 'ProjectDelayApply_default', 'ProjectDelayApply默认方案', 1, 1, 1, 'MC_ProjectDelayApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectDelayApply_voucherID', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectDelayApply_voucherDate', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectDelayApply_applyTime', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_applyTime', 'applyTime', 'applyTime', 1, 120, 3),
('MQR_ProjectDelayApply_delayDate', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_delayDate', 'delayDate', 'delayDate', 1, 120, 4),
('MQR_ProjectDelayApply_delayDays', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_delayDays', 'delayDays', 'delayDays', 1, 120, 5),
('MQR_ProjectDelayApply_delayRemark', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_delayRemark', 'delayRemark', 'delayRemark', 1, 120, 6),
('MQR_ProjectDelayApply_handler', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ProjectDelayApply_remark', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ProjectDelayApply_srcMActivityOid', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ProjectDelayApply_srcMClassOid', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ProjectDelayApply_srcVoucherID', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ProjectDelayApply_srcVoucherOid', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ProjectDelayApply_vocherSource', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ProjectDelayApply_applyDept', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_applyDept', 'applyDept', 'applyDept', 1, 120, 14),
('MQR_ProjectDelayApply_applyPerson', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_applyPerson', 'applyPerson', 'applyPerson', 1, 120, 15),
('MQR_ProjectDelayApply_delayReason', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_delayReason', 'delayReason', 'delayReason', 1, 120, 16),
('MQR_ProjectDelayApply_gestor', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_ProjectDelayApply_project', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_project', 'project', 'project', 1, 120, 18),
('MQR_ProjectDelayApply_creator', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ProjectDelayApply_company', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_company', 'company', 'company', 1, 120, 20),
('MQR_ProjectDelayApply_status', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectDelayApply_voucherID', 'MQS_ProjectDelayApply', 'MPR_ProjectDelayApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectDelayApply', 'ProjectDelayApply', 'ProjectDelayApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectDelayApply', 'MUM_ProjectDelayApply', 'MQS_ProjectDelayApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectDelayApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectDelayApply'),
('MAA_ProjectDelayApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectDelayApply');

-- ProjectEstimatedTardinessDistribution (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectEstimatedTardinessDistributionMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectEstimatedTardinessDistribution', 'ProjectEstimatedTardinessDistribution', 'ProjectEstimatedTardinessDistribution', 0);

-- ProjectInvestmentIndex (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectInvestmentIndexMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectInvestmentIndex', 'ProjectInvestmentIndex', 'ProjectInvestmentIndex', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectInvestmentIndex', 'ProjectInvestmentIndex_default', 'ProjectInvestmentIndex默认方案', 1, 1, 1, 'MC_ProjectInvestmentIndex');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectInvestmentIndex_voucherID', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectInvestmentIndex_voucherDate', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectInvestmentIndex_costTarget', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_costTarget', 'costTarget', 'costTarget', 1, 120, 3),
('MQR_ProjectInvestmentIndex_financInterestRate', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_financInterestRate', 'financInterestRate', 'financInterestRate', 1, 120, 4),
('MQR_ProjectInvestmentIndex_financTarget', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_financTarget', 'financTarget', 'financTarget', 1, 120, 5),
('MQR_ProjectInvestmentIndex_handler', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ProjectInvestmentIndex_moneyBackDate', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_moneyBackDate', 'moneyBackDate', 'moneyBackDate', 1, 120, 7),
('MQR_ProjectInvestmentIndex_moneyBackWeek', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_moneyBackWeek', 'moneyBackWeek', 'moneyBackWeek', 1, 120, 8),
('MQR_ProjectInvestmentIndex_moneyOccupy', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_moneyOccupy', 'moneyOccupy', 'moneyOccupy', 1, 120, 9),
('MQR_ProjectInvestmentIndex_moneyPeak', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_moneyPeak', 'moneyPeak', 'moneyPeak', 1, 120, 10),
('MQR_ProjectInvestmentIndex_profitRate', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_profitRate', 'profitRate', 'profitRate', 1, 120, 11),
('MQR_ProjectInvestmentIndex_profitTarget', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_profitTarget', 'profitTarget', 'profitTarget', 1, 120, 12),
('MQR_ProjectInvestmentIndex_remark', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_remark', 'remark', 'remark', 1, 120, 13),
('MQR_ProjectInvestmentIndex_srcMActivityOid', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_ProjectInvestmentIndex_srcMClassOid', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_ProjectInvestmentIndex_srcVoucherID', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_ProjectInvestmentIndex_srcVoucherOid', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_ProjectInvestmentIndex_targetVer', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_targetVer', 'targetVer', 'targetVer', 1, 120, 18),
('MQR_ProjectInvestmentIndex_valueTarget', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_valueTarget', 'valueTarget', 'valueTarget', 1, 120, 19),
('MQR_ProjectInvestmentIndex_versionName', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_versionName', 'versionName', 'versionName', 1, 120, 20),
('MQR_ProjectInvestmentIndex_status', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectInvestmentIndex_voucherID', 'MQS_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectInvestmentIndex', 'ProjectInvestmentIndex', 'ProjectInvestmentIndex', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectInvestmentIndex', 'MUM_ProjectInvestmentIndex', 'MQS_ProjectInvestmentIndex');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectInvestmentIndex_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectInvestmentIndex_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectInvestmentIndex');

-- ProjectMasterPlanAdjust (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectMasterPlanAdjustMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectMasterPlanAdjust', 'ProjectMasterPlanAdjust', 'ProjectPlanAdjust', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlanAdjust', 'ProjectPlanAdjust_default', 'ProjectPlanAdjust默认方案', 1, 1, 1, 'MC_ProjectPlanAdjust');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanAdjust_voucherID', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectPlanAdjust_voucherDate', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectPlanAdjust_adjustType', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_adjustType', 'adjustType', 'adjustType', 1, 120, 3),
('MQR_ProjectPlanAdjust_deleteLineCollection', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_deleteLineCollection', 'deleteLineCollection', 'deleteLineCollection', 1, 120, 4),
('MQR_ProjectPlanAdjust_formationType', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_formationType', 'formationType', 'formationType', 1, 120, 5),
('MQR_ProjectPlanAdjust_handler', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ProjectPlanAdjust_putForward', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_putForward', 'putForward', 'putForward', 1, 120, 7),
('MQR_ProjectPlanAdjust_remark', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ProjectPlanAdjust_srcMActivityOid', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ProjectPlanAdjust_srcMClassOid', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ProjectPlanAdjust_srcVoucherID', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ProjectPlanAdjust_srcVoucherOid', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ProjectPlanAdjust_totalTarget', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_totalTarget', 'totalTarget', 'totalTarget', 1, 120, 13),
('MQR_ProjectPlanAdjust_vocherSource', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_ProjectPlanAdjust_gestor', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ProjectPlanAdjust_project', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_project', 'project', 'project', 1, 120, 16),
('MQR_ProjectPlanAdjust_projectPlan', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_projectPlan', 'projectPlan', 'projectPlan', 1, 120, 17),
('MQR_ProjectPlanAdjust_specializedPlanType', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_specializedPlanType', 'specializedPlanType', 'specializedPlanType', 1, 120, 18),
('MQR_ProjectPlanAdjust_creator', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ProjectPlanAdjust_company', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_company', 'company', 'company', 1, 120, 20),
('MQR_ProjectPlanAdjust_status', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPlanAdjust_voucherID', 'MQS_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectMasterPlanAdjust', 'ProjectMasterPlanAdjust', 'ProjectPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanAdjust', 'MUM_ProjectMasterPlanAdjust', 'MQS_ProjectPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectMasterPlanAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectMasterPlanAdjust');

-- ProjectMasterPlan (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectMasterPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectMasterPlan', 'ProjectMasterPlan', 'ProjectPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectMasterPlan', 'ProjectMasterPlan', 'ProjectPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_ProjectMasterPlan', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectMasterPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectMasterPlan');

-- ProjectMonthReport (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectMonthReportMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectMonthReport', 'ProjectMonthReport', 'ProjectMonthReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectMonthReport', 'ProjectMonthReport_default', 'ProjectMonthReport默认方案', 1, 1, 1, 'MC_ProjectMonthReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectMonthReport_voucherID', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectMonthReport_voucherDate', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectMonthReport_handler', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ProjectMonthReport_imgContent', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_imgContent', 'imgContent', 'imgContent', 1, 120, 4),
('MQR_ProjectMonthReport_imgContentG', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_imgContentG', 'imgContentG', 'imgContentG', 1, 120, 5),
('MQR_ProjectMonthReport_imgRemark', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_imgRemark', 'imgRemark', 'imgRemark', 1, 120, 6),
('MQR_ProjectMonthReport_imgRemarkG', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_imgRemarkG', 'imgRemarkG', 'imgRemarkG', 1, 120, 7),
('MQR_ProjectMonthReport_month', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_month', 'month', 'month', 1, 120, 8),
('MQR_ProjectMonthReport_nextMonthRemark', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_nextMonthRemark', 'nextMonthRemark', 'nextMonthRemark', 1, 120, 9),
('MQR_ProjectMonthReport_remark', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ProjectMonthReport_srcMActivityOid', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ProjectMonthReport_srcMClassOid', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ProjectMonthReport_srcVoucherID', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ProjectMonthReport_srcVoucherOid', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ProjectMonthReport_vocherSource', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ProjectMonthReport_year', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_year', 'year', 'year', 1, 120, 16),
('MQR_ProjectMonthReport_gestor', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_ProjectMonthReport_project', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_project', 'project', 'project', 1, 120, 18),
('MQR_ProjectMonthReport_creator', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ProjectMonthReport_company', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_company', 'company', 'company', 1, 120, 20),
('MQR_ProjectMonthReport_status', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectMonthReport_voucherID', 'MQS_ProjectMonthReport', 'MPR_ProjectMonthReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectMonthReport', 'ProjectMonthReport', 'ProjectMonthReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectMonthReport', 'MUM_ProjectMonthReport', 'MQS_ProjectMonthReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectMonthReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectMonthReport'),
('MAA_ProjectMonthReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectMonthReport');

-- ProjectMonthgetScore (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectMonthgetScoreMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectMonthgetScore', 'ProjectMonthgetScore', 'ProjectMonthgetScore', 0);

-- ProjectNodeRealityDeviation (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectNodeRealityDeviationMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectNodeRealityDeviation', 'ProjectNodeRealityDeviation', 'ProjectNodeRealityDeviation', 0);

-- ProjectOperationIndric (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectOperationIndricMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectOperationIndric', 'ProjectOperationIndric', 'ProjectOperationIndric', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectOperationIndric', 'ProjectOperationIndric_default', 'ProjectOperationIndric默认方案', 1, 1, 1, 'MC_ProjectOperationIndric');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectOperationIndric_voucherID', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectOperationIndric_voucherDate', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectOperationIndric_backWeek', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_backWeek', 'backWeek', 'backWeek', 1, 120, 3),
('MQR_ProjectOperationIndric_handler', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProjectOperationIndric_moneyBackDate', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_moneyBackDate', 'moneyBackDate', 'moneyBackDate', 1, 120, 5),
('MQR_ProjectOperationIndric_remark', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ProjectOperationIndric_srcMActivityOid', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ProjectOperationIndric_srcMClassOid', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ProjectOperationIndric_srcVoucherID', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ProjectOperationIndric_srcVoucherOid', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ProjectOperationIndric_versionName', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_versionName', 'versionName', 'versionName', 1, 120, 11),
('MQR_ProjectOperationIndric_versionNo', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_versionNo', 'versionNo', 'versionNo', 1, 120, 12),
('MQR_ProjectOperationIndric_vocherSource', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ProjectOperationIndric_gestor', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ProjectOperationIndric_project', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_project', 'project', 'project', 1, 120, 15),
('MQR_ProjectOperationIndric_creator', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_creator', 'creator', 'creator', 1, 120, 16),
('MQR_ProjectOperationIndric_company', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_company', 'company', 'company', 1, 120, 17),
('MQR_ProjectOperationIndric_status', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectOperationIndric_voucherID', 'MQS_ProjectOperationIndric', 'MPR_ProjectOperationIndric_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectOperationIndric', 'ProjectOperationIndric', 'ProjectOperationIndric', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectOperationIndric', 'MUM_ProjectOperationIndric', 'MQS_ProjectOperationIndric');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectOperationIndric_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectOperationIndric'),
('MAA_ProjectOperationIndric_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectOperationIndric');

-- ProjectPlanAssessment (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanAssessmentMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanAssessment', 'ProjectPlanAssessment', 'ProjectPlanAssessment', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlanAssessment', 'ProjectPlanAssessment_default', 'ProjectPlanAssessment默认方案', 1, 1, 1, 'MC_ProjectPlanAssessment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanAssessment_voucherID', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectPlanAssessment_voucherDate', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectPlanAssessment_handler', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ProjectPlanAssessment_monthly', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_monthly', 'monthly', 'monthly', 1, 120, 4),
('MQR_ProjectPlanAssessment_remark', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProjectPlanAssessment_srcMActivityOid', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProjectPlanAssessment_srcMClassOid', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProjectPlanAssessment_srcVoucherID', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProjectPlanAssessment_srcVoucherOid', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProjectPlanAssessment_vocherSource', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ProjectPlanAssessment_year', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_year', 'year', 'year', 1, 120, 11),
('MQR_ProjectPlanAssessment_evaluationPerson', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_evaluationPerson', 'evaluationPerson', 'evaluationPerson', 1, 120, 12),
('MQR_ProjectPlanAssessment_examinationDepartmen', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_examinationDepartmen', 'examinationDepartmen', 'examinationDepartmen', 1, 120, 13),
('MQR_ProjectPlanAssessment_gestor', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ProjectPlanAssessment_creator', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ProjectPlanAssessment_company', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_company', 'company', 'company', 1, 120, 16),
('MQR_ProjectPlanAssessment_status', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPlanAssessment_voucherID', 'MQS_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPlanAssessment', 'ProjectPlanAssessment', 'ProjectPlanAssessment', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanAssessment', 'MUM_ProjectPlanAssessment', 'MQS_ProjectPlanAssessment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPlanAssessment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanAssessment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectPlanAssessment');

-- ProjectPlanControlReport (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanControlReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanControlReport', 'ProjectPlanControlReport', 'ProjectPlanControlReport', 0);

-- ProjectPlanExecuteFeedBack (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanExecuteFeedBackMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanExecuteFeedBack', 'MUM_ProjectPlanExecuteFeedBack', 'MQS_ProjectPlanExecuteFeedBack');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPlanExecuteFeedBack_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanExecuteFeedBack_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectPlanExecuteFeedBack');

-- ProjectPlanExecute (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanExecuteMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanExecute', 'ProjectPlanExecute', 'ProjectPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPlanExecute', 'ProjectPlanExecute', 'ProjectPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_ProjectPlanExecute', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPlanExecute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectPlanExecute');

-- ProjectPlanFeedBack (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanFeedBackMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanFeedBack', 'ProjectPlanFeedBack', 'ProjectPlanFeedBack', 0);

-- ProjectPlanScore (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanScoreMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanScore', 'ProjectPlanScore', 'ProjectPlanScore', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlanScore', 'ProjectPlanScore_default', 'ProjectPlanScore默认方案', 1, 1, 1, 'MC_ProjectPlanScore');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanScore_depmentobjectKPI', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_depmentobjectKPI', 'depmentobjectKPI', 'depmentobjectKPI', 1, 120, 1),
('MQR_ProjectPlanScore_proKPI', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_proKPI', 'proKPI', 'proKPI', 1, 120, 2),
('MQR_ProjectPlanScore_realmonth', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_realmonth', 'realmonth', 'realmonth', 1, 120, 3),
('MQR_ProjectPlanScore_realyear', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_realyear', 'realyear', 'realyear', 1, 120, 4),
('MQR_ProjectPlanScore_depoid', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_depoid', 'depoid', 'depoid', 1, 120, 5),
('MQR_ProjectPlanScore_project', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_project', 'project', 'project', 1, 120, 6),
('MQR_ProjectPlanScore_creator', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_creator', 'creator', 'creator', 1, 120, 7),
('MQR_ProjectPlanScore_company', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_company', 'company', 'company', 1, 120, 8),
('MQR_ProjectPlanScore_status', 'MQS_ProjectPlanScore', 'MPR_ProjectPlanScore_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPlanScore', 'ProjectPlanScore', 'ProjectPlanScore', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanScore', 'MUM_ProjectPlanScore', 'MQS_ProjectPlanScore');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPlanScore_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPlanScore'),
('MAA_ProjectPlanScore_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPlanScore'),
('MAA_ProjectPlanScore_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPlanScore'),
('MAA_ProjectPlanScore_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPlanScore'),
('MAA_ProjectPlanScore_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ProjectPlanScore');

-- ProjectPlanScoreReport (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanScoreReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanScoreReport', 'ProjectPlanScoreReport', 'ProjectPlanScoreReport', 0);

-- ProjectPlanSummary (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanSummaryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanSummary', 'ProjectPlanSummary', 'ProjectPlanSummary', 0);

-- ProjectPlanTaskExecute (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanTaskExecuteMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanTaskExecute', 'ProjectPlanTaskExecute', 'ProjectPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPlanTaskExecute', 'ProjectPlanTaskExecute', 'ProjectPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_ProjectPlanTaskExecute', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPlanTaskExecute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPlanTaskExecute');

-- ProjectPlanTemplate (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectPlanTemplateMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPlanTemplate', 'ProjectPlanTemplate', 'ProjectPlanTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPlanTemplate', 'ProjectPlanTemplate_default', 'ProjectPlanTemplate默认方案', 1, 1, 1, 'MC_ProjectPlanTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanTemplate_voucherID', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectPlanTemplate_code', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_code', 'code', 'code', 1, 120, 2),
('MQR_ProjectPlanTemplate_name', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_name', 'name', 'name', 1, 120, 3),
('MQR_ProjectPlanTemplate_voucherDate', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ProjectPlanTemplate_adjustRemark', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 120, 5),
('MQR_ProjectPlanTemplate_formationType', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_formationType', 'formationType', 'formationType', 1, 120, 6),
('MQR_ProjectPlanTemplate_handler', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ProjectPlanTemplate_remark', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ProjectPlanTemplate_srcMActivityOid', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ProjectPlanTemplate_srcMClassOid', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ProjectPlanTemplate_srcVoucherID', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ProjectPlanTemplate_srcVoucherOid', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ProjectPlanTemplate_version', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_version', 'version', 'version', 1, 120, 13),
('MQR_ProjectPlanTemplate_versionNum', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_versionNum', 'versionNum', 'versionNum', 1, 120, 14),
('MQR_ProjectPlanTemplate_vocherSource', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ProjectPlanTemplate_gestor', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ProjectPlanTemplate_planRevisedType', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_planRevisedType', 'planRevisedType', 'planRevisedType', 1, 120, 17),
('MQR_ProjectPlanTemplate_propertyType', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_propertyType', 'propertyType', 'propertyType', 1, 120, 18),
('MQR_ProjectPlanTemplate_creator', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ProjectPlanTemplate_company', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_company', 'company', 'company', 1, 120, 20),
('MQR_ProjectPlanTemplate_status', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPlanTemplate_voucherID', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectPlanTemplate_code', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_code', 'code', 'code', 8, 1, 2),
('MQC_ProjectPlanTemplate_name', 'MQS_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPlanTemplate', 'ProjectPlanTemplate', 'ProjectPlanTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanTemplate', 'MUM_ProjectPlanTemplate', 'MQS_ProjectPlanTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPlanTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectPlanTemplate');

-- ProjectRealPlan (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectRealPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectRealPlan', 'ProjectRealPlan', 'ProjectRealPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectRealPlan', 'ProjectRealPlan_default', 'ProjectRealPlan默认方案', 1, 1, 1, 'MC_ProjectRealPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectRealPlan_voucherID', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectRealPlan_voucherDate', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectRealPlan_changeColor', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_changeColor', 'changeColor', 'changeColor', 1, 120, 3),
('MQR_ProjectRealPlan_differenceDays', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_differenceDays', 'differenceDays', 'differenceDays', 1, 120, 4),
('MQR_ProjectRealPlan_handler', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ProjectRealPlan_keyPathDelayDays', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_keyPathDelayDays', 'keyPathDelayDays', 'keyPathDelayDays', 1, 120, 6),
('MQR_ProjectRealPlan_realVersion', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_realVersion', 'realVersion', 'realVersion', 1, 120, 7),
('MQR_ProjectRealPlan_remark', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ProjectRealPlan_srcMActivityOid', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ProjectRealPlan_srcMClassOid', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ProjectRealPlan_srcVoucherID', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ProjectRealPlan_srcVoucherOid', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ProjectRealPlan_vocherSource', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ProjectRealPlan_gestor', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ProjectRealPlan_project', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_project', 'project', 'project', 1, 120, 15),
('MQR_ProjectRealPlan_validPlanOid', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_validPlanOid', 'validPlanOid', 'validPlanOid', 1, 120, 16),
('MQR_ProjectRealPlan_creator', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ProjectRealPlan_company', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_company', 'company', 'company', 1, 120, 18),
('MQR_ProjectRealPlan_status', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectRealPlan_voucherID', 'MQS_ProjectRealPlan', 'MPR_ProjectRealPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectRealPlan', 'ProjectRealPlan', 'ProjectRealPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectRealPlan', 'MUM_ProjectRealPlan', 'MQS_ProjectRealPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectRealPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectRealPlan'),
('MAA_ProjectRealPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectRealPlan');

-- ProjectScoreReport (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectScoreReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectScoreReport', 'ProjectScoreReport', 'ProjectScoreReport', 0);

-- ProjectSpecialPlanAdjust (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectSpecialPlanAdjustMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSpecialPlanAdjust', 'ProjectSpecialPlanAdjust', 'ProjectPlanAdjust', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectSpecialPlanAdjust', 'ProjectSpecialPlanAdjust', 'ProjectPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanAdjust', 'MUM_ProjectSpecialPlanAdjust', 'MQS_ProjectPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectSpecialPlanAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectSpecialPlanAdjust');

-- ProjectSpecialPlanInfo (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectSpecialPlanInfoMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSpecialPlanInfo', 'ProjectSpecialPlanInfo', 'ProjectPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectSpecialPlanInfo', 'ProjectSpecialPlanInfo', 'ProjectPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_ProjectSpecialPlanInfo', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectSpecialPlanInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectSpecialPlanInfo');

-- ProjectSpecialPlan (org.evlaren.schedulemanagement.schedulemanagement.main.ProjectSpecialPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSpecialPlan', 'ProjectSpecialPlan', 'ProjectPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectSpecialPlan', 'ProjectSpecialPlan', 'ProjectPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_ProjectSpecialPlan', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectSpecialPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectSpecialPlan');

-- QuarterPlanAdjust (org.evlaren.schedulemanagement.schedulemanagement.main.QuarterPlanAdjustMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuarterPlanAdjust', 'QuarterPlanAdjust', 'QuarterPlanAdjust', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuarterPlanAdjust', 'QuarterPlanAdjust_default', 'QuarterPlanAdjust默认方案', 1, 1, 1, 'MC_QuarterPlanAdjust');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuarterPlanAdjust_voucherID', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuarterPlanAdjust_voucherDate', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_QuarterPlanAdjust_adjustDate', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_adjustDate', 'adjustDate', 'adjustDate', 1, 120, 3),
('MQR_QuarterPlanAdjust_adjustRemark', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 120, 4),
('MQR_QuarterPlanAdjust_handler', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_handler', 'handler', 'handler', 1, 120, 5),
('MQR_QuarterPlanAdjust_planMonth', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_planMonth', 'planMonth', 'planMonth', 1, 120, 6),
('MQR_QuarterPlanAdjust_planQuarter', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_planQuarter', 'planQuarter', 'planQuarter', 1, 120, 7),
('MQR_QuarterPlanAdjust_planYear', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_planYear', 'planYear', 'planYear', 1, 120, 8),
('MQR_QuarterPlanAdjust_remark', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_remark', 'remark', 'remark', 1, 120, 9),
('MQR_QuarterPlanAdjust_score', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_score', 'score', 'score', 1, 120, 10),
('MQR_QuarterPlanAdjust_srcMActivityOid', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_QuarterPlanAdjust_srcMClassOid', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_QuarterPlanAdjust_srcVoucherID', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_QuarterPlanAdjust_srcVoucherOid', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_QuarterPlanAdjust_verifyDate', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 15),
('MQR_QuarterPlanAdjust_version', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_version', 'version', 'version', 1, 120, 16),
('MQR_QuarterPlanAdjust_versionNum', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_versionNum', 'versionNum', 'versionNum', 1, 120, 17),
('MQR_QuarterPlanAdjust_vocherSource', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_QuarterPlanAdjust_weightSum', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_weightSum', 'weightSum', 'weightSum', 1, 120, 19),
('MQR_QuarterPlanAdjust_acceptCompany', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_acceptCompany', 'acceptCompany', 'acceptCompany', 1, 120, 20),
('MQR_QuarterPlanAdjust_status', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuarterPlanAdjust_voucherID', 'MQS_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuarterPlanAdjust', 'QuarterPlanAdjust', 'QuarterPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterPlanAdjust', 'MUM_QuarterPlanAdjust', 'MQS_QuarterPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuarterPlanAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuarterPlanAdjust');

-- QuarterPlanAssess (org.evlaren.schedulemanagement.schedulemanagement.main.QuarterPlanAssessMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuarterPlanAssess', 'QuarterPlanAssess', 'QuarterPlanEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuarterPlanEdit', 'QuarterPlanEdit_default', 'QuarterPlanEdit默认方案', 1, 1, 1, 'MC_QuarterPlanEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuarterPlanEdit_voucherID', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuarterPlanEdit_voucherDate', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_QuarterPlanEdit_assessDate', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_assessDate', 'assessDate', 'assessDate', 1, 120, 3),
('MQR_QuarterPlanEdit_assessScore', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_assessScore', 'assessScore', 'assessScore', 1, 120, 4),
('MQR_QuarterPlanEdit_evaluateDate', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 120, 5),
('MQR_QuarterPlanEdit_evaluateScore', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 120, 6),
('MQR_QuarterPlanEdit_handler', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_handler', 'handler', 'handler', 1, 120, 7),
('MQR_QuarterPlanEdit_planMonth', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_planMonth', 'planMonth', 'planMonth', 1, 120, 8),
('MQR_QuarterPlanEdit_planQuarter', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_planQuarter', 'planQuarter', 'planQuarter', 1, 120, 9),
('MQR_QuarterPlanEdit_planYear', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_planYear', 'planYear', 'planYear', 1, 120, 10),
('MQR_QuarterPlanEdit_remark', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_remark', 'remark', 'remark', 1, 120, 11),
('MQR_QuarterPlanEdit_score', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_score', 'score', 'score', 1, 120, 12),
('MQR_QuarterPlanEdit_srcMActivityOid', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_QuarterPlanEdit_srcMClassOid', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_QuarterPlanEdit_srcVoucherID', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_QuarterPlanEdit_srcVoucherOid', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_QuarterPlanEdit_summaryDate', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_summaryDate', 'summaryDate', 'summaryDate', 1, 120, 17),
('MQR_QuarterPlanEdit_verifyDate', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 18),
('MQR_QuarterPlanEdit_verifyRemark', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_verifyRemark', 'verifyRemark', 'verifyRemark', 1, 120, 19),
('MQR_QuarterPlanEdit_version', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_version', 'version', 'version', 1, 120, 20),
('MQR_QuarterPlanEdit_status', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuarterPlanEdit_voucherID', 'MQS_QuarterPlanEdit', 'MPR_QuarterPlanEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuarterPlanAssess', 'QuarterPlanAssess', 'QuarterPlanEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterPlanEdit', 'MUM_QuarterPlanAssess', 'MQS_QuarterPlanEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuarterPlanAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuarterPlanAssess');

-- QuarterPlanCollect (org.evlaren.schedulemanagement.schedulemanagement.main.QuarterPlanCollectMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuarterPlanCollect', 'QuarterPlanCollect', 'QuarterPlanCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuarterPlanCollect', 'QuarterPlanCollect_default', 'QuarterPlanCollect默认方案', 1, 1, 1, 'MC_QuarterPlanCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuarterPlanCollect_voucherID', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuarterPlanCollect_voucherDate', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_QuarterPlanCollect_collDepartmentsStr', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 120, 3),
('MQR_QuarterPlanCollect_handler', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_handler', 'handler', 'handler', 1, 120, 4),
('MQR_QuarterPlanCollect_planMonth', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_planMonth', 'planMonth', 'planMonth', 1, 120, 5),
('MQR_QuarterPlanCollect_planQuarter', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_planQuarter', 'planQuarter', 'planQuarter', 1, 120, 6),
('MQR_QuarterPlanCollect_planYear', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_planYear', 'planYear', 'planYear', 1, 120, 7),
('MQR_QuarterPlanCollect_remark', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_remark', 'remark', 'remark', 1, 120, 8),
('MQR_QuarterPlanCollect_srcMActivityOid', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_QuarterPlanCollect_srcMClassOid', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_QuarterPlanCollect_srcVoucherID', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_QuarterPlanCollect_srcVoucherOid', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_QuarterPlanCollect_vocherSource', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_QuarterPlanCollect_collDepartments', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 120, 14),
('MQR_QuarterPlanCollect_department', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_department', 'department', 'department', 1, 120, 15),
('MQR_QuarterPlanCollect_gestor', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_QuarterPlanCollect_creator', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_creator', 'creator', 'creator', 1, 120, 17),
('MQR_QuarterPlanCollect_company', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_company', 'company', 'company', 1, 120, 18),
('MQR_QuarterPlanCollect_status', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuarterPlanCollect_voucherID', 'MQS_QuarterPlanCollect', 'MPR_QuarterPlanCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuarterPlanCollect', 'QuarterPlanCollect', 'QuarterPlanCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterPlanCollect', 'MUM_QuarterPlanCollect', 'MQS_QuarterPlanCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuarterPlanCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuarterPlanCollect'),
('MAA_QuarterPlanCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuarterPlanCollect'),
('MAA_QuarterPlanCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuarterPlanCollect'),
('MAA_QuarterPlanCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuarterPlanCollect'),
('MAA_QuarterPlanCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuarterPlanCollect'),
('MAA_QuarterPlanCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuarterPlanCollect'),
('MAA_QuarterPlanCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuarterPlanCollect');

-- QuarterPlanEvaluate (org.evlaren.schedulemanagement.schedulemanagement.main.QuarterPlanEvaluateMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuarterPlanEvaluate', 'QuarterPlanEvaluate', 'QuarterPlanEdit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuarterPlanEvaluate', 'QuarterPlanEvaluate', 'QuarterPlanEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterPlanEdit', 'MUM_QuarterPlanEvaluate', 'MQS_QuarterPlanEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuarterPlanEvaluate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuarterPlanEvaluate');

-- QuarterPlanSummary (org.evlaren.schedulemanagement.schedulemanagement.main.QuarterPlanSummaryMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuarterPlanSummary', 'QuarterPlanSummary', 'QuarterPlanSummary', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QuarterPlanSummary', 'QuarterPlanSummary_default', 'QuarterPlanSummary默认方案', 1, 1, 1, 'MC_QuarterPlanSummary');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QuarterPlanSummary_voucherID', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_QuarterPlanSummary_voucherDate', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_QuarterPlanSummary_handler', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_handler', 'handler', 'handler', 1, 120, 3),
('MQR_QuarterPlanSummary_planMonth', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_planMonth', 'planMonth', 'planMonth', 1, 120, 4),
('MQR_QuarterPlanSummary_planQuarter', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_planQuarter', 'planQuarter', 'planQuarter', 1, 120, 5),
('MQR_QuarterPlanSummary_planYear', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_planYear', 'planYear', 'planYear', 1, 120, 6),
('MQR_QuarterPlanSummary_remark', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_remark', 'remark', 'remark', 1, 120, 7),
('MQR_QuarterPlanSummary_score', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_score', 'score', 'score', 1, 120, 8),
('MQR_QuarterPlanSummary_srcMActivityOid', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_QuarterPlanSummary_srcMClassOid', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_QuarterPlanSummary_srcVoucherID', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_QuarterPlanSummary_srcVoucherOid', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_QuarterPlanSummary_summaryDate', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_summaryDate', 'summaryDate', 'summaryDate', 1, 120, 13),
('MQR_QuarterPlanSummary_verifyDate', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_verifyDate', 'verifyDate', 'verifyDate', 1, 120, 14),
('MQR_QuarterPlanSummary_vocherSource', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_QuarterPlanSummary_gestor', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_QuarterPlanSummary_planDepart', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_planDepart', 'planDepart', 'planDepart', 1, 120, 17),
('MQR_QuarterPlanSummary_quarterPlanAdjust', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_quarterPlanAdjust', 'quarterPlanAdjust', 'quarterPlanAdjust', 1, 120, 18),
('MQR_QuarterPlanSummary_responsePeople', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_responsePeople', 'responsePeople', 'responsePeople', 1, 120, 19),
('MQR_QuarterPlanSummary_summaryMan', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_summaryMan', 'summaryMan', 'summaryMan', 1, 120, 20),
('MQR_QuarterPlanSummary_status', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QuarterPlanSummary_voucherID', 'MQS_QuarterPlanSummary', 'MPR_QuarterPlanSummary_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QuarterPlanSummary', 'QuarterPlanSummary', 'QuarterPlanSummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterPlanSummary', 'MUM_QuarterPlanSummary', 'MQS_QuarterPlanSummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QuarterPlanSummary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QuarterPlanSummary'),
('MAA_QuarterPlanSummary_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QuarterPlanSummary');

-- ScheduleAlert (org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleAlertMain, PGeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ScheduleAlert', 'ScheduleAlert', 'ScheduleAlert', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ScheduleAlert', 'ScheduleAlert_default', 'ScheduleAlert默认方案', 1, 1, 1, 'MC_ScheduleAlert');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ScheduleAlert_aralertday', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_aralertday', 'aralertday', 'aralertday', 1, 120, 1),
('MQR_ScheduleAlert_aralertmail', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_aralertmail', 'aralertmail', 'aralertmail', 1, 120, 2),
('MQR_ScheduleAlert_aralertmessage', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_aralertmessage', 'aralertmessage', 'aralertmessage', 1, 120, 3),
('MQR_ScheduleAlert_aralertnote', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_aralertnote', 'aralertnote', 'aralertnote', 1, 120, 4),
('MQR_ScheduleAlert_completearalert', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_completearalert', 'completearalert', 'completearalert', 1, 120, 5),
('MQR_ScheduleAlert_isaralert', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_isaralert', 'isaralert', 'isaralert', 1, 120, 6),
('MQR_ScheduleAlert_isplanchangealert', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_isplanchangealert', 'isplanchangealert', 'isplanchangealert', 1, 120, 7),
('MQR_ScheduleAlert_ispraler', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_ispraler', 'ispraler', 'ispraler', 1, 120, 8),
('MQR_ScheduleAlert_isprcomplete', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_isprcomplete', 'isprcomplete', 'isprcomplete', 1, 120, 9),
('MQR_ScheduleAlert_pralertday', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_pralertday', 'pralertday', 'pralertday', 1, 120, 10),
('MQR_ScheduleAlert_pralertmail', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_pralertmail', 'pralertmail', 'pralertmail', 1, 120, 11),
('MQR_ScheduleAlert_pralertmessage', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_pralertmessage', 'pralertmessage', 'pralertmessage', 1, 120, 12),
('MQR_ScheduleAlert_pralertnote', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_pralertnote', 'pralertnote', 'pralertnote', 1, 120, 13),
('MQR_ScheduleAlert_prcompleteday', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_prcompleteday', 'prcompleteday', 'prcompleteday', 1, 120, 14),
('MQR_ScheduleAlert_prcompletemail', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_prcompletemail', 'prcompletemail', 'prcompletemail', 1, 120, 15),
('MQR_ScheduleAlert_prcompletemessage', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_prcompletemessage', 'prcompletemessage', 'prcompletemessage', 1, 120, 16),
('MQR_ScheduleAlert_prcompletenode', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_prcompletenode', 'prcompletenode', 'prcompletenode', 1, 120, 17),
('MQR_ScheduleAlert_project', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_project', 'project', 'project', 1, 120, 18),
('MQR_ScheduleAlert_creator', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ScheduleAlert_company', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_company', 'company', 'company', 1, 120, 20),
('MQR_ScheduleAlert_status', 'MQS_ScheduleAlert', 'MPR_ScheduleAlert_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ScheduleAlert', 'ScheduleAlert', 'ScheduleAlert', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ScheduleAlert', 'MUM_ScheduleAlert', 'MQS_ScheduleAlert');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ScheduleAlert_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ScheduleAlert'),
('MAA_ScheduleAlert_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ScheduleAlert'),
('MAA_ScheduleAlert_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ScheduleAlert'),
('MAA_ScheduleAlert_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ScheduleAlert'),
('MAA_ScheduleAlert_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ScheduleAlert');

-- SpecializedPlanType (org.evlaren.schedulemanagement.schedulemanagement.main.SpecializedPlanTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SpecializedPlanType', 'SpecializedPlanType', 'SpecializedPlanType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SpecializedPlanType', 'SpecializedPlanType_default', 'SpecializedPlanType默认方案', 1, 1, 1, 'MC_SpecializedPlanType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SpecializedPlanType_code', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_code', 'code', 'code', 1, 120, 1),
('MQR_SpecializedPlanType_name', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_name', 'name', 'name', 1, 120, 2),
('MQR_SpecializedPlanType_durationType', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_durationType', 'durationType', 'durationType', 1, 120, 3),
('MQR_SpecializedPlanType_planTypeNew', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_planTypeNew', 'planTypeNew', 'planTypeNew', 1, 120, 4),
('MQR_SpecializedPlanType_planTypeNewName', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_planTypeNewName', 'planTypeNewName', 'planTypeNewName', 1, 120, 5),
('MQR_SpecializedPlanType_remark', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SpecializedPlanType_specialClass', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_specialClass', 'specialClass', 'specialClass', 1, 120, 7),
('MQR_SpecializedPlanType_totalFactor', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_totalFactor', 'totalFactor', 'totalFactor', 1, 120, 8),
('MQR_SpecializedPlanType_department', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_department', 'department', 'department', 1, 120, 9),
('MQR_SpecializedPlanType_taskType', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_taskType', 'taskType', 'taskType', 1, 120, 10),
('MQR_SpecializedPlanType_creator', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_creator', 'creator', 'creator', 1, 120, 11),
('MQR_SpecializedPlanType_company', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_company', 'company', 'company', 1, 120, 12),
('MQR_SpecializedPlanType_status', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SpecializedPlanType_code', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_code', 'code', 'code', 8, 1, 1),
('MQC_SpecializedPlanType_name', 'MQS_SpecializedPlanType', 'MPR_SpecializedPlanType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SpecializedPlanType_code', 'MPR_SpecializedPlanType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SpecializedPlanType', 'SpecializedPlanType', 'SpecializedPlanType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_SpecializedPlanType', 'MUM_SpecializedPlanType', 'MQS_SpecializedPlanType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SpecializedPlanType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SpecializedPlanType'),
('MAA_SpecializedPlanType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SpecializedPlanType'),
('MAA_SpecializedPlanType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SpecializedPlanType'),
('MAA_SpecializedPlanType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SpecializedPlanType'),
('MAA_SpecializedPlanType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SpecializedPlanType'),
('MAA_SpecializedPlanType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SpecializedPlanType'),
('MAA_SpecializedPlanType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SpecializedPlanType');

-- StaffMonthAssess (org.evlaren.schedulemanagement.schedulemanagement.main.StaffMonthAssessMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffMonthAssess', 'StaffMonthAssess', 'StaffMonthAssess', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffMonthAssess', 'StaffMonthAssess_default', 'StaffMonthAssess默认方案', 1, 1, 1, 'MC_StaffMonthAssess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffMonthAssess_planMonth', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_planMonth', 'planMonth', 'planMonth', 1, 120, 1),
('MQR_StaffMonthAssess_planSource', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_planSource', 'planSource', 'planSource', 1, 120, 2),
('MQR_StaffMonthAssess_planYear', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_planYear', 'planYear', 'planYear', 1, 120, 3),
('MQR_StaffMonthAssess_totalScore', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_totalScore', 'totalScore', 'totalScore', 1, 120, 4),
('MQR_StaffMonthAssess_dutyPerson', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 120, 5),
('MQR_StaffMonthAssess_planDept', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_planDept', 'planDept', 'planDept', 1, 120, 6),
('MQR_StaffMonthAssess_position', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_position', 'position', 'position', 1, 120, 7),
('MQR_StaffMonthAssess_creator', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_creator', 'creator', 'creator', 1, 120, 8),
('MQR_StaffMonthAssess_company', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_company', 'company', 'company', 1, 120, 9),
('MQR_StaffMonthAssess_status', 'MQS_StaffMonthAssess', 'MPR_StaffMonthAssess_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffMonthAssess', 'StaffMonthAssess', 'StaffMonthAssess', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_StaffMonthAssess', 'MUM_StaffMonthAssess', 'MQS_StaffMonthAssess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffMonthAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffMonthAssess'),
('MAA_StaffMonthAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffMonthAssess'),
('MAA_StaffMonthAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffMonthAssess'),
('MAA_StaffMonthAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffMonthAssess'),
('MAA_StaffMonthAssess_save', 5, 0, 1, 2, 'MAC_save', 'MUM_StaffMonthAssess');

-- StaffMonthPlan (org.evlaren.schedulemanagement.schedulemanagement.main.StaffMonthPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffMonthPlan', 'StaffMonthPlan', 'StaffMonthPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffMonthPlan', 'StaffMonthPlan_default', 'StaffMonthPlan默认方案', 1, 1, 1, 'MC_StaffMonthPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffMonthPlan_voucherID', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffMonthPlan_voucherDate', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffMonthPlan_handler', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_StaffMonthPlan_planMonth', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_planMonth', 'planMonth', 'planMonth', 1, 120, 4),
('MQR_StaffMonthPlan_planYear', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_planYear', 'planYear', 'planYear', 1, 120, 5),
('MQR_StaffMonthPlan_remark', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_remark', 'remark', 'remark', 1, 120, 6),
('MQR_StaffMonthPlan_srcMActivityOid', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_StaffMonthPlan_srcMClassOid', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_StaffMonthPlan_srcVoucherID', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_StaffMonthPlan_srcVoucherOid', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_StaffMonthPlan_summaryDate', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_summaryDate', 'summaryDate', 'summaryDate', 1, 120, 11),
('MQR_StaffMonthPlan_totalScore', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_totalScore', 'totalScore', 'totalScore', 1, 120, 12),
('MQR_StaffMonthPlan_version', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_version', 'version', 'version', 1, 120, 13),
('MQR_StaffMonthPlan_versionNum', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_versionNum', 'versionNum', 'versionNum', 1, 120, 14),
('MQR_StaffMonthPlan_vocherSource', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_StaffMonthPlan_weightSum', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_weightSum', 'weightSum', 'weightSum', 1, 120, 16),
('MQR_StaffMonthPlan_gestor', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_StaffMonthPlan_responseDepart', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_responseDepart', 'responseDepart', 'responseDepart', 1, 120, 18),
('MQR_StaffMonthPlan_responsePeople', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_responsePeople', 'responsePeople', 'responsePeople', 1, 120, 19),
('MQR_StaffMonthPlan_revisedType', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_revisedType', 'revisedType', 'revisedType', 1, 120, 20),
('MQR_StaffMonthPlan_status', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffMonthPlan_voucherID', 'MQS_StaffMonthPlan', 'MPR_StaffMonthPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffMonthPlan', 'StaffMonthPlan', 'StaffMonthPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_StaffMonthPlan', 'MUM_StaffMonthPlan', 'MQS_StaffMonthPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffMonthPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffMonthPlan');

-- StaffMonthSummary (org.evlaren.schedulemanagement.schedulemanagement.main.StaffMonthSummaryMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffMonthSummary', 'StaffMonthSummary', 'StaffMonthSummary', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffMonthSummary', 'StaffMonthSummary_default', 'StaffMonthSummary默认方案', 1, 1, 1, 'MC_StaffMonthSummary');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffMonthSummary_voucherID', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffMonthSummary_voucherDate', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffMonthSummary_handler', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_handler', 'handler', 'handler', 1, 120, 3),
('MQR_StaffMonthSummary_planMonth', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_planMonth', 'planMonth', 'planMonth', 1, 120, 4),
('MQR_StaffMonthSummary_planYear', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_planYear', 'planYear', 'planYear', 1, 120, 5),
('MQR_StaffMonthSummary_remark', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_remark', 'remark', 'remark', 1, 120, 6),
('MQR_StaffMonthSummary_srcMActivityOid', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_StaffMonthSummary_srcMClassOid', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_StaffMonthSummary_srcVoucherID', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_StaffMonthSummary_srcVoucherOid', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_StaffMonthSummary_totalScore', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_totalScore', 'totalScore', 'totalScore', 1, 120, 11),
('MQR_StaffMonthSummary_vocherSource', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_StaffMonthSummary_gestor', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_StaffMonthSummary_responseDepart', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_responseDepart', 'responseDepart', 'responseDepart', 1, 120, 14),
('MQR_StaffMonthSummary_responsePeople', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_responsePeople', 'responsePeople', 'responsePeople', 1, 120, 15),
('MQR_StaffMonthSummary_staffMonthPlan', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_staffMonthPlan', 'staffMonthPlan', 'staffMonthPlan', 1, 120, 16),
('MQR_StaffMonthSummary_creator', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_creator', 'creator', 'creator', 1, 120, 17),
('MQR_StaffMonthSummary_company', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_company', 'company', 'company', 1, 120, 18),
('MQR_StaffMonthSummary_status', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffMonthSummary_voucherID', 'MQS_StaffMonthSummary', 'MPR_StaffMonthSummary_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffMonthSummary', 'StaffMonthSummary', 'StaffMonthSummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_StaffMonthSummary', 'MUM_StaffMonthSummary', 'MQS_StaffMonthSummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffMonthSummary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffMonthSummary'),
('MAA_StaffMonthSummary_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffMonthSummary');

-- StaffQuarterEval (org.evlaren.schedulemanagement.schedulemanagement.main.StaffQuarterEvalMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffQuarterEval', 'StaffQuarterEval', '员工季度评价模型的主控制器接口', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffQuarterEval', 'StaffQuarterEval_default', 'StaffQuarterEval默认方案', 1, 1, 1, 'MC_StaffQuarterEval');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffQuarterEval_voucherID', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffQuarterEval_voucherDate', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffQuarterEval_assessQuarter', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_assessQuarter', 'assessQuarter', 'assessQuarter', 1, 120, 3),
('MQR_StaffQuarterEval_assessYear', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_assessYear', 'assessYear', 'assessYear', 1, 120, 4),
('MQR_StaffQuarterEval_handler', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_handler', 'handler', 'handler', 1, 120, 5),
('MQR_StaffQuarterEval_remark', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_remark', 'remark', 'remark', 1, 120, 6),
('MQR_StaffQuarterEval_srcMActivityOid', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_StaffQuarterEval_srcMClassOid', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_StaffQuarterEval_srcVoucherID', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_StaffQuarterEval_srcVoucherOid', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_StaffQuarterEval_vocherSource', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_StaffQuarterEval_gestor', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_StaffQuarterEval_creator', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_creator', 'creator', 'creator', 1, 120, 13),
('MQR_StaffQuarterEval_company', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_company', 'company', 'company', 1, 120, 14),
('MQR_StaffQuarterEval_status', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffQuarterEval_voucherID', 'MQS_StaffQuarterEval', 'MPR_StaffQuarterEval_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffQuarterEval', 'StaffQuarterEval', '员工季度评价模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_StaffQuarterEval', 'MUM_StaffQuarterEval', 'MQS_StaffQuarterEval');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffQuarterEval_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffQuarterEval'),
('MAA_StaffQuarterEval_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffQuarterEval');

-- StaffYearAssess (org.evlaren.schedulemanagement.schedulemanagement.main.StaffYearAssessMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffYearAssess', 'StaffYearAssess', '员工年度评价模型的主控制器接口', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffYearAssess', 'StaffYearAssess_default', 'StaffYearAssess默认方案', 1, 1, 1, 'MC_StaffYearAssess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffYearAssess_voucherID', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffYearAssess_voucherDate', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffYearAssess_assessYear', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_assessYear', 'assessYear', 'assessYear', 1, 120, 3),
('MQR_StaffYearAssess_handler', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_handler', 'handler', 'handler', 1, 120, 4),
('MQR_StaffYearAssess_remark', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_remark', 'remark', 'remark', 1, 120, 5),
('MQR_StaffYearAssess_srcMActivityOid', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_StaffYearAssess_srcMClassOid', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_StaffYearAssess_srcVoucherID', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_StaffYearAssess_srcVoucherOid', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_StaffYearAssess_vocherSource', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_StaffYearAssess_gestor', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_StaffYearAssess_creator', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_creator', 'creator', 'creator', 1, 120, 12),
('MQR_StaffYearAssess_company', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_company', 'company', 'company', 1, 120, 13),
('MQR_StaffYearAssess_status', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffYearAssess_voucherID', 'MQS_StaffYearAssess', 'MPR_StaffYearAssess_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffYearAssess', 'StaffYearAssess', '员工年度评价模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_StaffYearAssess', 'MUM_StaffYearAssess', 'MQS_StaffYearAssess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffYearAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffYearAssess'),
('MAA_StaffYearAssess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffYearAssess');

-- TaskBackFeedStatusCount (org.evlaren.schedulemanagement.schedulemanagement.main.TaskBackFeedStatusCountMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskBackFeedStatusCount', 'TaskBackFeedStatusCount', 'TaskBackFeedStatusCount', 0);

-- TaskClass (org.evlaren.schedulemanagement.schedulemanagement.main.TaskClassMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskClass', 'TaskClass', '分类模型的主控制器接口', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TaskClass', 'TaskClass_default', 'TaskClass默认方案', 1, 1, 1, 'MC_TaskClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaskClass_code', 'MQS_TaskClass', 'MPR_TaskClass_code', 'code', 'code', 1, 120, 1),
('MQR_TaskClass_name', 'MQS_TaskClass', 'MPR_TaskClass_name', 'name', 'name', 1, 120, 2),
('MQR_TaskClass_remark', 'MQS_TaskClass', 'MPR_TaskClass_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TaskClass_taskType', 'MQS_TaskClass', 'MPR_TaskClass_taskType', 'taskType', 'taskType', 1, 120, 4),
('MQR_TaskClass_creator', 'MQS_TaskClass', 'MPR_TaskClass_creator', 'creator', 'creator', 1, 120, 5),
('MQR_TaskClass_company', 'MQS_TaskClass', 'MPR_TaskClass_company', 'company', 'company', 1, 120, 6),
('MQR_TaskClass_status', 'MQS_TaskClass', 'MPR_TaskClass_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TaskClass_code', 'MQS_TaskClass', 'MPR_TaskClass_code', 'code', 'code', 8, 1, 1),
('MQC_TaskClass_name', 'MQS_TaskClass', 'MPR_TaskClass_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TaskClass_code', 'MPR_TaskClass_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskClass', 'TaskClass', '分类模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_TaskClass', 'MUM_TaskClass', 'MQS_TaskClass');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaskClass_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaskClass'),
('MAA_TaskClass_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaskClass'),
('MAA_TaskClass_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TaskClass'),
('MAA_TaskClass_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TaskClass'),
('MAA_TaskClass_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TaskClass'),
('MAA_TaskClass_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TaskClass'),
('MAA_TaskClass_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TaskClass');

-- TaskExecute (org.evlaren.schedulemanagement.schedulemanagement.main.TaskExecuteMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskExecute', 'TaskExecute', '任务执行跟踪单模型的主控制器接口', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TaskExecute', 'TaskExecute_default', 'TaskExecute默认方案', 1, 1, 1, 'MC_TaskExecute');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaskExecute_curProjess', 'MQS_TaskExecute', 'MPR_TaskExecute_curProjess', 'curProjess', 'curProjess', 1, 120, 1),
('MQR_TaskExecute_describe', 'MQS_TaskExecute', 'MPR_TaskExecute_describe', 'describe', 'describe', 1, 120, 2),
('MQR_TaskExecute_handleDes', 'MQS_TaskExecute', 'MPR_TaskExecute_handleDes', 'handleDes', 'handleDes', 1, 120, 3),
('MQR_TaskExecute_planEndDate', 'MQS_TaskExecute', 'MPR_TaskExecute_planEndDate', 'planEndDate', 'planEndDate', 1, 120, 4),
('MQR_TaskExecute_planStartDate', 'MQS_TaskExecute', 'MPR_TaskExecute_planStartDate', 'planStartDate', 'planStartDate', 1, 120, 5),
('MQR_TaskExecute_projessStatus', 'MQS_TaskExecute', 'MPR_TaskExecute_projessStatus', 'projessStatus', 'projessStatus', 1, 120, 6),
('MQR_TaskExecute_realEndDate', 'MQS_TaskExecute', 'MPR_TaskExecute_realEndDate', 'realEndDate', 'realEndDate', 1, 120, 7),
('MQR_TaskExecute_realStartDate', 'MQS_TaskExecute', 'MPR_TaskExecute_realStartDate', 'realStartDate', 'realStartDate', 1, 120, 8),
('MQR_TaskExecute_workamount', 'MQS_TaskExecute', 'MPR_TaskExecute_workamount', 'workamount', 'workamount', 1, 120, 9),
('MQR_TaskExecute_plan', 'MQS_TaskExecute', 'MPR_TaskExecute_plan', 'plan', 'plan', 1, 120, 10),
('MQR_TaskExecute_project', 'MQS_TaskExecute', 'MPR_TaskExecute_project', 'project', 'project', 1, 120, 11),
('MQR_TaskExecute_task', 'MQS_TaskExecute', 'MPR_TaskExecute_task', 'task', 'task', 1, 120, 12),
('MQR_TaskExecute_creator', 'MQS_TaskExecute', 'MPR_TaskExecute_creator', 'creator', 'creator', 1, 120, 13),
('MQR_TaskExecute_company', 'MQS_TaskExecute', 'MPR_TaskExecute_company', 'company', 'company', 1, 120, 14),
('MQR_TaskExecute_status', 'MQS_TaskExecute', 'MPR_TaskExecute_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskExecute', 'TaskExecute', '任务执行跟踪单模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_TaskExecute', 'MUM_TaskExecute', 'MQS_TaskExecute');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaskExecute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaskExecute'),
('MAA_TaskExecute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaskExecute'),
('MAA_TaskExecute_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TaskExecute'),
('MAA_TaskExecute_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TaskExecute'),
('MAA_TaskExecute_save', 5, 0, 1, 2, 'MAC_save', 'MUM_TaskExecute'),
('MAA_TaskExecute_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_TaskExecute'),
('MAA_TaskExecute_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TaskExecute'),
('MAA_TaskExecute_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_TaskExecute'),
('MAA_TaskExecute_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_TaskExecute');

-- TaskImportantType (org.evlaren.schedulemanagement.schedulemanagement.main.TaskImportantTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskImportantType', 'TaskImportantType', '重要程度模型的主控制器接口', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TaskImportantType', 'TaskImportantType_default', 'TaskImportantType默认方案', 1, 1, 1, 'MC_TaskImportantType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaskImportantType_code', 'MQS_TaskImportantType', 'MPR_TaskImportantType_code', 'code', 'code', 1, 120, 1),
('MQR_TaskImportantType_name', 'MQS_TaskImportantType', 'MPR_TaskImportantType_name', 'name', 'name', 1, 120, 2),
('MQR_TaskImportantType_remark', 'MQS_TaskImportantType', 'MPR_TaskImportantType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TaskImportantType_creator', 'MQS_TaskImportantType', 'MPR_TaskImportantType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_TaskImportantType_company', 'MQS_TaskImportantType', 'MPR_TaskImportantType_company', 'company', 'company', 1, 120, 5),
('MQR_TaskImportantType_status', 'MQS_TaskImportantType', 'MPR_TaskImportantType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TaskImportantType_code', 'MQS_TaskImportantType', 'MPR_TaskImportantType_code', 'code', 'code', 8, 1, 1),
('MQC_TaskImportantType_name', 'MQS_TaskImportantType', 'MPR_TaskImportantType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TaskImportantType_code', 'MPR_TaskImportantType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskImportantType', 'TaskImportantType', '重要程度模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_TaskImportantType', 'MUM_TaskImportantType', 'MQS_TaskImportantType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaskImportantType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaskImportantType'),
('MAA_TaskImportantType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaskImportantType'),
('MAA_TaskImportantType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TaskImportantType'),
('MAA_TaskImportantType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TaskImportantType'),
('MAA_TaskImportantType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TaskImportantType'),
('MAA_TaskImportantType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TaskImportantType'),
('MAA_TaskImportantType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TaskImportantType');

-- TaskPlanGantt (org.evlaren.schedulemanagement.schedulemanagement.main.TaskPlanGanttMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskPlanGantt', 'TaskPlanGantt', '任务计划甘特图模型的主控制器接口', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskPlanGantt', 'TaskPlanGantt', '任务计划甘特图模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlanLine', 'MUM_TaskPlanGantt', 'MQS_ProjectPlanLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaskPlanGantt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaskPlanGantt'),
('MAA_TaskPlanGantt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaskPlanGantt'),
('MAA_TaskPlanGantt_find', 3, 0, 1, 1, 'MAC_find', 'MUM_TaskPlanGantt'),
('MAA_TaskPlanGantt_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_TaskPlanGantt'),
('MAA_TaskPlanGantt_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TaskPlanGantt'),
('MAA_TaskPlanGantt_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_TaskPlanGantt'),
('MAA_TaskPlanGantt_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_TaskPlanGantt');

-- TemporaryPlanManager (org.evlaren.schedulemanagement.schedulemanagement.main.TemporaryPlanManagerMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TemporaryPlanManager', 'TemporaryPlanManager', '临时计划管理单模型的主控制器接口', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TemporaryPlanManager', 'TemporaryPlanManager', '临时计划管理单模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_TemporaryPlanManager', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TemporaryPlanManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TemporaryPlanManager'),
('MAA_TemporaryPlanManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TemporaryPlanManager');

-- U_taskReQuery (org.evlaren.schedulemanagement.schedulemanagement.main.U_taskReQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_U_taskReQuery', 'U_taskReQuery', 'U_taskReQuery', 0);

-- U_taskquery (org.evlaren.schedulemanagement.schedulemanagement.main.U_taskqueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_U_taskquery', 'U_taskquery', 'U_taskquery', 0);

-- YearPlanManagement (org.evlaren.schedulemanagement.schedulemanagement.main.YearPlanManagementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearPlanManagement', 'YearPlanManagement', '年度计划管理单模型的主控制器接口', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_YearPlanManagement', 'YearPlanManagement', '年度计划管理单模型的主控制器接口', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_ProjectPlan', 'MUM_YearPlanManagement', 'MQS_ProjectPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_YearPlanManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_YearPlanManagement'),
('MAA_YearPlanManagement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_YearPlanManagement');

-- YearProductionAdvanceingRate (org.evlaren.schedulemanagement.schedulemanagement.main.YearProductionAdvanceingRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearProductionAdvanceingRate', 'YearProductionAdvanceingRate', '年度进度报表', 0);

-- keyNodeReachTaskList (org.evlaren.schedulemanagement.schedulemanagement.main.keyNodeReachTaskListMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_keyNodeReachTaskList', 'keyNodeReachTaskList', 'keyNodeReachTaskList', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_031_schedulemanagement', '031_schedulemanagement', '计划管理', '00010028', 0, 1, 28, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AbnormalType', 'AbnormalType', 'AbnormalType', '000100280001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_AbnormalType', NULL),
('MENU_AbnormalWorkAlteration', 'AbnormalWorkAlteration', 'AbnormalWorkAlteration', '000100280002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_AbnormalWorkAlteration', NULL),
('MENU_OperationDayEdit', 'OperationDayEdit', 'OperationDayEdit', '000100280003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_OperationDayEdit', NULL),
('MENU_OperationDaySummary', 'OperationDaySummary', 'OperationDaySummary', '000100280004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_OperationDaySummary', NULL),
('MENU_OperationDayTemplateSetting', 'OperationDayTemplateSetting', 'OperationDayTemplateSetting', '000100280005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_OperationDayTemplateSetting', NULL),
('MENU_RelevantInfluence', 'RelevantInfluence', 'RelevantInfluence', '000100280006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_RelevantInfluence', NULL),
('MENU_AssessLevel', 'AssessLevel', 'AssessLevel', '000100280007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_AssessLevel', NULL),
('MENU_AttentionType', 'AttentionType', 'AttentionType', '000100280008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_AttentionType', NULL),
('MENU_AuditProjectPlanSummary', 'AuditProjectPlanSummary', 'AuditProjectPlanSummary', '000100280009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_AuditProjectPlanSummary', NULL),
('MENU_BusinessPlanResolve', 'BusinessPlanResolve', 'ComPlanOutlineDetail', '000100280010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_BusinessPlanResolve', NULL),
('MENU_CheckPlan', 'CheckPlan', 'CheckPlan', '000100280011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_CheckPlan', NULL),
('MENU_ComOperatePlan', 'ComOperatePlan', 'ComOperatePlan', '000100280012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ComOperatePlan', NULL),
('MENU_ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', '000100280013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ComPlanOutlineEvaluate', NULL),
('MENU_ComPlanOutline', 'ComPlanOutline', 'ComPlanOutline', '000100280014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ComPlanOutline', NULL),
('MENU_ComPlanOutlineTrace', 'ComPlanOutlineTrace', 'ComPlanOutlineTrace', '000100280015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ComStrategicPlan', 'ComStrategicPlan', 'ComStrategicPlan', '000100280016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ComStrategicPlan', NULL),
('MENU_ComYearPlanEdit', 'ComYearPlanEdit', 'ComYearPlanEdit', '000100280017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ComYearPlanEdit', NULL),
('MENU_CompanyMonthPlan', 'CompanyMonthPlan', 'CompanyMonthPlan', '000100280018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_CompanyPlanFeedBack', 'CompanyPlanFeedBack', 'CompanyPlanFeedBack', '000100280019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_CompanyYearPlan', 'CompanyYearPlan', 'CompanyYearPlan', '000100280020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_CompanyYearPlanRate', 'CompanyYearPlanRate', 'CompanyYearPlanRate', '000100280021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_DayCommunication', 'DayCommunication', 'DayCommunication', '000100280022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_DefaultCalendar', 'DefaultCalendar', 'DefaultCalendar', '000100280023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_DefaultCalendar', NULL),
('MENU_DefaultTime', 'DefaultTime', 'DefaultTime', '000100280024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_DefaultTime', NULL),
('MENU_DelayReason', 'DelayReason', 'DelayReason', '000100280025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_DelayReason', NULL),
('MENU_DepartMonthGetScore', 'DepartMonthGetScore', '部门月度完成率', '000100280026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_DepartPersonFillReport', 'DepartPersonFillReport', 'DepartPersonFillReport', '000100280027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_DepartPersonFillReport', NULL),
('MENU_DepartmentMonthCheckScore', 'DepartmentMonthCheckScore', 'DepartmentMonthCheckScore', '000100280028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_DoTaskExecute', 'DoTaskExecute', 'ProjectPlanLine', '000100280029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_DoTaskExecute', NULL),
('MENU_FinancialGroupDataReport', 'FinancialGroupDataReport', 'FinancialGroupDataReport', '000100280030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_FinancialGroupDataReport', NULL),
('MENU_FinancialProjectDataReport', 'FinancialProjectDataReport', 'FinancialProjectDataReport', '000100280031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_FinancialProjectDataReport', NULL),
('MENU_GroupManagementNode', 'GroupManagementNode', 'GroupManagementNode', '000100280032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_GroupManagementNode', NULL),
('MENU_GroupMonthPlanCollect', 'GroupMonthPlanCollect', 'GroupMonthPlanCollect', '000100280033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_GroupMonthPlanCollect', NULL),
('MENU_GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', '000100280034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_GroupMonthSummaryCollect', NULL),
('MENU_ImageProgressEeport', 'ImageProgressEeport', 'ImageProgressEeport', '000100280035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ImageProgressEeport', NULL),
('MENU_Implementation', 'Implementation', 'Implementation', '000100280036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_Implementation', NULL),
('MENU_KPI', 'KPI', 'KPI', '000100280037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_KPI', NULL),
('MENU_LeaderaAssignPlanManager', 'LeaderaAssignPlanManager', '领导交办事项模型的主控制器', '000100280038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_LeaderaAssignPlanManager', NULL),
('MENU_LineMonthGetScore', 'LineMonthGetScore', 'LineMonthGetScore', '000100280039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ManagementSeeBoard', 'ManagementSeeBoard', '管理驾驶舱控制器', '000100280040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_MeetPlanManagement', 'MeetPlanManagement', '会议计划的主控制器', '000100280041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MeetPlanManagement', NULL),
('MENU_MeetingPlanFeedBack', 'MeetingPlanFeedBack', 'MeetingPlanFeedBack', '000100280042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_MeetingPlanIssued', 'MeetingPlanIssued', '会议计划下达模型的主控制器', '000100280043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MeetingPlanIssued', NULL),
('MENU_MeetingPlanType', 'MeetingPlanType', 'MeetingPlanType', '000100280044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MeetingPlanType', NULL),
('MENU_MeetingSchedule', 'MeetingSchedule', 'MeetingSchedule', '000100280045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MeetingSchedule', NULL),
('MENU_MonthPlanAdjustInfo', 'MonthPlanAdjustInfo', 'MonthPlanAdjust', '000100280046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanAdjustInfo', NULL),
('MENU_MonthPlanAdjust', 'MonthPlanAdjust', 'MonthPlanAdjust', '000100280047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanAdjust', NULL),
('MENU_MonthPlanAssess', 'MonthPlanAssess', 'MonthPlanEdit', '000100280048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanAssess', NULL),
('MENU_MonthPlanCollect', 'MonthPlanCollect', 'MonthPlanCollect', '000100280049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanCollect', NULL),
('MENU_MonthPlanEdit', 'MonthPlanEdit', 'MonthPlanEdit', '000100280050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanEdit', NULL),
('MENU_MonthPlanEvaluate', 'MonthPlanEvaluate', 'MonthPlanEdit', '000100280051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanEvaluate', NULL),
('MENU_MonthPlanFeedBack', 'MonthPlanFeedBack', 'MonthPlanFeedBack', '000100280052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_MonthPlanSummaryInfo', 'MonthPlanSummaryInfo', 'MonthPlanSummary', '000100280053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanSummaryInfo', NULL),
('MENU_MonthPlanSummary', 'MonthPlanSummary', 'MonthPlanSummary', '000100280054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanSummary', NULL),
('MENU_MonthPlanVerify', 'MonthPlanVerify', 'MonthPlanAdjust', '000100280055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanVerify', NULL),
('MENU_OperationMonthReport', 'OperationMonthReport', 'OperationMonthReport', '000100280056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_OperationMonthReport', NULL),
('MENU_PlanFeedBackQuery', 'PlanFeedBackQuery', 'ProjectPlanExecuteFeedBack', '000100280057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanFeedBackQuery', NULL),
('MENU_PlanManageSystemSet', 'PlanManageSystemSet', 'PlanManageSystemSet', '000100280058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanManageSystemSet', NULL),
('MENU_PlanNodeAnalysis', 'PlanNodeAnalysis', 'PlanNodeAnalysis', '000100280059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_PlanNodeMap', 'PlanNodeMap', 'PlanNodeMap', '000100280060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_PlanRevisedType', 'PlanRevisedType', 'PlanRevisedType', '000100280061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanRevisedType', NULL),
('MENU_PlanTaskQuery', 'PlanTaskQuery', 'ProjectPlanLine', '000100280062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanTaskQuery', NULL),
('MENU_PlanTemplateClass', 'PlanTemplateClass', 'PlanTemplateClass', '000100280063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanTemplateClass', NULL),
('MENU_PlanTemplate', 'PlanTemplate', 'PlanTemplate', '000100280064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanTemplate', NULL),
('MENU_PlanWarnSet', 'PlanWarnSet', 'PlanWarnSet', '000100280065', 1, 1, 65, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_PlanWarnSet', NULL),
('MENU_ProjectAuditDataFill', 'ProjectAuditDataFill', 'ProjectAuditDataFill', '000100280066', 1, 1, 66, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectAuditDataFill', NULL),
('MENU_ProjectCalendar', 'ProjectCalendar', 'ProjectCalendar', '000100280067', 1, 1, 67, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectCalendar', NULL),
('MENU_ProjectDelayAnalysisQuery', 'ProjectDelayAnalysisQuery', 'ProjectDelayAnalysisQuery', '000100280068', 1, 1, 68, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectDelayApply', 'ProjectDelayApply', 'ProjectDelayApply', '000100280069', 1, 1, 69, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectDelayApply', NULL),
('MENU_ProjectEstimatedTardinessDistribution', 'ProjectEstimatedTardinessDistribution', 'ProjectEstimatedTardinessDistribution', '000100280070', 1, 1, 70, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectInvestmentIndex', 'ProjectInvestmentIndex', 'ProjectInvestmentIndex', '000100280071', 1, 1, 71, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectInvestmentIndex', NULL),
('MENU_ProjectMasterPlanAdjust', 'ProjectMasterPlanAdjust', 'ProjectPlanAdjust', '000100280072', 1, 1, 72, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectMasterPlanAdjust', NULL),
('MENU_ProjectMasterPlan', 'ProjectMasterPlan', 'ProjectPlan', '000100280073', 1, 1, 73, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectMasterPlan', NULL),
('MENU_ProjectMonthReport', 'ProjectMonthReport', 'ProjectMonthReport', '000100280074', 1, 1, 74, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectMonthReport', NULL),
('MENU_ProjectMonthgetScore', 'ProjectMonthgetScore', 'ProjectMonthgetScore', '000100280075', 1, 1, 75, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectNodeRealityDeviation', 'ProjectNodeRealityDeviation', 'ProjectNodeRealityDeviation', '000100280076', 1, 1, 76, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectOperationIndric', 'ProjectOperationIndric', 'ProjectOperationIndric', '000100280077', 1, 1, 77, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectOperationIndric', NULL),
('MENU_ProjectPlanAssessment', 'ProjectPlanAssessment', 'ProjectPlanAssessment', '000100280078', 1, 1, 78, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectPlanAssessment', NULL),
('MENU_ProjectPlanControlReport', 'ProjectPlanControlReport', 'ProjectPlanControlReport', '000100280079', 1, 1, 79, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', '000100280080', 1, 1, 80, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectPlanExecuteFeedBack', NULL),
('MENU_ProjectPlanExecute', 'ProjectPlanExecute', 'ProjectPlan', '000100280081', 1, 1, 81, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectPlanExecute', NULL),
('MENU_ProjectPlanFeedBack', 'ProjectPlanFeedBack', 'ProjectPlanFeedBack', '000100280082', 1, 1, 82, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectPlanScore', 'ProjectPlanScore', 'ProjectPlanScore', '000100280083', 1, 1, 83, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectPlanScore', NULL),
('MENU_ProjectPlanScoreReport', 'ProjectPlanScoreReport', 'ProjectPlanScoreReport', '000100280084', 1, 1, 84, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectPlanSummary', 'ProjectPlanSummary', 'ProjectPlanSummary', '000100280085', 1, 1, 85, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectPlanTaskExecute', 'ProjectPlanTaskExecute', 'ProjectPlan', '000100280086', 1, 1, 86, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectPlanTaskExecute', NULL),
('MENU_ProjectPlanTemplate', 'ProjectPlanTemplate', 'ProjectPlanTemplate', '000100280087', 1, 1, 87, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectPlanTemplate', NULL),
('MENU_ProjectRealPlan', 'ProjectRealPlan', 'ProjectRealPlan', '000100280088', 1, 1, 88, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectRealPlan', NULL),
('MENU_ProjectScoreReport', 'ProjectScoreReport', 'ProjectScoreReport', '000100280089', 1, 1, 89, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectSpecialPlanAdjust', 'ProjectSpecialPlanAdjust', 'ProjectPlanAdjust', '000100280090', 1, 1, 90, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectSpecialPlanAdjust', NULL),
('MENU_ProjectSpecialPlanInfo', 'ProjectSpecialPlanInfo', 'ProjectPlan', '000100280091', 1, 1, 91, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectSpecialPlanInfo', NULL),
('MENU_ProjectSpecialPlan', 'ProjectSpecialPlan', 'ProjectPlan', '000100280092', 1, 1, 92, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ProjectSpecialPlan', NULL),
('MENU_QuarterPlanAdjust', 'QuarterPlanAdjust', 'QuarterPlanAdjust', '000100280093', 1, 1, 93, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_QuarterPlanAdjust', NULL),
('MENU_QuarterPlanAssess', 'QuarterPlanAssess', 'QuarterPlanEdit', '000100280094', 1, 1, 94, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_QuarterPlanAssess', NULL),
('MENU_QuarterPlanCollect', 'QuarterPlanCollect', 'QuarterPlanCollect', '000100280095', 1, 1, 95, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_QuarterPlanCollect', NULL),
('MENU_QuarterPlanEvaluate', 'QuarterPlanEvaluate', 'QuarterPlanEdit', '000100280096', 1, 1, 96, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_QuarterPlanEvaluate', NULL),
('MENU_QuarterPlanSummary', 'QuarterPlanSummary', 'QuarterPlanSummary', '000100280097', 1, 1, 97, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_QuarterPlanSummary', NULL),
('MENU_ScheduleAlert', 'ScheduleAlert', 'ScheduleAlert', '000100280098', 1, 1, 98, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_ScheduleAlert', NULL),
('MENU_SpecializedPlanType', 'SpecializedPlanType', 'SpecializedPlanType', '000100280099', 1, 1, 99, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_SpecializedPlanType', NULL),
('MENU_StaffMonthAssess', 'StaffMonthAssess', 'StaffMonthAssess', '000100280100', 1, 1, 100, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_StaffMonthAssess', NULL),
('MENU_StaffMonthPlan', 'StaffMonthPlan', 'StaffMonthPlan', '000100280101', 1, 1, 101, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_StaffMonthPlan', NULL),
('MENU_StaffMonthSummary', 'StaffMonthSummary', 'StaffMonthSummary', '000100280102', 1, 1, 102, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_StaffMonthSummary', NULL),
('MENU_StaffQuarterEval', 'StaffQuarterEval', '员工季度评价模型的主控制器接口', '000100280103', 1, 1, 103, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_StaffQuarterEval', NULL),
('MENU_StaffYearAssess', 'StaffYearAssess', '员工年度评价模型的主控制器接口', '000100280104', 1, 1, 104, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_StaffYearAssess', NULL),
('MENU_TaskBackFeedStatusCount', 'TaskBackFeedStatusCount', 'TaskBackFeedStatusCount', '000100280105', 1, 1, 105, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_TaskClass', 'TaskClass', '分类模型的主控制器接口', '000100280106', 1, 1, 106, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_TaskClass', NULL),
('MENU_TaskExecute', 'TaskExecute', '任务执行跟踪单模型的主控制器接口', '000100280107', 1, 1, 107, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_TaskExecute', NULL),
('MENU_TaskImportantType', 'TaskImportantType', '重要程度模型的主控制器接口', '000100280108', 1, 1, 108, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_TaskImportantType', NULL),
('MENU_TaskPlanGantt', 'TaskPlanGantt', '任务计划甘特图模型的主控制器接口', '000100280109', 1, 1, 109, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_TaskPlanGantt', NULL),
('MENU_TemporaryPlanManager', 'TemporaryPlanManager', '临时计划管理单模型的主控制器接口', '000100280110', 1, 1, 110, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_TemporaryPlanManager', NULL),
('MENU_U_taskReQuery', 'U_taskReQuery', 'U_taskReQuery', '000100280111', 1, 1, 111, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_U_taskquery', 'U_taskquery', 'U_taskquery', '000100280112', 1, 1, 112, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_YearPlanManagement', 'YearPlanManagement', '年度计划管理单模型的主控制器接口', '000100280113', 1, 1, 113, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_YearPlanManagement', NULL),
('MENU_YearProductionAdvanceingRate', 'YearProductionAdvanceingRate', '年度进度报表', '000100280114', 1, 1, 114, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_keyNodeReachTaskList', 'keyNodeReachTaskList', 'keyNodeReachTaskList', '000100280115', 1, 1, 115, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL);

-- MonthPlanTaskExecute (org.evlaren.schedulemanagement.schedulemanagement.main.MonthPlanTaskExecuteMain, GeneralVoucherMain), the month plans' tasks that a supervision task opens
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthPlanTaskExecute', 'MonthPlanTaskExecute', 'MonthPlanAdjustLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthPlanAdjustLine', 'MonthPlanAdjustLine_default', 'MonthPlanAdjustLine默认方案', 1, 1, 1, 'MC_MonthPlanAdjustLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthPlanAdjustLine_code', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_code', 'code', 'code', 1, 120, 1),
('MQR_MonthPlanAdjustLine_name', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_name', 'name', 'name', 1, 120, 2),
('MQR_MonthPlanAdjustLine_classCode', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_classCode', 'classCode', 'classCode', 1, 120, 3),
('MQR_MonthPlanAdjustLine_taskSingleOid', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 120, 4),
('MQR_MonthPlanAdjustLine_planBeginDate', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 120, 5),
('MQR_MonthPlanAdjustLine_planEndDate', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_planEndDate', 'planEndDate', 'planEndDate', 1, 120, 6),
('MQR_MonthPlanAdjustLine_realBeginDate', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 120, 7),
('MQR_MonthPlanAdjustLine_realEndDate', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_realEndDate', 'realEndDate', 'realEndDate', 1, 120, 8),
('MQR_MonthPlanAdjustLine_progressStatus', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_progressStatus', 'progressStatus', 'progressStatus', 1, 120, 9),
('MQR_MonthPlanAdjustLine_weight', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_weight', 'weight', 'weight', 1, 120, 10),
('MQR_MonthPlanAdjustLine_status', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthPlanAdjustLine_code', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_code', 'code', 'code', 8, 1, 1),
('MQC_MonthPlanAdjustLine_name', 'MQS_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthPlanTaskExecute', 'MonthPlanTaskExecute', 'MonthPlanAdjustLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_MonthPlanAdjustLine', 'MUM_MonthPlanTaskExecute', 'MQS_MonthPlanAdjustLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthPlanTaskExecute_modify', 1, 0, 1, 1, 'MAC_modify', 'MUM_MonthPlanTaskExecute'),
('MAA_MonthPlanTaskExecute_find', 2, 0, 1, 1, 'MAC_find', 'MUM_MonthPlanTaskExecute');
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_MonthPlanTaskExecute', 'MonthPlanTaskExecute', 'MonthPlanAdjustLine', '000100280116', 1, 1, 116, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_MonthPlanTaskExecute', NULL);
-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_generatePerformPlan', 'generatePerformPlan', 'generatePerformPlan', 'generatePerformPlan', 0, 0, NULL),
('MAC_showGT', 'showGT', 'showGT', 'showGT', 0, 0, NULL),
('MAC_viewMessage', 'viewMessage', '查看留言', 'viewMessage', 0, 0, NULL),
('MAC_summary', 'summary', 'summary', 'summary', 0, 0, NULL),
('MAC_generateOperationReport', 'generateOperationReport', 'generateOperationReport', 'generateOperationReport', 0, 0, NULL),
('MAC_reviewDp', 'reviewDp', '点评', 'reviewDp', 0, 0, NULL),
('MAC_showDetailInfo', 'showDetailInfo', 'showDetailInfo', 'showDetailInfo', 0, 0, NULL),
('MAC_showAuditPage', 'showAuditPage', '审核界面', 'showAuditPage', 0, 0, NULL),
('MAC_planExecute', 'planExecute', 'planExecute', 'planExecute', 0, 0, NULL),
('MAC_taskGanttView', 'taskGanttView', 'taskGanttView', 'taskGanttView', 0, 0, NULL),
('MAC_backFeed', 'backFeed', '反馈', 'backFeed', 0, 0, NULL),
('MAC_supervise', 'supervise', '督查督办', 'supervise', 0, 0, NULL),
('MAC_titleShow', 'titleShow', 'titleShow', 'titleShow', 0, 0, NULL),
('MAC_totalFactorView', 'totalFactorView', 'totalFactorView', 'totalFactorView', 0, 0, NULL),
('MAC_showTaskDetail', 'showTaskDetail', 'showTaskDetail', 'showTaskDetail', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_BusinessPlanResolve_generatePerformPlan', 8, 0, 1, 1, 'MAC_generatePerformPlan', 'MUM_BusinessPlanResolve'),
('MAA_LeaderaAssignPlanManager_showGT', 12, 0, 1, 1, 'MAC_showGT', 'MUM_LeaderaAssignPlanManager'),
('MAA_MeetPlanManagement_showGT', 12, 0, 1, 1, 'MAC_showGT', 'MUM_MeetPlanManagement'),
('MAA_MeetingSchedule_viewMessage', 8, 0, 1, 1, 'MAC_viewMessage', 'MUM_MeetingSchedule'),
('MAA_MonthPlanSummary_summary', 12, 0, 1, 1, 'MAC_summary', 'MUM_MonthPlanSummary'),
('MAA_OperationDaySummary_summary', 12, 0, 1, 2, 'MAC_summary', 'MUM_OperationDaySummary'),
('MAA_OperationMonthReport_generateOperationReport', 12, 0, 1, 1, 'MAC_generateOperationReport', 'MUM_OperationMonthReport'),
('MAA_PlanFeedBackQuery_reviewDp', 12, 0, 1, 1, 'MAC_reviewDp', 'MUM_PlanFeedBackQuery'),
('MAA_PlanTaskQuery_showInfo', 4, 0, 1, 1, 'MAC_showInfo', 'MUM_PlanTaskQuery'),
('MAA_PlanTemplate_showDetailInfo', 12, 0, 1, 2, 'MAC_showDetailInfo', 'MUM_PlanTemplate'),
('MAA_ProjectMasterPlan_showGT', 12, 0, 1, 1, 'MAC_showGT', 'MUM_ProjectMasterPlan'),
('MAA_ProjectMasterPlanAdjust_showAuditPage', 12, 0, 1, 1, 'MAC_showAuditPage', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_showDetailInfo', 13, 0, 1, 2, 'MAC_showDetailInfo', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectMasterPlanAdjust_showGT', 14, 0, 1, 2, 'MAC_showGT', 'MUM_ProjectMasterPlanAdjust'),
('MAA_ProjectPlanExecute_planExecute', 12, 0, 1, 1, 'MAC_planExecute', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecute_taskGanttView', 13, 0, 1, 1, 'MAC_taskGanttView', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanExecuteFeedBack_reviewDp', 12, 0, 1, 1, 'MAC_reviewDp', 'MUM_ProjectPlanExecuteFeedBack'),
('MAA_ProjectPlanTaskExecute_backFeed', 8, 0, 1, 1, 'MAC_backFeed', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTaskExecute_supervise', 9, 0, 1, 1, 'MAC_supervise', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTemplate_planAdjust', 12, 0, 1, 1, 'MAC_planAdjust', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_showGT', 13, 0, 1, 1, 'MAC_showGT', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_titleShow', 14, 0, 1, 1, 'MAC_titleShow', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_totalFactorView', 15, 0, 1, 1, 'MAC_totalFactorView', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectSpecialPlan_showGT', 12, 0, 1, 1, 'MAC_showGT', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlanAdjust_showAuditPage', 12, 0, 1, 1, 'MAC_showAuditPage', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_showDetailInfo', 13, 0, 1, 2, 'MAC_showDetailInfo', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanAdjust_showGT', 14, 0, 1, 2, 'MAC_showGT', 'MUM_ProjectSpecialPlanAdjust'),
('MAA_ProjectSpecialPlanInfo_showAuditPage', 12, 0, 1, 2, 'MAC_showAuditPage', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectSpecialPlanInfo_showGT', 13, 0, 1, 1, 'MAC_showGT', 'MUM_ProjectSpecialPlanInfo'),
('MAA_TaskExecute_showTaskDetail', 10, 0, 1, 1, 'MAC_showTaskDetail', 'MUM_TaskExecute'),
('MAA_TaskPlanGantt_taskGanttView', 8, 0, 1, 1, 'MAC_taskGanttView', 'MUM_TaskPlanGantt'),
('MAA_TemporaryPlanManager_showGT', 12, 0, 1, 1, 'MAC_showGT', 'MUM_TemporaryPlanManager'),
('MAA_YearPlanManagement_showGT', 12, 0, 1, 1, 'MAC_showGT', 'MUM_YearPlanManagement');
-- the operations the screens' own code handles that no page offered: list, form and line-frame buttons,
-- the inputs of the parameters only their own page posts (a parameter UI named by the activity action), field events
-- on the fields they follow (the code's own MUIEvent on an item of an event-carrier UI of the screen); the README names the
-- operations left without a control (part 031)
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_AuditProjectPlanSummaryList', 'AuditProjectPlanSummaryList', 'AuditProjectPlanSummaryList', 'AuditProjectPlanSummaryList', 0, 0, NULL),
('MAC_assessLineChange', 'assessLineChange', 'assessLineChange', 'assessLineChange', 0, 0, NULL),
('MAC_calEvent', 'calEvent', 'calEvent', 'calEvent', 0, 0, NULL),
('MAC_calendar', 'calendar', 'calendar', 'calendar', 0, 0, NULL),
('MAC_cancelDetail', 'cancelDetail', '取消本节点及其所有子节点', 'cancelDetail', 0, 0, NULL),
('MAC_changeCompanyYear', 'changeCompanyYear', 'changeCompanyYear', 'changeCompanyYear', 0, 0, NULL),
('MAC_changeMonth', 'changeMonth', 'changeMonth', 'changeMonth', 0, 0, NULL),
('MAC_changeMonthPlanEdit', 'changeMonthPlanEdit', '重新生成汇总分录', 'changeMonthPlanEdit', 0, 0, NULL),
('MAC_changeQuarterPlanAdjust', 'changeQuarterPlanAdjust', 'changeQuarterPlanAdjust', 'changeQuarterPlanAdjust', 0, 0, NULL),
('MAC_displayInformationProjectPlan', 'displayInformationProjectPlan', '显示任务详细信息', 'displayInformationProjectPlan', 0, 0, NULL),
('MAC_displayPlan', 'displayPlan', '显示计划', 'displayPlan', 0, 0, NULL),
('MAC_displayProjectPlan', 'displayProjectPlan', '显示项目计划', 'displayProjectPlan', 0, 0, NULL),
('MAC_evalLineChange', 'evalLineChange', 'evalLineChange', 'evalLineChange', 0, 0, NULL),
('MAC_findMonthPlanEdit', 'findMonthPlanEdit', '获取数据', 'findMonthPlanEdit', 0, 0, NULL),
('MAC_findQuarterPlanEdit', 'findQuarterPlanEdit', '获取数据', 'findQuarterPlanEdit', 0, 0, NULL),
('MAC_freshProjectPlan', 'freshProjectPlan', '刷新项目计划', 'freshProjectPlan', 0, 0, NULL),
('MAC_generateTask', 'generateTask', '生成任务', 'generateTask', 0, 0, NULL),
('MAC_importProjectPlan', 'importProjectPlan', '导入项目计划', 'importProjectPlan', 0, 0, NULL),
('MAC_initDetails', 'initDetails', 'initDetails', 'initDetails', 0, 0, NULL),
('MAC_initSpecialPlan', 'initSpecialPlan', '初始化专项计划数据信息', 'initSpecialPlan', 0, 0, NULL),
('MAC_initTreeList', 'initTreeList', 'initTreeList', 'initTreeList', 0, 0, NULL),
('MAC_initialForView', 'initialForView', 'initialForView', 'initialForView', 0, 0, NULL),
('MAC_insertGeneratePlan', 'insertGeneratePlan', '生成', 'insertGeneratePlan', 0, 0, NULL),
('MAC_planTemplateLine_moveNoe', 'planTemplateLine_moveNoe', '计划任务重设序号', 'planTemplateLine_moveNoe', 0, 0, NULL),
('MAC_projectPlanAdjustLine_moveNoe', 'projectPlanAdjustLine_moveNoe', '与相邻的同级节点交换排序号', 'projectPlanAdjustLine_moveNoe', 0, 0, NULL),
('MAC_projectPlanLine_moveNoe', 'projectPlanLine_moveNoe', '上移、下移', 'projectPlanLine_moveNoe', 0, 0, NULL),
('MAC_queryTask', 'queryTask', 'queryTask', 'queryTask', 0, 0, NULL),
('MAC_quickQuery', 'quickQuery', '快速查询', 'quickQuery', 0, 0, NULL),
('MAC_refreshDetail', 'refreshDetail', '刷新', 'refreshDetail', 0, 0, NULL),
('MAC_selectShowInformation', 'selectShowInformation', '月度得分表', 'selectShowInformation', 0, 0, NULL),
('MAC_showEvaluationLineDetail', 'showEvaluationLineDetail', '考评查看', 'showEvaluationLineDetail', 0, 0, NULL),
('MAC_showInformationDetail', 'showInformationDetail', 'showInformationDetail', 'showInformationDetail', 0, 0, NULL),
('MAC_showTaskExecute', 'showTaskExecute', 'showTaskExecute', 'showTaskExecute', 0, 0, NULL),
('MAC_showTaskPlanFeedbackHistory', 'showTaskPlanFeedbackHistory', 'showTaskPlanFeedbackHistory', 'showTaskPlanFeedbackHistory', 0, 0, NULL),
('MAC_showTaskPlanInformation', 'showTaskPlanInformation', 'showTaskPlanInformation', 'showTaskPlanInformation', 0, 0, NULL),
('MAC_showTaskPlanSuperviseHistory', 'showTaskPlanSuperviseHistory', 'showTaskPlanSuperviseHistory', 'showTaskPlanSuperviseHistory', 0, 0, NULL),
('MAC_viewDetail', 'viewDetail', '查看明细', 'viewDetail', 0, 0, NULL),
('MAC_viewPerform', 'viewPerform', '查看执行情况', 'viewPerform', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_AuditProjectPlanSummary_AuditProjectPlanSummaryList', 'AuditProjectPlanSummary_AuditProjectPlanSummaryList', 'AuditProjectPlanSummaryList', 1, 0, NULL, NULL),
('MUI_ComPlanOutline_viewDetail', 'ComPlanOutline_viewDetail', '查看明细', 1, 0, 'MC_ComPlanOutlineDetail', NULL),
('MUI_ComPlanOutline_showEvaluationLineDetail', 'ComPlanOutline_showEvaluationLineDetail', '考评查看', 1, 0, 'MC_ComPlanOutlineDetail', NULL),
('MUI_ComPlanOutlineEvaluate_changeCompanyYear', 'ComPlanOutlineEvaluate_changeCompanyYear', 'changeCompanyYear', 1, 0, NULL, NULL),
('MUI_ComYearPlanEdit_displayPlan', 'ComYearPlanEdit_displayPlan', '显示计划', 1, 0, NULL, NULL),
('MUI_ComYearPlanEdit_viewPerform', 'ComYearPlanEdit_viewPerform', '查看执行情况', 1, 0, 'MC_ComYearPlanEditLine', NULL),
('MUI_GroupMonthPlanCollect_findMonthPlanEdit', 'GroupMonthPlanCollect_findMonthPlanEdit', '获取数据', 1, 0, NULL, NULL),
('MUI_GroupMonthSummaryCollect_findMonthPlanEdit', 'GroupMonthSummaryCollect_findMonthPlanEdit', '获取数据', 1, 0, NULL, NULL),
('MUI_MonthPlanCollect_findMonthPlanEdit', 'MonthPlanCollect_findMonthPlanEdit', '获取数据', 1, 0, NULL, NULL),
('MUI_QuarterPlanCollect_findQuarterPlanEdit', 'QuarterPlanCollect_findQuarterPlanEdit', '获取数据', 1, 0, NULL, NULL),
('MUI_MonthPlanAdjust_displayInformationProjectPlan', 'MonthPlanAdjust_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_MonthPlanAssess_displayInformationProjectPlan', 'MonthPlanAssess_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_MonthPlanEvaluate_displayInformationProjectPlan', 'MonthPlanEvaluate_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_MonthPlanSummary_displayInformationProjectPlan', 'MonthPlanSummary_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_MonthPlanVerify_displayInformationProjectPlan', 'MonthPlanVerify_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_MonthPlanEdit_displayInformationProjectPlan', 'MonthPlanEdit_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_QuarterPlanAssess_displayInformationProjectPlan', 'QuarterPlanAssess_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_QuarterPlanEvaluate_displayInformationProjectPlan', 'QuarterPlanEvaluate_displayInformationProjectPlan', '显示任务详细信息', 1, 0, NULL, NULL),
('MUI_MonthPlanEdit_displayProjectPlan', 'MonthPlanEdit_displayProjectPlan', '显示项目计划', 1, 0, NULL, NULL),
('MUI_MonthPlanVerify_displayProjectPlan', 'MonthPlanVerify_displayProjectPlan', '显示项目计划', 1, 0, NULL, NULL),
('MUI_MonthPlanSummaryInfo_displayProjectPlan', 'MonthPlanSummaryInfo_displayProjectPlan', '显示项目计划', 1, 0, NULL, NULL),
('MUI_MonthPlanAdjustInfo_selectShowInformation', 'MonthPlanAdjustInfo_selectShowInformation', '月度得分表', 1, 0, NULL, NULL),
('MUI_MonthPlanAdjustInfo_displayPlan', 'MonthPlanAdjustInfo_displayPlan', '显示计划', 1, 0, NULL, NULL),
('MUI_MonthPlanAdjustInfo_generateTask', 'MonthPlanAdjustInfo_generateTask', '生成任务', 1, 0, NULL, NULL),
('MUI_MonthPlanAdjustInfo_viewDetail', 'MonthPlanAdjustInfo_viewDetail', '查看明细', 1, 0, 'MC_MonthPlanAdjustLine', NULL),
('MUI_MonthPlanSummaryInfo_changeMonthPlanEdit', 'MonthPlanSummaryInfo_changeMonthPlanEdit', '重新生成汇总分录', 1, 0, NULL, NULL),
('MUI_OperationMonthReport_changeMonth', 'OperationMonthReport_changeMonth', 'changeMonth', 1, 0, NULL, NULL),
('MUI_ProjectMonthReport_changeMonth', 'ProjectMonthReport_changeMonth', 'changeMonth', 1, 0, NULL, NULL),
('MUI_PlanTemplate_planTemplateLine_moveNoe', 'PlanTemplate_planTemplateLine_moveNoe', '计划任务重设序号', 1, 0, 'MC_PlanTemplateLine', NULL),
('MUI_PlanTemplate_initDetails', 'PlanTemplate_initDetails', 'initDetails', 1, 0, 'MC_PlanTemplateLine', NULL),
('MUI_ProjectCalendar_calendar', 'ProjectCalendar_calendar', 'calendar', 1, 0, NULL, NULL),
('MUI_ProjectCalendar_calEvent', 'ProjectCalendar_calEvent', 'calEvent', 1, 0, 'MC_CalendarEventLine', NULL),
('MUI_ProjectMasterPlan_planAdjust', 'ProjectMasterPlan_planAdjust', 'planAdjust', 1, 0, NULL, NULL),
('MUI_ProjectMasterPlan_initDetails', 'ProjectMasterPlan_initDetails', 'initDetails', 1, 0, 'MC_ProjectPlanLine', NULL),
('MUI_ProjectMasterPlan_projectPlanLine_moveNoe', 'ProjectMasterPlan_projectPlanLine_moveNoe', '上移、下移', 1, 0, 'MC_ProjectPlanLine', NULL),
('MUI_ProjectMasterPlan_showDetailInfo', 'ProjectMasterPlan_showDetailInfo', 'showDetailInfo', 1, 0, 'MC_ProjectPlanLine', NULL),
('MUI_ProjectMasterPlanAdjust_cancelDetail', 'ProjectMasterPlanAdjust_cancelDetail', '取消本节点及其所有子节点', 1, 0, 'MC_ProjectPlanAdjustLine', NULL),
('MUI_ProjectMasterPlanAdjust_projectPlanLine_moveNoe', 'ProjectMasterPlanAdjust_projectPlanLine_moveNoe', '上移、下移', 1, 0, 'MC_ProjectPlanAdjustLine', NULL),
('MUI_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe', 'ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe', '与相邻的同级节点交换排序号', 1, 0, 'MC_ProjectPlanAdjustLine', NULL),
('MUI_ProjectPlanExecuteFeedBack_initialForView', 'ProjectPlanExecuteFeedBack_initialForView', 'initialForView', 1, 0, NULL, NULL),
('MUI_ProjectPlanExecuteFeedBack_showTaskPlanInformation', 'ProjectPlanExecuteFeedBack_showTaskPlanInformation', 'showTaskPlanInformation', 1, 0, NULL, NULL),
('MUI_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory', 'ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory', 'showTaskPlanFeedbackHistory', 1, 0, NULL, NULL),
('MUI_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory', 'ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory', 'showTaskPlanSuperviseHistory', 1, 0, NULL, NULL),
('MUI_ProjectPlanTaskExecute_queryTask', 'ProjectPlanTaskExecute_queryTask', 'queryTask', 1, 0, NULL, NULL),
('MUI_ProjectPlanTaskExecute_showTaskExecute', 'ProjectPlanTaskExecute_showTaskExecute', 'showTaskExecute', 1, 0, NULL, NULL),
('MUI_ProjectPlanTemplate_showInformationDetail', 'ProjectPlanTemplate_showInformationDetail', 'showInformationDetail', 1, 0, 'MC_ProjectPlanTemplateLine', NULL),
('MUI_QuarterPlanAdjust_displayPlan', 'QuarterPlanAdjust_displayPlan', '显示计划', 1, 0, NULL, NULL),
('MUI_QuarterPlanAdjust_generateTask', 'QuarterPlanAdjust_generateTask', '生成任务', 1, 0, NULL, NULL),
('MUI_QuarterPlanAdjust_insertGeneratePlan', 'QuarterPlanAdjust_insertGeneratePlan', '生成月计划任务', 1, 0, NULL, NULL),
('MUI_QuarterPlanSummary_changeQuarterPlanAdjust', 'QuarterPlanSummary_changeQuarterPlanAdjust', 'changeQuarterPlanAdjust', 1, 0, NULL, NULL),
('MUI_StaffMonthPlan_displayPlan', 'StaffMonthPlan_displayPlan', '显示计划', 1, 0, NULL, NULL),
('MUI_StaffMonthPlan_generateTask', 'StaffMonthPlan_generateTask', '生成任务', 1, 0, NULL, NULL),
('MUI_StaffMonthPlan_insertGeneratePlan', 'StaffMonthPlan_insertGeneratePlan', '生成月计划任务', 1, 0, NULL, NULL),
('MUI_StaffMonthPlan_viewPerform', 'StaffMonthPlan_viewPerform', '查看执行情况', 1, 0, 'MC_StaffMonthPlanLine', NULL),
('MUI_StaffMonthSummary_displayPlan', 'StaffMonthSummary_displayPlan', '显示计划', 1, 0, NULL, NULL),
('MUI_StaffMonthSummary_viewPerform', 'StaffMonthSummary_viewPerform', '查看执行情况', 1, 0, 'MC_StaffMonthSummaryLine', NULL),
('MUI_StaffQuarterEval_evalLineChange', 'StaffQuarterEval_evalLineChange', 'evalLineChange', 1, 0, NULL, NULL),
('MUI_StaffYearAssess_assessLineChange', 'StaffYearAssess_assessLineChange', 'assessLineChange', 1, 0, NULL, NULL),
('MUI_TaskExecute_initDetails', 'TaskExecute_initDetails', 'initDetails', 1, 0, 'MC_TaskExecuteLine', NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_AuditProjectPlanSummary_AuditProjectPlanSummaryList_company', 'company', 1, '公司', 'company', 7, 0, 0, 'MUI_AuditProjectPlanSummary_AuditProjectPlanSummaryList'),
('MUII_AuditProjectPlanSummary_AuditProjectPlanSummaryList_project', 'project', 1, '项目', 'project', 7, 0, 0, 'MUI_AuditProjectPlanSummary_AuditProjectPlanSummaryList'),
('MUII_AuditProjectPlanSummary_AuditProjectPlanSummaryList_departStr', 'departStr', 1, '部门', 'departStr', 7, 0, 0, 'MUI_AuditProjectPlanSummary_AuditProjectPlanSummaryList'),
('MUII_ComPlanOutline_showEvaluationLineDetail_lineOid', 'lineOid', 1, '指标明细', 'lineOid', 7, 0, 0, 'MUI_ComPlanOutline_showEvaluationLineDetail'),
('MUII_ComPlanOutline_showEvaluationLineDetail_personType', 'personType', 1, '考评人类型(check 检查人)', 'personType', 7, 0, 0, 'MUI_ComPlanOutline_showEvaluationLineDetail'),
('MUII_ComPlanOutlineEvaluate_changeCompanyYear_comPlanOutlineOid', 'comPlanOutlineOid', 1, '年度经营计划', 'comPlanOutlineOid', 7, 0, 0, 'MUI_ComPlanOutlineEvaluate_changeCompanyYear'),
('MUII_ComYearPlanEdit_displayPlan_displayDel', 'displayDel', 1, '显示已传递行', 'displayDel', 12, 0, 0, 'MUI_ComYearPlanEdit_displayPlan'),
('MUII_ComYearPlanEdit_displayPlan_isShow', 'isShow', 1, '只读显示', 'isShow', 12, 0, 0, 'MUI_ComYearPlanEdit_displayPlan'),
('MUII_GroupMonthPlanCollect_findMonthPlanEdit_showInformation', 'showInformation', 1, '只读显示', 'showInformation', 12, 0, 0, 'MUI_GroupMonthPlanCollect_findMonthPlanEdit'),
('MUII_GroupMonthSummaryCollect_findMonthPlanEdit_showInformation', 'showInformation', 1, '只读显示', 'showInformation', 12, 0, 0, 'MUI_GroupMonthSummaryCollect_findMonthPlanEdit'),
('MUII_MonthPlanCollect_findMonthPlanEdit_showInformation', 'showInformation', 1, '只读显示', 'showInformation', 12, 0, 0, 'MUI_MonthPlanCollect_findMonthPlanEdit'),
('MUII_QuarterPlanCollect_findQuarterPlanEdit_showInformation', 'showInformation', 1, '只读显示', 'showInformation', 12, 0, 0, 'MUI_QuarterPlanCollect_findQuarterPlanEdit'),
('MUII_MonthPlanAdjust_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanAdjust_displayInformationProjectPlan'),
('MUII_MonthPlanAssess_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanAssess_displayInformationProjectPlan'),
('MUII_MonthPlanEvaluate_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanEvaluate_displayInformationProjectPlan'),
('MUII_MonthPlanSummary_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanSummary_displayInformationProjectPlan'),
('MUII_MonthPlanVerify_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanVerify_displayInformationProjectPlan'),
('MUII_MonthPlanEdit_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanEdit_displayInformationProjectPlan'),
('MUII_QuarterPlanAssess_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_QuarterPlanAssess_displayInformationProjectPlan'),
('MUII_QuarterPlanEvaluate_displayInformationProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_QuarterPlanEvaluate_displayInformationProjectPlan'),
('MUII_MonthPlanEdit_displayProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanEdit_displayProjectPlan'),
('MUII_MonthPlanVerify_displayProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanVerify_displayProjectPlan'),
('MUII_MonthPlanSummaryInfo_displayProjectPlan_display', 'display', 1, '考核明细(none 只显示考核行)', 'display', 7, 0, 0, 'MUI_MonthPlanSummaryInfo_displayProjectPlan'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_type', 'type', 1, '得分表(1、2 项目月度,3 条线本月,4 部门月度,5 条线月度,6 部门月度,7 部门人员当月)', 'type', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_proOid', 'proOid', 1, '项目', 'proOid', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_realyear', 'realyear', 1, '年度', 'realyear', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_realmonth', 'realmonth', 1, '月份', 'realmonth', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_show', 'show', 1, '显示模式(1 本月得分基础数据,2 实时基础表)', 'show', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_sumdepKPI', 'sumdepKPI', 1, '总得分水准(本月)', 'sumdepKPI', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_monthcomplete', 'monthcomplete', 1, '完成率(本月)', 'monthcomplete', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_sumcomplete', 'sumcomplete', 1, '完成率(实时)', 'sumcomplete', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_planKPI', 'planKPI', 1, '总得分水准(实时)', 'planKPI', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_projectName', 'projectName', 1, '条线', 'projectName', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_userOid', 'userOid', 1, '人员', 'userOid', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_planYear', 'planYear', 1, '年度(条线)', 'planYear', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_projectoid', 'projectoid', 1, '项目(条线月度)', 'projectoid', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_controlLevel', 'controlLevel', 1, '管控级别', 'controlLevel', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_planSource', 'planSource', 1, '规划分类', 'planSource', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_selectShowInformation_toid', 'toid', 1, 'toid', 'toid', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MUII_MonthPlanAdjustInfo_displayPlan_displayDel', 'displayDel', 1, '显示已删除行', 'displayDel', 12, 0, 0, 'MUI_MonthPlanAdjustInfo_displayPlan'),
('MUII_MonthPlanAdjustInfo_generateTask_deptOid', 'deptOid', 1, '所属组织', 'deptOid', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_generateTask'),
('MUII_MonthPlanAdjustInfo_generateTask_planYear', 'planYear', 1, '计划年份', 'planYear', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_generateTask'),
('MUII_MonthPlanAdjustInfo_generateTask_planMonth', 'planMonth', 1, '计划月份', 'planMonth', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_generateTask'),
('MUII_MonthPlanAdjustInfo_generateTask_taskOids', 'taskOids', 1, '当前页签的任务', 'taskOids', 7, 0, 0, 'MUI_MonthPlanAdjustInfo_generateTask'),
('MUII_MonthPlanSummaryInfo_changeMonthPlanEdit_monthPlanEditOid', 'monthPlanEditOid', 1, '月度计划调整单', 'monthPlanEditOid', 7, 0, 0, 'MUI_MonthPlanSummaryInfo_changeMonthPlanEdit'),
('MUII_OperationMonthReport_changeMonth_control', 'control', 1, '管控级别(逗号分隔)', 'control', 7, 0, 0, 'MUI_OperationMonthReport_changeMonth'),
('MUII_ProjectMonthReport_changeMonth_property', 'property', 1, '月份', 'property', 7, 0, 0, 'MUI_ProjectMonthReport_changeMonth'),
('MUII_PlanTemplate_planTemplateLine_moveNoe_moveType', 'moveType', 1, '移动(moveUp 上移,moveDown 下移)', 'moveType', 7, 0, 0, 'MUI_PlanTemplate_planTemplateLine_moveNoe'),
('MUII_PlanTemplate_planTemplateLine_moveNoe_currentStruid', 'currentStruid', 1, '当前节点', 'currentStruid', 7, 0, 0, 'MUI_PlanTemplate_planTemplateLine_moveNoe'),
('MUII_ProjectCalendar_calendar_srcOid', 'srcOid', 1, '计划', 'srcOid', 7, 0, 0, 'MUI_ProjectCalendar_calendar'),
('MUII_ProjectCalendar_calendar_srcactivitycode', 'srcactivitycode', 1, '计划的功能', 'srcactivitycode', 7, 0, 0, 'MUI_ProjectCalendar_calendar'),
('MUII_ProjectMasterPlan_planAdjust_projectRealPlanOid', 'projectRealPlanOid', 1, '实际计划', 'projectRealPlanOid', 7, 0, 0, 'MUI_ProjectMasterPlan_planAdjust'),
('MUII_ProjectMasterPlan_projectPlanLine_moveNoe_moveType', 'moveType', 1, '移动(moveUp 上移,moveDown 下移)', 'moveType', 7, 0, 0, 'MUI_ProjectMasterPlan_projectPlanLine_moveNoe'),
('MUII_ProjectMasterPlan_projectPlanLine_moveNoe_currentStruid', 'currentStruid', 1, '当前节点', 'currentStruid', 7, 0, 0, 'MUI_ProjectMasterPlan_projectPlanLine_moveNoe'),
('MUII_ProjectMasterPlanAdjust_projectPlanLine_moveNoe_moveType', 'moveType', 1, '移动(moveUp 上移,moveDown 下移)', 'moveType', 7, 0, 0, 'MUI_ProjectMasterPlanAdjust_projectPlanLine_moveNoe'),
('MUII_ProjectMasterPlanAdjust_projectPlanLine_moveNoe_currentStruid', 'currentStruid', 1, '当前节点', 'currentStruid', 7, 0, 0, 'MUI_ProjectMasterPlanAdjust_projectPlanLine_moveNoe'),
('MUII_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe_moveType', 'moveType', 1, '移动(moveUp 上移,moveDown 下移)', 'moveType', 7, 0, 0, 'MUI_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe'),
('MUII_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe_currentStruid', 'currentStruid', 1, '当前节点', 'currentStruid', 7, 0, 0, 'MUI_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe'),
('MUII_ProjectPlanExecuteFeedBack_initialForView_taskSingleOid', 'taskSingleOid', 1, '任务', 'taskSingleOid', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_initialForView'),
('MUII_ProjectPlanExecuteFeedBack_initialForView_classCode', 'classCode', 1, '任务类', 'classCode', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_initialForView'),
('MUII_ProjectPlanExecuteFeedBack_initialForView_planClassCode', 'planClassCode', 1, '计划类', 'planClassCode', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_initialForView'),
('MUII_ProjectPlanExecuteFeedBack_initialForView_planClassOid', 'planClassOid', 1, '计划任务', 'planClassOid', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_initialForView'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanInformation_planClassCode', 'planClassCode', 1, '计划类', 'planClassCode', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanInformation'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanInformation_planClassOid', 'planClassOid', 1, '计划任务', 'planClassOid', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanInformation'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory_planClassCode', 'planClassCode', 1, '计划类', 'planClassCode', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory_planClassOid', 'planClassOid', 1, '计划任务', 'planClassOid', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory_ShowPlanTypeCode', 'ShowPlanTypeCode', 1, '显示计划类型', 'ShowPlanTypeCode', 12, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory_planClassCode', 'planClassCode', 1, '计划类', 'planClassCode', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory'),
('MUII_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory_planClassOid', 'planClassOid', 1, '计划任务', 'planClassOid', 7, 0, 0, 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory'),
('MUII_ProjectPlanTaskExecute_queryTask_TaskExecuteQueryValue', 'TaskExecuteQueryValue', 1, '查询方案(1 本月任务,2 会议任务)', 'TaskExecuteQueryValue', 7, 0, 0, 'MUI_ProjectPlanTaskExecute_queryTask'),
('MUII_ProjectPlanTaskExecute_queryTask_queryTaskWhere', 'queryTaskWhere', 1, '条件(公司,项目,,方案)', 'queryTaskWhere', 7, 0, 0, 'MUI_ProjectPlanTaskExecute_queryTask'),
('MUII_ProjectPlanTaskExecute_queryTask_projectOid', 'projectOid', 1, '项目', 'projectOid', 7, 0, 0, 'MUI_ProjectPlanTaskExecute_queryTask'),
('MUII_ProjectPlanTaskExecute_showTaskExecute_taskSingleOid', 'taskSingleOid', 1, '任务', 'taskSingleOid', 7, 0, 0, 'MUI_ProjectPlanTaskExecute_showTaskExecute'),
('MUII_ProjectPlanTaskExecute_showTaskExecute_classCode', 'classCode', 1, '任务类', 'classCode', 7, 0, 0, 'MUI_ProjectPlanTaskExecute_showTaskExecute'),
('MUII_QuarterPlanAdjust_displayPlan_displayAssess', 'displayAssess', 1, '显示不考核行', 'displayAssess', 12, 0, 0, 'MUI_QuarterPlanAdjust_displayPlan'),
('MUII_QuarterPlanAdjust_displayPlan_displayDel', 'displayDel', 1, '显示已删除行', 'displayDel', 12, 0, 0, 'MUI_QuarterPlanAdjust_displayPlan'),
('MUII_QuarterPlanAdjust_displayPlan_isShow', 'isShow', 1, '只读显示', 'isShow', 12, 0, 0, 'MUI_QuarterPlanAdjust_displayPlan'),
('MUII_QuarterPlanAdjust_generateTask_staffOid', 'staffOid', 1, '员工', 'staffOid', 7, 0, 0, 'MUI_QuarterPlanAdjust_generateTask'),
('MUII_QuarterPlanAdjust_generateTask_companyOid', 'companyOid', 1, '公司', 'companyOid', 7, 0, 0, 'MUI_QuarterPlanAdjust_generateTask'),
('MUII_QuarterPlanAdjust_generateTask_planYear', 'planYear', 1, '计划年', 'planYear', 7, 0, 0, 'MUI_QuarterPlanAdjust_generateTask'),
('MUII_QuarterPlanAdjust_generateTask_planQuarter', 'planQuarter', 1, '计划季度', 'planQuarter', 7, 0, 0, 'MUI_QuarterPlanAdjust_generateTask'),
('MUII_QuarterPlanAdjust_generateTask_taskOids', 'taskOids', 1, '载入对象', 'taskOids', 7, 0, 0, 'MUI_QuarterPlanAdjust_generateTask'),
('MUII_QuarterPlanAdjust_insertGeneratePlan_taskSingleOids', 'taskSingleOids', 1, '选中的任务(''oid'',...)', 'taskSingleOids', 7, 0, 0, 'MUI_QuarterPlanAdjust_insertGeneratePlan'),
('MUII_QuarterPlanSummary_changeQuarterPlanAdjust_quarterPlanAdjustOid', 'quarterPlanAdjustOid', 1, '季度计划调整单', 'quarterPlanAdjustOid', 7, 0, 0, 'MUI_QuarterPlanSummary_changeQuarterPlanAdjust'),
('MUII_StaffMonthPlan_displayPlan_displayDel', 'displayDel', 1, '删除行显隐', 'displayDel', 12, 0, 0, 'MUI_StaffMonthPlan_displayPlan'),
('MUII_StaffMonthPlan_displayPlan_isShow', 'isShow', 1, '只读显示', 'isShow', 12, 0, 0, 'MUI_StaffMonthPlan_displayPlan'),
('MUII_StaffMonthPlan_generateTask_staffOid', 'staffOid', 1, '员工', 'staffOid', 7, 0, 0, 'MUI_StaffMonthPlan_generateTask'),
('MUII_StaffMonthPlan_generateTask_planYear', 'planYear', 1, '计划年', 'planYear', 7, 0, 0, 'MUI_StaffMonthPlan_generateTask'),
('MUII_StaffMonthPlan_generateTask_planMonth', 'planMonth', 1, '计划月', 'planMonth', 7, 0, 0, 'MUI_StaffMonthPlan_generateTask'),
('MUII_StaffMonthPlan_generateTask_taskOids', 'taskOids', 1, '载入对象', 'taskOids', 7, 0, 0, 'MUI_StaffMonthPlan_generateTask'),
('MUII_StaffMonthPlan_insertGeneratePlan_taskSingleOids', 'taskSingleOids', 1, '选中的任务(''oid'',...)', 'taskSingleOids', 7, 0, 0, 'MUI_StaffMonthPlan_insertGeneratePlan'),
('MUII_StaffMonthSummary_displayPlan_displayAssess', 'displayAssess', 1, '不考核显隐(false 只显示考核行)', 'displayAssess', 7, 0, 0, 'MUI_StaffMonthSummary_displayPlan'),
('MUII_StaffQuarterEval_evalLineChange_assessYear', 'assessYear', 1, '考核年', 'assessYear', 7, 0, 0, 'MUI_StaffQuarterEval_evalLineChange'),
('MUII_StaffQuarterEval_evalLineChange_assessQuarter', 'assessQuarter', 1, '考核季度', 'assessQuarter', 7, 0, 0, 'MUI_StaffQuarterEval_evalLineChange'),
('MUII_StaffYearAssess_assessLineChange_assessYear', 'assessYear', 1, '考核年', 'assessYear', 7, 0, 0, 'MUI_StaffYearAssess_assessLineChange'),
('MUII_StaffYearAssess_assessLineChange_staffOids', 'staffOids', 1, '员工', 'staffOids', 7, 0, 0, 'MUI_StaffYearAssess_assessLineChange');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_AuditProjectPlanSummary_AuditProjectPlanSummaryList', 30, 0, 1, 1, 'MAC_AuditProjectPlanSummaryList', 'MUM_AuditProjectPlanSummary', 'MUI_AuditProjectPlanSummary_AuditProjectPlanSummaryList'),
('MAA_ComPlanOutline_refreshDetail', 30, 0, 1, 2, 'MAC_refreshDetail', 'MUM_ComPlanOutline', NULL),
('MAA_ComPlanOutline_viewDetail', 31, 0, 1, 3, 'MAC_viewDetail', 'MUM_ComPlanOutline', 'MUI_ComPlanOutline_viewDetail'),
('MAA_ComPlanOutline_showEvaluationLineDetail', 32, 0, 1, 3, 'MAC_showEvaluationLineDetail', 'MUM_ComPlanOutline', 'MUI_ComPlanOutline_showEvaluationLineDetail'),
('MAA_ComPlanOutlineEvaluate_changeCompanyYear', 30, 0, 1, 2, 'MAC_changeCompanyYear', 'MUM_ComPlanOutlineEvaluate', 'MUI_ComPlanOutlineEvaluate_changeCompanyYear'),
('MAA_ComPlanOutlineEvaluate_refreshDetail', 31, 0, 1, 2, 'MAC_refreshDetail', 'MUM_ComPlanOutlineEvaluate', NULL),
('MAA_ComYearPlanEdit_displayPlan', 30, 0, 1, 2, 'MAC_displayPlan', 'MUM_ComYearPlanEdit', 'MUI_ComYearPlanEdit_displayPlan'),
('MAA_ComYearPlanEdit_importProjectPlan', 31, 0, 1, 2, 'MAC_importProjectPlan', 'MUM_ComYearPlanEdit', NULL),
('MAA_ComYearPlanEdit_refreshDetail', 32, 0, 1, 2, 'MAC_refreshDetail', 'MUM_ComYearPlanEdit', NULL),
('MAA_ComYearPlanEdit_viewPerform', 33, 0, 1, 3, 'MAC_viewPerform', 'MUM_ComYearPlanEdit', 'MUI_ComYearPlanEdit_viewPerform'),
('MAA_GroupMonthPlanCollect_findMonthPlanEdit', 30, 0, 1, 2, 'MAC_findMonthPlanEdit', 'MUM_GroupMonthPlanCollect', 'MUI_GroupMonthPlanCollect_findMonthPlanEdit'),
('MAA_GroupMonthSummaryCollect_findMonthPlanEdit', 30, 0, 1, 2, 'MAC_findMonthPlanEdit', 'MUM_GroupMonthSummaryCollect', 'MUI_GroupMonthSummaryCollect_findMonthPlanEdit'),
('MAA_MonthPlanCollect_findMonthPlanEdit', 30, 0, 1, 2, 'MAC_findMonthPlanEdit', 'MUM_MonthPlanCollect', 'MUI_MonthPlanCollect_findMonthPlanEdit'),
('MAA_QuarterPlanCollect_findQuarterPlanEdit', 30, 0, 1, 2, 'MAC_findQuarterPlanEdit', 'MUM_QuarterPlanCollect', 'MUI_QuarterPlanCollect_findQuarterPlanEdit'),
('MAA_MeetingSchedule_viewPerform', 30, 0, 1, 2, 'MAC_viewPerform', 'MUM_MeetingSchedule', NULL),
('MAA_MonthPlanAdjust_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_MonthPlanAdjust', 'MUI_MonthPlanAdjust_displayInformationProjectPlan'),
('MAA_MonthPlanAssess_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_MonthPlanAssess', 'MUI_MonthPlanAssess_displayInformationProjectPlan'),
('MAA_MonthPlanEvaluate_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_MonthPlanEvaluate', 'MUI_MonthPlanEvaluate_displayInformationProjectPlan'),
('MAA_MonthPlanSummary_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_MonthPlanSummary', 'MUI_MonthPlanSummary_displayInformationProjectPlan'),
('MAA_MonthPlanVerify_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_MonthPlanVerify', 'MUI_MonthPlanVerify_displayInformationProjectPlan'),
('MAA_MonthPlanEdit_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_MonthPlanEdit', 'MUI_MonthPlanEdit_displayInformationProjectPlan'),
('MAA_QuarterPlanAssess_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_QuarterPlanAssess', 'MUI_QuarterPlanAssess_displayInformationProjectPlan'),
('MAA_QuarterPlanEvaluate_displayInformationProjectPlan', 30, 0, 1, 2, 'MAC_displayInformationProjectPlan', 'MUM_QuarterPlanEvaluate', 'MUI_QuarterPlanEvaluate_displayInformationProjectPlan'),
('MAA_MonthPlanEdit_displayProjectPlan', 31, 0, 1, 2, 'MAC_displayProjectPlan', 'MUM_MonthPlanEdit', 'MUI_MonthPlanEdit_displayProjectPlan'),
('MAA_MonthPlanVerify_displayProjectPlan', 31, 0, 1, 2, 'MAC_displayProjectPlan', 'MUM_MonthPlanVerify', 'MUI_MonthPlanVerify_displayProjectPlan'),
('MAA_MonthPlanSummaryInfo_displayProjectPlan', 30, 0, 1, 2, 'MAC_displayProjectPlan', 'MUM_MonthPlanSummaryInfo', 'MUI_MonthPlanSummaryInfo_displayProjectPlan'),
('MAA_QuarterPlanSummary_displayProjectPlan', 30, 0, 1, 2, 'MAC_displayProjectPlan', 'MUM_QuarterPlanSummary', NULL),
('MAA_MonthPlanAdjustInfo_copy', 30, 0, 1, 1, 'MAC_copy', 'MUM_MonthPlanAdjustInfo', NULL),
('MAA_MonthPlanAdjustInfo_selectShowInformation', 31, 0, 1, 1, 'MAC_selectShowInformation', 'MUM_MonthPlanAdjustInfo', 'MUI_MonthPlanAdjustInfo_selectShowInformation'),
('MAA_MonthPlanAdjustInfo_displayPlan', 32, 0, 1, 2, 'MAC_displayPlan', 'MUM_MonthPlanAdjustInfo', 'MUI_MonthPlanAdjustInfo_displayPlan'),
('MAA_MonthPlanAdjustInfo_generateTask', 33, 0, 1, 2, 'MAC_generateTask', 'MUM_MonthPlanAdjustInfo', 'MUI_MonthPlanAdjustInfo_generateTask'),
('MAA_MonthPlanAdjustInfo_insertGeneratePlan', 34, 0, 1, 2, 'MAC_insertGeneratePlan', 'MUM_MonthPlanAdjustInfo', NULL),
('MAA_MonthPlanAdjustInfo_refreshDetail', 35, 0, 1, 2, 'MAC_refreshDetail', 'MUM_MonthPlanAdjustInfo', NULL),
('MAA_MonthPlanAdjustInfo_viewDetail', 36, 0, 1, 3, 'MAC_viewDetail', 'MUM_MonthPlanAdjustInfo', 'MUI_MonthPlanAdjustInfo_viewDetail'),
('MAA_MonthPlanEdit_generateTask', 32, 0, 1, 2, 'MAC_generateTask', 'MUM_MonthPlanEdit', NULL),
('MAA_MonthPlanSummaryInfo_changeMonthPlanEdit', 31, 0, 1, 2, 'MAC_changeMonthPlanEdit', 'MUM_MonthPlanSummaryInfo', 'MUI_MonthPlanSummaryInfo_changeMonthPlanEdit'),
('MAA_MonthPlanSummaryInfo_refreshDetail', 32, 0, 1, 2, 'MAC_refreshDetail', 'MUM_MonthPlanSummaryInfo', NULL),
('MAA_OperationMonthReport_changeMonth', 30, 0, 1, 2, 'MAC_changeMonth', 'MUM_OperationMonthReport', 'MUI_OperationMonthReport_changeMonth'),
('MAA_ProjectMonthReport_changeMonth', 30, 0, 1, 2, 'MAC_changeMonth', 'MUM_ProjectMonthReport', 'MUI_ProjectMonthReport_changeMonth'),
('MAA_PlanTemplate_planTemplateLine_moveNoe', 30, 0, 1, 3, 'MAC_planTemplateLine_moveNoe', 'MUM_PlanTemplate', 'MUI_PlanTemplate_planTemplateLine_moveNoe'),
('MAA_PlanTemplate_initDetails', 31, 0, 1, 3, 'MAC_initDetails', 'MUM_PlanTemplate', 'MUI_PlanTemplate_initDetails'),
('MAA_ProjectCalendar_calendar', 30, 0, 1, 1, 'MAC_calendar', 'MUM_ProjectCalendar', 'MUI_ProjectCalendar_calendar'),
('MAA_ProjectCalendar_calEvent', 31, 0, 1, 3, 'MAC_calEvent', 'MUM_ProjectCalendar', 'MUI_ProjectCalendar_calEvent'),
('MAA_ProjectMasterPlan_copy', 30, 0, 1, 1, 'MAC_copy', 'MUM_ProjectMasterPlan', NULL),
('MAA_ProjectMasterPlan_planAdjust', 31, 0, 1, 1, 'MAC_planAdjust', 'MUM_ProjectMasterPlan', 'MUI_ProjectMasterPlan_planAdjust'),
('MAA_ProjectMasterPlan_showAuditPage', 32, 0, 1, 1, 'MAC_showAuditPage', 'MUM_ProjectMasterPlan', NULL),
('MAA_ProjectMasterPlan_freshProjectPlan', 33, 0, 1, 2, 'MAC_freshProjectPlan', 'MUM_ProjectMasterPlan', NULL),
('MAA_ProjectMasterPlan_initTreeList', 34, 0, 1, 2, 'MAC_initTreeList', 'MUM_ProjectMasterPlan', NULL),
('MAA_ProjectMasterPlan_initDetails', 35, 0, 1, 3, 'MAC_initDetails', 'MUM_ProjectMasterPlan', 'MUI_ProjectMasterPlan_initDetails'),
('MAA_ProjectMasterPlan_projectPlanLine_moveNoe', 36, 0, 1, 3, 'MAC_projectPlanLine_moveNoe', 'MUM_ProjectMasterPlan', 'MUI_ProjectMasterPlan_projectPlanLine_moveNoe'),
('MAA_ProjectMasterPlan_showDetailInfo', 37, 0, 1, 3, 'MAC_showDetailInfo', 'MUM_ProjectMasterPlan', 'MUI_ProjectMasterPlan_showDetailInfo'),
('MAA_ProjectMasterPlanAdjust_cancelDetail', 30, 0, 1, 3, 'MAC_cancelDetail', 'MUM_ProjectMasterPlanAdjust', 'MUI_ProjectMasterPlanAdjust_cancelDetail'),
('MAA_ProjectMasterPlanAdjust_projectPlanLine_moveNoe', 31, 0, 1, 3, 'MAC_projectPlanLine_moveNoe', 'MUM_ProjectMasterPlanAdjust', 'MUI_ProjectMasterPlanAdjust_projectPlanLine_moveNoe'),
('MAA_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe', 30, 0, 1, 3, 'MAC_projectPlanAdjustLine_moveNoe', 'MUM_ProjectSpecialPlanAdjust', 'MUI_ProjectSpecialPlanAdjust_projectPlanAdjustLine_moveNoe'),
('MAA_ProjectSpecialPlanAdjust_initSpecialPlan', 31, 0, 1, 2, 'MAC_initSpecialPlan', 'MUM_ProjectSpecialPlanAdjust', NULL),
('MAA_ProjectPlanExecuteFeedBack_initialForView', 30, 0, 1, 1, 'MAC_initialForView', 'MUM_ProjectPlanExecuteFeedBack', 'MUI_ProjectPlanExecuteFeedBack_initialForView'),
('MAA_ProjectPlanExecuteFeedBack_showTaskPlanInformation', 31, 0, 1, 1, 'MAC_showTaskPlanInformation', 'MUM_ProjectPlanExecuteFeedBack', 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanInformation'),
('MAA_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory', 32, 0, 1, 1, 'MAC_showTaskPlanFeedbackHistory', 'MUM_ProjectPlanExecuteFeedBack', 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanFeedbackHistory'),
('MAA_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory', 33, 0, 1, 1, 'MAC_showTaskPlanSuperviseHistory', 'MUM_ProjectPlanExecuteFeedBack', 'MUI_ProjectPlanExecuteFeedBack_showTaskPlanSuperviseHistory'),
('MAA_ProjectPlanTaskExecute_queryTask', 30, 0, 1, 1, 'MAC_queryTask', 'MUM_ProjectPlanTaskExecute', 'MUI_ProjectPlanTaskExecute_queryTask'),
('MAA_ProjectPlanTaskExecute_quickQuery', 31, 0, 1, 1, 'MAC_quickQuery', 'MUM_ProjectPlanTaskExecute', NULL),
('MAA_ProjectPlanTaskExecute_exportToExcel', 32, 0, 1, 1, 'MAC_exportToExcel', 'MUM_ProjectPlanTaskExecute', NULL),
('MAA_ProjectPlanTaskExecute_showTaskExecute', 33, 0, 1, 1, 'MAC_showTaskExecute', 'MUM_ProjectPlanTaskExecute', 'MUI_ProjectPlanTaskExecute_showTaskExecute'),
('MAA_ProjectPlanTemplate_showInformationDetail', 30, 0, 1, 3, 'MAC_showInformationDetail', 'MUM_ProjectPlanTemplate', 'MUI_ProjectPlanTemplate_showInformationDetail'),
('MAA_QuarterPlanAdjust_copy', 30, 0, 1, 1, 'MAC_copy', 'MUM_QuarterPlanAdjust', NULL),
('MAA_QuarterPlanAdjust_displayPlan', 31, 0, 1, 2, 'MAC_displayPlan', 'MUM_QuarterPlanAdjust', 'MUI_QuarterPlanAdjust_displayPlan'),
('MAA_QuarterPlanAdjust_exportToExcel', 32, 0, 1, 2, 'MAC_exportToExcel', 'MUM_QuarterPlanAdjust', NULL),
('MAA_QuarterPlanAdjust_generateTask', 33, 0, 1, 2, 'MAC_generateTask', 'MUM_QuarterPlanAdjust', 'MUI_QuarterPlanAdjust_generateTask'),
('MAA_QuarterPlanAdjust_insertGeneratePlan', 34, 0, 1, 2, 'MAC_insertGeneratePlan', 'MUM_QuarterPlanAdjust', 'MUI_QuarterPlanAdjust_insertGeneratePlan'),
('MAA_QuarterPlanAdjust_refreshDetail', 35, 0, 1, 2, 'MAC_refreshDetail', 'MUM_QuarterPlanAdjust', NULL),
('MAA_QuarterPlanSummary_changeQuarterPlanAdjust', 31, 0, 1, 2, 'MAC_changeQuarterPlanAdjust', 'MUM_QuarterPlanSummary', 'MUI_QuarterPlanSummary_changeQuarterPlanAdjust'),
('MAA_QuarterPlanSummary_exportToExcel', 32, 0, 1, 2, 'MAC_exportToExcel', 'MUM_QuarterPlanSummary', NULL),
('MAA_StaffMonthPlan_displayPlan', 30, 0, 1, 2, 'MAC_displayPlan', 'MUM_StaffMonthPlan', 'MUI_StaffMonthPlan_displayPlan'),
('MAA_StaffMonthPlan_generateTask', 31, 0, 1, 2, 'MAC_generateTask', 'MUM_StaffMonthPlan', 'MUI_StaffMonthPlan_generateTask'),
('MAA_StaffMonthPlan_insertGeneratePlan', 32, 0, 1, 2, 'MAC_insertGeneratePlan', 'MUM_StaffMonthPlan', 'MUI_StaffMonthPlan_insertGeneratePlan'),
('MAA_StaffMonthPlan_refreshDetail', 33, 0, 1, 2, 'MAC_refreshDetail', 'MUM_StaffMonthPlan', NULL),
('MAA_StaffMonthPlan_viewPerform', 34, 0, 1, 3, 'MAC_viewPerform', 'MUM_StaffMonthPlan', 'MUI_StaffMonthPlan_viewPerform'),
('MAA_StaffMonthSummary_displayPlan', 30, 0, 1, 2, 'MAC_displayPlan', 'MUM_StaffMonthSummary', 'MUI_StaffMonthSummary_displayPlan'),
('MAA_StaffMonthSummary_refreshDetail', 31, 0, 1, 2, 'MAC_refreshDetail', 'MUM_StaffMonthSummary', NULL),
('MAA_StaffMonthSummary_viewPerform', 32, 0, 1, 3, 'MAC_viewPerform', 'MUM_StaffMonthSummary', 'MUI_StaffMonthSummary_viewPerform'),
('MAA_StaffQuarterEval_evalLineChange', 30, 0, 1, 2, 'MAC_evalLineChange', 'MUM_StaffQuarterEval', 'MUI_StaffQuarterEval_evalLineChange'),
('MAA_StaffYearAssess_assessLineChange', 30, 0, 1, 2, 'MAC_assessLineChange', 'MUM_StaffYearAssess', 'MUI_StaffYearAssess_assessLineChange'),
('MAA_TaskExecute_initDetails', 30, 0, 1, 3, 'MAC_initDetails', 'MUM_TaskExecute', 'MUI_TaskExecute_initDetails');
-- field events: an event-carrier UI of the screen's UI main (class NULL, so it is not taken as the edit UI) holding the field's item
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ComPlanOutline_events', 'ComPlanOutline_events', 'ComPlanOutline', 1, 0, NULL, 'MUM_ComPlanOutline'),
('MUI_OperationDayEdit_events', 'OperationDayEdit_events', 'OperationDayEdit', 1, 0, NULL, 'MUM_OperationDayEdit'),
('MUI_OperationMonthReport_events', 'OperationMonthReport_events', 'OperationMonthReport', 1, 0, NULL, 'MUM_OperationMonthReport'),
('MUI_PlanManageSystemSet_events', 'PlanManageSystemSet_events', 'PlanManageSystemSet', 1, 0, NULL, 'MUM_PlanManageSystemSet'),
('MUI_ProjectDelayApply_events', 'ProjectDelayApply_events', 'ProjectDelayApply', 1, 0, NULL, 'MUM_ProjectDelayApply'),
('MUI_ProjectMonthReport_events', 'ProjectMonthReport_events', 'ProjectMonthReport', 1, 0, NULL, 'MUM_ProjectMonthReport'),
('MUI_ProjectPlanAssessment_events', 'ProjectPlanAssessment_events', 'ProjectPlanAssessment', 1, 0, NULL, 'MUM_ProjectPlanAssessment'),
('MUI_StaffMonthSummary_events', 'StaffMonthSummary_events', 'StaffMonthSummary', 1, 0, NULL, 'MUM_StaffMonthSummary'),
('MUI_PlanWarnSet_events', 'PlanWarnSet_events', 'PlanWarnSet', 1, 0, NULL, 'MUM_PlanWarnSet');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_ComPlanOutline_dutyPerson', 'dutyPerson', 1, 'dutyPerson', 'oprValueObject.dutyPerson', 'MPR_ComPlanOutline_dutyPerson', 7, 0, 0, 'MUI_ComPlanOutline_events'),
('MUII_OperationDayEdit_reportDepart', 'reportDepart', 1, 'reportDepart', 'oprValueObject.reportDepart', 'MPR_OperationDayEdit_reportDepart', 7, 0, 0, 'MUI_OperationDayEdit_events'),
('MUII_OperationMonthReport_company', 'company', 1, 'company', 'oprValueObject.company', 'MPR_OperationMonthReport_company', 7, 0, 0, 'MUI_OperationMonthReport_events'),
('MUII_PlanManageSystemSet_company', 'company', 1, 'company', 'oprValueObject.company', 'MPR_PlanManageSystemSet_company', 7, 0, 0, 'MUI_PlanManageSystemSet_events'),
('MUII_PlanManageSystemSet_project', 'project', 1, 'project', 'oprValueObject.project', 'MPR_PlanManageSystemSet_project', 7, 0, 0, 'MUI_PlanManageSystemSet_events'),
('MUII_ProjectDelayApply_company', 'company', 1, 'company', 'oprValueObject.company', 'MPR_ProjectDelayApply_company', 7, 0, 0, 'MUI_ProjectDelayApply_events'),
('MUII_ProjectDelayApply_project', 'project', 1, 'project', 'oprValueObject.project', 'MPR_ProjectDelayApply_project', 7, 0, 0, 'MUI_ProjectDelayApply_events'),
('MUII_ProjectDelayApply_delayReason', 'delayReason', 1, 'delayReason', 'oprValueObject.delayReason', 'MPR_ProjectDelayApply_delayReason', 7, 0, 0, 'MUI_ProjectDelayApply_events'),
('MUII_ProjectMonthReport_company', 'company', 1, 'company', 'oprValueObject.company', 'MPR_ProjectMonthReport_company', 7, 0, 0, 'MUI_ProjectMonthReport_events'),
('MUII_ProjectMonthReport_project', 'project', 1, 'project', 'oprValueObject.project', 'MPR_ProjectMonthReport_project', 7, 0, 0, 'MUI_ProjectMonthReport_events'),
('MUII_ProjectPlanAssessment_year', 'year', 1, 'year', 'oprValueObject.year', 'MPR_ProjectPlanAssessment_year', 7, 0, 0, 'MUI_ProjectPlanAssessment_events'),
('MUII_ProjectPlanAssessment_monthly', 'monthly', 1, 'monthly', 'oprValueObject.monthly', 'MPR_ProjectPlanAssessment_monthly', 7, 0, 0, 'MUI_ProjectPlanAssessment_events'),
('MUII_StaffMonthSummary_staffMonthPlan', 'staffMonthPlan', 1, 'staffMonthPlan', 'oprValueObject.staffMonthPlan', 'MPR_StaffMonthSummary_staffMonthPlan', 7, 0, 0, 'MUI_StaffMonthSummary_events'),
('MUII_PlanWarnSet_controlLevel', 'controlLevel', 1, 'controlLevel', 'oprValueObject.controlLevel', 'MPR_PlanWarnSet_controlLevel', 7, 0, 0, 'MUI_PlanWarnSet_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_ComPlanOutline_changeDutyPerson', 'changeDutyPerson', '更改责任人事件', 1),
('MUE_OperationDayEdit_changeReportDepart', 'changeReportDepart', 'changeReportDepart', 1),
('MUE_OperationMonthReport_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PlanManageSystemSet_changeCompany', 'changeCompany', '改变公司事件', 1),
('MUE_PlanManageSystemSet_changeProject', 'changeProject', '改变项目事件', 1),
('MUE_ProjectDelayApply_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProjectDelayApply_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ProjectDelayApply_changeDelayReason', 'changeDelayReason', 'changeDelayReason', 1),
('MUE_ProjectMonthReport_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProjectMonthReport_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PPA_findassessmentlinesByYearMonth', 'findassessmentlinesByYearMonth', 'findassessmentlinesByYearMonth', 1),
('MUE_StaffMonthSummary_planChangeLines', 'planChangeLines', 'planChangeLines', 1),
('MUE_PlanWarnSet_changeControlLevel', 'changeControlLevel', 'changeControlLevel', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_ComPlanOutline_changeDutyPerson_dutyPerson', 'MUII_ComPlanOutline_dutyPerson', 'MUE_ComPlanOutline_changeDutyPerson'),
('MUER_OperationDayEdit_changeReportDepart_reportDepart', 'MUII_OperationDayEdit_reportDepart', 'MUE_OperationDayEdit_changeReportDepart'),
('MUER_OperationMonthReport_changeCompany_company', 'MUII_OperationMonthReport_company', 'MUE_OperationMonthReport_changeCompany'),
('MUER_PlanManageSystemSet_changeCompany_company', 'MUII_PlanManageSystemSet_company', 'MUE_PlanManageSystemSet_changeCompany'),
('MUER_PlanManageSystemSet_changeProject_project', 'MUII_PlanManageSystemSet_project', 'MUE_PlanManageSystemSet_changeProject'),
('MUER_ProjectDelayApply_changeCompany_company', 'MUII_ProjectDelayApply_company', 'MUE_ProjectDelayApply_changeCompany'),
('MUER_ProjectDelayApply_changeProject_project', 'MUII_ProjectDelayApply_project', 'MUE_ProjectDelayApply_changeProject'),
('MUER_ProjectDelayApply_changeDelayReason_delayReason', 'MUII_ProjectDelayApply_delayReason', 'MUE_ProjectDelayApply_changeDelayReason'),
('MUER_ProjectMonthReport_changeCompany_company', 'MUII_ProjectMonthReport_company', 'MUE_ProjectMonthReport_changeCompany'),
('MUER_ProjectMonthReport_changeProject_project', 'MUII_ProjectMonthReport_project', 'MUE_ProjectMonthReport_changeProject'),
('MUER_ProjectPlanAssessment_findassessmentlinesByYearMonth_year', 'MUII_ProjectPlanAssessment_year', 'MUE_PPA_findassessmentlinesByYearMonth'),
('MUER_ProjectPlanAssessment_findassessmentlinesByYearMonth_monthly', 'MUII_ProjectPlanAssessment_monthly', 'MUE_PPA_findassessmentlinesByYearMonth'),
('MUER_StaffMonthSummary_planChangeLines_staffMonthPlan', 'MUII_StaffMonthSummary_staffMonthPlan', 'MUE_StaffMonthSummary_planChangeLines'),
('MUER_PlanWarnSet_changeControlLevel_controlLevel', 'MUII_PlanWarnSet_controlLevel', 'MUE_PlanWarnSet_changeControlLevel');

-- the parameters that take oids get the generic picker of the class the code looks them up in (a prompt box, 1, for one
-- row; a list box, 14, for several, comma-joined). QuarterPlanAdjust's generateTask reads its staffOid as a department (OrgUnitVO)
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ComPlanOutlineDetail' WHERE FOID = 'MUII_ComPlanOutline_showEvaluationLineDetail_lineOid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID IN ('MUII_MonthPlanAdjustInfo_selectShowInformation_proOid',
'MUII_MonthPlanAdjustInfo_selectShowInformation_projectoid', 'MUII_ProjectPlanTaskExecute_queryTask_projectOid', 'MUII_AuditProjectPlanSummary_AuditProjectPlanSummaryList_project');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Staff' WHERE FOID IN ('MUII_MonthPlanAdjustInfo_selectShowInformation_userOid',
'MUII_StaffMonthPlan_generateTask_staffOid');
UPDATE TMUIITEM SET FLABLE = '人员(部门人员当月)', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Staff' WHERE FOID = 'MUII_MonthPlanAdjustInfo_selectShowInformation_toid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_OrgUnit' WHERE FOID = 'MUII_MonthPlanAdjustInfo_generateTask_deptOid';
UPDATE TMUIITEM SET FLABLE = '部门', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_OrgUnit' WHERE FOID = 'MUII_QuarterPlanAdjust_generateTask_staffOid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Company' WHERE FOID IN ('MUII_QuarterPlanAdjust_generateTask_companyOid',
'MUII_AuditProjectPlanSummary_AuditProjectPlanSummaryList_company');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_QuarterPlanAdjust' WHERE FOID = 'MUII_QuarterPlanSummary_changeQuarterPlanAdjust_quarterPlanAdjustOid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Staff' WHERE FOID = 'MUII_StaffYearAssess_assessLineChange_staffOids';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_OrgUnit' WHERE FOID = 'MUII_AuditProjectPlanSummary_AuditProjectPlanSummaryList_departStr';
