-- Screens of 015_costmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_CostSubjectC (org.evlaren.costmanagement.basedata.main.A_CostSubjectCMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CostSubjectC', 'A_CostSubjectC', 'CostSubjectC', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostSubjectC', 'CostSubjectC_default', 'CostSubjectC默认方案', 1, 1, 1, 'MC_CostSubjectC');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostSubjectC_code', 'MQS_CostSubjectC', 'MPR_CostSubjectC_code', 'code', 'code', 1, 120, 1),
('MQR_CostSubjectC_name', 'MQS_CostSubjectC', 'MPR_CostSubjectC_name', 'name', 'name', 1, 120, 2),
('MQR_CostSubjectC_apportionType', 'MQS_CostSubjectC', 'MPR_CostSubjectC_apportionType', 'apportionType', 'apportionType', 1, 120, 3),
('MQR_CostSubjectC_isCompanySubject', 'MQS_CostSubjectC', 'MPR_CostSubjectC_isCompanySubject', 'isCompanySubject', 'isCompanySubject', 1, 120, 4),
('MQR_CostSubjectC_leaf', 'MQS_CostSubjectC', 'MPR_CostSubjectC_leaf', 'leaf', 'leaf', 1, 120, 5),
('MQR_CostSubjectC_remark', 'MQS_CostSubjectC', 'MPR_CostSubjectC_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CostSubjectC_stopPayAmount', 'MQS_CostSubjectC', 'MPR_CostSubjectC_stopPayAmount', 'stopPayAmount', 'stopPayAmount', 1, 120, 7),
('MQR_CostSubjectC_stopPayControlType', 'MQS_CostSubjectC', 'MPR_CostSubjectC_stopPayControlType', 'stopPayControlType', 'stopPayControlType', 1, 120, 8),
('MQR_CostSubjectC_stopPayLine', 'MQS_CostSubjectC', 'MPR_CostSubjectC_stopPayLine', 'stopPayLine', 'stopPayLine', 1, 120, 9),
('MQR_CostSubjectC_struId', 'MQS_CostSubjectC', 'MPR_CostSubjectC_struId', 'struId', 'struId', 1, 120, 10),
('MQR_CostSubjectC_warnAmount', 'MQS_CostSubjectC', 'MPR_CostSubjectC_warnAmount', 'warnAmount', 'warnAmount', 1, 120, 11),
('MQR_CostSubjectC_warnControlType', 'MQS_CostSubjectC', 'MPR_CostSubjectC_warnControlType', 'warnControlType', 'warnControlType', 1, 120, 12),
('MQR_CostSubjectC_warnLine', 'MQS_CostSubjectC', 'MPR_CostSubjectC_warnLine', 'warnLine', 'warnLine', 1, 120, 13),
('MQR_CostSubjectC_creator', 'MQS_CostSubjectC', 'MPR_CostSubjectC_creator', 'creator', 'creator', 1, 120, 14),
('MQR_CostSubjectC_company', 'MQS_CostSubjectC', 'MPR_CostSubjectC_company', 'company', 'company', 1, 120, 15),
('MQR_CostSubjectC_status', 'MQS_CostSubjectC', 'MPR_CostSubjectC_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostSubjectC_code', 'MQS_CostSubjectC', 'MPR_CostSubjectC_code', 'code', 'code', 8, 1, 1),
('MQC_CostSubjectC_name', 'MQS_CostSubjectC', 'MPR_CostSubjectC_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CostSubjectC', 'A_CostSubjectC', 'CostSubjectC', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_CostSubjectC', 'MUM_A_CostSubjectC', 'MQS_CostSubjectC');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CostSubjectC_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CostSubjectC'),
('MAA_A_CostSubjectC_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CostSubjectC'),
('MAA_A_CostSubjectC_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CostSubjectC'),
('MAA_A_CostSubjectC_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CostSubjectC'),
('MAA_A_CostSubjectC_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CostSubjectC'),
('MAA_A_CostSubjectC_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CostSubjectC'),
('MAA_A_CostSubjectC_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CostSubjectC');

-- A_CostSubjectP (org.evlaren.costmanagement.basedata.main.A_CostSubjectPMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CostSubjectP', 'A_CostSubjectP', 'CostSubjectP', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostSubjectP', 'CostSubjectP_default', 'CostSubjectP默认方案', 1, 1, 1, 'MC_CostSubjectP');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostSubjectP_code', 'MQS_CostSubjectP', 'MPR_CostSubjectP_code', 'code', 'code', 1, 120, 1),
('MQR_CostSubjectP_name', 'MQS_CostSubjectP', 'MPR_CostSubjectP_name', 'name', 'name', 1, 120, 2),
('MQR_CostSubjectP_apportionType', 'MQS_CostSubjectP', 'MPR_CostSubjectP_apportionType', 'apportionType', 'apportionType', 1, 120, 3),
('MQR_CostSubjectP_isCompanySubject', 'MQS_CostSubjectP', 'MPR_CostSubjectP_isCompanySubject', 'isCompanySubject', 'isCompanySubject', 1, 120, 4),
('MQR_CostSubjectP_leaf', 'MQS_CostSubjectP', 'MPR_CostSubjectP_leaf', 'leaf', 'leaf', 1, 120, 5),
('MQR_CostSubjectP_remark', 'MQS_CostSubjectP', 'MPR_CostSubjectP_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CostSubjectP_stopPayAmount', 'MQS_CostSubjectP', 'MPR_CostSubjectP_stopPayAmount', 'stopPayAmount', 'stopPayAmount', 1, 120, 7),
('MQR_CostSubjectP_stopPayControlType', 'MQS_CostSubjectP', 'MPR_CostSubjectP_stopPayControlType', 'stopPayControlType', 'stopPayControlType', 1, 120, 8),
('MQR_CostSubjectP_stopPayLine', 'MQS_CostSubjectP', 'MPR_CostSubjectP_stopPayLine', 'stopPayLine', 'stopPayLine', 1, 120, 9),
('MQR_CostSubjectP_struId', 'MQS_CostSubjectP', 'MPR_CostSubjectP_struId', 'struId', 'struId', 1, 120, 10),
('MQR_CostSubjectP_warnAmount', 'MQS_CostSubjectP', 'MPR_CostSubjectP_warnAmount', 'warnAmount', 'warnAmount', 1, 120, 11),
('MQR_CostSubjectP_warnLine', 'MQS_CostSubjectP', 'MPR_CostSubjectP_warnLine', 'warnLine', 'warnLine', 1, 120, 12),
('MQR_CostSubjectP_costSubjectC', 'MQS_CostSubjectP', 'MPR_CostSubjectP_costSubjectC', 'costSubjectC', 'costSubjectC', 1, 120, 13),
('MQR_CostSubjectP_project', 'MQS_CostSubjectP', 'MPR_CostSubjectP_project', 'project', 'project', 1, 120, 14),
('MQR_CostSubjectP_creator', 'MQS_CostSubjectP', 'MPR_CostSubjectP_creator', 'creator', 'creator', 1, 120, 15),
('MQR_CostSubjectP_company', 'MQS_CostSubjectP', 'MPR_CostSubjectP_company', 'company', 'company', 1, 120, 16),
('MQR_CostSubjectP_status', 'MQS_CostSubjectP', 'MPR_CostSubjectP_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostSubjectP_code', 'MQS_CostSubjectP', 'MPR_CostSubjectP_code', 'code', 'code', 8, 1, 1),
('MQC_CostSubjectP_name', 'MQS_CostSubjectP', 'MPR_CostSubjectP_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CostSubjectP', 'A_CostSubjectP', 'CostSubjectP', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_CostSubjectP', 'MUM_A_CostSubjectP', 'MQS_CostSubjectP');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CostSubjectP_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CostSubjectP'),
('MAA_A_CostSubjectP_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CostSubjectP'),
('MAA_A_CostSubjectP_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CostSubjectP'),
('MAA_A_CostSubjectP_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CostSubjectP'),
('MAA_A_CostSubjectP_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CostSubjectP'),
('MAA_A_CostSubjectP_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CostSubjectP'),
('MAA_A_CostSubjectP_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CostSubjectP');

-- A_ECost (org.evlaren.costmanagement.basedata.main.A_ECostMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ECost', 'A_ECost', 'ECost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ECost', 'ECost_default', 'ECost默认方案', 1, 1, 1, 'MC_ECost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ECost_voucherID', 'MQS_ECost', 'MPR_ECost_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ECost_code', 'MQS_ECost', 'MPR_ECost_code', 'code', 'code', 1, 120, 2),
('MQR_ECost_name', 'MQS_ECost', 'MPR_ECost_name', 'name', 'name', 1, 120, 3),
('MQR_ECost_voucherDate', 'MQS_ECost', 'MPR_ECost_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ECost_calculatorDate', 'MQS_ECost', 'MPR_ECost_calculatorDate', 'calculatorDate', 'calculatorDate', 1, 120, 5),
('MQR_ECost_handler', 'MQS_ECost', 'MPR_ECost_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ECost_remark', 'MQS_ECost', 'MPR_ECost_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ECost_srcMActivityOid', 'MQS_ECost', 'MPR_ECost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ECost_srcMClassOid', 'MQS_ECost', 'MPR_ECost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ECost_srcVoucherID', 'MQS_ECost', 'MPR_ECost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ECost_srcVoucherOid', 'MQS_ECost', 'MPR_ECost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ECost_sumCost', 'MQS_ECost', 'MPR_ECost_sumCost', 'sumCost', 'sumCost', 1, 120, 12),
('MQR_ECost_vocherSource', 'MQS_ECost', 'MPR_ECost_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ECost_calculator', 'MQS_ECost', 'MPR_ECost_calculator', 'calculator', 'calculator', 1, 120, 14),
('MQR_ECost_department', 'MQS_ECost', 'MPR_ECost_department', 'department', 'department', 1, 120, 15),
('MQR_ECost_gestor', 'MQS_ECost', 'MPR_ECost_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ECost_project', 'MQS_ECost', 'MPR_ECost_project', 'project', 'project', 1, 120, 17),
('MQR_ECost_creator', 'MQS_ECost', 'MPR_ECost_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ECost_company', 'MQS_ECost', 'MPR_ECost_company', 'company', 'company', 1, 120, 19),
('MQR_ECost_status', 'MQS_ECost', 'MPR_ECost_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ECost_voucherID', 'MQS_ECost', 'MPR_ECost_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ECost_code', 'MQS_ECost', 'MPR_ECost_code', 'code', 'code', 8, 1, 2),
('MQC_ECost_name', 'MQS_ECost', 'MPR_ECost_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ECost', 'A_ECost', 'ECost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_ECost', 'MUM_A_ECost', 'MQS_ECost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ECost_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ECost'),
('MAA_A_ECost_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ECost'),
('MAA_A_ECost_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ECost'),
('MAA_A_ECost_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ECost'),
('MAA_A_ECost_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ECost'),
('MAA_A_ECost_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ECost'),
('MAA_A_ECost_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ECost'),
('MAA_A_ECost_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ECost'),
('MAA_A_ECost_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ECost'),
('MAA_A_ECost_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ECost'),
('MAA_A_ECost_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ECost');

-- A_FinalCost (org.evlaren.costmanagement.basedata.main.A_FinalCostMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_FinalCost', 'A_FinalCost', 'FinalECost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinalECost', 'FinalECost_default', 'FinalECost默认方案', 1, 1, 1, 'MC_FinalECost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinalECost_voucherID', 'MQS_FinalECost', 'MPR_FinalECost_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinalECost_code', 'MQS_FinalECost', 'MPR_FinalECost_code', 'code', 'code', 1, 120, 2),
('MQR_FinalECost_name', 'MQS_FinalECost', 'MPR_FinalECost_name', 'name', 'name', 1, 120, 3),
('MQR_FinalECost_voucherDate', 'MQS_FinalECost', 'MPR_FinalECost_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_FinalECost_calculatorDate', 'MQS_FinalECost', 'MPR_FinalECost_calculatorDate', 'calculatorDate', 'calculatorDate', 1, 120, 5),
('MQR_FinalECost_handler', 'MQS_FinalECost', 'MPR_FinalECost_handler', 'handler', 'handler', 1, 120, 6),
('MQR_FinalECost_isNew', 'MQS_FinalECost', 'MPR_FinalECost_isNew', 'isNew', 'isNew', 1, 120, 7),
('MQR_FinalECost_remark', 'MQS_FinalECost', 'MPR_FinalECost_remark', 'remark', 'remark', 1, 120, 8),
('MQR_FinalECost_srcMActivityOid', 'MQS_FinalECost', 'MPR_FinalECost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_FinalECost_srcMClassOid', 'MQS_FinalECost', 'MPR_FinalECost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_FinalECost_srcVoucherID', 'MQS_FinalECost', 'MPR_FinalECost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_FinalECost_srcVoucherOid', 'MQS_FinalECost', 'MPR_FinalECost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_FinalECost_sumCost', 'MQS_FinalECost', 'MPR_FinalECost_sumCost', 'sumCost', 'sumCost', 1, 120, 13),
('MQR_FinalECost_versionNO', 'MQS_FinalECost', 'MPR_FinalECost_versionNO', 'versionNO', 'versionNO', 1, 120, 14),
('MQR_FinalECost_versionNum', 'MQS_FinalECost', 'MPR_FinalECost_versionNum', 'versionNum', 'versionNum', 1, 120, 15),
('MQR_FinalECost_vocherSource', 'MQS_FinalECost', 'MPR_FinalECost_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_FinalECost_calculator', 'MQS_FinalECost', 'MPR_FinalECost_calculator', 'calculator', 'calculator', 1, 120, 17),
('MQR_FinalECost_department', 'MQS_FinalECost', 'MPR_FinalECost_department', 'department', 'department', 1, 120, 18),
('MQR_FinalECost_gestor', 'MQS_FinalECost', 'MPR_FinalECost_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_FinalECost_product', 'MQS_FinalECost', 'MPR_FinalECost_product', 'product', 'product', 1, 120, 20),
('MQR_FinalECost_status', 'MQS_FinalECost', 'MPR_FinalECost_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinalECost_voucherID', 'MQS_FinalECost', 'MPR_FinalECost_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_FinalECost_code', 'MQS_FinalECost', 'MPR_FinalECost_code', 'code', 'code', 8, 1, 2),
('MQC_FinalECost_name', 'MQS_FinalECost', 'MPR_FinalECost_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_FinalCost', 'A_FinalCost', 'FinalECost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalECost', 'MUM_A_FinalCost', 'MQS_FinalECost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_FinalCost_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_FinalCost'),
('MAA_A_FinalCost_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_FinalCost');

-- A_ProductArea (org.evlaren.costmanagement.basedata.main.A_ProductAreaMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProductArea', 'A_ProductArea', 'ProductArea', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProductArea', 'ProductArea_default', 'ProductArea默认方案', 1, 1, 1, 'MC_ProductArea');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProductArea_code', 'MQS_ProductArea', 'MPR_ProductArea_code', 'code', 'code', 1, 120, 1),
('MQR_ProductArea_name', 'MQS_ProductArea', 'MPR_ProductArea_name', 'name', 'name', 1, 120, 2),
('MQR_ProductArea_areaType', 'MQS_ProductArea', 'MPR_ProductArea_areaType', 'areaType', 'areaType', 1, 120, 3),
('MQR_ProductArea_remark', 'MQS_ProductArea', 'MPR_ProductArea_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProductArea_project', 'MQS_ProductArea', 'MPR_ProductArea_project', 'project', 'project', 1, 120, 5),
('MQR_ProductArea_creator', 'MQS_ProductArea', 'MPR_ProductArea_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ProductArea_company', 'MQS_ProductArea', 'MPR_ProductArea_company', 'company', 'company', 1, 120, 7),
('MQR_ProductArea_status', 'MQS_ProductArea', 'MPR_ProductArea_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProductArea_code', 'MQS_ProductArea', 'MPR_ProductArea_code', 'code', 'code', 8, 1, 1),
('MQC_ProductArea_name', 'MQS_ProductArea', 'MPR_ProductArea_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProductArea_code', 'MPR_ProductArea_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProductArea', 'A_ProductArea', 'ProductArea', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProductArea', 'MUM_A_ProductArea', 'MQS_ProductArea');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProductArea_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ProductArea'),
('MAA_A_ProductArea_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ProductArea');

-- A_ProjectProduct (org.evlaren.costmanagement.basedata.main.A_ProjectProductMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectProduct', 'A_ProjectProduct', 'ProjectProduct', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectProduct', 'ProjectProduct_default', 'ProjectProduct默认方案', 1, 1, 1, 'MC_ProjectProduct');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectProduct_code', 'MQS_ProjectProduct', 'MPR_ProjectProduct_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectProduct_name', 'MQS_ProjectProduct', 'MPR_ProjectProduct_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectProduct_leaf', 'MQS_ProjectProduct', 'MPR_ProjectProduct_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_ProjectProduct_remark', 'MQS_ProjectProduct', 'MPR_ProjectProduct_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProjectProduct_struId', 'MQS_ProjectProduct', 'MPR_ProjectProduct_struId', 'struId', 'struId', 1, 120, 5),
('MQR_ProjectProduct_project', 'MQS_ProjectProduct', 'MPR_ProjectProduct_project', 'project', 'project', 1, 120, 6),
('MQR_ProjectProduct_creator', 'MQS_ProjectProduct', 'MPR_ProjectProduct_creator', 'creator', 'creator', 1, 120, 7),
('MQR_ProjectProduct_company', 'MQS_ProjectProduct', 'MPR_ProjectProduct_company', 'company', 'company', 1, 120, 8),
('MQR_ProjectProduct_status', 'MQS_ProjectProduct', 'MPR_ProjectProduct_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectProduct_code', 'MQS_ProjectProduct', 'MPR_ProjectProduct_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectProduct_name', 'MQS_ProjectProduct', 'MPR_ProjectProduct_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectProduct', 'A_ProjectProduct', 'ProjectProduct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProjectProduct', 'MUM_A_ProjectProduct', 'MQS_ProjectProduct');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectProduct_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectProduct'),
('MAA_A_ProjectProduct_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectProduct'),
('MAA_A_ProjectProduct_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectProduct'),
('MAA_A_ProjectProduct_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectProduct'),
('MAA_A_ProjectProduct_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectProduct'),
('MAA_A_ProjectProduct_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectProduct'),
('MAA_A_ProjectProduct_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectProduct');

-- FinalCostAdjust (org.evlaren.costmanagement.basedata.main.FinalCostAdjustMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinalCostAdjust', 'FinalCostAdjust', 'FinalCostAdjust', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinalCostAdjust', 'FinalCostAdjust_default', 'FinalCostAdjust默认方案', 1, 1, 1, 'MC_FinalCostAdjust');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinalCostAdjust_voucherID', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinalCostAdjust_voucherDate', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinalCostAdjust_handDate', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_handDate', 'handDate', 'handDate', 1, 120, 3),
('MQR_FinalCostAdjust_handler', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_handler', 'handler', 'handler', 1, 120, 4),
('MQR_FinalCostAdjust_remark', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_remark', 'remark', 'remark', 1, 120, 5),
('MQR_FinalCostAdjust_srcMActivityOid', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_FinalCostAdjust_srcMClassOid', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_FinalCostAdjust_srcVoucherID', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_FinalCostAdjust_srcVoucherOid', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_FinalCostAdjust_totalAdjust', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_totalAdjust', 'totalAdjust', 'totalAdjust', 1, 120, 10),
('MQR_FinalCostAdjust_validTime', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_validTime', 'validTime', 'validTime', 1, 120, 11),
('MQR_FinalCostAdjust_vocherSource', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_FinalCostAdjust_developProcess', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_developProcess', 'developProcess', 'developProcess', 1, 120, 13),
('MQR_FinalCostAdjust_dutyPerson', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 120, 14),
('MQR_FinalCostAdjust_gestor', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_FinalCostAdjust_gestorDep', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_gestorDep', 'gestorDep', 'gestorDep', 1, 120, 16),
('MQR_FinalCostAdjust_handPerson', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_handPerson', 'handPerson', 'handPerson', 1, 120, 17),
('MQR_FinalCostAdjust_orginFinalcost', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_orginFinalcost', 'orginFinalcost', 'orginFinalcost', 1, 120, 18),
('MQR_FinalCostAdjust_planPhase', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_planPhase', 'planPhase', 'planPhase', 1, 120, 19),
('MQR_FinalCostAdjust_product', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_product', 'product', 'product', 1, 120, 20),
('MQR_FinalCostAdjust_status', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinalCostAdjust_voucherID', 'MQS_FinalCostAdjust', 'MPR_FinalCostAdjust_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinalCostAdjust', 'FinalCostAdjust', 'FinalCostAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalCostAdjust', 'MUM_FinalCostAdjust', 'MQS_FinalCostAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinalCostAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinalCostAdjust'),
('MAA_FinalCostAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinalCostAdjust');

-- FinalECostReport (org.evlaren.costmanagement.basedata.main.FinalECostReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinalECostReport', 'FinalECostReport', 'FinalECostReport', 0);

-- FinalEcostQuery (org.evlaren.costmanagement.basedata.main.FinalEcostQueryMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinalEcostQuery', 'FinalEcostQuery', 'FinalECost', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinalEcostQuery', 'FinalEcostQuery', 'FinalECost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalECost', 'MUM_FinalEcostQuery', 'MQS_FinalECost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinalEcostQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinalEcostQuery'),
('MAA_FinalEcostQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinalEcostQuery');

-- MeasuringModel (org.evlaren.costmanagement.basedata.main.MeasuringModelMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeasuringModel', 'MeasuringModel', 'MeasuringModel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeasuringModel', 'MeasuringModel_default', 'MeasuringModel默认方案', 1, 1, 1, 'MC_MeasuringModel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeasuringModel_code', 'MQS_MeasuringModel', 'MPR_MeasuringModel_code', 'code', 'code', 1, 120, 1),
('MQR_MeasuringModel_name', 'MQS_MeasuringModel', 'MPR_MeasuringModel_name', 'name', 'name', 1, 120, 2),
('MQR_MeasuringModel_remark', 'MQS_MeasuringModel', 'MPR_MeasuringModel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MeasuringModel_productClassify', 'MQS_MeasuringModel', 'MPR_MeasuringModel_productClassify', 'productClassify', 'productClassify', 1, 120, 4),
('MQR_MeasuringModel_creator', 'MQS_MeasuringModel', 'MPR_MeasuringModel_creator', 'creator', 'creator', 1, 120, 5),
('MQR_MeasuringModel_company', 'MQS_MeasuringModel', 'MPR_MeasuringModel_company', 'company', 'company', 1, 120, 6),
('MQR_MeasuringModel_status', 'MQS_MeasuringModel', 'MPR_MeasuringModel_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeasuringModel_code', 'MQS_MeasuringModel', 'MPR_MeasuringModel_code', 'code', 'code', 8, 1, 1),
('MQC_MeasuringModel_name', 'MQS_MeasuringModel', 'MPR_MeasuringModel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeasuringModel_code', 'MPR_MeasuringModel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeasuringModel', 'MeasuringModel', 'MeasuringModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_MeasuringModel', 'MUM_MeasuringModel', 'MQS_MeasuringModel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeasuringModel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeasuringModel'),
('MAA_MeasuringModel_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeasuringModel');

-- MeasuringPhase (org.evlaren.costmanagement.basedata.main.MeasuringPhaseMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeasuringPhase', 'MeasuringPhase', 'MeasuringPhase', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeasuringPhase', 'MeasuringPhase_default', 'MeasuringPhase默认方案', 1, 1, 1, 'MC_MeasuringPhase');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeasuringPhase_code', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_code', 'code', 'code', 1, 120, 1),
('MQR_MeasuringPhase_name', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_name', 'name', 'name', 1, 120, 2),
('MQR_MeasuringPhase_aggregate', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_aggregate', 'aggregate', 'aggregate', 1, 120, 3),
('MQR_MeasuringPhase_finalcost', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_finalcost', 'finalcost', 'finalcost', 1, 120, 4),
('MQR_MeasuringPhase_remark', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_remark', 'remark', 'remark', 1, 120, 5),
('MQR_MeasuringPhase_creator', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_creator', 'creator', 'creator', 1, 120, 6),
('MQR_MeasuringPhase_company', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_company', 'company', 'company', 1, 120, 7),
('MQR_MeasuringPhase_status', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeasuringPhase_code', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_code', 'code', 'code', 8, 1, 1),
('MQC_MeasuringPhase_name', 'MQS_MeasuringPhase', 'MPR_MeasuringPhase_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeasuringPhase_code', 'MPR_MeasuringPhase_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeasuringPhase', 'MeasuringPhase', 'MeasuringPhase', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_MeasuringPhase', 'MUM_MeasuringPhase', 'MQS_MeasuringPhase');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeasuringPhase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeasuringPhase'),
('MAA_MeasuringPhase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeasuringPhase'),
('MAA_MeasuringPhase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeasuringPhase'),
('MAA_MeasuringPhase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeasuringPhase'),
('MAA_MeasuringPhase_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeasuringPhase'),
('MAA_MeasuringPhase_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeasuringPhase'),
('MAA_MeasuringPhase_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeasuringPhase');

-- ProductClassify (org.evlaren.costmanagement.basedata.main.ProductClassifyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProductClassify', 'ProductClassify', 'ProductClassify', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProductClassify', 'ProductClassify_default', 'ProductClassify默认方案', 1, 1, 1, 'MC_ProductClassify');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProductClassify_code', 'MQS_ProductClassify', 'MPR_ProductClassify_code', 'code', 'code', 1, 120, 1),
('MQR_ProductClassify_name', 'MQS_ProductClassify', 'MPR_ProductClassify_name', 'name', 'name', 1, 120, 2),
('MQR_ProductClassify_remark', 'MQS_ProductClassify', 'MPR_ProductClassify_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ProductClassify_creator', 'MQS_ProductClassify', 'MPR_ProductClassify_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ProductClassify_company', 'MQS_ProductClassify', 'MPR_ProductClassify_company', 'company', 'company', 1, 120, 5),
('MQR_ProductClassify_status', 'MQS_ProductClassify', 'MPR_ProductClassify_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProductClassify_code', 'MQS_ProductClassify', 'MPR_ProductClassify_code', 'code', 'code', 8, 1, 1),
('MQC_ProductClassify_name', 'MQS_ProductClassify', 'MPR_ProductClassify_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProductClassify_code', 'MPR_ProductClassify_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProductClassify', 'ProductClassify', 'ProductClassify', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProductClassify', 'MUM_ProductClassify', 'MQS_ProductClassify');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProductClassify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProductClassify'),
('MAA_ProductClassify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProductClassify'),
('MAA_ProductClassify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProductClassify'),
('MAA_ProductClassify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProductClassify'),
('MAA_ProductClassify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProductClassify'),
('MAA_ProductClassify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProductClassify'),
('MAA_ProductClassify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProductClassify');

-- ProductStruct (org.evlaren.costmanagement.basedata.main.ProductStructMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProductStruct', 'ProductStruct', 'ProductStruct', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProductStruct', 'ProductStruct_default', 'ProductStruct默认方案', 1, 1, 1, 'MC_ProductStruct');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProductStruct_voucherID', 'MQS_ProductStruct', 'MPR_ProductStruct_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProductStruct_name', 'MQS_ProductStruct', 'MPR_ProductStruct_name', 'name', 'name', 1, 120, 2),
('MQR_ProductStruct_voucherDate', 'MQS_ProductStruct', 'MPR_ProductStruct_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ProductStruct_buildArea', 'MQS_ProductStruct', 'MPR_ProductStruct_buildArea', 'buildArea', 'buildArea', 1, 120, 4),
('MQR_ProductStruct_handler', 'MQS_ProductStruct', 'MPR_ProductStruct_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ProductStruct_newVer', 'MQS_ProductStruct', 'MPR_ProductStruct_newVer', 'newVer', 'newVer', 1, 120, 6),
('MQR_ProductStruct_remark', 'MQS_ProductStruct', 'MPR_ProductStruct_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ProductStruct_saleArea', 'MQS_ProductStruct', 'MPR_ProductStruct_saleArea', 'saleArea', 'saleArea', 1, 120, 8),
('MQR_ProductStruct_srcMActivityOid', 'MQS_ProductStruct', 'MPR_ProductStruct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ProductStruct_srcMClassOid', 'MQS_ProductStruct', 'MPR_ProductStruct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ProductStruct_srcVoucherID', 'MQS_ProductStruct', 'MPR_ProductStruct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ProductStruct_srcVoucherOid', 'MQS_ProductStruct', 'MPR_ProductStruct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ProductStruct_version', 'MQS_ProductStruct', 'MPR_ProductStruct_version', 'version', 'version', 1, 120, 13),
('MQR_ProductStruct_versionNum', 'MQS_ProductStruct', 'MPR_ProductStruct_versionNum', 'versionNum', 'versionNum', 1, 120, 14),
('MQR_ProductStruct_vocherSource', 'MQS_ProductStruct', 'MPR_ProductStruct_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ProductStruct_gestor', 'MQS_ProductStruct', 'MPR_ProductStruct_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ProductStruct_project', 'MQS_ProductStruct', 'MPR_ProductStruct_project', 'project', 'project', 1, 120, 17),
('MQR_ProductStruct_creator', 'MQS_ProductStruct', 'MPR_ProductStruct_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ProductStruct_company', 'MQS_ProductStruct', 'MPR_ProductStruct_company', 'company', 'company', 1, 120, 19),
('MQR_ProductStruct_status', 'MQS_ProductStruct', 'MPR_ProductStruct_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProductStruct_voucherID', 'MQS_ProductStruct', 'MPR_ProductStruct_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProductStruct_name', 'MQS_ProductStruct', 'MPR_ProductStruct_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProductStruct', 'ProductStruct', 'ProductStruct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProductStruct', 'MUM_ProductStruct', 'MQS_ProductStruct');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProductStruct_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProductStruct'),
('MAA_ProductStruct_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProductStruct'),
('MAA_ProductStruct_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProductStruct'),
('MAA_ProductStruct_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProductStruct'),
('MAA_ProductStruct_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProductStruct'),
('MAA_ProductStruct_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProductStruct'),
('MAA_ProductStruct_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProductStruct'),
('MAA_ProductStruct_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProductStruct'),
('MAA_ProductStruct_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProductStruct'),
('MAA_ProductStruct_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProductStruct'),
('MAA_ProductStruct_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProductStruct');

-- ProjectDynamicProfitRegister (org.evlaren.costmanagement.basedata.main.ProjectDynamicProfitRegisterMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister_default', 'ProjectDynamicProfitRegister默认方案', 1, 1, 1, 'MC_ProjectDynamicProfitRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectDynamicProfitRegister_voucherID', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectDynamicProfitRegister_voucherDate', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectDynamicProfitRegister_dynamicNetProfit', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_dynamicNetProfit', 'dynamicNetProfit', 'dynamicNetProfit', 1, 120, 3),
('MQR_ProjectDynamicProfitRegister_dynamicProfit', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_dynamicProfit', 'dynamicProfit', 'dynamicProfit', 1, 120, 4),
('MQR_ProjectDynamicProfitRegister_dynamicValueBTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_dynamicValueBTax', 'dynamicValueBTax', 'dynamicValueBTax', 1, 120, 5),
('MQR_ProjectDynamicProfitRegister_esOutputBTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_esOutputBTax', 'esOutputBTax', 'esOutputBTax', 1, 120, 6),
('MQR_ProjectDynamicProfitRegister_gestDate', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_gestDate', 'gestDate', 'gestDate', 1, 120, 7),
('MQR_ProjectDynamicProfitRegister_handler', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_handler', 'handler', 'handler', 1, 120, 8),
('MQR_ProjectDynamicProfitRegister_incomeOutOfBusiness', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_incomeOutOfBusiness', 'incomeOutOfBusiness', 'incomeOutOfBusiness', 1, 120, 9),
('MQR_ProjectDynamicProfitRegister_incomeTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_incomeTax', 'incomeTax', 'incomeTax', 1, 120, 10),
('MQR_ProjectDynamicProfitRegister_landPremiumOfNoBill', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_landPremiumOfNoBill', 'landPremiumOfNoBill', 'landPremiumOfNoBill', 1, 120, 11),
('MQR_ProjectDynamicProfitRegister_landTransfer', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_landTransfer', 'landTransfer', 'landTransfer', 1, 120, 12),
('MQR_ProjectDynamicProfitRegister_landTransferTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_landTransferTax', 'landTransferTax', 'landTransferTax', 1, 120, 13),
('MQR_ProjectDynamicProfitRegister_projectAddTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_projectAddTax', 'projectAddTax', 'projectAddTax', 1, 120, 14),
('MQR_ProjectDynamicProfitRegister_proportionOfEquity', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_proportionOfEquity', 'proportionOfEquity', 'proportionOfEquity', 1, 120, 15),
('MQR_ProjectDynamicProfitRegister_remark', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_remark', 'remark', 'remark', 1, 120, 16),
('MQR_ProjectDynamicProfitRegister_reportMonth', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_reportMonth', 'reportMonth', 'reportMonth', 1, 120, 17),
('MQR_ProjectDynamicProfitRegister_reportYear', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_reportYear', 'reportYear', 'reportYear', 1, 120, 18),
('MQR_ProjectDynamicProfitRegister_saleProfitRateAfterTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_saleProfitRateAfterTax', 'saleProfitRateAfterTax', 'saleProfitRateAfterTax', 1, 120, 19),
('MQR_ProjectDynamicProfitRegister_saleProfitRateBeforeTax', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 1, 120, 20),
('MQR_ProjectDynamicProfitRegister_status', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectDynamicProfitRegister_voucherID', 'MQS_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProjectDynamicProfitRegister', 'MUM_ProjectDynamicProfitRegister', 'MQS_ProjectDynamicProfitRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectDynamicProfitRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectDynamicProfitRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectDynamicProfitRegister');

-- ProjectParam (org.evlaren.costmanagement.basedata.main.ProjectParamMain, PGeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectParam', 'ProjectParam', 'ProjectParam', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectParam', 'ProjectParam_default', 'ProjectParam默认方案', 1, 1, 1, 'MC_ProjectParam');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectParam_contractPlan', 'MQS_ProjectParam', 'MPR_ProjectParam_contractPlan', 'contractPlan', 'contractPlan', 1, 120, 1),
('MQR_ProjectParam_contractShare', 'MQS_ProjectParam', 'MPR_ProjectParam_contractShare', 'contractShare', 'contractShare', 1, 120, 2),
('MQR_ProjectParam_enable', 'MQS_ProjectParam', 'MPR_ProjectParam_enable', 'enable', 'enable', 1, 120, 3),
('MQR_ProjectParam_enableContractPlan', 'MQS_ProjectParam', 'MPR_ProjectParam_enableContractPlan', 'enableContractPlan', 'enableContractPlan', 1, 120, 4),
('MQR_ProjectParam_fillCostsSubject', 'MQS_ProjectParam', 'MPR_ProjectParam_fillCostsSubject', 'fillCostsSubject', 'fillCostsSubject', 1, 120, 5),
('MQR_ProjectParam_finalcostEdit', 'MQS_ProjectParam', 'MPR_ProjectParam_finalcostEdit', 'finalcostEdit', 'finalcostEdit', 1, 120, 6),
('MQR_ProjectParam_forbidscale', 'MQS_ProjectParam', 'MPR_ProjectParam_forbidscale', 'forbidscale', 'forbidscale', 1, 120, 7),
('MQR_ProjectParam_productAssign', 'MQS_ProjectParam', 'MPR_ProjectParam_productAssign', 'productAssign', 'productAssign', 1, 120, 8),
('MQR_ProjectParam_purchaseEnable', 'MQS_ProjectParam', 'MPR_ProjectParam_purchaseEnable', 'purchaseEnable', 'purchaseEnable', 1, 120, 9),
('MQR_ProjectParam_subjectNot', 'MQS_ProjectParam', 'MPR_ProjectParam_subjectNot', 'subjectNot', 'subjectNot', 1, 120, 10),
('MQR_ProjectParam_warnscale', 'MQS_ProjectParam', 'MPR_ProjectParam_warnscale', 'warnscale', 'warnscale', 1, 120, 11),
('MQR_ProjectParam_whetherCheckOutOccur', 'MQS_ProjectParam', 'MPR_ProjectParam_whetherCheckOutOccur', 'whetherCheckOutOccur', 'whetherCheckOutOccur', 1, 120, 12),
('MQR_ProjectParam_contractCountRightType', 'MQS_ProjectParam', 'MPR_ProjectParam_contractCountRightType', 'contractCountRightType', 'contractCountRightType', 1, 120, 13),
('MQR_ProjectParam_project', 'MQS_ProjectParam', 'MPR_ProjectParam_project', 'project', 'project', 1, 120, 14),
('MQR_ProjectParam_creator', 'MQS_ProjectParam', 'MPR_ProjectParam_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ProjectParam_company', 'MQS_ProjectParam', 'MPR_ProjectParam_company', 'company', 'company', 1, 120, 16),
('MQR_ProjectParam_status', 'MQS_ProjectParam', 'MPR_ProjectParam_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectParam', 'ProjectParam', 'ProjectParam', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProjectParam', 'MUM_ProjectParam', 'MQS_ProjectParam');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectParam_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectParam'),
('MAA_ProjectParam_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectParam'),
('MAA_ProjectParam_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectParam'),
('MAA_ProjectParam_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectParam'),
('MAA_ProjectParam_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ProjectParam');

-- ProjectTargetProfitRegister (org.evlaren.costmanagement.basedata.main.ProjectTargetProfitRegisterMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectTargetProfitRegister', 'ProjectTargetProfitRegister_default', 'ProjectTargetProfitRegister默认方案', 1, 1, 1, 'MC_ProjectTargetProfitRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectTargetProfitRegister_voucherID', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectTargetProfitRegister_voucherDate', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectTargetProfitRegister_forecastDate', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_forecastDate', 'forecastDate', 'forecastDate', 1, 120, 3),
('MQR_ProjectTargetProfitRegister_gestDate', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_gestDate', 'gestDate', 'gestDate', 1, 120, 4),
('MQR_ProjectTargetProfitRegister_handler', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ProjectTargetProfitRegister_incomeOutOfBusiness', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_incomeOutOfBusiness', 'incomeOutOfBusiness', 'incomeOutOfBusiness', 1, 120, 6),
('MQR_ProjectTargetProfitRegister_incomeTax', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_incomeTax', 'incomeTax', 'incomeTax', 1, 120, 7),
('MQR_ProjectTargetProfitRegister_landPremiumOfNoBill', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_landPremiumOfNoBill', 'landPremiumOfNoBill', 'landPremiumOfNoBill', 1, 120, 8),
('MQR_ProjectTargetProfitRegister_landTransfer', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_landTransfer', 'landTransfer', 'landTransfer', 1, 120, 9),
('MQR_ProjectTargetProfitRegister_landTransferTax', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_landTransferTax', 'landTransferTax', 'landTransferTax', 1, 120, 10),
('MQR_ProjectTargetProfitRegister_projectAddTax', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_projectAddTax', 'projectAddTax', 'projectAddTax', 1, 120, 11),
('MQR_ProjectTargetProfitRegister_remark', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_remark', 'remark', 'remark', 1, 120, 12),
('MQR_ProjectTargetProfitRegister_saleProfitRateAfterTax', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_saleProfitRateAfterTax', 'saleProfitRateAfterTax', 'saleProfitRateAfterTax', 1, 120, 13),
('MQR_ProjectTargetProfitRegister_saleProfitRateBeforeTax', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 1, 120, 14),
('MQR_ProjectTargetProfitRegister_srcMActivityOid', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_ProjectTargetProfitRegister_srcMClassOid', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_ProjectTargetProfitRegister_srcVoucherID', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_ProjectTargetProfitRegister_srcVoucherOid', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_ProjectTargetProfitRegister_targetNetProfit', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_targetNetProfit', 'targetNetProfit', 'targetNetProfit', 1, 120, 19),
('MQR_ProjectTargetProfitRegister_targetProfit', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_targetProfit', 'targetProfit', 'targetProfit', 1, 120, 20),
('MQR_ProjectTargetProfitRegister_status', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectTargetProfitRegister_voucherID', 'MQS_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProjectTargetProfitRegister', 'MUM_ProjectTargetProfitRegister', 'MQS_ProjectTargetProfitRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectTargetProfitRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectTargetProfitRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectTargetProfitRegister');

-- SubjectParam (org.evlaren.costmanagement.basedata.main.SubjectParamMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubjectParam', 'SubjectParam', 'SubjectParam', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SubjectParam', 'SubjectParam_default', 'SubjectParam默认方案', 1, 1, 1, 'MC_SubjectParam');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SubjectParam_lowlevel', 'MQS_SubjectParam', 'MPR_SubjectParam_lowlevel', 'lowlevel', 'lowlevel', 1, 120, 1),
('MQR_SubjectParam_purchaseEnable', 'MQS_SubjectParam', 'MPR_SubjectParam_purchaseEnable', 'purchaseEnable', 'purchaseEnable', 1, 120, 2),
('MQR_SubjectParam_toplevel', 'MQS_SubjectParam', 'MPR_SubjectParam_toplevel', 'toplevel', 'toplevel', 1, 120, 3),
('MQR_SubjectParam_creator', 'MQS_SubjectParam', 'MPR_SubjectParam_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SubjectParam_company', 'MQS_SubjectParam', 'MPR_SubjectParam_company', 'company', 'company', 1, 120, 5),
('MQR_SubjectParam_status', 'MQS_SubjectParam', 'MPR_SubjectParam_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubjectParam', 'SubjectParam', 'SubjectParam', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_SubjectParam', 'MUM_SubjectParam', 'MQS_SubjectParam');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubjectParam_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubjectParam'),
('MAA_SubjectParam_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubjectParam'),
('MAA_SubjectParam_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SubjectParam'),
('MAA_SubjectParam_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SubjectParam'),
('MAA_SubjectParam_save', 5, 0, 1, 2, 'MAC_save', 'MUM_SubjectParam');

-- A_ContractPlanBookQuery (org.evlaren.costmanagement.contractplan.main.A_ContractPlanBookQueryMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractPlanBookQuery', 'A_ContractPlanBookQuery', 'ContractPlanBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPlanBook', 'ContractPlanBook_default', 'ContractPlanBook默认方案', 1, 1, 1, 'MC_ContractPlanBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPlanBook_voucherID', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPlanBook_code', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_code', 'code', 'code', 1, 120, 2),
('MQR_ContractPlanBook_name', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_name', 'name', 'name', 1, 120, 3),
('MQR_ContractPlanBook_voucherDate', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ContractPlanBook_adjustType', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_adjustType', 'adjustType', 'adjustType', 1, 120, 5),
('MQR_ContractPlanBook_alterationAmount', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 120, 6),
('MQR_ContractPlanBook_amount', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_amount', 'amount', 'amount', 1, 120, 7),
('MQR_ContractPlanBook_amountTax', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_amountTax', 'amountTax', 'amountTax', 1, 120, 8),
('MQR_ContractPlanBook_approvOid', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_approvOid', 'approvOid', 'approvOid', 1, 120, 9),
('MQR_ContractPlanBook_assignMoney', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 10),
('MQR_ContractPlanBook_contractAlterationAmount', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_contractAlterationAmount', 'contractAlterationAmount', 'contractAlterationAmount', 1, 120, 11),
('MQR_ContractPlanBook_contractAmount', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 12),
('MQR_ContractPlanBook_discCode', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_discCode', 'discCode', 'discCode', 1, 120, 13),
('MQR_ContractPlanBook_executeStatus', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_executeStatus', 'executeStatus', 'executeStatus', 1, 120, 14),
('MQR_ContractPlanBook_expectedDate', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_expectedDate', 'expectedDate', 'expectedDate', 1, 120, 15),
('MQR_ContractPlanBook_firstPlan', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_firstPlan', 'firstPlan', 'firstPlan', 1, 120, 16),
('MQR_ContractPlanBook_handler', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_handler', 'handler', 'handler', 1, 120, 17),
('MQR_ContractPlanBook_inputTax', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_inputTax', 'inputTax', 'inputTax', 1, 120, 18),
('MQR_ContractPlanBook_lastPlan', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_lastPlan', 'lastPlan', 'lastPlan', 1, 120, 19),
('MQR_ContractPlanBook_leaf', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_leaf', 'leaf', 'leaf', 1, 120, 20),
('MQR_ContractPlanBook_status', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPlanBook_voucherID', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPlanBook_code', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_code', 'code', 'code', 8, 1, 2),
('MQC_ContractPlanBook_name', 'MQS_ContractPlanBook', 'MPR_ContractPlanBook_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractPlanBookQuery', 'A_ContractPlanBookQuery', 'ContractPlanBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_contractplan', 'MC_ContractPlanBook', 'MUM_A_ContractPlanBookQuery', 'MQS_ContractPlanBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractPlanBookQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractPlanBookQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractPlanBookQuery');

-- ContractPlanAdjust (org.evlaren.costmanagement.contractplan.main.ContractPlanAdjustMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPlanAdjust', 'ContractPlanAdjust', 'ContractPlanAdjust', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPlanAdjust', 'ContractPlanAdjust_default', 'ContractPlanAdjust默认方案', 1, 1, 1, 'MC_ContractPlanAdjust');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPlanAdjust_voucherID', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPlanAdjust_name', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_name', 'name', 'name', 1, 120, 2),
('MQR_ContractPlanAdjust_voucherDate', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractPlanAdjust_afterAdjust', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_afterAdjust', 'afterAdjust', 'afterAdjust', 1, 120, 4),
('MQR_ContractPlanAdjust_balance', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_balance', 'balance', 'balance', 1, 120, 5),
('MQR_ContractPlanAdjust_handlDate', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_handlDate', 'handlDate', 'handlDate', 1, 120, 6),
('MQR_ContractPlanAdjust_handler', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ContractPlanAdjust_planAmount', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_planAmount', 'planAmount', 'planAmount', 1, 120, 8),
('MQR_ContractPlanAdjust_remark', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ContractPlanAdjust_srcMActivityOid', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_ContractPlanAdjust_srcMClassOid', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_ContractPlanAdjust_srcVoucherID', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_ContractPlanAdjust_srcVoucherOid', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_ContractPlanAdjust_targetCost', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_targetCost', 'targetCost', 'targetCost', 1, 120, 14),
('MQR_ContractPlanAdjust_versionNumber', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_versionNumber', 'versionNumber', 'versionNumber', 1, 120, 15),
('MQR_ContractPlanAdjust_vocherSource', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ContractPlanAdjust_adjustDept', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_adjustDept', 'adjustDept', 'adjustDept', 1, 120, 17),
('MQR_ContractPlanAdjust_adjustor', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_adjustor', 'adjustor', 'adjustor', 1, 120, 18),
('MQR_ContractPlanAdjust_contractPlan', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_contractPlan', 'contractPlan', 'contractPlan', 1, 120, 19),
('MQR_ContractPlanAdjust_gestor', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_ContractPlanAdjust_status', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPlanAdjust_voucherID', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPlanAdjust_name', 'MQS_ContractPlanAdjust', 'MPR_ContractPlanAdjust_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPlanAdjust', 'ContractPlanAdjust', 'ContractPlanAdjust', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_contractplan', 'MC_ContractPlanAdjust', 'MUM_ContractPlanAdjust', 'MQS_ContractPlanAdjust');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPlanAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPlanAdjust'),
('MAA_ContractPlanAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPlanAdjust');

-- ContractPlanApproval (org.evlaren.costmanagement.contractplan.main.ContractPlanApprovalMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPlanApproval', 'ContractPlanApproval', 'ContractPlanApproval', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPlanApproval', 'ContractPlanApproval_default', 'ContractPlanApproval默认方案', 1, 1, 1, 'MC_ContractPlanApproval');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPlanApproval_voucherID', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPlanApproval_name', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_name', 'name', 'name', 1, 120, 2),
('MQR_ContractPlanApproval_voucherDate', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractPlanApproval_diffAmount', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_diffAmount', 'diffAmount', 'diffAmount', 1, 120, 4),
('MQR_ContractPlanApproval_handler', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractPlanApproval_remark', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractPlanApproval_srcMActivityOid', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ContractPlanApproval_srcMClassOid', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ContractPlanApproval_srcVoucherID', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ContractPlanApproval_srcVoucherOid', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ContractPlanApproval_vocherSource', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ContractPlanApproval_gestor', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ContractPlanApproval_project', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_project', 'project', 'project', 1, 120, 13),
('MQR_ContractPlanApproval_creator', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ContractPlanApproval_company', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_company', 'company', 'company', 1, 120, 15),
('MQR_ContractPlanApproval_status', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPlanApproval_voucherID', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPlanApproval_name', 'MQS_ContractPlanApproval', 'MPR_ContractPlanApproval_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPlanApproval', 'ContractPlanApproval', 'ContractPlanApproval', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_contractplan', 'MC_ContractPlanApproval', 'MUM_ContractPlanApproval', 'MQS_ContractPlanApproval');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPlanApproval_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanApproval_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPlanApproval');

-- ContractPlanApprovalReport (org.evlaren.costmanagement.contractplan.main.ContractPlanApprovalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPlanApprovalReport', 'ContractPlanApprovalReport', 'ContractPlanApprovalReport', 0);

-- ContractPlanBook (org.evlaren.costmanagement.contractplan.main.ContractPlanBookMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPlanBook', 'ContractPlanBook', 'ContractPlanBook', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPlanBook', 'ContractPlanBook', 'ContractPlanBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_contractplan', 'MC_ContractPlanBook', 'MUM_ContractPlanBook', 'MQS_ContractPlanBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPlanBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPlanBook');

-- ContractPlanBookQueryEdit (org.evlaren.costmanagement.contractplan.main.ContractPlanBookQueryEditMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPlanBookQueryEdit', 'ContractPlanBookQueryEdit', 'ContractPlanBookQueryEdit', 0);

-- ContractPlan (org.evlaren.costmanagement.contractplan.main.ContractPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPlan', 'ContractPlan', 'ContractPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPlan', 'ContractPlan_default', 'ContractPlan默认方案', 1, 1, 1, 'MC_ContractPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPlan_voucherID', 'MQS_ContractPlan', 'MPR_ContractPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPlan_name', 'MQS_ContractPlan', 'MPR_ContractPlan_name', 'name', 'name', 1, 120, 2),
('MQR_ContractPlan_voucherDate', 'MQS_ContractPlan', 'MPR_ContractPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractPlan_amount', 'MQS_ContractPlan', 'MPR_ContractPlan_amount', 'amount', 'amount', 1, 120, 4),
('MQR_ContractPlan_handlDate', 'MQS_ContractPlan', 'MPR_ContractPlan_handlDate', 'handlDate', 'handlDate', 1, 120, 5),
('MQR_ContractPlan_handler', 'MQS_ContractPlan', 'MPR_ContractPlan_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ContractPlan_newVer', 'MQS_ContractPlan', 'MPR_ContractPlan_newVer', 'newVer', 'newVer', 1, 120, 7),
('MQR_ContractPlan_remark', 'MQS_ContractPlan', 'MPR_ContractPlan_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ContractPlan_srcMActivityOid', 'MQS_ContractPlan', 'MPR_ContractPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ContractPlan_srcMClassOid', 'MQS_ContractPlan', 'MPR_ContractPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ContractPlan_srcVoucherID', 'MQS_ContractPlan', 'MPR_ContractPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ContractPlan_srcVoucherOid', 'MQS_ContractPlan', 'MPR_ContractPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ContractPlan_targetCost', 'MQS_ContractPlan', 'MPR_ContractPlan_targetCost', 'targetCost', 'targetCost', 1, 120, 13),
('MQR_ContractPlan_version', 'MQS_ContractPlan', 'MPR_ContractPlan_version', 'version', 'version', 1, 120, 14),
('MQR_ContractPlan_versionNumber', 'MQS_ContractPlan', 'MPR_ContractPlan_versionNumber', 'versionNumber', 'versionNumber', 1, 120, 15),
('MQR_ContractPlan_vocherSource', 'MQS_ContractPlan', 'MPR_ContractPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ContractPlan_costMeasure', 'MQS_ContractPlan', 'MPR_ContractPlan_costMeasure', 'costMeasure', 'costMeasure', 1, 120, 17),
('MQR_ContractPlan_department', 'MQS_ContractPlan', 'MPR_ContractPlan_department', 'department', 'department', 1, 120, 18),
('MQR_ContractPlan_gestor', 'MQS_ContractPlan', 'MPR_ContractPlan_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_ContractPlan_preparer', 'MQS_ContractPlan', 'MPR_ContractPlan_preparer', 'preparer', 'preparer', 1, 120, 20),
('MQR_ContractPlan_status', 'MQS_ContractPlan', 'MPR_ContractPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPlan_voucherID', 'MQS_ContractPlan', 'MPR_ContractPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPlan_name', 'MQS_ContractPlan', 'MPR_ContractPlan_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPlan', 'ContractPlan', 'ContractPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_contractplan', 'MC_ContractPlan', 'MUM_ContractPlan', 'MQS_ContractPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPlan'),
('MAA_ContractPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPlan'),
('MAA_ContractPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPlan'),
('MAA_ContractPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPlan'),
('MAA_ContractPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPlan'),
('MAA_ContractPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPlan'),
('MAA_ContractPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPlan'),
('MAA_ContractPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPlan'),
('MAA_ContractPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPlan'),
('MAA_ContractPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPlan'),
('MAA_ContractPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPlan');

-- CostApplyReport (org.evlaren.costmanagement.contractplan.main.CostApplyReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostApplyReport', 'CostApplyReport', 'CostApplyReport', 0);

-- CostCollectionRecord (org.evlaren.costmanagement.contractplan.main.CostCollectionRecordMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostCollectionRecord', 'CostCollectionRecord', 'CostCollectionRecord', 0);

-- ProjectContractType (org.evlaren.costmanagement.contractplan.main.ProjectContractTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectContractType', 'ProjectContractType', 'ProjectContractType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectContractType', 'ProjectContractType_default', 'ProjectContractType默认方案', 1, 1, 1, 'MC_ProjectContractType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectContractType_code', 'MQS_ProjectContractType', 'MPR_ProjectContractType_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectContractType_name', 'MQS_ProjectContractType', 'MPR_ProjectContractType_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectContractType_companySubject', 'MQS_ProjectContractType', 'MPR_ProjectContractType_companySubject', 'companySubject', 'companySubject', 1, 120, 3),
('MQR_ProjectContractType_controlType', 'MQS_ProjectContractType', 'MPR_ProjectContractType_controlType', 'controlType', 'controlType', 1, 120, 4),
('MQR_ProjectContractType_leaf', 'MQS_ProjectContractType', 'MPR_ProjectContractType_leaf', 'leaf', 'leaf', 1, 120, 5),
('MQR_ProjectContractType_remark', 'MQS_ProjectContractType', 'MPR_ProjectContractType_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ProjectContractType_struId', 'MQS_ProjectContractType', 'MPR_ProjectContractType_struId', 'struId', 'struId', 1, 120, 7),
('MQR_ProjectContractType_contractType', 'MQS_ProjectContractType', 'MPR_ProjectContractType_contractType', 'contractType', 'contractType', 1, 120, 8),
('MQR_ProjectContractType_project', 'MQS_ProjectContractType', 'MPR_ProjectContractType_project', 'project', 'project', 1, 120, 9),
('MQR_ProjectContractType_creator', 'MQS_ProjectContractType', 'MPR_ProjectContractType_creator', 'creator', 'creator', 1, 120, 10),
('MQR_ProjectContractType_company', 'MQS_ProjectContractType', 'MPR_ProjectContractType_company', 'company', 'company', 1, 120, 11),
('MQR_ProjectContractType_status', 'MQS_ProjectContractType', 'MPR_ProjectContractType_status', 'status', 'status', 1, 120, 12);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectContractType_code', 'MQS_ProjectContractType', 'MPR_ProjectContractType_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectContractType_name', 'MQS_ProjectContractType', 'MPR_ProjectContractType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectContractType', 'ProjectContractType', 'ProjectContractType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_ProjectContractType', 'MUM_ProjectContractType', 'MQS_ProjectContractType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectContractType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectContractType'),
('MAA_ProjectContractType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectContractType'),
('MAA_ProjectContractType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectContractType'),
('MAA_ProjectContractType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectContractType'),
('MAA_ProjectContractType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectContractType'),
('MAA_ProjectContractType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectContractType'),
('MAA_ProjectContractType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectContractType');

-- BillVoucherManager (org.evlaren.costmanagement.costobject.main.BillVoucherManagerMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BillVoucherManager', 'BillVoucherManager', 'BillVoucherManager', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BillVoucherManager', 'BillVoucherManager_default', 'BillVoucherManager默认方案', 1, 1, 1, 'MC_BillVoucherManager');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BillVoucherManager_voucherID', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BillVoucherManager_voucherDate', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BillVoucherManager_voucherOid', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_voucherOid', 'voucherOid', 'voucherOid', 1, 120, 3),
('MQR_BillVoucherManager_alreadyAmount', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 120, 4),
('MQR_BillVoucherManager_amount', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_amount', 'amount', 'amount', 1, 120, 5),
('MQR_BillVoucherManager_bankAccountK', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_bankAccountK', 'bankAccountK', 'bankAccountK', 1, 120, 6),
('MQR_BillVoucherManager_bankAccountKID', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_bankAccountKID', 'bankAccountKID', 'bankAccountKID', 1, 120, 7),
('MQR_BillVoucherManager_bankAccountSID', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_bankAccountSID', 'bankAccountSID', 'bankAccountSID', 1, 120, 8),
('MQR_BillVoucherManager_billBelong', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_billBelong', 'billBelong', 'billBelong', 1, 120, 9),
('MQR_BillVoucherManager_billType', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_billType', 'billType', 'billType', 1, 120, 10),
('MQR_BillVoucherManager_checkContract', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_checkContract', 'checkContract', 'checkContract', 1, 120, 11),
('MQR_BillVoucherManager_checkSupply', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_checkSupply', 'checkSupply', 'checkSupply', 1, 120, 12),
('MQR_BillVoucherManager_codeType', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_codeType', 'codeType', 'codeType', 1, 120, 13),
('MQR_BillVoucherManager_handler', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_handler', 'handler', 'handler', 1, 120, 14),
('MQR_BillVoucherManager_inputTax', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_inputTax', 'inputTax', 'inputTax', 1, 120, 15),
('MQR_BillVoucherManager_noInVoucher', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_noInVoucher', 'noInVoucher', 'noInVoucher', 1, 120, 16),
('MQR_BillVoucherManager_noTaxAmount', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 17),
('MQR_BillVoucherManager_operationDate', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_operationDate', 'operationDate', 'operationDate', 1, 120, 18),
('MQR_BillVoucherManager_remark', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_remark', 'remark', 'remark', 1, 120, 19),
('MQR_BillVoucherManager_srcMActivityOid', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_BillVoucherManager_status', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BillVoucherManager_voucherID', 'MQS_BillVoucherManager', 'MPR_BillVoucherManager_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BillVoucherManager', 'BillVoucherManager', 'BillVoucherManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_BillVoucherManager', 'MUM_BillVoucherManager', 'MQS_BillVoucherManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BillVoucherManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BillVoucherManager'),
('MAA_BillVoucherManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BillVoucherManager');

-- ContractAlterReport (org.evlaren.costmanagement.costobject.main.ContractAlterReportMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractAlterReport', 'ContractAlterReport', 'ContractAlterReport', 0);

-- ContractReport (org.evlaren.costmanagement.costobject.main.ContractReportMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractReport', 'ContractReport', 'ContractReport', 0);

-- CostMeasureGather (org.evlaren.costmanagement.costobject.main.CostMeasureGatherMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostMeasureGather', 'CostMeasureGather', 'CostMeasureGather', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostMeasureGather', 'CostMeasureGather_default', 'CostMeasureGather默认方案', 1, 1, 1, 'MC_CostMeasureGather');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostMeasureGather_voucherID', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostMeasureGather_voucherDate', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostMeasureGather_handler', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CostMeasureGather_handlerDate', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_handlerDate', 'handlerDate', 'handlerDate', 1, 120, 4),
('MQR_CostMeasureGather_remark', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CostMeasureGather_srcMActivityOid', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_CostMeasureGather_srcMClassOid', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_CostMeasureGather_srcVoucherID', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_CostMeasureGather_srcVoucherOid', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_CostMeasureGather_totalAmt', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_totalAmt', 'totalAmt', 'totalAmt', 1, 120, 10),
('MQR_CostMeasureGather_versionNo', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_versionNo', 'versionNo', 'versionNo', 1, 120, 11),
('MQR_CostMeasureGather_vocherSource', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_CostMeasureGather_depart', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_depart', 'depart', 'depart', 1, 120, 13),
('MQR_CostMeasureGather_gatherPerson', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_gatherPerson', 'gatherPerson', 'gatherPerson', 1, 120, 14),
('MQR_CostMeasureGather_gestor', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_CostMeasureGather_project', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_project', 'project', 'project', 1, 120, 16),
('MQR_CostMeasureGather_stage', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_stage', 'stage', 'stage', 1, 120, 17),
('MQR_CostMeasureGather_creator', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_creator', 'creator', 'creator', 1, 120, 18),
('MQR_CostMeasureGather_company', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_company', 'company', 'company', 1, 120, 19),
('MQR_CostMeasureGather_status', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostMeasureGather_voucherID', 'MQS_CostMeasureGather', 'MPR_CostMeasureGather_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostMeasureGather', 'CostMeasureGather', 'CostMeasureGather', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_CostMeasureGather', 'MUM_CostMeasureGather', 'MQS_CostMeasureGather');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostMeasureGather_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostMeasureGather');

-- CostMeasure (org.evlaren.costmanagement.costobject.main.CostMeasureMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostMeasure', 'CostMeasure', 'CostMeasure', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostMeasure', 'CostMeasure_default', 'CostMeasure默认方案', 1, 1, 1, 'MC_CostMeasure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostMeasure_voucherID', 'MQS_CostMeasure', 'MPR_CostMeasure_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostMeasure_voucherDate', 'MQS_CostMeasure', 'MPR_CostMeasure_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostMeasure_handler', 'MQS_CostMeasure', 'MPR_CostMeasure_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CostMeasure_handlerDate', 'MQS_CostMeasure', 'MPR_CostMeasure_handlerDate', 'handlerDate', 'handlerDate', 1, 120, 4),
('MQR_CostMeasure_remark', 'MQS_CostMeasure', 'MPR_CostMeasure_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CostMeasure_srcMActivityOid', 'MQS_CostMeasure', 'MPR_CostMeasure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_CostMeasure_srcMClassOid', 'MQS_CostMeasure', 'MPR_CostMeasure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_CostMeasure_srcVoucherID', 'MQS_CostMeasure', 'MPR_CostMeasure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_CostMeasure_srcVoucherOid', 'MQS_CostMeasure', 'MPR_CostMeasure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_CostMeasure_totalAmt', 'MQS_CostMeasure', 'MPR_CostMeasure_totalAmt', 'totalAmt', 'totalAmt', 1, 120, 10),
('MQR_CostMeasure_versionNo', 'MQS_CostMeasure', 'MPR_CostMeasure_versionNo', 'versionNo', 'versionNo', 1, 120, 11),
('MQR_CostMeasure_vocherSource', 'MQS_CostMeasure', 'MPR_CostMeasure_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_CostMeasure_dep', 'MQS_CostMeasure', 'MPR_CostMeasure_dep', 'dep', 'dep', 1, 120, 13),
('MQR_CostMeasure_editPerson', 'MQS_CostMeasure', 'MPR_CostMeasure_editPerson', 'editPerson', 'editPerson', 1, 120, 14),
('MQR_CostMeasure_gestor', 'MQS_CostMeasure', 'MPR_CostMeasure_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_CostMeasure_project', 'MQS_CostMeasure', 'MPR_CostMeasure_project', 'project', 'project', 1, 120, 16),
('MQR_CostMeasure_stage', 'MQS_CostMeasure', 'MPR_CostMeasure_stage', 'stage', 'stage', 1, 120, 17),
('MQR_CostMeasure_creator', 'MQS_CostMeasure', 'MPR_CostMeasure_creator', 'creator', 'creator', 1, 120, 18),
('MQR_CostMeasure_company', 'MQS_CostMeasure', 'MPR_CostMeasure_company', 'company', 'company', 1, 120, 19),
('MQR_CostMeasure_status', 'MQS_CostMeasure', 'MPR_CostMeasure_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostMeasure_voucherID', 'MQS_CostMeasure', 'MPR_CostMeasure_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostMeasure', 'CostMeasure', 'CostMeasure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_CostMeasure', 'MUM_CostMeasure', 'MQS_CostMeasure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostMeasure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostMeasure'),
('MAA_CostMeasure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostMeasure'),
('MAA_CostMeasure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostMeasure'),
('MAA_CostMeasure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostMeasure'),
('MAA_CostMeasure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostMeasure'),
('MAA_CostMeasure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostMeasure'),
('MAA_CostMeasure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostMeasure'),
('MAA_CostMeasure_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostMeasure'),
('MAA_CostMeasure_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostMeasure'),
('MAA_CostMeasure_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostMeasure'),
('MAA_CostMeasure_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostMeasure');

-- DynamicCostReport (org.evlaren.costmanagement.costobject.main.DynamicCostReportMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DynamicCostReport', 'DynamicCostReport', 'DynamicCostReport', 0);

-- MeaterAdjustRegist (org.evlaren.costmanagement.costobject.main.MeaterAdjustRegistMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeaterAdjustRegist', 'MeaterAdjustRegist', 'MeaterAdjustRegist', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeaterAdjustRegist', 'MeaterAdjustRegist_default', 'MeaterAdjustRegist默认方案', 1, 1, 1, 'MC_MeaterAdjustRegist');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeaterAdjustRegist_voucherID', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeaterAdjustRegist_voucherDate', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MeaterAdjustRegist_adjustAmount', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_adjustAmount', 'adjustAmount', 'adjustAmount', 1, 120, 3),
('MQR_MeaterAdjustRegist_handler', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_handler', 'handler', 'handler', 1, 120, 4),
('MQR_MeaterAdjustRegist_month', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_month', 'month', 'month', 1, 120, 5),
('MQR_MeaterAdjustRegist_remark', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_remark', 'remark', 'remark', 1, 120, 6),
('MQR_MeaterAdjustRegist_srcMActivityOid', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_MeaterAdjustRegist_srcMClassOid', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_MeaterAdjustRegist_srcVoucherID', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_MeaterAdjustRegist_srcVoucherOid', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_MeaterAdjustRegist_vocherSource', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_MeaterAdjustRegist_year', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_year', 'year', 'year', 1, 120, 12),
('MQR_MeaterAdjustRegist_costSubject', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_costSubject', 'costSubject', 'costSubject', 1, 120, 13),
('MQR_MeaterAdjustRegist_gestor', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_MeaterAdjustRegist_project', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_project', 'project', 'project', 1, 120, 15),
('MQR_MeaterAdjustRegist_creator', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_creator', 'creator', 'creator', 1, 120, 16),
('MQR_MeaterAdjustRegist_company', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_company', 'company', 'company', 1, 120, 17),
('MQR_MeaterAdjustRegist_status', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeaterAdjustRegist_voucherID', 'MQS_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeaterAdjustRegist', 'MeaterAdjustRegist', 'MeaterAdjustRegist', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_MeaterAdjustRegist', 'MUM_MeaterAdjustRegist', 'MQS_MeaterAdjustRegist');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeaterAdjustRegist_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeaterAdjustRegist'),
('MAA_MeaterAdjustRegist_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeaterAdjustRegist');

-- ProjectMonthCostHeader (org.evlaren.costmanagement.costobject.main.ProjectMonthCostHeaderMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectMonthCostHeader', 'ProjectMonthCostHeader', 'ProjectMonthCostHeader', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectMonthCostHeader', 'ProjectMonthCostHeader_default', 'ProjectMonthCostHeader默认方案', 1, 1, 1, 'MC_ProjectMonthCostHeader');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectMonthCostHeader_yearMonth', 'MQS_ProjectMonthCostHeader', 'MPR_ProjectMonthCostHeader_yearMonth', 'yearMonth', 'yearMonth', 1, 120, 1),
('MQR_ProjectMonthCostHeader_project', 'MQS_ProjectMonthCostHeader', 'MPR_ProjectMonthCostHeader_project', 'project', 'project', 1, 120, 2),
('MQR_ProjectMonthCostHeader_creator', 'MQS_ProjectMonthCostHeader', 'MPR_ProjectMonthCostHeader_creator', 'creator', 'creator', 1, 120, 3),
('MQR_ProjectMonthCostHeader_company', 'MQS_ProjectMonthCostHeader', 'MPR_ProjectMonthCostHeader_company', 'company', 'company', 1, 120, 4),
('MQR_ProjectMonthCostHeader_status', 'MQS_ProjectMonthCostHeader', 'MPR_ProjectMonthCostHeader_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectMonthCostHeader', 'ProjectMonthCostHeader', 'ProjectMonthCostHeader', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_ProjectMonthCostHeader', 'MUM_ProjectMonthCostHeader', 'MQS_ProjectMonthCostHeader');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectMonthCostHeader_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectMonthCostHeader'),
('MAA_ProjectMonthCostHeader_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectMonthCostHeader'),
('MAA_ProjectMonthCostHeader_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectMonthCostHeader'),
('MAA_ProjectMonthCostHeader_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectMonthCostHeader'),
('MAA_ProjectMonthCostHeader_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ProjectMonthCostHeader');

-- A_Report_ContractPayBook (org.evlaren.costmanagement.costreport.main.A_Report_ContractPayBookMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Report_ContractPayBook', 'A_Report_ContractPayBook', 'A_Report_ContractPayBook', 0);

-- A_Report_ContractPlanChange (org.evlaren.costmanagement.costreport.main.A_Report_ContractPlanChangeMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Report_ContractPlanChange', 'A_Report_ContractPlanChange', 'A_Report_ContractPlanChange', 0);

-- A_Report_ContractPlanChangeSubject (org.evlaren.costmanagement.costreport.main.A_Report_ContractPlanChangeSubjectMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Report_ContractPlanChangeSubject', 'A_Report_ContractPlanChangeSubject', 'A_Report_ContractPlanChangeSubject', 0);

-- A_Report_ContractProgAnalysis (org.evlaren.costmanagement.costreport.main.A_Report_ContractProgAnalysisMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Report_ContractProgAnalysis', 'A_Report_ContractProgAnalysis', 'A_Report_ContractProgAnalysis', 0);

-- A_Report_ContractProgAnalysisSubject (org.evlaren.costmanagement.costreport.main.A_Report_ContractProgAnalysisSubjectMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Report_ContractProgAnalysisSubject', 'A_Report_ContractProgAnalysisSubject', 'A_Report_ContractProgAnalysisSubject', 0);

-- A_Report_ContractSettleBook (org.evlaren.costmanagement.costreport.main.A_Report_ContractSettleBookMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Report_ContractSettleBook', 'A_Report_ContractSettleBook', 'A_Report_ContractSettleBook', 0);

-- ContractCostAnaysis (org.evlaren.costmanagement.costreport.main.ContractCostAnaysisMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractCostAnaysis', 'ContractCostAnaysis', 'ContractCostAnaysis', 0);

-- ContractDetailCostAnaysis (org.evlaren.costmanagement.costreport.main.ContractDetailCostAnaysisMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractDetailCostAnaysis', 'ContractDetailCostAnaysis', 'ContractDetailCostAnaysis', 0);

-- CostPlanExecute (org.evlaren.costmanagement.costreport.main.CostPlanExecuteMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostPlanExecute', 'CostPlanExecute', 'CostPlanExecute', 0);

-- DuoLunOperationView (org.evlaren.costmanagement.costreport.main.DuoLunOperationViewMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DuoLunOperationView', 'DuoLunOperationView', 'DuoLunOperationView', 0);

-- DynamicAnaysisReport (org.evlaren.costmanagement.costreport.main.DynamicAnaysisReportMain, ReportBaseMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DynamicAnaysisReport', 'DynamicAnaysisReport', 'DynamicAnaysisReport', 0);

-- ContractTemplate (org.evlaren.costmanagement.costsystemestablishment.main.ContractTemplateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractTemplate', 'ContractTemplate', 'ContractTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractTemplate', 'ContractTemplate_default', 'ContractTemplate默认方案', 1, 1, 1, 'MC_ContractTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractTemplate_code', 'MQS_ContractTemplate', 'MPR_ContractTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_ContractTemplate_name', 'MQS_ContractTemplate', 'MPR_ContractTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_ContractTemplate_remark', 'MQS_ContractTemplate', 'MPR_ContractTemplate_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ContractTemplate_subjectTemplate', 'MQS_ContractTemplate', 'MPR_ContractTemplate_subjectTemplate', 'subjectTemplate', 'subjectTemplate', 1, 120, 4),
('MQR_ContractTemplate_creator', 'MQS_ContractTemplate', 'MPR_ContractTemplate_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ContractTemplate_company', 'MQS_ContractTemplate', 'MPR_ContractTemplate_company', 'company', 'company', 1, 120, 6),
('MQR_ContractTemplate_status', 'MQS_ContractTemplate', 'MPR_ContractTemplate_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractTemplate_code', 'MQS_ContractTemplate', 'MPR_ContractTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_ContractTemplate_name', 'MQS_ContractTemplate', 'MPR_ContractTemplate_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ContractTemplate_code', 'MPR_ContractTemplate_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractTemplate', 'ContractTemplate', 'ContractTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costsystemestablishment', 'MC_ContractTemplate', 'MUM_ContractTemplate', 'MQS_ContractTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractTemplate'),
('MAA_ContractTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractTemplate'),
('MAA_ContractTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractTemplate'),
('MAA_ContractTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractTemplate'),
('MAA_ContractTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractTemplate'),
('MAA_ContractTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractTemplate'),
('MAA_ContractTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractTemplate');

-- AlterationShare (org.evlaren.costmanagement.dynamicscost.main.AlterationShareMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AlterationShare', 'AlterationShare', 'AlterationShare', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AlterationShare', 'AlterationShare_default', 'AlterationShare默认方案', 1, 1, 1, 'MC_AlterationShare');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AlterationShare_code', 'MQS_AlterationShare', 'MPR_AlterationShare_code', 'code', 'code', 1, 120, 1),
('MQR_AlterationShare_name', 'MQS_AlterationShare', 'MPR_AlterationShare_name', 'name', 'name', 1, 120, 2),
('MQR_AlterationShare_amount', 'MQS_AlterationShare', 'MPR_AlterationShare_amount', 'amount', 'amount', 1, 120, 3),
('MQR_AlterationShare_productShareAmount', 'MQS_AlterationShare', 'MPR_AlterationShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 4),
('MQR_AlterationShare_productUnShareAmount', 'MQS_AlterationShare', 'MPR_AlterationShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 5),
('MQR_AlterationShare_remark', 'MQS_AlterationShare', 'MPR_AlterationShare_remark', 'remark', 'remark', 1, 120, 6),
('MQR_AlterationShare_shareDate', 'MQS_AlterationShare', 'MPR_AlterationShare_shareDate', 'shareDate', 'shareDate', 1, 120, 7),
('MQR_AlterationShare_shareStatus', 'MQS_AlterationShare', 'MPR_AlterationShare_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 8),
('MQR_AlterationShare_unPaymentAmount', 'MQS_AlterationShare', 'MPR_AlterationShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 9),
('MQR_AlterationShare_alteration', 'MQS_AlterationShare', 'MPR_AlterationShare_alteration', 'alteration', 'alteration', 1, 120, 10),
('MQR_AlterationShare_department', 'MQS_AlterationShare', 'MPR_AlterationShare_department', 'department', 'department', 1, 120, 11),
('MQR_AlterationShare_principal', 'MQS_AlterationShare', 'MPR_AlterationShare_principal', 'principal', 'principal', 1, 120, 12),
('MQR_AlterationShare_project', 'MQS_AlterationShare', 'MPR_AlterationShare_project', 'project', 'project', 1, 120, 13),
('MQR_AlterationShare_creator', 'MQS_AlterationShare', 'MPR_AlterationShare_creator', 'creator', 'creator', 1, 120, 14),
('MQR_AlterationShare_company', 'MQS_AlterationShare', 'MPR_AlterationShare_company', 'company', 'company', 1, 120, 15),
('MQR_AlterationShare_status', 'MQS_AlterationShare', 'MPR_AlterationShare_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AlterationShare_code', 'MQS_AlterationShare', 'MPR_AlterationShare_code', 'code', 'code', 8, 1, 1),
('MQC_AlterationShare_name', 'MQS_AlterationShare', 'MPR_AlterationShare_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AlterationShare_code', 'MPR_AlterationShare_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AlterationShare', 'AlterationShare', 'AlterationShare', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_AlterationShare', 'MUM_AlterationShare', 'MQS_AlterationShare');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AlterationShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AlterationShare'),
('MAA_AlterationShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AlterationShare'),
('MAA_AlterationShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AlterationShare'),
('MAA_AlterationShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AlterationShare'),
('MAA_AlterationShare_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AlterationShare'),
('MAA_AlterationShare_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AlterationShare'),
('MAA_AlterationShare_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AlterationShare'),
('MAA_AlterationShare_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AlterationShare'),
('MAA_AlterationShare_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AlterationShare'),
('MAA_AlterationShare_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AlterationShare'),
('MAA_AlterationShare_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AlterationShare');

-- ContractPaymentShare (org.evlaren.costmanagement.dynamicscost.main.ContractPaymentShareMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPaymentShare', 'ContractPaymentShare', 'ContractPaymentShare', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPaymentShare', 'ContractPaymentShare_default', 'ContractPaymentShare默认方案', 1, 1, 1, 'MC_ContractPaymentShare');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPaymentShare_code', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_code', 'code', 'code', 1, 120, 1),
('MQR_ContractPaymentShare_name', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_name', 'name', 'name', 1, 120, 2),
('MQR_ContractPaymentShare_amount', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_amount', 'amount', 'amount', 1, 120, 3),
('MQR_ContractPaymentShare_productShareAmount', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 4),
('MQR_ContractPaymentShare_productUnShareAmount', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 5),
('MQR_ContractPaymentShare_remark', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractPaymentShare_shareDate', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_shareDate', 'shareDate', 'shareDate', 1, 120, 7),
('MQR_ContractPaymentShare_shareStatus', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 8),
('MQR_ContractPaymentShare_unPaymentAmount', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 9),
('MQR_ContractPaymentShare_department', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_department', 'department', 'department', 1, 120, 10),
('MQR_ContractPaymentShare_payment', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_payment', 'payment', 'payment', 1, 120, 11),
('MQR_ContractPaymentShare_principal', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_principal', 'principal', 'principal', 1, 120, 12),
('MQR_ContractPaymentShare_project', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_project', 'project', 'project', 1, 120, 13),
('MQR_ContractPaymentShare_creator', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ContractPaymentShare_company', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_company', 'company', 'company', 1, 120, 15),
('MQR_ContractPaymentShare_status', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPaymentShare_code', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_code', 'code', 'code', 8, 1, 1),
('MQC_ContractPaymentShare_name', 'MQS_ContractPaymentShare', 'MPR_ContractPaymentShare_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ContractPaymentShare_code', 'MPR_ContractPaymentShare_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPaymentShare', 'ContractPaymentShare', 'ContractPaymentShare', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_ContractPaymentShare', 'MUM_ContractPaymentShare', 'MQS_ContractPaymentShare');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPaymentShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPaymentShare'),
('MAA_ContractPaymentShare_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPaymentShare');

-- ContractShare (org.evlaren.costmanagement.dynamicscost.main.ContractShareMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractShare', 'ContractShare', 'ContractShare', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractShare', 'ContractShare_default', 'ContractShare默认方案', 1, 1, 1, 'MC_ContractShare');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractShare_code', 'MQS_ContractShare', 'MPR_ContractShare_code', 'code', 'code', 1, 120, 1),
('MQR_ContractShare_name', 'MQS_ContractShare', 'MPR_ContractShare_name', 'name', 'name', 1, 120, 2),
('MQR_ContractShare_amount', 'MQS_ContractShare', 'MPR_ContractShare_amount', 'amount', 'amount', 1, 120, 3),
('MQR_ContractShare_productShareAmount', 'MQS_ContractShare', 'MPR_ContractShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 4),
('MQR_ContractShare_productUnShareAmount', 'MQS_ContractShare', 'MPR_ContractShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 5),
('MQR_ContractShare_remark', 'MQS_ContractShare', 'MPR_ContractShare_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractShare_shareDate', 'MQS_ContractShare', 'MPR_ContractShare_shareDate', 'shareDate', 'shareDate', 1, 120, 7),
('MQR_ContractShare_shareStatus', 'MQS_ContractShare', 'MPR_ContractShare_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 8),
('MQR_ContractShare_unPaymentAmount', 'MQS_ContractShare', 'MPR_ContractShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 9),
('MQR_ContractShare_contract', 'MQS_ContractShare', 'MPR_ContractShare_contract', 'contract', 'contract', 1, 120, 10),
('MQR_ContractShare_department', 'MQS_ContractShare', 'MPR_ContractShare_department', 'department', 'department', 1, 120, 11),
('MQR_ContractShare_principal', 'MQS_ContractShare', 'MPR_ContractShare_principal', 'principal', 'principal', 1, 120, 12),
('MQR_ContractShare_project', 'MQS_ContractShare', 'MPR_ContractShare_project', 'project', 'project', 1, 120, 13),
('MQR_ContractShare_creator', 'MQS_ContractShare', 'MPR_ContractShare_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ContractShare_company', 'MQS_ContractShare', 'MPR_ContractShare_company', 'company', 'company', 1, 120, 15),
('MQR_ContractShare_status', 'MQS_ContractShare', 'MPR_ContractShare_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractShare_code', 'MQS_ContractShare', 'MPR_ContractShare_code', 'code', 'code', 8, 1, 1),
('MQC_ContractShare_name', 'MQS_ContractShare', 'MPR_ContractShare_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ContractShare_code', 'MPR_ContractShare_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractShare', 'ContractShare', 'ContractShare', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_ContractShare', 'MUM_ContractShare', 'MQS_ContractShare');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractShare'),
('MAA_ContractShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractShare'),
('MAA_ContractShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractShare'),
('MAA_ContractShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractShare'),
('MAA_ContractShare_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractShare'),
('MAA_ContractShare_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractShare'),
('MAA_ContractShare_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractShare'),
('MAA_ContractShare_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractShare'),
('MAA_ContractShare_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractShare'),
('MAA_ContractShare_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractShare'),
('MAA_ContractShare_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractShare');

-- CostAccounting (org.evlaren.costmanagement.dynamicscost.main.CostAccountingMain, HdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostAccounting', 'CostAccounting', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostAccounting', 'CostAccounting', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_CostAccounting', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostAccounting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostAccounting'),
('MAA_CostAccounting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostAccounting'),
('MAA_CostAccounting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostAccounting'),
('MAA_CostAccounting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostAccounting'),
('MAA_CostAccounting_save', 5, 0, 1, 2, 'MAC_save', 'MUM_CostAccounting'),
('MAA_CostAccounting_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_CostAccounting'),
('MAA_CostAccounting_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostAccounting'),
('MAA_CostAccounting_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostAccounting'),
('MAA_CostAccounting_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostAccounting');

-- CostPrediction (org.evlaren.costmanagement.dynamicscost.main.CostPredictionMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostPrediction', 'CostPrediction', 'CostPrediction', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostPrediction', 'CostPrediction_default', 'CostPrediction默认方案', 1, 1, 1, 'MC_CostPrediction');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostPrediction_voucherID', 'MQS_CostPrediction', 'MPR_CostPrediction_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostPrediction_voucherDate', 'MQS_CostPrediction', 'MPR_CostPrediction_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostPrediction_diff', 'MQS_CostPrediction', 'MPR_CostPrediction_diff', 'diff', 'diff', 1, 120, 3),
('MQR_CostPrediction_diffRate', 'MQS_CostPrediction', 'MPR_CostPrediction_diffRate', 'diffRate', 'diffRate', 1, 120, 4),
('MQR_CostPrediction_dynamicCost', 'MQS_CostPrediction', 'MPR_CostPrediction_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 120, 5),
('MQR_CostPrediction_dynamicCost_noTax', 'MQS_CostPrediction', 'MPR_CostPrediction_dynamicCost_noTax', 'dynamicCost_noTax', 'dynamicCost_noTax', 1, 120, 6),
('MQR_CostPrediction_finalCost', 'MQS_CostPrediction', 'MPR_CostPrediction_finalCost', 'finalCost', 'finalCost', 1, 120, 7),
('MQR_CostPrediction_finalCost_noTax', 'MQS_CostPrediction', 'MPR_CostPrediction_finalCost_noTax', 'finalCost_noTax', 'finalCost_noTax', 1, 120, 8),
('MQR_CostPrediction_finalbalance', 'MQS_CostPrediction', 'MPR_CostPrediction_finalbalance', 'finalbalance', 'finalbalance', 1, 120, 9),
('MQR_CostPrediction_finalbalanceRate', 'MQS_CostPrediction', 'MPR_CostPrediction_finalbalanceRate', 'finalbalanceRate', 'finalbalanceRate', 1, 120, 10),
('MQR_CostPrediction_handler', 'MQS_CostPrediction', 'MPR_CostPrediction_handler', 'handler', 'handler', 1, 120, 11),
('MQR_CostPrediction_happenCost', 'MQS_CostPrediction', 'MPR_CostPrediction_happenCost', 'happenCost', 'happenCost', 1, 120, 12),
('MQR_CostPrediction_happenCost_noTax', 'MQS_CostPrediction', 'MPR_CostPrediction_happenCost_noTax', 'happenCost_noTax', 'happenCost_noTax', 1, 120, 13),
('MQR_CostPrediction_inIntransit', 'MQS_CostPrediction', 'MPR_CostPrediction_inIntransit', 'inIntransit', 'inIntransit', 1, 120, 14),
('MQR_CostPrediction_paymentCost', 'MQS_CostPrediction', 'MPR_CostPrediction_paymentCost', 'paymentCost', 'paymentCost', 1, 120, 15),
('MQR_CostPrediction_paymentCost_noTax', 'MQS_CostPrediction', 'MPR_CostPrediction_paymentCost_noTax', 'paymentCost_noTax', 'paymentCost_noTax', 1, 120, 16),
('MQR_CostPrediction_paymentedCost', 'MQS_CostPrediction', 'MPR_CostPrediction_paymentedCost', 'paymentedCost', 'paymentedCost', 1, 120, 17),
('MQR_CostPrediction_paymentedCost_noTax', 'MQS_CostPrediction', 'MPR_CostPrediction_paymentedCost_noTax', 'paymentedCost_noTax', 'paymentedCost_noTax', 1, 120, 18),
('MQR_CostPrediction_predictionTime', 'MQS_CostPrediction', 'MPR_CostPrediction_predictionTime', 'predictionTime', 'predictionTime', 1, 120, 19),
('MQR_CostPrediction_remark', 'MQS_CostPrediction', 'MPR_CostPrediction_remark', 'remark', 'remark', 1, 120, 20),
('MQR_CostPrediction_status', 'MQS_CostPrediction', 'MPR_CostPrediction_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostPrediction_voucherID', 'MQS_CostPrediction', 'MPR_CostPrediction_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostPrediction', 'CostPrediction', 'CostPrediction', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_CostPrediction', 'MUM_CostPrediction', 'MQS_CostPrediction');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostPrediction_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostPrediction'),
('MAA_CostPrediction_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostPrediction'),
('MAA_CostPrediction_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostPrediction'),
('MAA_CostPrediction_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostPrediction'),
('MAA_CostPrediction_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostPrediction'),
('MAA_CostPrediction_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostPrediction'),
('MAA_CostPrediction_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostPrediction'),
('MAA_CostPrediction_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostPrediction'),
('MAA_CostPrediction_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostPrediction'),
('MAA_CostPrediction_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostPrediction'),
('MAA_CostPrediction_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostPrediction');

-- DynamicCostShare (org.evlaren.costmanagement.dynamicscost.main.DynamicCostShareMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DynamicCostShare', 'DynamicCostShare', 'ShareData', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ShareData', 'ShareData_default', 'ShareData默认方案', 1, 1, 1, 'MC_ShareData');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ShareData_code', 'MQS_ShareData', 'MPR_ShareData_code', 'code', 'code', 1, 120, 1),
('MQR_ShareData_name', 'MQS_ShareData', 'MPR_ShareData_name', 'name', 'name', 1, 120, 2),
('MQR_ShareData_amount', 'MQS_ShareData', 'MPR_ShareData_amount', 'amount', 'amount', 1, 120, 3),
('MQR_ShareData_happen', 'MQS_ShareData', 'MPR_ShareData_happen', 'happen', 'happen', 1, 120, 4),
('MQR_ShareData_productShareAmount', 'MQS_ShareData', 'MPR_ShareData_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 5),
('MQR_ShareData_productUnShareAmount', 'MQS_ShareData', 'MPR_ShareData_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 6),
('MQR_ShareData_remark', 'MQS_ShareData', 'MPR_ShareData_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ShareData_shareStatus', 'MQS_ShareData', 'MPR_ShareData_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 8),
('MQR_ShareData_unPaymentAmount', 'MQS_ShareData', 'MPR_ShareData_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 9),
('MQR_ShareData_product', 'MQS_ShareData', 'MPR_ShareData_product', 'product', 'product', 1, 120, 10),
('MQR_ShareData_project', 'MQS_ShareData', 'MPR_ShareData_project', 'project', 'project', 1, 120, 11),
('MQR_ShareData_shareObject', 'MQS_ShareData', 'MPR_ShareData_shareObject', 'shareObject', 'shareObject', 1, 120, 12),
('MQR_ShareData_subject', 'MQS_ShareData', 'MPR_ShareData_subject', 'subject', 'subject', 1, 120, 13),
('MQR_ShareData_creator', 'MQS_ShareData', 'MPR_ShareData_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ShareData_company', 'MQS_ShareData', 'MPR_ShareData_company', 'company', 'company', 1, 120, 15),
('MQR_ShareData_status', 'MQS_ShareData', 'MPR_ShareData_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ShareData_code', 'MQS_ShareData', 'MPR_ShareData_code', 'code', 'code', 8, 1, 1),
('MQC_ShareData_name', 'MQS_ShareData', 'MPR_ShareData_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ShareData_code', 'MPR_ShareData_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DynamicCostShare', 'DynamicCostShare', 'ShareData', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_ShareData', 'MUM_DynamicCostShare', 'MQS_ShareData');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DynamicCostShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DynamicCostShare'),
('MAA_DynamicCostShare_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DynamicCostShare');

-- HappenCost (org.evlaren.costmanagement.dynamicscost.main.HappenCostMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HappenCost', 'HappenCost', 'HappenCost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HappenCost', 'HappenCost_default', 'HappenCost默认方案', 1, 1, 1, 'MC_HappenCost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HappenCost_voucherDate', 'MQS_HappenCost', 'MPR_HappenCost_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 1),
('MQR_HappenCost_costAmount', 'MQS_HappenCost', 'MPR_HappenCost_costAmount', 'costAmount', 'costAmount', 1, 120, 2),
('MQR_HappenCost_entityMetaValue', 'MQS_HappenCost', 'MPR_HappenCost_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 3),
('MQR_HappenCost_entityOid', 'MQS_HappenCost', 'MPR_HappenCost_entityOid', 'entityOid', 'entityOid', 1, 120, 4),
('MQR_HappenCost_happen', 'MQS_HappenCost', 'MPR_HappenCost_happen', 'happen', 'happen', 1, 120, 5),
('MQR_HappenCost_mactivity', 'MQS_HappenCost', 'MPR_HappenCost_mactivity', 'mactivity', 'mactivity', 1, 120, 6),
('MQR_HappenCost_mclassName', 'MQS_HappenCost', 'MPR_HappenCost_mclassName', 'mclassName', 'mclassName', 1, 120, 7),
('MQR_HappenCost_productUnshare', 'MQS_HappenCost', 'MPR_HappenCost_productUnshare', 'productUnshare', 'productUnshare', 1, 120, 8),
('MQR_HappenCost_shareStatus', 'MQS_HappenCost', 'MPR_HappenCost_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 9),
('MQR_HappenCost_subject', 'MQS_HappenCost', 'MPR_HappenCost_subject', 'subject', 'subject', 1, 120, 10),
('MQR_HappenCost_subjectUnshare', 'MQS_HappenCost', 'MPR_HappenCost_subjectUnshare', 'subjectUnshare', 'subjectUnshare', 1, 120, 11),
('MQR_HappenCost_project', 'MQS_HappenCost', 'MPR_HappenCost_project', 'project', 'project', 1, 120, 13),
('MQR_HappenCost_creator', 'MQS_HappenCost', 'MPR_HappenCost_creator', 'creator', 'creator', 1, 120, 14),
('MQR_HappenCost_company', 'MQS_HappenCost', 'MPR_HappenCost_company', 'company', 'company', 1, 120, 15),
('MQR_HappenCost_status', 'MQS_HappenCost', 'MPR_HappenCost_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HappenCost', 'HappenCost', 'HappenCost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_HappenCost', 'MUM_HappenCost', 'MQS_HappenCost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HappenCost_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HappenCost'),
('MAA_HappenCost_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HappenCost'),
('MAA_HappenCost_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HappenCost'),
('MAA_HappenCost_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HappenCost'),
('MAA_HappenCost_save', 5, 0, 1, 2, 'MAC_save', 'MUM_HappenCost');

-- IntendingCost (org.evlaren.costmanagement.dynamicscost.main.IntendingCostMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntendingCost', 'IntendingCost', 'IntendingCost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntendingCost', 'IntendingCost_default', 'IntendingCost默认方案', 1, 1, 1, 'MC_IntendingCost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntendingCost_code', 'MQS_IntendingCost', 'MPR_IntendingCost_code', 'code', 'code', 1, 120, 1),
('MQR_IntendingCost_name', 'MQS_IntendingCost', 'MPR_IntendingCost_name', 'name', 'name', 1, 120, 2),
('MQR_IntendingCost_amount', 'MQS_IntendingCost', 'MPR_IntendingCost_amount', 'amount', 'amount', 1, 120, 3),
('MQR_IntendingCost_remark', 'MQS_IntendingCost', 'MPR_IntendingCost_remark', 'remark', 'remark', 1, 120, 4),
('MQR_IntendingCost_shareDate', 'MQS_IntendingCost', 'MPR_IntendingCost_shareDate', 'shareDate', 'shareDate', 1, 120, 5),
('MQR_IntendingCost_unPaymentAmount', 'MQS_IntendingCost', 'MPR_IntendingCost_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 6),
('MQR_IntendingCost_department', 'MQS_IntendingCost', 'MPR_IntendingCost_department', 'department', 'department', 1, 120, 7),
('MQR_IntendingCost_principal', 'MQS_IntendingCost', 'MPR_IntendingCost_principal', 'principal', 'principal', 1, 120, 8),
('MQR_IntendingCost_project', 'MQS_IntendingCost', 'MPR_IntendingCost_project', 'project', 'project', 1, 120, 9),
('MQR_IntendingCost_creator', 'MQS_IntendingCost', 'MPR_IntendingCost_creator', 'creator', 'creator', 1, 120, 10),
('MQR_IntendingCost_company', 'MQS_IntendingCost', 'MPR_IntendingCost_company', 'company', 'company', 1, 120, 11),
('MQR_IntendingCost_status', 'MQS_IntendingCost', 'MPR_IntendingCost_status', 'status', 'status', 1, 120, 12);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntendingCost_code', 'MQS_IntendingCost', 'MPR_IntendingCost_code', 'code', 'code', 8, 1, 1),
('MQC_IntendingCost_name', 'MQS_IntendingCost', 'MPR_IntendingCost_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntendingCost_code', 'MPR_IntendingCost_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntendingCost', 'IntendingCost', 'IntendingCost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_IntendingCost', 'MUM_IntendingCost', 'MQS_IntendingCost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntendingCost_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntendingCost'),
('MAA_IntendingCost_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntendingCost'),
('MAA_IntendingCost_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntendingCost'),
('MAA_IntendingCost_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntendingCost'),
('MAA_IntendingCost_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntendingCost'),
('MAA_IntendingCost_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntendingCost'),
('MAA_IntendingCost_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntendingCost'),
('MAA_IntendingCost_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_IntendingCost'),
('MAA_IntendingCost_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_IntendingCost'),
('MAA_IntendingCost_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_IntendingCost'),
('MAA_IntendingCost_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_IntendingCost');

-- NonContractPaymentShare (org.evlaren.costmanagement.dynamicscost.main.NonContractPaymentShareMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NonContractPaymentShare', 'NonContractPaymentShare', 'NonContractPaymentShare', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NonContractPaymentShare', 'NonContractPaymentShare_default', 'NonContractPaymentShare默认方案', 1, 1, 1, 'MC_NonContractPaymentShare');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NonContractPaymentShare_code', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_code', 'code', 'code', 1, 120, 1),
('MQR_NonContractPaymentShare_name', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_name', 'name', 'name', 1, 120, 2),
('MQR_NonContractPaymentShare_amount', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_amount', 'amount', 'amount', 1, 120, 3),
('MQR_NonContractPaymentShare_productShareAmount', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 4),
('MQR_NonContractPaymentShare_productUnShareAmount', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 5),
('MQR_NonContractPaymentShare_remark', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_remark', 'remark', 'remark', 1, 120, 6),
('MQR_NonContractPaymentShare_shareDate', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_shareDate', 'shareDate', 'shareDate', 1, 120, 7),
('MQR_NonContractPaymentShare_shareStatus', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 8),
('MQR_NonContractPaymentShare_unPaymentAmount', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 9),
('MQR_NonContractPaymentShare_department', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_department', 'department', 'department', 1, 120, 10),
('MQR_NonContractPaymentShare_principal', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_principal', 'principal', 'principal', 1, 120, 11),
('MQR_NonContractPaymentShare_project', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_project', 'project', 'project', 1, 120, 12),
('MQR_NonContractPaymentShare_unContractPayment', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_unContractPayment', 'unContractPayment', 'unContractPayment', 1, 120, 13),
('MQR_NonContractPaymentShare_creator', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_creator', 'creator', 'creator', 1, 120, 14),
('MQR_NonContractPaymentShare_company', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_company', 'company', 'company', 1, 120, 15),
('MQR_NonContractPaymentShare_status', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NonContractPaymentShare_code', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_code', 'code', 'code', 8, 1, 1),
('MQC_NonContractPaymentShare_name', 'MQS_NonContractPaymentShare', 'MPR_NonContractPaymentShare_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_NonContractPaymentShare_code', 'MPR_NonContractPaymentShare_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NonContractPaymentShare', 'NonContractPaymentShare', 'NonContractPaymentShare', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_NonContractPaymentShare', 'MUM_NonContractPaymentShare', 'MQS_NonContractPaymentShare');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NonContractPaymentShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_NonContractPaymentShare'),
('MAA_NonContractPaymentShare_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_NonContractPaymentShare');

-- NonContractShare (org.evlaren.costmanagement.dynamicscost.main.NonContractShareMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NonContractShare', 'NonContractShare', 'NonContractShare', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NonContractShare', 'NonContractShare_default', 'NonContractShare默认方案', 1, 1, 1, 'MC_NonContractShare');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NonContractShare_code', 'MQS_NonContractShare', 'MPR_NonContractShare_code', 'code', 'code', 1, 120, 1),
('MQR_NonContractShare_name', 'MQS_NonContractShare', 'MPR_NonContractShare_name', 'name', 'name', 1, 120, 2),
('MQR_NonContractShare_amount', 'MQS_NonContractShare', 'MPR_NonContractShare_amount', 'amount', 'amount', 1, 120, 3),
('MQR_NonContractShare_productShareAmount', 'MQS_NonContractShare', 'MPR_NonContractShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 4),
('MQR_NonContractShare_productUnShareAmount', 'MQS_NonContractShare', 'MPR_NonContractShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 5),
('MQR_NonContractShare_remark', 'MQS_NonContractShare', 'MPR_NonContractShare_remark', 'remark', 'remark', 1, 120, 6),
('MQR_NonContractShare_shareDate', 'MQS_NonContractShare', 'MPR_NonContractShare_shareDate', 'shareDate', 'shareDate', 1, 120, 7),
('MQR_NonContractShare_shareStatus', 'MQS_NonContractShare', 'MPR_NonContractShare_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 8),
('MQR_NonContractShare_unPaymentAmount', 'MQS_NonContractShare', 'MPR_NonContractShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 9),
('MQR_NonContractShare_department', 'MQS_NonContractShare', 'MPR_NonContractShare_department', 'department', 'department', 1, 120, 10),
('MQR_NonContractShare_nonContractCost', 'MQS_NonContractShare', 'MPR_NonContractShare_nonContractCost', 'nonContractCost', 'nonContractCost', 1, 120, 11),
('MQR_NonContractShare_principal', 'MQS_NonContractShare', 'MPR_NonContractShare_principal', 'principal', 'principal', 1, 120, 12),
('MQR_NonContractShare_project', 'MQS_NonContractShare', 'MPR_NonContractShare_project', 'project', 'project', 1, 120, 13),
('MQR_NonContractShare_creator', 'MQS_NonContractShare', 'MPR_NonContractShare_creator', 'creator', 'creator', 1, 120, 14),
('MQR_NonContractShare_company', 'MQS_NonContractShare', 'MPR_NonContractShare_company', 'company', 'company', 1, 120, 15),
('MQR_NonContractShare_status', 'MQS_NonContractShare', 'MPR_NonContractShare_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NonContractShare_code', 'MQS_NonContractShare', 'MPR_NonContractShare_code', 'code', 'code', 8, 1, 1),
('MQC_NonContractShare_name', 'MQS_NonContractShare', 'MPR_NonContractShare_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_NonContractShare_code', 'MPR_NonContractShare_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NonContractShare', 'NonContractShare', 'NonContractShare', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_NonContractShare', 'MUM_NonContractShare', 'MQS_NonContractShare');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NonContractShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NonContractShare'),
('MAA_NonContractShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NonContractShare'),
('MAA_NonContractShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NonContractShare'),
('MAA_NonContractShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NonContractShare'),
('MAA_NonContractShare_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NonContractShare'),
('MAA_NonContractShare_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NonContractShare'),
('MAA_NonContractShare_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NonContractShare'),
('MAA_NonContractShare_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_NonContractShare'),
('MAA_NonContractShare_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_NonContractShare'),
('MAA_NonContractShare_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_NonContractShare'),
('MAA_NonContractShare_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_NonContractShare');

-- PayShare (org.evlaren.costmanagement.dynamicscost.main.PayShareMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PayShare', 'PayShare', 'HappenCost', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PayShare', 'PayShare', 'HappenCost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_HappenCost', 'MUM_PayShare', 'MQS_HappenCost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PayShare_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PayShare'),
('MAA_PayShare_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PayShare'),
('MAA_PayShare_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PayShare'),
('MAA_PayShare_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PayShare'),
('MAA_PayShare_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PayShare');

-- PeriodCostChangeAnalysis (org.evlaren.costmanagement.dynamicscost.main.PeriodCostChangeAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PeriodCostChangeAnalysis', 'PeriodCostChangeAnalysis', 'PeriodCostChangeAnalysis', 0);

-- PeriodCostChangeQuery (org.evlaren.costmanagement.dynamicscost.main.PeriodCostChangeQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PeriodCostChangeQuery', 'PeriodCostChangeQuery', 'PeriodCostChangeQuery', 0);

-- ProjectAllCost (org.evlaren.costmanagement.dynamicscost.main.ProjectAllCostMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectAllCost', 'ProjectAllCost', 'ProjectAllCost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectAllCost', 'ProjectAllCost_default', 'ProjectAllCost默认方案', 1, 1, 1, 'MC_ProjectAllCost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectAllCost_code', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectAllCost_name', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectAllCost_remark', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ProjectAllCost_creator', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ProjectAllCost_company', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_company', 'company', 'company', 1, 120, 5),
('MQR_ProjectAllCost_status', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectAllCost_code', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectAllCost_name', 'MQS_ProjectAllCost', 'MPR_ProjectAllCost_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectAllCost_code', 'MPR_ProjectAllCost_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectAllCost', 'ProjectAllCost', 'ProjectAllCost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_dynamicscost', 'MC_ProjectAllCost', 'MUM_ProjectAllCost', 'MQS_ProjectAllCost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectAllCost_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectAllCost');

-- ProjectCostDynamics (org.evlaren.costmanagement.dynamicscost.main.ProjectCostDynamicsMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectCostDynamics', 'ProjectCostDynamics', 'ProjectCostDynamics', 0);

-- ProjectDynamicCostQuery (org.evlaren.costmanagement.dynamicscost.main.ProjectDynamicCostQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDynamicCostQuery', 'ProjectDynamicCostQuery', 'ProjectDynamicCostQuery', 0);

-- ProjectProductAnalysis (org.evlaren.costmanagement.dynamicscost.main.ProjectProductAnalysisMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectProductAnalysis', 'ProjectProductAnalysis', 'ProjectProduct', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectProductAnalysis', 'ProjectProductAnalysis', 'ProjectProduct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_basedata', 'MC_ProjectProduct', 'MUM_ProjectProductAnalysis', 'MQS_ProjectProduct');

-- SupplyApplication (org.evlaren.costmanagement.supplymanagement.main.SupplyApplicationMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyApplication', 'SupplyApplication', 'SupplyApplication', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyApplication', 'SupplyApplication_default', 'SupplyApplication默认方案', 1, 1, 1, 'MC_SupplyApplication');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyApplication_voucherID', 'MQS_SupplyApplication', 'MPR_SupplyApplication_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyApplication_name', 'MQS_SupplyApplication', 'MPR_SupplyApplication_name', 'name', 'name', 1, 120, 2),
('MQR_SupplyApplication_voucherDate', 'MQS_SupplyApplication', 'MPR_SupplyApplication_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SupplyApplication_applicationDate', 'MQS_SupplyApplication', 'MPR_SupplyApplication_applicationDate', 'applicationDate', 'applicationDate', 1, 120, 4),
('MQR_SupplyApplication_gestorDate', 'MQS_SupplyApplication', 'MPR_SupplyApplication_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 5),
('MQR_SupplyApplication_handler', 'MQS_SupplyApplication', 'MPR_SupplyApplication_handler', 'handler', 'handler', 1, 120, 6),
('MQR_SupplyApplication_partUsed', 'MQS_SupplyApplication', 'MPR_SupplyApplication_partUsed', 'partUsed', 'partUsed', 1, 120, 7),
('MQR_SupplyApplication_remark', 'MQS_SupplyApplication', 'MPR_SupplyApplication_remark', 'remark', 'remark', 1, 120, 8),
('MQR_SupplyApplication_srcMActivityOid', 'MQS_SupplyApplication', 'MPR_SupplyApplication_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_SupplyApplication_srcMClassOid', 'MQS_SupplyApplication', 'MPR_SupplyApplication_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_SupplyApplication_srcVoucherID', 'MQS_SupplyApplication', 'MPR_SupplyApplication_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_SupplyApplication_srcVoucherOid', 'MQS_SupplyApplication', 'MPR_SupplyApplication_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_SupplyApplication_vocherSource', 'MQS_SupplyApplication', 'MPR_SupplyApplication_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SupplyApplication_applicant', 'MQS_SupplyApplication', 'MPR_SupplyApplication_applicant', 'applicant', 'applicant', 1, 120, 14),
('MQR_SupplyApplication_applicationDivision', 'MQS_SupplyApplication', 'MPR_SupplyApplication_applicationDivision', 'applicationDivision', 'applicationDivision', 1, 120, 15),
('MQR_SupplyApplication_contract', 'MQS_SupplyApplication', 'MPR_SupplyApplication_contract', 'contract', 'contract', 1, 120, 16),
('MQR_SupplyApplication_contractPart', 'MQS_SupplyApplication', 'MPR_SupplyApplication_contractPart', 'contractPart', 'contractPart', 1, 120, 17),
('MQR_SupplyApplication_gestor', 'MQS_SupplyApplication', 'MPR_SupplyApplication_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_SupplyApplication_project', 'MQS_SupplyApplication', 'MPR_SupplyApplication_project', 'project', 'project', 1, 120, 19),
('MQR_SupplyApplication_creator', 'MQS_SupplyApplication', 'MPR_SupplyApplication_creator', 'creator', 'creator', 1, 120, 20),
('MQR_SupplyApplication_status', 'MQS_SupplyApplication', 'MPR_SupplyApplication_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyApplication_voucherID', 'MQS_SupplyApplication', 'MPR_SupplyApplication_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplyApplication_name', 'MQS_SupplyApplication', 'MPR_SupplyApplication_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyApplication', 'SupplyApplication', 'SupplyApplication', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_SupplyApplication', 'MUM_SupplyApplication', 'MQS_SupplyApplication');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyApplication_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyApplication'),
('MAA_SupplyApplication_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyApplication');

-- SupplyDepositBill (org.evlaren.costmanagement.supplymanagement.main.SupplyDepositBillMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyDepositBill', 'SupplyDepositBill', 'SupplyDepositBill', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyDepositBill', 'SupplyDepositBill_default', 'SupplyDepositBill默认方案', 1, 1, 1, 'MC_SupplyDepositBill');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyDepositBill_voucherID', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyDepositBill_voucherDate', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplyDepositBill_applyDate', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_applyDate', 'applyDate', 'applyDate', 1, 120, 3),
('MQR_SupplyDepositBill_assignMoney', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 4),
('MQR_SupplyDepositBill_contract', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_contract', 'contract', 'contract', 1, 120, 5),
('MQR_SupplyDepositBill_depositDate', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_depositDate', 'depositDate', 'depositDate', 1, 120, 6),
('MQR_SupplyDepositBill_employPosition', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_employPosition', 'employPosition', 'employPosition', 1, 120, 7),
('MQR_SupplyDepositBill_handler', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_handler', 'handler', 'handler', 1, 120, 8),
('MQR_SupplyDepositBill_remark', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_remark', 'remark', 'remark', 1, 120, 9),
('MQR_SupplyDepositBill_srcMActivityOid', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_SupplyDepositBill_srcMClassOid', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_SupplyDepositBill_srcVoucherID', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_SupplyDepositBill_srcVoucherOid', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_SupplyDepositBill_supplyAdjustment', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_supplyAdjustment', 'supplyAdjustment', 'supplyAdjustment', 1, 120, 14),
('MQR_SupplyDepositBill_supplyBillStatus', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_supplyBillStatus', 'supplyBillStatus', 'supplyBillStatus', 1, 120, 15),
('MQR_SupplyDepositBill_supplyName', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_supplyName', 'supplyName', 'supplyName', 1, 120, 16),
('MQR_SupplyDepositBill_totalAmount', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_totalAmount', 'totalAmount', 'totalAmount', 1, 120, 17),
('MQR_SupplyDepositBill_unContract', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_unContract', 'unContract', 'unContract', 1, 120, 18),
('MQR_SupplyDepositBill_vocherSource', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_SupplyDepositBill_applyDepart', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_applyDepart', 'applyDepart', 'applyDepart', 1, 120, 20),
('MQR_SupplyDepositBill_status', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyDepositBill_voucherID', 'MQS_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyDepositBill', 'SupplyDepositBill', 'SupplyDepositBill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_SupplyDepositBill', 'MUM_SupplyDepositBill', 'MQS_SupplyDepositBill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyDepositBill_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyDepositBill');

-- SupplyDetailReport (org.evlaren.costmanagement.supplymanagement.main.SupplyDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyDetailReport', 'SupplyDetailReport', 'SupplyDetailReport', 0);

-- SupplyMaterialsCheck (org.evlaren.costmanagement.supplymanagement.main.SupplyMaterialsCheckMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyMaterialsCheck', 'SupplyMaterialsCheck', 'SupplyMaterialsCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyMaterialsCheck', 'SupplyMaterialsCheck_default', 'SupplyMaterialsCheck默认方案', 1, 1, 1, 'MC_SupplyMaterialsCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyMaterialsCheck_voucherID', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyMaterialsCheck_code', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_code', 'code', 'code', 1, 120, 2),
('MQR_SupplyMaterialsCheck_voucherDate', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SupplyMaterialsCheck_assignMoney', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 4),
('MQR_SupplyMaterialsCheck_checkDate', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_checkDate', 'checkDate', 'checkDate', 1, 120, 5),
('MQR_SupplyMaterialsCheck_demandName', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_demandName', 'demandName', 'demandName', 1, 120, 6),
('MQR_SupplyMaterialsCheck_handler', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_handler', 'handler', 'handler', 1, 120, 7),
('MQR_SupplyMaterialsCheck_materialTransferList', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_materialTransferList', 'materialTransferList', 'materialTransferList', 1, 120, 8),
('MQR_SupplyMaterialsCheck_remark', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_remark', 'remark', 'remark', 1, 120, 9),
('MQR_SupplyMaterialsCheck_srcMActivityOid', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_SupplyMaterialsCheck_srcMClassOid', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_SupplyMaterialsCheck_srcVoucherID', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_SupplyMaterialsCheck_srcVoucherOid', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_SupplyMaterialsCheck_totalAmount', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_totalAmount', 'totalAmount', 'totalAmount', 1, 120, 14),
('MQR_SupplyMaterialsCheck_vocherSource', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_SupplyMaterialsCheck_constructionContract', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_constructionContract', 'constructionContract', 'constructionContract', 1, 120, 16),
('MQR_SupplyMaterialsCheck_constructionUnit', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 120, 17),
('MQR_SupplyMaterialsCheck_contractPartA', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_contractPartA', 'contractPartA', 'contractPartA', 1, 120, 18),
('MQR_SupplyMaterialsCheck_dept', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_dept', 'dept', 'dept', 1, 120, 19),
('MQR_SupplyMaterialsCheck_gestor', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_SupplyMaterialsCheck_status', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyMaterialsCheck_voucherID', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplyMaterialsCheck_code', 'MQS_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_code', 'code', 'code', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyMaterialsCheck', 'SupplyMaterialsCheck', 'SupplyMaterialsCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_SupplyMaterialsCheck', 'MUM_SupplyMaterialsCheck', 'MQS_SupplyMaterialsCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyMaterialsCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyMaterialsCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyMaterialsCheck');

-- SupplyMaterialsCheckReport (org.evlaren.costmanagement.supplymanagement.main.SupplyMaterialsCheckReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyMaterialsCheckReport', 'SupplyMaterialsCheckReport', 'SupplyMaterialsCheckReport', 0);

-- SupplyPayment (org.evlaren.costmanagement.supplymanagement.main.SupplyPaymentMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyPayment', 'SupplyPayment', 'SupplyPayment', 0);

-- SupplyRecognition (org.evlaren.costmanagement.supplymanagement.main.SupplyRecognitionMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyRecognition', 'SupplyRecognition', 'SupplyRecognition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyRecognition', 'SupplyRecognition_default', 'SupplyRecognition默认方案', 1, 1, 1, 'MC_SupplyRecognition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyRecognition_voucherID', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyRecognition_name', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_name', 'name', 'name', 1, 120, 2),
('MQR_SupplyRecognition_voucherDate', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SupplyRecognition_applicationDate', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_applicationDate', 'applicationDate', 'applicationDate', 1, 120, 4),
('MQR_SupplyRecognition_handler', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_handler', 'handler', 'handler', 1, 120, 5),
('MQR_SupplyRecognition_partUsed', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_partUsed', 'partUsed', 'partUsed', 1, 120, 6),
('MQR_SupplyRecognition_remark', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SupplyRecognition_srcMActivityOid', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_SupplyRecognition_srcMClassOid', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_SupplyRecognition_srcVoucherID', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_SupplyRecognition_srcVoucherOid', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_SupplyRecognition_vocherSource', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_SupplyRecognition_applicant', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_applicant', 'applicant', 'applicant', 1, 120, 13),
('MQR_SupplyRecognition_applicationDivision', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_applicationDivision', 'applicationDivision', 'applicationDivision', 1, 120, 14),
('MQR_SupplyRecognition_contract', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_contract', 'contract', 'contract', 1, 120, 15),
('MQR_SupplyRecognition_contractPart', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_contractPart', 'contractPart', 'contractPart', 1, 120, 16),
('MQR_SupplyRecognition_gestor', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_SupplyRecognition_project', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_project', 'project', 'project', 1, 120, 18),
('MQR_SupplyRecognition_creator', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_creator', 'creator', 'creator', 1, 120, 19),
('MQR_SupplyRecognition_company', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_company', 'company', 'company', 1, 120, 20),
('MQR_SupplyRecognition_status', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyRecognition_voucherID', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplyRecognition_name', 'MQS_SupplyRecognition', 'MPR_SupplyRecognition_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyRecognition', 'SupplyRecognition', 'SupplyRecognition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_SupplyRecognition', 'MUM_SupplyRecognition', 'MQS_SupplyRecognition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyRecognition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyRecognition'),
('MAA_SupplyRecognition_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyRecognition');

-- SupplyTransferAllocate (org.evlaren.costmanagement.supplymanagement.main.SupplyTransferAllocateMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyTransferAllocate', 'SupplyTransferAllocate', 'SupplyTransferAllocate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyTransferAllocate', 'SupplyTransferAllocate_default', 'SupplyTransferAllocate默认方案', 1, 1, 1, 'MC_SupplyTransferAllocate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyTransferAllocate_voucherID', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyTransferAllocate_voucherDate', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplyTransferAllocate_assignMoney', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 3),
('MQR_SupplyTransferAllocate_handler', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_handler', 'handler', 'handler', 1, 120, 4),
('MQR_SupplyTransferAllocate_outTotalAmount', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_outTotalAmount', 'outTotalAmount', 'outTotalAmount', 1, 120, 5),
('MQR_SupplyTransferAllocate_remark', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SupplyTransferAllocate_srcMActivityOid', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_SupplyTransferAllocate_srcMClassOid', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_SupplyTransferAllocate_srcVoucherID', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_SupplyTransferAllocate_srcVoucherOid', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_SupplyTransferAllocate_totalAmount', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_totalAmount', 'totalAmount', 'totalAmount', 1, 120, 11),
('MQR_SupplyTransferAllocate_transferDate', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_transferDate', 'transferDate', 'transferDate', 1, 120, 12),
('MQR_SupplyTransferAllocate_vocherSource', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SupplyTransferAllocate_construction', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_construction', 'construction', 'construction', 1, 120, 14),
('MQR_SupplyTransferAllocate_constructionName', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_constructionName', 'constructionName', 'constructionName', 1, 120, 15),
('MQR_SupplyTransferAllocate_enterCompany', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_enterCompany', 'enterCompany', 'enterCompany', 1, 120, 16),
('MQR_SupplyTransferAllocate_enterConstructionName', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_enterConstructionName', 'enterConstructionName', 'enterConstructionName', 1, 120, 17),
('MQR_SupplyTransferAllocate_enterContract', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_enterContract', 'enterContract', 'enterContract', 1, 120, 18),
('MQR_SupplyTransferAllocate_enterProject', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_enterProject', 'enterProject', 'enterProject', 1, 120, 19),
('MQR_SupplyTransferAllocate_gestor', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_SupplyTransferAllocate_status', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyTransferAllocate_voucherID', 'MQS_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyTransferAllocate', 'SupplyTransferAllocate', 'SupplyTransferAllocate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_SupplyTransferAllocate', 'MUM_SupplyTransferAllocate', 'MQS_SupplyTransferAllocate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyTransferAllocate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyTransferAllocate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyTransferAllocate');

-- SupplyUnsubscribe (org.evlaren.costmanagement.supplymanagement.main.SupplyUnsubscribeMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyUnsubscribe', 'SupplyUnsubscribe', 'SupplyUnsubscribe', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyUnsubscribe', 'SupplyUnsubscribe_default', 'SupplyUnsubscribe默认方案', 1, 1, 1, 'MC_SupplyUnsubscribe');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyUnsubscribe_voucherID', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyUnsubscribe_voucherDate', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplyUnsubscribe_applicationDate', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_applicationDate', 'applicationDate', 'applicationDate', 1, 120, 3),
('MQR_SupplyUnsubscribe_applicationSite', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_applicationSite', 'applicationSite', 'applicationSite', 1, 120, 4),
('MQR_SupplyUnsubscribe_assignMoney', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 5),
('MQR_SupplyUnsubscribe_expectedarrivaldate', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_expectedarrivaldate', 'expectedarrivaldate', 'expectedarrivaldate', 1, 120, 6),
('MQR_SupplyUnsubscribe_handler', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_handler', 'handler', 'handler', 1, 120, 7),
('MQR_SupplyUnsubscribe_materialContract', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_materialContract', 'materialContract', 'materialContract', 1, 120, 8),
('MQR_SupplyUnsubscribe_materialTransferList', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_materialTransferList', 'materialTransferList', 'materialTransferList', 1, 120, 9),
('MQR_SupplyUnsubscribe_noMaterialContract', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_noMaterialContract', 'noMaterialContract', 'noMaterialContract', 1, 120, 10),
('MQR_SupplyUnsubscribe_orderDate', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_orderDate', 'orderDate', 'orderDate', 1, 120, 11),
('MQR_SupplyUnsubscribe_purchaseDemandName', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_purchaseDemandName', 'purchaseDemandName', 'purchaseDemandName', 1, 120, 12),
('MQR_SupplyUnsubscribe_remark', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_remark', 'remark', 'remark', 1, 120, 13),
('MQR_SupplyUnsubscribe_srcMActivityOid', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_SupplyUnsubscribe_srcMClassOid', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_SupplyUnsubscribe_srcVoucherID', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_SupplyUnsubscribe_srcVoucherOid', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_SupplyUnsubscribe_totalAmount', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_totalAmount', 'totalAmount', 'totalAmount', 1, 120, 18),
('MQR_SupplyUnsubscribe_unsubscribeDate', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_unsubscribeDate', 'unsubscribeDate', 'unsubscribeDate', 1, 120, 19),
('MQR_SupplyUnsubscribe_unsubscribeReasons', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_unsubscribeReasons', 'unsubscribeReasons', 'unsubscribeReasons', 1, 120, 20),
('MQR_SupplyUnsubscribe_status', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyUnsubscribe_voucherID', 'MQS_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyUnsubscribe', 'SupplyUnsubscribe', 'SupplyUnsubscribe', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_SupplyUnsubscribe', 'MUM_SupplyUnsubscribe', 'MQS_SupplyUnsubscribe');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyUnsubscribe_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyUnsubscribe'),
('MAA_SupplyUnsubscribe_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyUnsubscribe');

-- UnsubscribeType (org.evlaren.costmanagement.supplymanagement.main.UnsubscribeTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UnsubscribeType', 'UnsubscribeType', 'UnsubscribeType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_UnsubscribeType', 'UnsubscribeType_default', 'UnsubscribeType默认方案', 1, 1, 1, 'MC_UnsubscribeType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_UnsubscribeType_code', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_code', 'code', 'code', 1, 120, 1),
('MQR_UnsubscribeType_name', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_name', 'name', 'name', 1, 120, 2),
('MQR_UnsubscribeType_remark', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_UnsubscribeType_unsubscribeType', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_unsubscribeType', 'unsubscribeType', 'unsubscribeType', 1, 120, 4),
('MQR_UnsubscribeType_creator', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_UnsubscribeType_company', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_company', 'company', 'company', 1, 120, 6),
('MQR_UnsubscribeType_status', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_UnsubscribeType_code', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_code', 'code', 'code', 8, 1, 1),
('MQC_UnsubscribeType_name', 'MQS_UnsubscribeType', 'MPR_UnsubscribeType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_UnsubscribeType_code', 'MPR_UnsubscribeType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_UnsubscribeType', 'UnsubscribeType', 'UnsubscribeType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_supplymanagement', 'MC_UnsubscribeType', 'MUM_UnsubscribeType', 'MQS_UnsubscribeType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_UnsubscribeType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_UnsubscribeType'),
('MAA_UnsubscribeType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_UnsubscribeType'),
('MAA_UnsubscribeType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_UnsubscribeType'),
('MAA_UnsubscribeType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_UnsubscribeType'),
('MAA_UnsubscribeType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_UnsubscribeType'),
('MAA_UnsubscribeType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_UnsubscribeType'),
('MAA_UnsubscribeType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_UnsubscribeType');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_015_costmanagement', '015_costmanagement', '成本管理', '00010013', 0, 1, 13, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_CostSubjectC', 'A_CostSubjectC', 'CostSubjectC', '000100130001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_CostSubjectC', NULL),
('MENU_A_CostSubjectP', 'A_CostSubjectP', 'CostSubjectP', '000100130002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_CostSubjectP', NULL),
('MENU_A_ECost', 'A_ECost', 'ECost', '000100130003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_ECost', NULL),
('MENU_A_FinalCost', 'A_FinalCost', 'FinalECost', '000100130004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_FinalCost', NULL),
('MENU_A_ProductArea', 'A_ProductArea', 'ProductArea', '000100130005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_ProductArea', NULL),
('MENU_A_ProjectProduct', 'A_ProjectProduct', 'ProjectProduct', '000100130006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_ProjectProduct', NULL),
('MENU_FinalCostAdjust', 'FinalCostAdjust', 'FinalCostAdjust', '000100130007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_FinalCostAdjust', NULL),
('MENU_FinalECostReport', 'FinalECostReport', 'FinalECostReport', '000100130008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_FinalEcostQuery', 'FinalEcostQuery', 'FinalECost', '000100130009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_FinalEcostQuery', NULL),
('MENU_MeasuringModel', 'MeasuringModel', 'MeasuringModel', '000100130010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_MeasuringModel', NULL),
('MENU_MeasuringPhase', 'MeasuringPhase', 'MeasuringPhase', '000100130011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_MeasuringPhase', NULL),
('MENU_ProductClassify', 'ProductClassify', 'ProductClassify', '000100130012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProductClassify', NULL),
('MENU_ProductStruct', 'ProductStruct', 'ProductStruct', '000100130013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProductStruct', NULL),
('MENU_ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', '000100130014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectDynamicProfitRegister', NULL),
('MENU_ProjectParam', 'ProjectParam', 'ProjectParam', '000100130015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectParam', NULL),
('MENU_ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', '000100130016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectTargetProfitRegister', NULL),
('MENU_SubjectParam', 'SubjectParam', 'SubjectParam', '000100130017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SubjectParam', NULL),
('MENU_A_ContractPlanBookQuery', 'A_ContractPlanBookQuery', 'ContractPlanBook', '000100130018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_A_ContractPlanBookQuery', NULL),
('MENU_ContractPlanAdjust', 'ContractPlanAdjust', 'ContractPlanAdjust', '000100130019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractPlanAdjust', NULL),
('MENU_ContractPlanApproval', 'ContractPlanApproval', 'ContractPlanApproval', '000100130020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractPlanApproval', NULL),
('MENU_ContractPlanApprovalReport', 'ContractPlanApprovalReport', 'ContractPlanApprovalReport', '000100130021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractPlanBook', 'ContractPlanBook', 'ContractPlanBook', '000100130022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractPlanBook', NULL),
('MENU_ContractPlanBookQueryEdit', 'ContractPlanBookQueryEdit', 'ContractPlanBookQueryEdit', '000100130023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractPlan', 'ContractPlan', 'ContractPlan', '000100130024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractPlan', NULL),
('MENU_CostApplyReport', 'CostApplyReport', 'CostApplyReport', '000100130025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_CostCollectionRecord', 'CostCollectionRecord', 'CostCollectionRecord', '000100130026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectContractType', 'ProjectContractType', 'ProjectContractType', '000100130027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectContractType', NULL),
('MENU_BillVoucherManager', 'BillVoucherManager', 'BillVoucherManager', '000100130028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_BillVoucherManager', NULL),
('MENU_ContractAlterReport', 'ContractAlterReport', 'ContractAlterReport', '000100130029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractReport', 'ContractReport', 'ContractReport', '000100130030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_CostMeasureGather', 'CostMeasureGather', 'CostMeasureGather', '000100130031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_CostMeasureGather', NULL),
('MENU_CostMeasure', 'CostMeasure', 'CostMeasure', '000100130032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_CostMeasure', NULL),
('MENU_DynamicCostReport', 'DynamicCostReport', 'DynamicCostReport', '000100130033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_MeaterAdjustRegist', 'MeaterAdjustRegist', 'MeaterAdjustRegist', '000100130034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_MeaterAdjustRegist', NULL),
('MENU_ProjectMonthCostHeader', 'ProjectMonthCostHeader', 'ProjectMonthCostHeader', '000100130035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectMonthCostHeader', NULL),
('MENU_A_Report_ContractPayBook', 'A_Report_ContractPayBook', 'A_Report_ContractPayBook', '000100130036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_A_Report_ContractPlanChange', 'A_Report_ContractPlanChange', 'A_Report_ContractPlanChange', '000100130037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_A_Report_ContractPlanChangeSubject', 'A_Report_ContractPlanChangeSubject', 'A_Report_ContractPlanChangeSubject', '000100130038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_A_Report_ContractProgAnalysis', 'A_Report_ContractProgAnalysis', 'A_Report_ContractProgAnalysis', '000100130039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_A_Report_ContractProgAnalysisSubject', 'A_Report_ContractProgAnalysisSubject', 'A_Report_ContractProgAnalysisSubject', '000100130040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_A_Report_ContractSettleBook', 'A_Report_ContractSettleBook', 'A_Report_ContractSettleBook', '000100130041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractCostAnaysis', 'ContractCostAnaysis', 'ContractCostAnaysis', '000100130042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractDetailCostAnaysis', 'ContractDetailCostAnaysis', 'ContractDetailCostAnaysis', '000100130043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_CostPlanExecute', 'CostPlanExecute', 'CostPlanExecute', '000100130044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_DuoLunOperationView', 'DuoLunOperationView', 'DuoLunOperationView', '000100130045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_DynamicAnaysisReport', 'DynamicAnaysisReport', 'DynamicAnaysisReport', '000100130046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ContractTemplate', 'ContractTemplate', 'ContractTemplate', '000100130047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractTemplate', NULL),
('MENU_AlterationShare', 'AlterationShare', 'AlterationShare', '000100130048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_AlterationShare', NULL),
('MENU_ContractPaymentShare', 'ContractPaymentShare', 'ContractPaymentShare', '000100130049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractPaymentShare', NULL),
('MENU_ContractShare', 'ContractShare', 'ContractShare', '000100130050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ContractShare', NULL),
('MENU_CostAccounting', 'CostAccounting', 'Contract', '000100130051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_CostAccounting', NULL),
('MENU_CostPrediction', 'CostPrediction', 'CostPrediction', '000100130052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_CostPrediction', NULL),
('MENU_DynamicCostShare', 'DynamicCostShare', 'ShareData', '000100130053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_DynamicCostShare', NULL),
('MENU_HappenCost', 'HappenCost', 'HappenCost', '000100130054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_HappenCost', NULL),
('MENU_IntendingCost', 'IntendingCost', 'IntendingCost', '000100130055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_IntendingCost', NULL),
('MENU_NonContractPaymentShare', 'NonContractPaymentShare', 'NonContractPaymentShare', '000100130056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_NonContractPaymentShare', NULL),
('MENU_NonContractShare', 'NonContractShare', 'NonContractShare', '000100130057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_NonContractShare', NULL),
('MENU_PayShare', 'PayShare', 'HappenCost', '000100130058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_PayShare', NULL),
('MENU_PeriodCostChangeAnalysis', 'PeriodCostChangeAnalysis', 'PeriodCostChangeAnalysis', '000100130059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_PeriodCostChangeQuery', 'PeriodCostChangeQuery', 'PeriodCostChangeQuery', '000100130060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectAllCost', 'ProjectAllCost', 'ProjectAllCost', '000100130061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectAllCost', NULL),
('MENU_ProjectCostDynamics', 'ProjectCostDynamics', 'ProjectCostDynamics', '000100130062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectDynamicCostQuery', 'ProjectDynamicCostQuery', 'ProjectDynamicCostQuery', '000100130063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectProductAnalysis', 'ProjectProductAnalysis', 'ProjectProduct', '000100130064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_ProjectProductAnalysis', NULL),
('MENU_SupplyApplication', 'SupplyApplication', 'SupplyApplication', '000100130065', 1, 1, 65, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SupplyApplication', NULL),
('MENU_SupplyDepositBill', 'SupplyDepositBill', 'SupplyDepositBill', '000100130066', 1, 1, 66, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SupplyDepositBill', NULL),
('MENU_SupplyDetailReport', 'SupplyDetailReport', 'SupplyDetailReport', '000100130067', 1, 1, 67, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_SupplyMaterialsCheck', 'SupplyMaterialsCheck', 'SupplyMaterialsCheck', '000100130068', 1, 1, 68, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SupplyMaterialsCheck', NULL),
('MENU_SupplyMaterialsCheckReport', 'SupplyMaterialsCheckReport', 'SupplyMaterialsCheckReport', '000100130069', 1, 1, 69, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_SupplyPayment', 'SupplyPayment', 'SupplyPayment', '000100130070', 1, 1, 70, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_VirtualMain', NULL),
('MENU_SupplyRecognition', 'SupplyRecognition', 'SupplyRecognition', '000100130071', 1, 1, 71, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SupplyRecognition', NULL),
('MENU_SupplyTransferAllocate', 'SupplyTransferAllocate', 'SupplyTransferAllocate', '000100130072', 1, 1, 72, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SupplyTransferAllocate', NULL),
('MENU_SupplyUnsubscribe', 'SupplyUnsubscribe', 'SupplyUnsubscribe', '000100130073', 1, 1, 73, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_SupplyUnsubscribe', NULL),
('MENU_UnsubscribeType', 'UnsubscribeType', 'UnsubscribeType', '000100130074', 1, 1, 74, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_015_costmanagement', 'MA_UnsubscribeType', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_pullIn', 'pullIn', '引入', 'pullIn', 0, 0, NULL),
('MAC_exportCost', 'exportCost', 'exportCost', 'exportCost', 0, 0, NULL),
('MAC_deleteProduct', 'deleteProduct', '删除产品', 'deleteProduct', 0, 0, NULL),
('MAC_supplyCheck', 'supplyCheck', 'supplyCheck', 'supplyCheck', 0, 0, NULL),
('MAC_targetCostSave', 'targetCostSave', 'targetCostSave', 'targetCostSave', 0, 0, NULL),
('MAC_autoShareInit', 'autoShareInit', 'autoShareInit', 'autoShareInit', 0, 0, NULL),
('MAC_viewProductDetail', 'viewProductDetail', 'viewProductDetail', 'viewProductDetail', 0, 0, NULL),
('MAC_viewSubjectDetail', 'viewSubjectDetail', 'viewSubjectDetail', 'viewSubjectDetail', 0, 0, NULL),
('MAC_showSupply', 'showSupply', 'showSupply', 'showSupply', 0, 0, NULL),
('MAC_showAllCostBySubject', 'showAllCostBySubject', '显示每个科目的明细', 'showAllCostBySubject', 0, 0, NULL),
('MAC_relationContract', 'relationContract', 'relationContract', 'relationContract', 0, 0, NULL),
('MAC_relationSupplyContract', 'relationSupplyContract', 'relationSupplyContract', 'relationSupplyContract', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_CostSubjectP_pullIn', 8, 0, 1, 1, 'MAC_pullIn', 'MUM_A_CostSubjectP'),
('MAA_A_ECost_exportCost', 12, 0, 1, 1, 'MAC_exportCost', 'MUM_A_ECost'),
('MAA_A_ProjectProduct_deleteProduct', 8, 0, 1, 1, 'MAC_deleteProduct', 'MUM_A_ProjectProduct'),
('MAA_BillVoucherManager_supplyCheck', 12, 0, 1, 1, 'MAC_supplyCheck', 'MUM_BillVoucherManager'),
('MAA_ContractPlan_targetCostSave', 12, 0, 1, 2, 'MAC_targetCostSave', 'MUM_ContractPlan'),
('MAA_ContractPlanAdjust_targetCostSave', 12, 0, 1, 2, 'MAC_targetCostSave', 'MUM_ContractPlanAdjust'),
('MAA_CostMeasure_autoShareInit', 12, 0, 1, 2, 'MAC_autoShareInit', 'MUM_CostMeasure'),
('MAA_CostMeasure_viewProductDetail', 13, 0, 1, 1, 'MAC_viewProductDetail', 'MUM_CostMeasure'),
('MAA_CostMeasure_viewSubjectDetail', 14, 0, 1, 1, 'MAC_viewSubjectDetail', 'MUM_CostMeasure'),
('MAA_CostMeasureGather_viewProductDetail', 12, 0, 1, 1, 'MAC_viewProductDetail', 'MUM_CostMeasureGather'),
('MAA_CostMeasureGather_viewSubjectDetail', 13, 0, 1, 1, 'MAC_viewSubjectDetail', 'MUM_CostMeasureGather'),
('MAA_MeaterAdjustRegist_showSupply', 12, 0, 1, 1, 'MAC_showSupply', 'MUM_MeaterAdjustRegist'),
('MAA_ProjectAllCost_exportCost', 8, 0, 1, 1, 'MAC_exportCost', 'MUM_ProjectAllCost'),
('MAA_ProjectAllCost_showAllCostBySubject', 9, 0, 1, 1, 'MAC_showAllCostBySubject', 'MUM_ProjectAllCost'),
('MAA_ProjectContractType_pullIn', 8, 0, 1, 1, 'MAC_pullIn', 'MUM_ProjectContractType'),
('MAA_SupplyDepositBill_relationContract', 12, 0, 1, 2, 'MAC_relationContract', 'MUM_SupplyDepositBill'),
('MAA_SupplyDepositBill_relationSupplyContract', 13, 0, 1, 2, 'MAC_relationSupplyContract', 'MUM_SupplyDepositBill');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model): line
-- operations as buttons of their lines' frame (type 3; a UI of the line class names the frame, its items the operation's own
-- request parameters, named as the code reads them: ContractPlan's target cost of a subject split onto the plan's targets,
-- targetCostEdit(soid) .. targetCostDetailSave(model.target.oid) in the frame of target.targetResolve, its products' rows
-- (saveProducts, datas: the rows' JSON, URL-encoded as the code decodes it) in the frame of their product lines); list and form
-- operations, some with their parameters' inputs; field events (MUIEvent on the UI item of the field they follow: the edit UI's
-- item, else an item of an event-carrier UI of the screen); a line form operation (FinalCostAdjust's getCostDates, a UI of type 2
-- of the line class). The abstract CostSuperMain, FlexSuperMain and ShareSuperMain have no screen: their operations are reached on
-- A_ECost, IntendingCost and DynamicCostShare, ContractShare, NonContractShare.
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL),
('MAC_changeProject', 'changeProject', 'changeProject', 'changeProject', 0, 0, NULL),
('MAC_viewDetail', 'viewDetail', '查看明细', 'viewDetail', 0, 0, NULL),
('MAC_autoSubjectShare', 'autoSubjectShare', 'autoSubjectShare', 'autoSubjectShare', 0, 0, NULL),
('MAC_view', 'view', 'view', 'view', 0, 0, NULL),
('MAC_targetCostEdit', 'targetCostEdit', 'targetCostEdit', 'targetCostEdit', 0, 0, NULL),
('MAC_targetCostView', 'targetCostView', 'targetCostView', 'targetCostView', 0, 0, NULL),
('MAC_targetCostDetailCreate', 'targetCostDetailCreate', 'targetCostDetailCreate', 'targetCostDetailCreate', 0, 0, NULL),
('MAC_targetCostDetailModify', 'targetCostDetailModify', 'targetCostDetailModify', 'targetCostDetailModify', 0, 0, NULL),
('MAC_targetCostDetailRemove', 'targetCostDetailRemove', 'targetCostDetailRemove', 'targetCostDetailRemove', 0, 0, NULL),
('MAC_tasavemodifyDetailrgetCostDetailRemove', 'tasavemodifyDetailrgetCostDetailRemove', 'tasavemodifyDetailrgetCostDetailRemove', 'tasavemodifyDetailrgetCostDetailRemove', 0, 0, NULL),
('MAC_targetCostDetailSave', 'targetCostDetailSave', 'targetCostDetailSave', 'targetCostDetailSave', 0, 0, NULL),
('MAC_targetCostDetailView', 'targetCostDetailView', 'targetCostDetailView', 'targetCostDetailView', 0, 0, NULL),
('MAC_targetCost_edit_save', 'targetCost_edit_save', 'targetCost_edit_save', 'targetCost_edit_save', 0, 0, NULL),
('MAC_saveProducts', 'saveProducts', 'saveProducts', 'saveProducts', 0, 0, NULL),
('MAC_rebackDetail', 'rebackDetail', 'rebackDetail', 'rebackDetail', 0, 0, NULL),
('MAC_ProductAssign', 'ProductAssign', '产品分摊', 'ProductAssign', 0, 0, NULL),
('MAC_refresh', 'refresh', '刷新', 'refresh', 0, 0, NULL),
('MAC_queryInitial', 'queryInitial', '查询初始化', 'queryInitial', 0, 0, NULL),
('MAC_initialShare', 'initialShare', 'initialShare', 'initialShare', 0, 0, NULL),
('MAC_saveInMatter', 'saveInMatter', 'saveInMatter', 'saveInMatter', 0, 0, NULL),
('MAC_getCostDates', 'getCostDates', 'getCostDates', 'getCostDates', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_ContractPlanBookQuery_changeCompany', 'A_ContractPlanBookQuery_changeCompany', 'changeCompany', 1, 0, NULL, NULL),
('MUI_A_ContractPlanBookQuery_changeProject', 'A_ContractPlanBookQuery_changeProject', 'changeProject', 1, 0, NULL, NULL),
('MUI_BillVoucherManager_BillVoucherManagerLine', 'BillVoucherManager_BillVoucherManagerLine', 'BillVoucherManagerLine', 1, 0, 'MC_BillVoucherManagerLine', NULL),
('MUI_ContractPlan_targetCostEdit', 'ContractPlan_targetCostEdit', 'targetCostEdit', 1, 0, 'MC_TargetResolve', NULL),
('MUI_ContractPlan_TargetResolve', 'ContractPlan_TargetResolve', 'TargetResolve', 1, 0, 'MC_TargetResolve', NULL),
('MUI_ContractPlan_targetCostDetailModify', 'ContractPlan_targetCostDetailModify', 'targetCostDetailModify', 1, 0, 'MC_TargetResolve', NULL),
('MUI_ContractPlan_targetCostDetailSave', 'ContractPlan_targetCostDetailSave', 'targetCostDetailSave', 1, 0, 'MC_TargetResolve', NULL),
('MUI_ContractPlan_targetCost_edit_save', 'ContractPlan_targetCost_edit_save', 'targetCost_edit_save', 1, 0, 'MC_TargetResolve', NULL),
('MUI_ContractPlan_saveProducts', 'ContractPlan_saveProducts', 'saveProducts', 1, 0, 'MC_TargetProductShareLine', NULL),
('MUI_ContractPlan_Target', 'ContractPlan_Target', 'Target', 1, 0, 'MC_Target', NULL),
('MUI_ContractPlanAdjust_changeCompany', 'ContractPlanAdjust_changeCompany', 'changeCompany', 1, 0, NULL, NULL),
('MUI_ContractPlanAdjust_changeProject', 'ContractPlanAdjust_changeProject', 'changeProject', 1, 0, NULL, NULL),
('MUI_ContractPlanAdjust_targetCostEdit', 'ContractPlanAdjust_targetCostEdit', 'targetCostEdit', 1, 0, 'MC_TargetResolveAdjust', NULL),
('MUI_ContractPlanAdjust_TargetResolveAdjust', 'ContractPlanAdjust_TargetResolveAdjust', 'TargetResolveAdjust', 1, 0, 'MC_TargetResolveAdjust', NULL),
('MUI_ContractPlanAdjust_targetCostDetailModify', 'ContractPlanAdjust_targetCostDetailModify', 'targetCostDetailModify', 1, 0, 'MC_TargetResolveAdjust', NULL),
('MUI_ContractPlanAdjust_targetCostDetailSave', 'ContractPlanAdjust_targetCostDetailSave', 'targetCostDetailSave', 1, 0, 'MC_TargetResolveAdjust', NULL),
('MUI_ContractPlanAdjust_saveProducts', 'ContractPlanAdjust_saveProducts', 'saveProducts', 1, 0, 'MC_TargetProductShareAdjustLine', NULL),
('MUI_ContractPlanAdjust_TargetAdjust', 'ContractPlanAdjust_TargetAdjust', 'TargetAdjust', 1, 0, 'MC_TargetAdjust', NULL),
('MUI_ContractPlanBook_ContractPlanBookSubjectLine', 'ContractPlanBook_ContractPlanBookSubjectLine', 'ContractPlanBookSubjectLine', 1, 0, 'MC_ContractPlanBookSubjectLine', NULL),
('MUI_IntendingCost_queryInitial', 'IntendingCost_queryInitial', 'queryInitial', 1, 0, NULL, NULL),
('MUI_SupplyTransferAllocate_SupplyTransferAllocateSubjectLine', 'SupplyTransferAllocate_SupplyTransferAllocateSubjectLine', 'SupplyTransferAllocateSubjectLine', 1, 0, 'MC_SupplyTransferAllocateSubjectLine', NULL),
('MUI_FinalCostAdjust_getCostDates', 'FinalCostAdjust_getCostDates', 'getCostDates', 2, 0, 'MC_FinalCostAdjustLine', NULL),
('MUI_BillVoucherManager_events', 'BillVoucherManager_events', 'events', 1, 0, NULL, 'MUM_BillVoucherManager'),
('MUI_ContractPlan_TargetResolve_events', 'ContractPlan_TargetResolve_events', 'TargetResolve', 2, 0, 'MC_TargetResolve', 'MUM_ContractPlan'),
('MUI_ContractPlanAdjust_TargetResolveAdjust_events', 'ContractPlanAdjust_TargetResolveAdjust_events', 'TargetResolveAdjust', 2, 0, 'MC_TargetResolveAdjust', 'MUM_ContractPlanAdjust'),
('MUI_CostMeasureGather_events', 'CostMeasureGather_events', 'events', 1, 0, NULL, 'MUM_CostMeasureGather'),
('MUI_SupplyDepositBill_events', 'SupplyDepositBill_events', 'events', 1, 0, NULL, 'MUM_SupplyDepositBill'),
('MUI_SupplyMaterialsCheck_events', 'SupplyMaterialsCheck_events', 'events', 1, 0, NULL, 'MUM_SupplyMaterialsCheck'),
('MUI_SupplyUnsubscribe_events', 'SupplyUnsubscribe_events', 'events', 1, 0, NULL, 'MUM_SupplyUnsubscribe');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_ContractPlanBookQuery_changeCompany_getCompany', 'getCompany()', 1, '公司', 'getCompany()', 7, 0, 0, 'MUI_A_ContractPlanBookQuery_changeCompany'),
('MUII_A_ContractPlanBookQuery_changeProject_project', 'project', 1, '项目', 'project', 7, 0, 0, 'MUI_A_ContractPlanBookQuery_changeProject'),
('MUII_ContractPlan_targetCostEdit_soid', 'soid', 1, '科目', 'soid', 7, 0, 0, 'MUI_ContractPlan_targetCostEdit'),
('MUII_ContractPlan_targetCostDetailModify_parent', 'parent', 1, '合约框架', 'parent', 7, 0, 0, 'MUI_ContractPlan_targetCostDetailModify'),
('MUII_ContractPlan_targetCostDetailSave_target', 'model.target.oid', 1, '合约框架', 'model.target.oid', 7, 0, 0, 'MUI_ContractPlan_targetCostDetailSave'),
('MUII_ContractPlan_targetCost_edit_save_subjectOids', 'subjectOids', 1, '所有选中的科目', 'subjectOids', 7, 0, 0, 'MUI_ContractPlan_targetCost_edit_save'),
('MUII_ContractPlan_saveProducts_datas', 'datas', 1, '产品', 'datas', 7, 0, 0, 'MUI_ContractPlan_saveProducts'),
('MUII_ContractPlanAdjust_changeCompany_getCompany', 'getCompany()', 1, '公司', 'getCompany()', 7, 0, 0, 'MUI_ContractPlanAdjust_changeCompany'),
('MUII_ContractPlanAdjust_changeProject_project', 'project', 1, '项目', 'project', 7, 0, 0, 'MUI_ContractPlanAdjust_changeProject'),
('MUII_ContractPlanAdjust_targetCostEdit_soid', 'soid', 1, '科目', 'soid', 7, 0, 0, 'MUI_ContractPlanAdjust_targetCostEdit'),
('MUII_ContractPlanAdjust_targetCostDetailModify_parent', 'parent', 1, '合约框架', 'parent', 7, 0, 0, 'MUI_ContractPlanAdjust_targetCostDetailModify'),
('MUII_ContractPlanAdjust_targetCostDetailSave_target', 'model.target.oid', 1, '合约框架', 'model.target.oid', 7, 0, 0, 'MUI_ContractPlanAdjust_targetCostDetailSave'),
('MUII_ContractPlanAdjust_saveProducts_datas', 'datas', 1, '产品', 'datas', 7, 0, 0, 'MUI_ContractPlanAdjust_saveProducts'),
('MUII_IntendingCost_queryInitial_costsubjectid', 'costsubjectid', 1, '科目', 'costsubjectid', 7, 0, 0, 'MUI_IntendingCost_queryInitial'),
('MUII_FinalCostAdjust_getCostDates_subjectOid', 'subjectOid', 1, '科目', 'subjectOid', 7, 0, 0, 'MUI_FinalCostAdjust_getCostDates');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI, FMPROPERTY) KEY (FOID) VALUES
('MUII_BillVoucherManager_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, 0, 0, 'MUI_BillVoucherManager_events', 'MPR_BillVoucherManager_contract'),
('MUII_BillVoucherManager_voucherOid', 'voucherOid', 1, 'voucherOid', 'oprValueObject.voucherOid', 7, 0, 0, 'MUI_BillVoucherManager_events', 'MPR_BillVoucherManager_voucherOid'),
('MUII_BillVoucherManager_checkSupply', 'checkSupply', 1, 'checkSupply', 'oprValueObject.checkSupply', 7, 0, 0, 'MUI_BillVoucherManager_events', 'MPR_BillVoucherManager_checkSupply'),
('MUII_BillVoucherManager_partB', 'partB', 1, 'partB', 'oprValueObject.partB', 7, 0, 0, 'MUI_BillVoucherManager_events', 'MPR_BillVoucherManager_partB'),
('MUII_ContractPlan_projectAccount', 'projectAccount', 1, 'projectAccount', 'oprDetailValueObject.projectAccount', 7, 0, 0, 'MUI_ContractPlan_TargetResolve_events', 'MPR_TargetResolve_projectAccount'),
('MUII_ContractPlanAdjust_projectAccount', 'projectAccount', 1, 'projectAccount', 'oprDetailValueObject.projectAccount', 7, 0, 0, 'MUI_ContractPlanAdjust_TargetResolveAdjust_events', 'MPR_TargetResolveAdjust_projectAccount'),
('MUII_CostMeasureGather_stage', 'stage', 1, 'stage', 'oprValueObject.stage', 7, 0, 0, 'MUI_CostMeasureGather_events', 'MPR_CostMeasureGather_stage'),
('MUII_SupplyDepositBill_supplyVoucherID', 'supplyVoucherID', 1, 'supplyVoucherID', 'oprValueObject.supplyVoucherID', 7, 0, 0, 'MUI_SupplyDepositBill_events', 'MPR_SupplyDepositBill_supplyVoucherID'),
('MUII_SupplyMaterialsCheck_oddNumber', 'oddNumber', 1, 'oddNumber', 'oprValueObject.oddNumber', 7, 0, 0, 'MUI_SupplyMaterialsCheck_events', 'MPR_SupplyMaterialsCheck_oddNumber'),
('MUII_SupplyUnsubscribe_orderNumber', 'orderNumber', 1, 'orderNumber', 'oprValueObject.orderNumber', 7, 0, 0, 'MUI_SupplyUnsubscribe_events', 'MPR_SupplyUnsubscribe_orderNumber');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_FinalCost_changeProject', 'changeProject', 'changeProject', 1),
('MUE_BillVoucherManager_contract', 'changeAutoVoucherCode', 'changeAutoVoucherCode', 1),
('MUE_BillVoucherManager_changeCheckSupply', 'changeCheckSupply', 'changeCheckSupply', 1),
('MUE_BillVoucherManager_changePartB', 'changePartB', 'changePartB', 1),
('MUE_ContractPlan_changeSubject', 'changeSubject', 'changeSubject', 1),
('MUE_ContractPlanAdjust_changeSubject', 'changeSubject', 'changeSubject', 1),
('MUE_CostMeasureGather_changeStage', 'changeStage', 'changeStage', 1),
('MUE_ProductStruct_changeProject', 'changeProject', 'changeProject', 1),
('MUE_SupplyDepositBill_supplyVoucherID', 'changeSupplyVoucherID', 'changeSupplyVoucherID', 1),
('MUE_SupplyMaterialsCheck_oddNumber', 'changApplicationInfo', 'changApplicationInfo', 1),
('MUE_SupplyUnsubscribe_orderNumberChanged', 'orderNumberChanged', 'orderNumberChanged', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_FinalCost_changeProject_project', 'MUII_A_FinalCost_project', 'MUE_A_FinalCost_changeProject'),
('MUER_BillVoucherManager_changeAutoVoucherCode_contract', 'MUII_BillVoucherManager_contract', 'MUE_BillVoucherManager_contract'),
('MUER_BillVoucherManager_changeAutoVoucherCode_voucherOid', 'MUII_BillVoucherManager_voucherOid', 'MUE_BillVoucherManager_contract'),
('MUER_BillVoucherManager_changeCheckSupply_checkSupply', 'MUII_BillVoucherManager_checkSupply', 'MUE_BillVoucherManager_changeCheckSupply'),
('MUER_BillVoucherManager_changePartB_partB', 'MUII_BillVoucherManager_partB', 'MUE_BillVoucherManager_changePartB'),
('MUER_ContractPlan_changeSubject_projectAccount', 'MUII_ContractPlan_projectAccount', 'MUE_ContractPlan_changeSubject'),
('MUER_ContractPlanAdjust_changeSubject_projectAccount', 'MUII_ContractPlanAdjust_projectAccount', 'MUE_ContractPlanAdjust_changeSubject'),
('MUER_CostMeasureGather_changeStage_stage', 'MUII_CostMeasureGather_stage', 'MUE_CostMeasureGather_changeStage'),
('MUER_ProductStruct_changeProject_project', 'MUII_ProductStruct_project', 'MUE_ProductStruct_changeProject'),
('MUER_SupplyDepositBill_changeSupplyVoucherID_supplyVoucherID', 'MUII_SupplyDepositBill_supplyVoucherID', 'MUE_SupplyDepositBill_supplyVoucherID'),
('MUER_SupplyMaterialsCheck_changApplicationInfo_oddNumber', 'MUII_SupplyMaterialsCheck_oddNumber', 'MUE_SupplyMaterialsCheck_oddNumber'),
('MUER_SupplyUnsubscribe_orderNumberChanged_orderNumber', 'MUII_SupplyUnsubscribe_orderNumber', 'MUE_SupplyUnsubscribe_orderNumberChanged');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_ContractPlanBookQuery_changeCompany', 30, 0, 1, 1, 'MAC_changeCompany', 'MUM_A_ContractPlanBookQuery', 'MUI_A_ContractPlanBookQuery_changeCompany'),
('MAA_A_ContractPlanBookQuery_changeProject', 31, 0, 1, 1, 'MAC_changeProject', 'MUM_A_ContractPlanBookQuery', 'MUI_A_ContractPlanBookQuery_changeProject'),
('MAA_A_ContractPlanBookQuery_viewDetail', 32, 0, 1, 3, 'MAC_viewDetail', 'MUM_A_ContractPlanBookQuery', NULL),
('MAA_A_FinalCost_autoSubjectShare', 30, 0, 1, 2, 'MAC_autoSubjectShare', 'MUM_A_FinalCost', NULL),
('MAA_A_FinalCost_changeCompany', 31, 0, 1, 2, 'MAC_changeCompany', 'MUM_A_FinalCost', NULL),
('MAA_A_ProjectProduct_view', 30, 0, 1, 1, 'MAC_view', 'MUM_A_ProjectProduct', NULL),
('MAA_BillVoucherManager_viewDetail', 30, 0, 1, 3, 'MAC_viewDetail', 'MUM_BillVoucherManager', 'MUI_BillVoucherManager_BillVoucherManagerLine'),
('MAA_ContractPlan_targetCostEdit', 30, 0, 1, 3, 'MAC_targetCostEdit', 'MUM_ContractPlan', 'MUI_ContractPlan_targetCostEdit'),
('MAA_ContractPlan_targetCostView', 31, 0, 1, 3, 'MAC_targetCostView', 'MUM_ContractPlan', 'MUI_ContractPlan_TargetResolve'),
('MAA_ContractPlan_targetCostDetailCreate', 32, 0, 1, 3, 'MAC_targetCostDetailCreate', 'MUM_ContractPlan', 'MUI_ContractPlan_TargetResolve'),
('MAA_ContractPlan_targetCostDetailModify', 33, 0, 1, 3, 'MAC_targetCostDetailModify', 'MUM_ContractPlan', 'MUI_ContractPlan_targetCostDetailModify'),
('MAA_ContractPlan_targetCostDetailRemove', 34, 0, 1, 3, 'MAC_targetCostDetailRemove', 'MUM_ContractPlan', 'MUI_ContractPlan_TargetResolve'),
('MAA_ContractPlan_tasavemodifyDetailrgetCostDetailRemove', 35, 0, 1, 3, 'MAC_tasavemodifyDetailrgetCostDetailRemove', 'MUM_ContractPlan', 'MUI_ContractPlan_TargetResolve'),
('MAA_ContractPlan_targetCostDetailSave', 36, 0, 1, 3, 'MAC_targetCostDetailSave', 'MUM_ContractPlan', 'MUI_ContractPlan_targetCostDetailSave'),
('MAA_ContractPlan_targetCostDetailView', 37, 0, 1, 3, 'MAC_targetCostDetailView', 'MUM_ContractPlan', 'MUI_ContractPlan_TargetResolve'),
('MAA_ContractPlan_targetCost_edit_save', 38, 0, 1, 3, 'MAC_targetCost_edit_save', 'MUM_ContractPlan', 'MUI_ContractPlan_targetCost_edit_save'),
('MAA_ContractPlan_saveProducts', 39, 0, 1, 3, 'MAC_saveProducts', 'MUM_ContractPlan', 'MUI_ContractPlan_saveProducts'),
('MAA_ContractPlan_rebackDetail', 40, 0, 1, 3, 'MAC_rebackDetail', 'MUM_ContractPlan', 'MUI_ContractPlan_Target'),
('MAA_ContractPlan_viewDetail', 41, 0, 1, 3, 'MAC_viewDetail', 'MUM_ContractPlan', NULL),
('MAA_ContractPlanAdjust_changeCompany', 30, 0, 1, 1, 'MAC_changeCompany', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_changeCompany'),
('MAA_ContractPlanAdjust_changeProject', 31, 0, 1, 1, 'MAC_changeProject', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_changeProject'),
('MAA_ContractPlanAdjust_targetCostEdit', 32, 0, 1, 3, 'MAC_targetCostEdit', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_targetCostEdit'),
('MAA_ContractPlanAdjust_targetCostView', 33, 0, 1, 3, 'MAC_targetCostView', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_TargetResolveAdjust'),
('MAA_ContractPlanAdjust_targetCostDetailCreate', 34, 0, 1, 3, 'MAC_targetCostDetailCreate', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_TargetResolveAdjust'),
('MAA_ContractPlanAdjust_targetCostDetailModify', 35, 0, 1, 3, 'MAC_targetCostDetailModify', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_targetCostDetailModify'),
('MAA_ContractPlanAdjust_targetCostDetailRemove', 36, 0, 1, 3, 'MAC_targetCostDetailRemove', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_TargetResolveAdjust'),
('MAA_ContractPlanAdjust_targetCostDetailSave', 37, 0, 1, 3, 'MAC_targetCostDetailSave', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_targetCostDetailSave'),
('MAA_ContractPlanAdjust_targetCostDetailView', 38, 0, 1, 3, 'MAC_targetCostDetailView', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_TargetResolveAdjust'),
('MAA_ContractPlanAdjust_saveProducts', 39, 0, 1, 3, 'MAC_saveProducts', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_saveProducts'),
('MAA_ContractPlanAdjust_rebackDetail', 40, 0, 1, 3, 'MAC_rebackDetail', 'MUM_ContractPlanAdjust', 'MUI_ContractPlanAdjust_TargetAdjust'),
('MAA_ContractPlanAdjust_viewDetail', 41, 0, 1, 3, 'MAC_viewDetail', 'MUM_ContractPlanAdjust', NULL),
('MAA_ContractPlanBook_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_ContractPlanBook', 'MUI_ContractPlanBook_ContractPlanBookSubjectLine'),
('MAA_ContractPlanBook_refresh', 31, 0, 1, 2, 'MAC_refresh', 'MUM_ContractPlanBook', NULL),
('MAA_CostMeasure_exportToExcel', 30, 0, 1, 2, 'MAC_exportToExcel', 'MUM_CostMeasure', NULL),
('MAA_CostMeasureGather_exportToExcel', 30, 0, 1, 2, 'MAC_exportToExcel', 'MUM_CostMeasureGather', NULL),
('MAA_HappenCost_view', 30, 0, 1, 1, 'MAC_view', 'MUM_HappenCost', NULL),
('MAA_IntendingCost_queryInitial', 30, 0, 1, 1, 'MAC_queryInitial', 'MUM_IntendingCost', 'MUI_IntendingCost_queryInitial'),
('MAA_PayShare_view', 30, 0, 1, 1, 'MAC_view', 'MUM_PayShare', NULL),
('MAA_ProductStruct_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_ProductStruct', NULL),
('MAA_DynamicCostShare_initialShare', 30, 0, 1, 1, 'MAC_initialShare', 'MUM_DynamicCostShare', NULL),
('MAA_ContractShare_initialShare', 30, 0, 1, 1, 'MAC_initialShare', 'MUM_ContractShare', NULL),
('MAA_NonContractShare_initialShare', 30, 0, 1, 1, 'MAC_initialShare', 'MUM_NonContractShare', NULL),
('MAA_SupplyDepositBill_saveInMatter', 30, 0, 1, 2, 'MAC_saveInMatter', 'MUM_SupplyDepositBill', NULL),
('MAA_SupplyTransferAllocate_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_SupplyTransferAllocate', 'MUI_SupplyTransferAllocate_SupplyTransferAllocateSubjectLine'),
('MAA_FinalCostAdjust_getCostDates', 30, 0, 1, 3, 'MAC_getCostDates', 'MUM_FinalCostAdjust', 'MUI_FinalCostAdjust_getCostDates');
-- the operations' parameters that take rows' oids get the generic picker of the class their code looks them up in (a
-- prompt box, 1, for one row, a list box, 14, for several)
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Company' WHERE FOID IN ('MUII_A_ContractPlanBookQuery_changeCompany_getCompany', 'MUII_ContractPlanAdjust_changeCompany_getCompany');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID IN ('MUII_A_ContractPlanBookQuery_changeProject_project', 'MUII_ContractPlanAdjust_changeProject_project');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ProjectAccountLine' WHERE FOID IN ('MUII_ContractPlan_targetCostEdit_soid', 'MUII_ContractPlanAdjust_targetCostEdit_soid',
'MUII_FinalCostAdjust_getCostDates_subjectOid');
UPDATE TMUIITEM SET FLABLE = '科目', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_ProjectAccountLine' WHERE FOID = 'MUII_ContractPlan_targetCost_edit_save_subjectOids';
UPDATE TMUIITEM SET FLABLE = '待发生成本', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_IntendingCost' WHERE FOID = 'MUII_IntendingCost_queryInitial_costsubjectid';
