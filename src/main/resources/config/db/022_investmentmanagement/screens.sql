-- Screens of 022_investmentmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- CompanyType (org.evlaren.investmentmanagement.dg_investment.main.CompanyTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyType', 'CompanyType', 'CompanyType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompanyType', 'CompanyType_default', 'CompanyType默认方案', 1, 1, 1, 'MC_CompanyType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompanyType_code', 'MQS_CompanyType', 'MPR_CompanyType_code', 'code', 'code', 1, 120, 1),
('MQR_CompanyType_name', 'MQS_CompanyType', 'MPR_CompanyType_name', 'name', 'name', 1, 120, 2),
('MQR_CompanyType_remark', 'MQS_CompanyType', 'MPR_CompanyType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CompanyType_creator', 'MQS_CompanyType', 'MPR_CompanyType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CompanyType_company', 'MQS_CompanyType', 'MPR_CompanyType_company', 'company', 'company', 1, 120, 5),
('MQR_CompanyType_status', 'MQS_CompanyType', 'MPR_CompanyType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompanyType_code', 'MQS_CompanyType', 'MPR_CompanyType_code', 'code', 'code', 8, 1, 1),
('MQC_CompanyType_name', 'MQS_CompanyType', 'MPR_CompanyType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CompanyType_code', 'MPR_CompanyType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompanyType', 'CompanyType', 'CompanyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_dg_investment', 'MC_CompanyType', 'MUM_CompanyType', 'MQS_CompanyType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompanyType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompanyType'),
('MAA_CompanyType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompanyType'),
('MAA_CompanyType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompanyType'),
('MAA_CompanyType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompanyType'),
('MAA_CompanyType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompanyType'),
('MAA_CompanyType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompanyType'),
('MAA_CompanyType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompanyType');

-- EconomicBehavior (org.evlaren.investmentmanagement.dg_investment.main.EconomicBehaviorMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EconomicBehavior', 'EconomicBehavior', 'EconomicBehavior', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EconomicBehavior', 'EconomicBehavior_default', 'EconomicBehavior默认方案', 1, 1, 1, 'MC_EconomicBehavior');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EconomicBehavior_code', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_code', 'code', 'code', 1, 120, 1),
('MQR_EconomicBehavior_name', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_name', 'name', 'name', 1, 120, 2),
('MQR_EconomicBehavior_remark', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EconomicBehavior_creator', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_creator', 'creator', 'creator', 1, 120, 4),
('MQR_EconomicBehavior_company', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_company', 'company', 'company', 1, 120, 5),
('MQR_EconomicBehavior_status', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EconomicBehavior_code', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_code', 'code', 'code', 8, 1, 1),
('MQC_EconomicBehavior_name', 'MQS_EconomicBehavior', 'MPR_EconomicBehavior_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EconomicBehavior_code', 'MPR_EconomicBehavior_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EconomicBehavior', 'EconomicBehavior', 'EconomicBehavior', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_dg_investment', 'MC_EconomicBehavior', 'MUM_EconomicBehavior', 'MQS_EconomicBehavior');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EconomicBehavior_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EconomicBehavior'),
('MAA_EconomicBehavior_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EconomicBehavior');

-- InvestProjectType (org.evlaren.investmentmanagement.dg_investment.main.InvestProjectTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestProjectType', 'InvestProjectType', 'InvestProjectType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestProjectType', 'InvestProjectType_default', 'InvestProjectType默认方案', 1, 1, 1, 'MC_InvestProjectType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestProjectType_code', 'MQS_InvestProjectType', 'MPR_InvestProjectType_code', 'code', 'code', 1, 120, 1),
('MQR_InvestProjectType_name', 'MQS_InvestProjectType', 'MPR_InvestProjectType_name', 'name', 'name', 1, 120, 2),
('MQR_InvestProjectType_remark', 'MQS_InvestProjectType', 'MPR_InvestProjectType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InvestProjectType_creator', 'MQS_InvestProjectType', 'MPR_InvestProjectType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_InvestProjectType_company', 'MQS_InvestProjectType', 'MPR_InvestProjectType_company', 'company', 'company', 1, 120, 5),
('MQR_InvestProjectType_status', 'MQS_InvestProjectType', 'MPR_InvestProjectType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InvestProjectType_code', 'MQS_InvestProjectType', 'MPR_InvestProjectType_code', 'code', 'code', 8, 1, 1),
('MQC_InvestProjectType_name', 'MQS_InvestProjectType', 'MPR_InvestProjectType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InvestProjectType_code', 'MPR_InvestProjectType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestProjectType', 'InvestProjectType', 'InvestProjectType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_dg_investment', 'MC_InvestProjectType', 'MUM_InvestProjectType', 'MQS_InvestProjectType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestProjectType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestProjectType'),
('MAA_InvestProjectType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestProjectType'),
('MAA_InvestProjectType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestProjectType'),
('MAA_InvestProjectType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestProjectType'),
('MAA_InvestProjectType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InvestProjectType'),
('MAA_InvestProjectType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InvestProjectType'),
('MAA_InvestProjectType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InvestProjectType');

-- LandProperty (org.evlaren.investmentmanagement.dg_investment.main.LandPropertyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LandProperty', 'LandProperty', 'LandProperty', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LandProperty', 'LandProperty_default', 'LandProperty默认方案', 1, 1, 1, 'MC_LandProperty');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LandProperty_code', 'MQS_LandProperty', 'MPR_LandProperty_code', 'code', 'code', 1, 120, 1),
('MQR_LandProperty_name', 'MQS_LandProperty', 'MPR_LandProperty_name', 'name', 'name', 1, 120, 2),
('MQR_LandProperty_remark', 'MQS_LandProperty', 'MPR_LandProperty_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LandProperty_creator', 'MQS_LandProperty', 'MPR_LandProperty_creator', 'creator', 'creator', 1, 120, 4),
('MQR_LandProperty_company', 'MQS_LandProperty', 'MPR_LandProperty_company', 'company', 'company', 1, 120, 5),
('MQR_LandProperty_status', 'MQS_LandProperty', 'MPR_LandProperty_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LandProperty_code', 'MQS_LandProperty', 'MPR_LandProperty_code', 'code', 'code', 8, 1, 1),
('MQC_LandProperty_name', 'MQS_LandProperty', 'MPR_LandProperty_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LandProperty_code', 'MPR_LandProperty_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LandProperty', 'LandProperty', 'LandProperty', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_dg_investment', 'MC_LandProperty', 'MUM_LandProperty', 'MQS_LandProperty');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LandProperty_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LandProperty'),
('MAA_LandProperty_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LandProperty'),
('MAA_LandProperty_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LandProperty'),
('MAA_LandProperty_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LandProperty'),
('MAA_LandProperty_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LandProperty'),
('MAA_LandProperty_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LandProperty'),
('MAA_LandProperty_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LandProperty');

-- ProductType (org.evlaren.investmentmanagement.dg_investment.main.ProductTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProductType', 'ProductType', 'ProductType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProductType', 'ProductType_default', 'ProductType默认方案', 1, 1, 1, 'MC_ProductType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProductType_code', 'MQS_ProductType', 'MPR_ProductType_code', 'code', 'code', 1, 120, 1),
('MQR_ProductType_name', 'MQS_ProductType', 'MPR_ProductType_name', 'name', 'name', 1, 120, 2),
('MQR_ProductType_parking', 'MQS_ProductType', 'MPR_ProductType_parking', 'parking', 'parking', 1, 120, 3),
('MQR_ProductType_remark', 'MQS_ProductType', 'MPR_ProductType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProductType_creator', 'MQS_ProductType', 'MPR_ProductType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ProductType_company', 'MQS_ProductType', 'MPR_ProductType_company', 'company', 'company', 1, 120, 6),
('MQR_ProductType_status', 'MQS_ProductType', 'MPR_ProductType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProductType_code', 'MQS_ProductType', 'MPR_ProductType_code', 'code', 'code', 8, 1, 1),
('MQC_ProductType_name', 'MQS_ProductType', 'MPR_ProductType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProductType_code', 'MPR_ProductType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProductType', 'ProductType', 'ProductType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_dg_investment', 'MC_ProductType', 'MUM_ProductType', 'MQS_ProductType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProductType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProductType'),
('MAA_ProductType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProductType'),
('MAA_ProductType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProductType'),
('MAA_ProductType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProductType'),
('MAA_ProductType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProductType'),
('MAA_ProductType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProductType'),
('MAA_ProductType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProductType');

-- CalculationResult (org.evlaren.investmentmanagement.investmentanalyze.main.CalculationResultMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CalculationResult', 'CalculationResult', 'CalculationResult', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CalculationResult', 'CalculationResult_default', 'CalculationResult默认方案', 1, 1, 1, 'MC_CalculationResult');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CalculationResult_voucherID', 'MQS_CalculationResult', 'MPR_CalculationResult_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CalculationResult_voucherDate', 'MQS_CalculationResult', 'MPR_CalculationResult_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CalculationResult_handler', 'MQS_CalculationResult', 'MPR_CalculationResult_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CalculationResult_propertyMoney', 'MQS_CalculationResult', 'MPR_CalculationResult_propertyMoney', 'propertyMoney', 'propertyMoney', 1, 120, 4),
('MQR_CalculationResult_remark', 'MQS_CalculationResult', 'MPR_CalculationResult_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CalculationResult_srcMActivityOid', 'MQS_CalculationResult', 'MPR_CalculationResult_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_CalculationResult_srcMClassOid', 'MQS_CalculationResult', 'MPR_CalculationResult_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_CalculationResult_srcVoucherID', 'MQS_CalculationResult', 'MPR_CalculationResult_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_CalculationResult_srcVoucherOid', 'MQS_CalculationResult', 'MPR_CalculationResult_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_CalculationResult_vocherSource', 'MQS_CalculationResult', 'MPR_CalculationResult_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_CalculationResult_gestor', 'MQS_CalculationResult', 'MPR_CalculationResult_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_CalculationResult_measureScheme', 'MQS_CalculationResult', 'MPR_CalculationResult_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 12),
('MQR_CalculationResult_creator', 'MQS_CalculationResult', 'MPR_CalculationResult_creator', 'creator', 'creator', 1, 120, 13),
('MQR_CalculationResult_company', 'MQS_CalculationResult', 'MPR_CalculationResult_company', 'company', 'company', 1, 120, 14),
('MQR_CalculationResult_status', 'MQS_CalculationResult', 'MPR_CalculationResult_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CalculationResult_voucherID', 'MQS_CalculationResult', 'MPR_CalculationResult_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CalculationResult', 'CalculationResult', 'CalculationResult', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_CalculationResult', 'MUM_CalculationResult', 'MQS_CalculationResult');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CalculationResult_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CalculationResult'),
('MAA_CalculationResult_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CalculationResult'),
('MAA_CalculationResult_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CalculationResult'),
('MAA_CalculationResult_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CalculationResult'),
('MAA_CalculationResult_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CalculationResult'),
('MAA_CalculationResult_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CalculationResult'),
('MAA_CalculationResult_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CalculationResult');

-- Cashflow (org.evlaren.investmentmanagement.investmentanalyze.main.CashflowMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Cashflow', 'Cashflow', 'Cashflow', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Cashflow', 'Cashflow_default', 'Cashflow默认方案', 1, 1, 1, 'MC_Cashflow');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Cashflow_voucherID', 'MQS_Cashflow', 'MPR_Cashflow_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Cashflow_voucherDate', 'MQS_Cashflow', 'MPR_Cashflow_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_Cashflow_handler', 'MQS_Cashflow', 'MPR_Cashflow_handler', 'handler', 'handler', 1, 120, 3),
('MQR_Cashflow_irr1', 'MQS_Cashflow', 'MPR_Cashflow_irr1', 'irr1', 'irr1', 1, 120, 4),
('MQR_Cashflow_irr2', 'MQS_Cashflow', 'MPR_Cashflow_irr2', 'irr2', 'irr2', 1, 120, 5),
('MQR_Cashflow_irr3', 'MQS_Cashflow', 'MPR_Cashflow_irr3', 'irr3', 'irr3', 1, 120, 6),
('MQR_Cashflow_irr4', 'MQS_Cashflow', 'MPR_Cashflow_irr4', 'irr4', 'irr4', 1, 120, 7),
('MQR_Cashflow_irr5', 'MQS_Cashflow', 'MPR_Cashflow_irr5', 'irr5', 'irr5', 1, 120, 8),
('MQR_Cashflow_irr6', 'MQS_Cashflow', 'MPR_Cashflow_irr6', 'irr6', 'irr6', 1, 120, 9),
('MQR_Cashflow_n1', 'MQS_Cashflow', 'MPR_Cashflow_n1', 'n1', 'n1', 1, 120, 10),
('MQR_Cashflow_n2', 'MQS_Cashflow', 'MPR_Cashflow_n2', 'n2', 'n2', 1, 120, 11),
('MQR_Cashflow_n3', 'MQS_Cashflow', 'MPR_Cashflow_n3', 'n3', 'n3', 1, 120, 12),
('MQR_Cashflow_n4', 'MQS_Cashflow', 'MPR_Cashflow_n4', 'n4', 'n4', 1, 120, 13),
('MQR_Cashflow_n5', 'MQS_Cashflow', 'MPR_Cashflow_n5', 'n5', 'n5', 1, 120, 14),
('MQR_Cashflow_n6', 'MQS_Cashflow', 'MPR_Cashflow_n6', 'n6', 'n6', 1, 120, 15),
('MQR_Cashflow_npv1', 'MQS_Cashflow', 'MPR_Cashflow_npv1', 'npv1', 'npv1', 1, 120, 16),
('MQR_Cashflow_npv2', 'MQS_Cashflow', 'MPR_Cashflow_npv2', 'npv2', 'npv2', 1, 120, 17),
('MQR_Cashflow_npv3', 'MQS_Cashflow', 'MPR_Cashflow_npv3', 'npv3', 'npv3', 1, 120, 18),
('MQR_Cashflow_npv4', 'MQS_Cashflow', 'MPR_Cashflow_npv4', 'npv4', 'npv4', 1, 120, 19),
('MQR_Cashflow_npv5', 'MQS_Cashflow', 'MPR_Cashflow_npv5', 'npv5', 'npv5', 1, 120, 20),
('MQR_Cashflow_status', 'MQS_Cashflow', 'MPR_Cashflow_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Cashflow_voucherID', 'MQS_Cashflow', 'MPR_Cashflow_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Cashflow', 'Cashflow', 'Cashflow', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_Cashflow', 'MUM_Cashflow', 'MQS_Cashflow');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Cashflow_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Cashflow'),
('MAA_Cashflow_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Cashflow'),
('MAA_Cashflow_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Cashflow'),
('MAA_Cashflow_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Cashflow'),
('MAA_Cashflow_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Cashflow'),
('MAA_Cashflow_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Cashflow'),
('MAA_Cashflow_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Cashflow'),
('MAA_Cashflow_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Cashflow'),
('MAA_Cashflow_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Cashflow'),
('MAA_Cashflow_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Cashflow'),
('MAA_Cashflow_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Cashflow');

-- CostM (org.evlaren.investmentmanagement.investmentanalyze.main.CostMMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostM', 'CostM', 'CostM', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostM', 'CostM_default', 'CostM默认方案', 1, 1, 1, 'MC_CostM');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostM_voucherID', 'MQS_CostM', 'MPR_CostM_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostM_voucherDate', 'MQS_CostM', 'MPR_CostM_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostM_handler', 'MQS_CostM', 'MPR_CostM_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CostM_remark', 'MQS_CostM', 'MPR_CostM_remark', 'remark', 'remark', 1, 120, 4),
('MQR_CostM_srcMActivityOid', 'MQS_CostM', 'MPR_CostM_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_CostM_srcMClassOid', 'MQS_CostM', 'MPR_CostM_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_CostM_srcVoucherID', 'MQS_CostM', 'MPR_CostM_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_CostM_srcVoucherOid', 'MQS_CostM', 'MPR_CostM_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_CostM_vocherSource', 'MQS_CostM', 'MPR_CostM_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_CostM_gestor', 'MQS_CostM', 'MPR_CostM_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_CostM_measureScheme', 'MQS_CostM', 'MPR_CostM_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 11),
('MQR_CostM_creator', 'MQS_CostM', 'MPR_CostM_creator', 'creator', 'creator', 1, 120, 12),
('MQR_CostM_company', 'MQS_CostM', 'MPR_CostM_company', 'company', 'company', 1, 120, 13),
('MQR_CostM_status', 'MQS_CostM', 'MPR_CostM_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostM_voucherID', 'MQS_CostM', 'MPR_CostM_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostM', 'CostM', 'CostM', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_CostM', 'MUM_CostM', 'MQS_CostM');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostM_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostM'),
('MAA_CostM_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostM'),
('MAA_CostM_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostM'),
('MAA_CostM_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostM'),
('MAA_CostM_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostM'),
('MAA_CostM_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostM'),
('MAA_CostM_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostM'),
('MAA_CostM_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostM'),
('MAA_CostM_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostM'),
('MAA_CostM_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostM'),
('MAA_CostM_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostM');

-- Financing (org.evlaren.investmentmanagement.investmentanalyze.main.FinancingMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Financing', 'Financing', 'Financing', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Financing', 'Financing_default', 'Financing默认方案', 1, 1, 1, 'MC_Financing');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Financing_voucherID', 'MQS_Financing', 'MPR_Financing_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Financing_voucherDate', 'MQS_Financing', 'MPR_Financing_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_Financing_handler', 'MQS_Financing', 'MPR_Financing_handler', 'handler', 'handler', 1, 120, 3),
('MQR_Financing_remark', 'MQS_Financing', 'MPR_Financing_remark', 'remark', 'remark', 1, 120, 4),
('MQR_Financing_srcMActivityOid', 'MQS_Financing', 'MPR_Financing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_Financing_srcMClassOid', 'MQS_Financing', 'MPR_Financing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_Financing_srcVoucherID', 'MQS_Financing', 'MPR_Financing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_Financing_srcVoucherOid', 'MQS_Financing', 'MPR_Financing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_Financing_vocherSource', 'MQS_Financing', 'MPR_Financing_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_Financing_gestor', 'MQS_Financing', 'MPR_Financing_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_Financing_measureScheme', 'MQS_Financing', 'MPR_Financing_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 11),
('MQR_Financing_creator', 'MQS_Financing', 'MPR_Financing_creator', 'creator', 'creator', 1, 120, 12),
('MQR_Financing_company', 'MQS_Financing', 'MPR_Financing_company', 'company', 'company', 1, 120, 13),
('MQR_Financing_status', 'MQS_Financing', 'MPR_Financing_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Financing_voucherID', 'MQS_Financing', 'MPR_Financing_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Financing', 'Financing', 'Financing', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_Financing', 'MUM_Financing', 'MQS_Financing');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Financing_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Financing'),
('MAA_Financing_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Financing'),
('MAA_Financing_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Financing'),
('MAA_Financing_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Financing'),
('MAA_Financing_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Financing'),
('MAA_Financing_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Financing'),
('MAA_Financing_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Financing'),
('MAA_Financing_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Financing'),
('MAA_Financing_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Financing'),
('MAA_Financing_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Financing'),
('MAA_Financing_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Financing');

-- IncomeM (org.evlaren.investmentmanagement.investmentanalyze.main.IncomeMMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IncomeM', 'IncomeM', 'IncomeM', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IncomeM', 'IncomeM_default', 'IncomeM默认方案', 1, 1, 1, 'MC_IncomeM');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IncomeM_voucherID', 'MQS_IncomeM', 'MPR_IncomeM_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_IncomeM_voucherDate', 'MQS_IncomeM', 'MPR_IncomeM_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_IncomeM_handler', 'MQS_IncomeM', 'MPR_IncomeM_handler', 'handler', 'handler', 1, 120, 3),
('MQR_IncomeM_remark', 'MQS_IncomeM', 'MPR_IncomeM_remark', 'remark', 'remark', 1, 120, 4),
('MQR_IncomeM_srcMActivityOid', 'MQS_IncomeM', 'MPR_IncomeM_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_IncomeM_srcMClassOid', 'MQS_IncomeM', 'MPR_IncomeM_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_IncomeM_srcVoucherID', 'MQS_IncomeM', 'MPR_IncomeM_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_IncomeM_srcVoucherOid', 'MQS_IncomeM', 'MPR_IncomeM_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_IncomeM_vocherSource', 'MQS_IncomeM', 'MPR_IncomeM_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_IncomeM_gestor', 'MQS_IncomeM', 'MPR_IncomeM_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_IncomeM_measureScheme', 'MQS_IncomeM', 'MPR_IncomeM_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 11),
('MQR_IncomeM_creator', 'MQS_IncomeM', 'MPR_IncomeM_creator', 'creator', 'creator', 1, 120, 12),
('MQR_IncomeM_company', 'MQS_IncomeM', 'MPR_IncomeM_company', 'company', 'company', 1, 120, 13),
('MQR_IncomeM_status', 'MQS_IncomeM', 'MPR_IncomeM_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IncomeM_voucherID', 'MQS_IncomeM', 'MPR_IncomeM_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IncomeM', 'IncomeM', 'IncomeM', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_IncomeM', 'MUM_IncomeM', 'MQS_IncomeM');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IncomeM_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IncomeM'),
('MAA_IncomeM_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IncomeM'),
('MAA_IncomeM_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IncomeM'),
('MAA_IncomeM_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IncomeM'),
('MAA_IncomeM_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IncomeM'),
('MAA_IncomeM_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IncomeM'),
('MAA_IncomeM_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IncomeM'),
('MAA_IncomeM_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_IncomeM'),
('MAA_IncomeM_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_IncomeM'),
('MAA_IncomeM_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_IncomeM'),
('MAA_IncomeM_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_IncomeM');

-- InvestmentPara (org.evlaren.investmentmanagement.investmentanalyze.main.InvestmentParaMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestmentPara', 'InvestmentPara', 'InvestmentPara', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestmentPara', 'InvestmentPara_default', 'InvestmentPara默认方案', 1, 1, 1, 'MC_InvestmentPara');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestmentPara_addedTax', 'MQS_InvestmentPara', 'MPR_InvestmentPara_addedTax', 'addedTax', 'addedTax', 1, 120, 1),
('MQR_InvestmentPara_addedTaxAdded', 'MQS_InvestmentPara', 'MPR_InvestmentPara_addedTaxAdded', 'addedTaxAdded', 'addedTaxAdded', 1, 120, 2),
('MQR_InvestmentPara_addedTaxPrepay', 'MQS_InvestmentPara', 'MPR_InvestmentPara_addedTaxPrepay', 'addedTaxPrepay', 'addedTaxPrepay', 1, 120, 3),
('MQR_InvestmentPara_addedTaxl', 'MQS_InvestmentPara', 'MPR_InvestmentPara_addedTaxl', 'addedTaxl', 'addedTaxl', 1, 120, 4),
('MQR_InvestmentPara_bankLoan', 'MQS_InvestmentPara', 'MPR_InvestmentPara_bankLoan', 'bankLoan', 'bankLoan', 1, 120, 5),
('MQR_InvestmentPara_benchmarkYield', 'MQS_InvestmentPara', 'MPR_InvestmentPara_benchmarkYield', 'benchmarkYield', 'benchmarkYield', 1, 120, 6),
('MQR_InvestmentPara_businessAddedTax', 'MQS_InvestmentPara', 'MPR_InvestmentPara_businessAddedTax', 'businessAddedTax', 'businessAddedTax', 1, 120, 7),
('MQR_InvestmentPara_deedTax', 'MQS_InvestmentPara', 'MPR_InvestmentPara_deedTax', 'deedTax', 'deedTax', 1, 120, 8),
('MQR_InvestmentPara_incomeTax', 'MQS_InvestmentPara', 'MPR_InvestmentPara_incomeTax', 'incomeTax', 'incomeTax', 1, 120, 9),
('MQR_InvestmentPara_incomeTaxPreType', 'MQS_InvestmentPara', 'MPR_InvestmentPara_incomeTaxPreType', 'incomeTaxPreType', 'incomeTaxPreType', 1, 120, 10),
('MQR_InvestmentPara_incomeTaxPrepay', 'MQS_InvestmentPara', 'MPR_InvestmentPara_incomeTaxPrepay', 'incomeTaxPrepay', 'incomeTaxPrepay', 1, 120, 11),
('MQR_InvestmentPara_incomeVSCost', 'MQS_InvestmentPara', 'MPR_InvestmentPara_incomeVSCost', 'incomeVSCost', 'incomeVSCost', 1, 120, 12),
('MQR_InvestmentPara_isRepayment', 'MQS_InvestmentPara', 'MPR_InvestmentPara_isRepayment', 'isRepayment', 'isRepayment', 1, 120, 13),
('MQR_InvestmentPara_landAddedTaxPrepay', 'MQS_InvestmentPara', 'MPR_InvestmentPara_landAddedTaxPrepay', 'landAddedTaxPrepay', 'landAddedTaxPrepay', 1, 120, 14),
('MQR_InvestmentPara_ortherLoan', 'MQS_InvestmentPara', 'MPR_InvestmentPara_ortherLoan', 'ortherLoan', 'ortherLoan', 1, 120, 15),
('MQR_InvestmentPara_precision', 'MQS_InvestmentPara', 'MPR_InvestmentPara_precision', 'precision', 'precision', 1, 120, 16),
('MQR_InvestmentPara_propertyTax', 'MQS_InvestmentPara', 'MPR_InvestmentPara_propertyTax', 'propertyTax', 'propertyTax', 1, 120, 17),
('MQR_InvestmentPara_residualValue', 'MQS_InvestmentPara', 'MPR_InvestmentPara_residualValue', 'residualValue', 'residualValue', 1, 120, 18),
('MQR_InvestmentPara_shareholderLoan', 'MQS_InvestmentPara', 'MPR_InvestmentPara_shareholderLoan', 'shareholderLoan', 'shareholderLoan', 1, 120, 19),
('MQR_InvestmentPara_creator', 'MQS_InvestmentPara', 'MPR_InvestmentPara_creator', 'creator', 'creator', 1, 120, 20),
('MQR_InvestmentPara_status', 'MQS_InvestmentPara', 'MPR_InvestmentPara_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestmentPara', 'InvestmentPara', 'InvestmentPara', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_InvestmentPara', 'MUM_InvestmentPara', 'MQS_InvestmentPara');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestmentPara_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_save', 5, 0, 1, 2, 'MAC_save', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_InvestmentPara');

-- MeasureScheme (org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeasureScheme', 'MeasureScheme', 'MeasureScheme', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeasureScheme', 'MeasureScheme_default', 'MeasureScheme默认方案', 1, 1, 1, 'MC_MeasureScheme');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeasureScheme_voucherID', 'MQS_MeasureScheme', 'MPR_MeasureScheme_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeasureScheme_voucherDate', 'MQS_MeasureScheme', 'MPR_MeasureScheme_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MeasureScheme_handler', 'MQS_MeasureScheme', 'MPR_MeasureScheme_handler', 'handler', 'handler', 1, 120, 3),
('MQR_MeasureScheme_landType', 'MQS_MeasureScheme', 'MPR_MeasureScheme_landType', 'landType', 'landType', 1, 120, 4),
('MQR_MeasureScheme_measureState', 'MQS_MeasureScheme', 'MPR_MeasureScheme_measureState', 'measureState', 'measureState', 1, 120, 5),
('MQR_MeasureScheme_operationScope', 'MQS_MeasureScheme', 'MPR_MeasureScheme_operationScope', 'operationScope', 'operationScope', 1, 120, 6),
('MQR_MeasureScheme_operationScopeValue', 'MQS_MeasureScheme', 'MPR_MeasureScheme_operationScopeValue', 'operationScopeValue', 'operationScopeValue', 1, 120, 7),
('MQR_MeasureScheme_productIndexDynamicNamesValue', 'MQS_MeasureScheme', 'MPR_MeasureScheme_productIndexDynamicNamesValue', 'productIndexDynamicNamesValue', 'productIndexDynamicNamesValue', 1, 120, 8),
('MQR_MeasureScheme_progressDynamicNamesValue', 'MQS_MeasureScheme', 'MPR_MeasureScheme_progressDynamicNamesValue', 'progressDynamicNamesValue', 'progressDynamicNamesValue', 1, 120, 9),
('MQR_MeasureScheme_remark', 'MQS_MeasureScheme', 'MPR_MeasureScheme_remark', 'remark', 'remark', 1, 120, 10),
('MQR_MeasureScheme_srcMActivityOid', 'MQS_MeasureScheme', 'MPR_MeasureScheme_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_MeasureScheme_srcMClassOid', 'MQS_MeasureScheme', 'MPR_MeasureScheme_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_MeasureScheme_srcVoucherID', 'MQS_MeasureScheme', 'MPR_MeasureScheme_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_MeasureScheme_srcVoucherOid', 'MQS_MeasureScheme', 'MPR_MeasureScheme_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_MeasureScheme_stagesValue', 'MQS_MeasureScheme', 'MPR_MeasureScheme_stagesValue', 'stagesValue', 'stagesValue', 1, 120, 15),
('MQR_MeasureScheme_theCompany', 'MQS_MeasureScheme', 'MPR_MeasureScheme_theCompany', 'theCompany', 'theCompany', 1, 120, 16),
('MQR_MeasureScheme_versionName', 'MQS_MeasureScheme', 'MPR_MeasureScheme_versionName', 'versionName', 'versionName', 1, 120, 17),
('MQR_MeasureScheme_versionNo', 'MQS_MeasureScheme', 'MPR_MeasureScheme_versionNo', 'versionNo', 'versionNo', 1, 120, 18),
('MQR_MeasureScheme_vocherSource', 'MQS_MeasureScheme', 'MPR_MeasureScheme_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_MeasureScheme_gestor', 'MQS_MeasureScheme', 'MPR_MeasureScheme_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_MeasureScheme_status', 'MQS_MeasureScheme', 'MPR_MeasureScheme_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeasureScheme_voucherID', 'MQS_MeasureScheme', 'MPR_MeasureScheme_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeasureScheme', 'MeasureScheme', 'MeasureScheme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_MeasureScheme', 'MUM_MeasureScheme', 'MQS_MeasureScheme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeasureScheme_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeasureScheme'),
('MAA_MeasureScheme_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeasureScheme');

-- MeasureTemplet (org.evlaren.investmentmanagement.investmentanalyze.main.MeasureTempletMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeasureTemplet', 'MeasureTemplet', 'MeasureTemplet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeasureTemplet', 'MeasureTemplet_default', 'MeasureTemplet默认方案', 1, 1, 1, 'MC_MeasureTemplet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeasureTemplet_code', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_code', 'code', 'code', 1, 120, 1),
('MQR_MeasureTemplet_name', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_name', 'name', 'name', 1, 120, 2),
('MQR_MeasureTemplet_blankDelivery', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_blankDelivery', 'blankDelivery', 'blankDelivery', 1, 120, 3),
('MQR_MeasureTemplet_cycleUnit', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_cycleUnit', 'cycleUnit', 'cycleUnit', 1, 120, 4),
('MQR_MeasureTemplet_finish', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_finish', 'finish', 'finish', 1, 120, 5),
('MQR_MeasureTemplet_hardcoverDelivery', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_hardcoverDelivery', 'hardcoverDelivery', 'hardcoverDelivery', 1, 120, 6),
('MQR_MeasureTemplet_landType', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_landType', 'landType', 'landType', 1, 120, 7),
('MQR_MeasureTemplet_onSale', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_onSale', 'onSale', 'onSale', 1, 120, 8),
('MQR_MeasureTemplet_remark', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_remark', 'remark', 'remark', 1, 120, 9),
('MQR_MeasureTemplet_saleCycle', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_saleCycle', 'saleCycle', 'saleCycle', 1, 120, 10),
('MQR_MeasureTemplet_sealRoof', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_sealRoof', 'sealRoof', 'sealRoof', 1, 120, 11),
('MQR_MeasureTemplet_start', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_start', 'start', 'start', 1, 120, 12),
('MQR_MeasureTemplet_system', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_system', 'system', 'system', 1, 120, 13),
('MQR_MeasureTemplet_creator', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_creator', 'creator', 'creator', 1, 120, 14),
('MQR_MeasureTemplet_company', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_company', 'company', 'company', 1, 120, 15),
('MQR_MeasureTemplet_status', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeasureTemplet_code', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_code', 'code', 'code', 8, 1, 1),
('MQC_MeasureTemplet_name', 'MQS_MeasureTemplet', 'MPR_MeasureTemplet_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeasureTemplet_code', 'MPR_MeasureTemplet_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeasureTemplet', 'MeasureTemplet', 'MeasureTemplet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_MeasureTemplet', 'MUM_MeasureTemplet', 'MQS_MeasureTemplet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeasureTemplet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeasureTemplet'),
('MAA_MeasureTemplet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeasureTemplet');

-- MultifactorAnalysis (org.evlaren.investmentmanagement.investmentanalyze.main.MultifactorAnalysisMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MultifactorAnalysis', 'MultifactorAnalysis', 'MultifactorAnalysis', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MultifactorAnalysis', 'MultifactorAnalysis_default', 'MultifactorAnalysis默认方案', 1, 1, 1, 'MC_MultifactorAnalysis');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MultifactorAnalysis_voucherID', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MultifactorAnalysis_voucherDate', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MultifactorAnalysis_handler', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_handler', 'handler', 'handler', 1, 120, 3),
('MQR_MultifactorAnalysis_remark', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_remark', 'remark', 'remark', 1, 120, 4),
('MQR_MultifactorAnalysis_srcMActivityOid', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_MultifactorAnalysis_srcMClassOid', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_MultifactorAnalysis_srcVoucherID', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_MultifactorAnalysis_srcVoucherOid', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_MultifactorAnalysis_vocherSource', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_MultifactorAnalysis_gestor', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_MultifactorAnalysis_measureScheme', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 11),
('MQR_MultifactorAnalysis_creator', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_creator', 'creator', 'creator', 1, 120, 12),
('MQR_MultifactorAnalysis_company', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_company', 'company', 'company', 1, 120, 13),
('MQR_MultifactorAnalysis_status', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MultifactorAnalysis_voucherID', 'MQS_MultifactorAnalysis', 'MPR_MultifactorAnalysis_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MultifactorAnalysis', 'MultifactorAnalysis', 'MultifactorAnalysis', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_MultifactorAnalysis', 'MUM_MultifactorAnalysis', 'MQS_MultifactorAnalysis');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MultifactorAnalysis_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MultifactorAnalysis'),
('MAA_MultifactorAnalysis_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MultifactorAnalysis');

-- OperatingMeasure (org.evlaren.investmentmanagement.investmentanalyze.main.OperatingMeasureMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperatingMeasure', 'OperatingMeasure', 'OperatingMeasure', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperatingMeasure', 'OperatingMeasure_default', 'OperatingMeasure默认方案', 1, 1, 1, 'MC_OperatingMeasure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperatingMeasure_voucherID', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OperatingMeasure_voucherDate', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OperatingMeasure_handler', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_handler', 'handler', 'handler', 1, 120, 3),
('MQR_OperatingMeasure_iRR', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_iRR', 'iRR', 'iRR', 1, 120, 4),
('MQR_OperatingMeasure_nPV', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_nPV', 'nPV', 'nPV', 1, 120, 5),
('MQR_OperatingMeasure_recoveryPeriod', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_recoveryPeriod', 'recoveryPeriod', 'recoveryPeriod', 1, 120, 6),
('MQR_OperatingMeasure_remark', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_remark', 'remark', 'remark', 1, 120, 7),
('MQR_OperatingMeasure_srcMActivityOid', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_OperatingMeasure_srcMClassOid', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_OperatingMeasure_srcVoucherID', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_OperatingMeasure_srcVoucherOid', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_OperatingMeasure_vocherSource', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_OperatingMeasure_gestor', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_OperatingMeasure_measureScheme', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 14),
('MQR_OperatingMeasure_creator', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_creator', 'creator', 'creator', 1, 120, 15),
('MQR_OperatingMeasure_company', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_company', 'company', 'company', 1, 120, 16),
('MQR_OperatingMeasure_status', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperatingMeasure_voucherID', 'MQS_OperatingMeasure', 'MPR_OperatingMeasure_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperatingMeasure', 'OperatingMeasure', 'OperatingMeasure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentanalyze', 'MC_OperatingMeasure', 'MUM_OperatingMeasure', 'MQS_OperatingMeasure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperatingMeasure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OperatingMeasure'),
('MAA_OperatingMeasure_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OperatingMeasure');

-- CompanyInfo (org.evlaren.investmentmanagement.investmentprocessmanagement.main.CompanyInfoMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyInfo', 'CompanyInfo', 'CompanyInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompanyInfo', 'CompanyInfo_default', 'CompanyInfo默认方案', 1, 1, 1, 'MC_CompanyInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompanyInfo_voucherID', 'MQS_CompanyInfo', 'MPR_CompanyInfo_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CompanyInfo_code', 'MQS_CompanyInfo', 'MPR_CompanyInfo_code', 'code', 'code', 1, 120, 2),
('MQR_CompanyInfo_name', 'MQS_CompanyInfo', 'MPR_CompanyInfo_name', 'name', 'name', 1, 120, 3),
('MQR_CompanyInfo_voucherDate', 'MQS_CompanyInfo', 'MPR_CompanyInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_CompanyInfo_address', 'MQS_CompanyInfo', 'MPR_CompanyInfo_address', 'address', 'address', 1, 120, 5),
('MQR_CompanyInfo_changeDate', 'MQS_CompanyInfo', 'MPR_CompanyInfo_changeDate', 'changeDate', 'changeDate', 1, 120, 6),
('MQR_CompanyInfo_establishDate', 'MQS_CompanyInfo', 'MPR_CompanyInfo_establishDate', 'establishDate', 'establishDate', 1, 120, 7),
('MQR_CompanyInfo_handler', 'MQS_CompanyInfo', 'MPR_CompanyInfo_handler', 'handler', 'handler', 1, 120, 8),
('MQR_CompanyInfo_latitude', 'MQS_CompanyInfo', 'MPR_CompanyInfo_latitude', 'latitude', 'latitude', 1, 120, 9),
('MQR_CompanyInfo_legalRepresent', 'MQS_CompanyInfo', 'MPR_CompanyInfo_legalRepresent', 'legalRepresent', 'legalRepresent', 1, 120, 10),
('MQR_CompanyInfo_longitude', 'MQS_CompanyInfo', 'MPR_CompanyInfo_longitude', 'longitude', 'longitude', 1, 120, 11),
('MQR_CompanyInfo_managementScope', 'MQS_CompanyInfo', 'MPR_CompanyInfo_managementScope', 'managementScope', 'managementScope', 1, 120, 12),
('MQR_CompanyInfo_paidCapital', 'MQS_CompanyInfo', 'MPR_CompanyInfo_paidCapital', 'paidCapital', 'paidCapital', 1, 120, 13),
('MQR_CompanyInfo_registeredCapital', 'MQS_CompanyInfo', 'MPR_CompanyInfo_registeredCapital', 'registeredCapital', 'registeredCapital', 1, 120, 14),
('MQR_CompanyInfo_registrationNumber', 'MQS_CompanyInfo', 'MPR_CompanyInfo_registrationNumber', 'registrationNumber', 'registrationNumber', 1, 120, 15),
('MQR_CompanyInfo_remark', 'MQS_CompanyInfo', 'MPR_CompanyInfo_remark', 'remark', 'remark', 1, 120, 16),
('MQR_CompanyInfo_srcMActivityOid', 'MQS_CompanyInfo', 'MPR_CompanyInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 17),
('MQR_CompanyInfo_srcMClassOid', 'MQS_CompanyInfo', 'MPR_CompanyInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 18),
('MQR_CompanyInfo_srcVoucherID', 'MQS_CompanyInfo', 'MPR_CompanyInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 19),
('MQR_CompanyInfo_srcVoucherOid', 'MQS_CompanyInfo', 'MPR_CompanyInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 20),
('MQR_CompanyInfo_status', 'MQS_CompanyInfo', 'MPR_CompanyInfo_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompanyInfo_voucherID', 'MQS_CompanyInfo', 'MPR_CompanyInfo_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_CompanyInfo_code', 'MQS_CompanyInfo', 'MPR_CompanyInfo_code', 'code', 'code', 8, 1, 2),
('MQC_CompanyInfo_name', 'MQS_CompanyInfo', 'MPR_CompanyInfo_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompanyInfo', 'CompanyInfo', 'CompanyInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'MC_CompanyInfo', 'MUM_CompanyInfo', 'MQS_CompanyInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompanyInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CompanyInfo');

-- DocumenFiling (org.evlaren.investmentmanagement.investmentprocessmanagement.main.DocumenFilingMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumenFiling', 'DocumenFiling', 'DocumenFiling', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumenFiling', 'DocumenFiling_default', 'DocumenFiling默认方案', 1, 1, 1, 'MC_DocumenFiling');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumenFiling_voucherID', 'MQS_DocumenFiling', 'MPR_DocumenFiling_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DocumenFiling_title', 'MQS_DocumenFiling', 'MPR_DocumenFiling_title', 'title', 'title', 1, 120, 2),
('MQR_DocumenFiling_voucherDate', 'MQS_DocumenFiling', 'MPR_DocumenFiling_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_DocumenFiling_handler', 'MQS_DocumenFiling', 'MPR_DocumenFiling_handler', 'handler', 'handler', 1, 120, 4),
('MQR_DocumenFiling_remark', 'MQS_DocumenFiling', 'MPR_DocumenFiling_remark', 'remark', 'remark', 1, 120, 5),
('MQR_DocumenFiling_srcMActivityOid', 'MQS_DocumenFiling', 'MPR_DocumenFiling_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_DocumenFiling_srcMClassOid', 'MQS_DocumenFiling', 'MPR_DocumenFiling_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_DocumenFiling_srcVoucherID', 'MQS_DocumenFiling', 'MPR_DocumenFiling_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_DocumenFiling_srcVoucherOid', 'MQS_DocumenFiling', 'MPR_DocumenFiling_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_DocumenFiling_vocherSource', 'MQS_DocumenFiling', 'MPR_DocumenFiling_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_DocumenFiling_department', 'MQS_DocumenFiling', 'MPR_DocumenFiling_department', 'department', 'department', 1, 120, 11),
('MQR_DocumenFiling_gestor', 'MQS_DocumenFiling', 'MPR_DocumenFiling_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_DocumenFiling_investmentProject', 'MQS_DocumenFiling', 'MPR_DocumenFiling_investmentProject', 'investmentProject', 'investmentProject', 1, 120, 13),
('MQR_DocumenFiling_creator', 'MQS_DocumenFiling', 'MPR_DocumenFiling_creator', 'creator', 'creator', 1, 120, 14),
('MQR_DocumenFiling_company', 'MQS_DocumenFiling', 'MPR_DocumenFiling_company', 'company', 'company', 1, 120, 15),
('MQR_DocumenFiling_status', 'MQS_DocumenFiling', 'MPR_DocumenFiling_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumenFiling_voucherID', 'MQS_DocumenFiling', 'MPR_DocumenFiling_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_DocumenFiling_title', 'MQS_DocumenFiling', 'MPR_DocumenFiling_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumenFiling', 'DocumenFiling', 'DocumenFiling', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'MC_DocumenFiling', 'MUM_DocumenFiling', 'MQS_DocumenFiling');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumenFiling_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumenFiling'),
('MAA_DocumenFiling_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumenFiling');

-- InvestmentCheck (org.evlaren.investmentmanagement.investmentprocessmanagement.main.InvestmentCheckMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestmentCheck', 'InvestmentCheck', 'InvestmentCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestmentCheck', 'InvestmentCheck_default', 'InvestmentCheck默认方案', 1, 1, 1, 'MC_InvestmentCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestmentCheck_voucherID', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InvestmentCheck_voucherDate', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_InvestmentCheck_behaviorInfo', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_behaviorInfo', 'behaviorInfo', 'behaviorInfo', 1, 120, 3),
('MQR_InvestmentCheck_handler', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_handler', 'handler', 'handler', 1, 120, 4),
('MQR_InvestmentCheck_remark', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_remark', 'remark', 'remark', 1, 120, 5),
('MQR_InvestmentCheck_srcMActivityOid', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_InvestmentCheck_srcMClassOid', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_InvestmentCheck_srcVoucherID', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_InvestmentCheck_srcVoucherOid', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_InvestmentCheck_vocherSource', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_InvestmentCheck_behavior', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_behavior', 'behavior', 'behavior', 1, 120, 11),
('MQR_InvestmentCheck_behaviorLine', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_behaviorLine', 'behaviorLine', 'behaviorLine', 1, 120, 12),
('MQR_InvestmentCheck_department', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_department', 'department', 'department', 1, 120, 13),
('MQR_InvestmentCheck_gestor', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_InvestmentCheck_investProject', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_investProject', 'investProject', 'investProject', 1, 120, 15),
('MQR_InvestmentCheck_measureScheme', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_measureScheme', 'measureScheme', 'measureScheme', 1, 120, 16),
('MQR_InvestmentCheck_creator', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_creator', 'creator', 'creator', 1, 120, 17),
('MQR_InvestmentCheck_company', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_company', 'company', 'company', 1, 120, 18),
('MQR_InvestmentCheck_status', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InvestmentCheck_voucherID', 'MQS_InvestmentCheck', 'MPR_InvestmentCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestmentCheck', 'InvestmentCheck', 'InvestmentCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'MC_InvestmentCheck', 'MUM_InvestmentCheck', 'MQS_InvestmentCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestmentCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InvestmentCheck'),
('MAA_InvestmentCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InvestmentCheck');

-- InvestmentPlan (org.evlaren.investmentmanagement.investmentprocessmanagement.main.InvestmentPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestmentPlan', 'InvestmentPlan', 'InvestmentPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestmentPlan', 'InvestmentPlan_default', 'InvestmentPlan默认方案', 1, 1, 1, 'MC_InvestmentPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestmentPlan_voucherID', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InvestmentPlan_voucherDate', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_InvestmentPlan_constructionArea', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_constructionArea', 'constructionArea', 'constructionArea', 1, 120, 3),
('MQR_InvestmentPlan_expectedPayment', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_expectedPayment', 'expectedPayment', 'expectedPayment', 1, 120, 4),
('MQR_InvestmentPlan_handler', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_handler', 'handler', 'handler', 1, 120, 5),
('MQR_InvestmentPlan_remark', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_remark', 'remark', 'remark', 1, 120, 6),
('MQR_InvestmentPlan_srcMActivityOid', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_InvestmentPlan_srcMClassOid', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_InvestmentPlan_srcVoucherID', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_InvestmentPlan_srcVoucherOid', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_InvestmentPlan_totalLandPrice', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_totalLandPrice', 'totalLandPrice', 'totalLandPrice', 1, 120, 11),
('MQR_InvestmentPlan_vocherSource', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_InvestmentPlan_year', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_year', 'year', 'year', 1, 120, 13),
('MQR_InvestmentPlan_gestor', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_InvestmentPlan_creator', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_creator', 'creator', 'creator', 1, 120, 15),
('MQR_InvestmentPlan_company', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_company', 'company', 'company', 1, 120, 16),
('MQR_InvestmentPlan_status', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InvestmentPlan_voucherID', 'MQS_InvestmentPlan', 'MPR_InvestmentPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestmentPlan', 'InvestmentPlan', 'InvestmentPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'MC_InvestmentPlan', 'MUM_InvestmentPlan', 'MQS_InvestmentPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestmentPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InvestmentPlan'),
('MAA_InvestmentPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InvestmentPlan');

-- InvestmentProject (org.evlaren.investmentmanagement.investmentprocessmanagement.main.InvestmentProjectMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestmentProject', 'InvestmentProject', 'InvestmentProject', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestmentProject', 'InvestmentProject_default', 'InvestmentProject默认方案', 1, 1, 1, 'MC_InvestmentProject');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestmentProject_voucherID', 'MQS_InvestmentProject', 'MPR_InvestmentProject_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InvestmentProject_code', 'MQS_InvestmentProject', 'MPR_InvestmentProject_code', 'code', 'code', 1, 120, 2),
('MQR_InvestmentProject_name', 'MQS_InvestmentProject', 'MPR_InvestmentProject_name', 'name', 'name', 1, 120, 3),
('MQR_InvestmentProject_voucherDate', 'MQS_InvestmentProject', 'MPR_InvestmentProject_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_InvestmentProject_address', 'MQS_InvestmentProject', 'MPR_InvestmentProject_address', 'address', 'address', 1, 120, 5),
('MQR_InvestmentProject_basicSituation', 'MQS_InvestmentProject', 'MPR_InvestmentProject_basicSituation', 'basicSituation', 'basicSituation', 1, 120, 6),
('MQR_InvestmentProject_buildingDensity', 'MQS_InvestmentProject', 'MPR_InvestmentProject_buildingDensity', 'buildingDensity', 'buildingDensity', 1, 120, 7),
('MQR_InvestmentProject_constructionArea', 'MQS_InvestmentProject', 'MPR_InvestmentProject_constructionArea', 'constructionArea', 'constructionArea', 1, 120, 8),
('MQR_InvestmentProject_contactNumber', 'MQS_InvestmentProject', 'MPR_InvestmentProject_contactNumber', 'contactNumber', 'contactNumber', 1, 120, 9),
('MQR_InvestmentProject_firstDate', 'MQS_InvestmentProject', 'MPR_InvestmentProject_firstDate', 'firstDate', 'firstDate', 1, 120, 10),
('MQR_InvestmentProject_floorArea', 'MQS_InvestmentProject', 'MPR_InvestmentProject_floorArea', 'floorArea', 'floorArea', 1, 120, 11),
('MQR_InvestmentProject_greenLand', 'MQS_InvestmentProject', 'MPR_InvestmentProject_greenLand', 'greenLand', 'greenLand', 1, 120, 12),
('MQR_InvestmentProject_greenRatio', 'MQS_InvestmentProject', 'MPR_InvestmentProject_greenRatio', 'greenRatio', 'greenRatio', 1, 120, 13),
('MQR_InvestmentProject_handler', 'MQS_InvestmentProject', 'MPR_InvestmentProject_handler', 'handler', 'handler', 1, 120, 14),
('MQR_InvestmentProject_height', 'MQS_InvestmentProject', 'MPR_InvestmentProject_height', 'height', 'height', 1, 120, 15),
('MQR_InvestmentProject_investCategory', 'MQS_InvestmentProject', 'MPR_InvestmentProject_investCategory', 'investCategory', 'investCategory', 1, 120, 16),
('MQR_InvestmentProject_landType', 'MQS_InvestmentProject', 'MPR_InvestmentProject_landType', 'landType', 'landType', 1, 120, 17),
('MQR_InvestmentProject_latitude', 'MQS_InvestmentProject', 'MPR_InvestmentProject_latitude', 'latitude', 'latitude', 1, 120, 18),
('MQR_InvestmentProject_longitude', 'MQS_InvestmentProject', 'MPR_InvestmentProject_longitude', 'longitude', 'longitude', 1, 120, 19),
('MQR_InvestmentProject_operationScope', 'MQS_InvestmentProject', 'MPR_InvestmentProject_operationScope', 'operationScope', 'operationScope', 1, 120, 20),
('MQR_InvestmentProject_status', 'MQS_InvestmentProject', 'MPR_InvestmentProject_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InvestmentProject_voucherID', 'MQS_InvestmentProject', 'MPR_InvestmentProject_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_InvestmentProject_code', 'MQS_InvestmentProject', 'MPR_InvestmentProject_code', 'code', 'code', 8, 1, 2),
('MQC_InvestmentProject_name', 'MQS_InvestmentProject', 'MPR_InvestmentProject_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestmentProject', 'InvestmentProject', 'InvestmentProject', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'MC_InvestmentProject', 'MUM_InvestmentProject', 'MQS_InvestmentProject');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestmentProject_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InvestmentProject'),
('MAA_InvestmentProject_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InvestmentProject');

-- MarketResearchReport (org.evlaren.investmentmanagement.investmentprocessmanagement.main.MarketResearchReportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MarketResearchReport', 'MarketResearchReport', 'MarketResearchReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MarketResearchReport', 'MarketResearchReport_default', 'MarketResearchReport默认方案', 1, 1, 1, 'MC_MarketResearchReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MarketResearchReport_voucherID', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MarketResearchReport_voucherDate', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MarketResearchReport_handler', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_handler', 'handler', 'handler', 1, 120, 3),
('MQR_MarketResearchReport_remark', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_remark', 'remark', 'remark', 1, 120, 4),
('MQR_MarketResearchReport_srcMActivityOid', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_MarketResearchReport_srcMClassOid', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_MarketResearchReport_srcVoucherID', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_MarketResearchReport_srcVoucherOid', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_MarketResearchReport_vocherSource', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_MarketResearchReport_department', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_department', 'department', 'department', 1, 120, 10),
('MQR_MarketResearchReport_gestor', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_MarketResearchReport_creator', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_creator', 'creator', 'creator', 1, 120, 12),
('MQR_MarketResearchReport_company', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_company', 'company', 'company', 1, 120, 13),
('MQR_MarketResearchReport_status', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MarketResearchReport_voucherID', 'MQS_MarketResearchReport', 'MPR_MarketResearchReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MarketResearchReport', 'MarketResearchReport', 'MarketResearchReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'MC_MarketResearchReport', 'MUM_MarketResearchReport', 'MQS_MarketResearchReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MarketResearchReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MarketResearchReport'),
('MAA_MarketResearchReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MarketResearchReport');

-- InvestmentPortal (org.evlaren.investmentmanagement.portal.main.InvestmentPortalMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestmentPortal', 'InvestmentPortal', 'InvestmentPortal', 0);

-- ProjectProfitMeasure (org.evlaren.investmentmanagement.report.main.ProjectProfitMeasureMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectProfitMeasure', 'ProjectProfitMeasure', 'ProjectProfitMeasure', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_022_investmentmanagement', '022_investmentmanagement', '投资管理', '00010020', 0, 1, 20, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_CompanyType', 'CompanyType', 'CompanyType', '000100200001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_CompanyType', NULL),
('MENU_EconomicBehavior', 'EconomicBehavior', 'EconomicBehavior', '000100200002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_EconomicBehavior', NULL),
('MENU_InvestProjectType', 'InvestProjectType', 'InvestProjectType', '000100200003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_InvestProjectType', NULL),
('MENU_LandProperty', 'LandProperty', 'LandProperty', '000100200004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_LandProperty', NULL),
('MENU_ProductType', 'ProductType', 'ProductType', '000100200005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_ProductType', NULL),
('MENU_CalculationResult', 'CalculationResult', 'CalculationResult', '000100200006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_CalculationResult', NULL),
('MENU_Cashflow', 'Cashflow', 'Cashflow', '000100200007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_Cashflow', NULL),
('MENU_CostM', 'CostM', 'CostM', '000100200008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_CostM', NULL),
('MENU_Financing', 'Financing', 'Financing', '000100200009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_Financing', NULL),
('MENU_IncomeM', 'IncomeM', 'IncomeM', '000100200010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_IncomeM', NULL),
('MENU_InvestmentPara', 'InvestmentPara', 'InvestmentPara', '000100200011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_InvestmentPara', NULL),
('MENU_MeasureScheme', 'MeasureScheme', 'MeasureScheme', '000100200012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_MeasureScheme', NULL),
('MENU_MeasureTemplet', 'MeasureTemplet', 'MeasureTemplet', '000100200013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_MeasureTemplet', NULL),
('MENU_MultifactorAnalysis', 'MultifactorAnalysis', 'MultifactorAnalysis', '000100200014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_MultifactorAnalysis', NULL),
('MENU_OperatingMeasure', 'OperatingMeasure', 'OperatingMeasure', '000100200015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_OperatingMeasure', NULL),
('MENU_CompanyInfo', 'CompanyInfo', 'CompanyInfo', '000100200016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_CompanyInfo', NULL),
('MENU_DocumenFiling', 'DocumenFiling', 'DocumenFiling', '000100200017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_DocumenFiling', NULL),
('MENU_InvestmentCheck', 'InvestmentCheck', 'InvestmentCheck', '000100200018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_InvestmentCheck', NULL),
('MENU_InvestmentPlan', 'InvestmentPlan', 'InvestmentPlan', '000100200019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_InvestmentPlan', NULL),
('MENU_InvestmentProject', 'InvestmentProject', 'InvestmentProject', '000100200020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_InvestmentProject', NULL),
('MENU_MarketResearchReport', 'MarketResearchReport', 'MarketResearchReport', '000100200021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_MarketResearchReport', NULL),
('MENU_InvestmentPortal', 'InvestmentPortal', 'InvestmentPortal', '000100200022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectProfitMeasure', 'ProjectProfitMeasure', 'ProjectProfitMeasure', '000100200023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_022_investmentmanagement', 'MA_VirtualMain', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_calculation', 'calculation', 'calculation', 'calculation', 0, 0, NULL),
('MAC_followProgress', 'followProgress', '跟踪进度', 'followProgress', 0, 0, NULL),
('MAC_measure', 'measure', 'measure', 'measure', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_IncomeM_calculation', 12, 0, 1, 2, 'MAC_calculation', 'MUM_IncomeM'),
('MAA_InvestmentProject_followProgress', 12, 0, 1, 1, 'MAC_followProgress', 'MUM_InvestmentProject'),
('MAA_MeasureScheme_measure', 12, 0, 1, 1, 'MAC_measure', 'MUM_MeasureScheme'),
('MAA_OperatingMeasure_calculation', 12, 0, 1, 2, 'MAC_calculation', 'MUM_OperatingMeasure');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model): field
-- events (MUIEvent of the value-changed kind on an item of an event-carrier UI of the screen: InvestmentCheck's investProject,
-- MeasureScheme's investProject and measureTemplet); form buttons (Cashflow's calculation with its financing flag, posted as the
-- code compares it: financing; InvestmentPlan's refreshDetail); MeasureScheme's line views in the frame of their lines (a UI of
-- the line class each).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_calculation', 'calculation', 'calculation', 'calculation', 0, 0, NULL),
('MAC_refreshDetail', 'refreshDetail', '刷新', 'refreshDetail', 0, 0, NULL),
('MAC_pMeasureSubject_viewDetail', 'pMeasureSubject_viewDetail', 'pMeasureSubject_viewDetail', 'pMeasureSubject_viewDetail', 0, 0, NULL),
('MAC_pOpreationMeasureSubject_viewDetail', 'pOpreationMeasureSubject_viewDetail', 'pOpreationMeasureSubject_viewDetail', 'pOpreationMeasureSubject_viewDetail', 0, 0, NULL),
('MAC_pCashflowSubject_viewDetail', 'pCashflowSubject_viewDetail', 'pCashflowSubject_viewDetail', 'pCashflowSubject_viewDetail', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_Cashflow_calculation', 'Cashflow_calculation', 'calculation', 1, 0, NULL, NULL),
('MUI_MeasureScheme_PMeasureSubject', 'MeasureScheme_PMeasureSubject', 'PMeasureSubject', 1, 0, 'MC_PMeasureSubject', NULL),
('MUI_MeasureScheme_POpreationMeasureSubject', 'MeasureScheme_POpreationMeasureSubject', 'POpreationMeasureSubject', 1, 0, 'MC_POpreationMeasureSubject', NULL),
('MUI_MeasureScheme_PCashflowSubject', 'MeasureScheme_PCashflowSubject', 'PCashflowSubject', 1, 0, 'MC_PCashflowSubject', NULL),
('MUI_InvestmentCheck_events', 'InvestmentCheck_events', 'events', 1, 0, NULL, 'MUM_InvestmentCheck'),
('MUI_MeasureScheme_events', 'MeasureScheme_events', 'events', 1, 0, NULL, 'MUM_MeasureScheme');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_Cashflow_calculation_financing', 'financing', 1, '融资(financing)', 'financing', 7, 0, 0, 'MUI_Cashflow_calculation');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI, FMPROPERTY) KEY (FOID) VALUES
('MUII_InvestmentCheck_investProject', 'investProject', 1, 'investProject', 'oprValueObject.investProject', 7, 0, 0, 'MUI_InvestmentCheck_events', 'MPR_InvestmentCheck_investProject'),
('MUII_MeasureScheme_investProject', 'investProject', 1, 'investProject', 'oprValueObject.investProject', 7, 0, 0, 'MUI_MeasureScheme_events', 'MPR_MeasureScheme_investProject'),
('MUII_MeasureScheme_measureTemplet', 'measureTemplet', 1, 'measureTemplet', 'oprValueObject.measureTemplet', 7, 0, 0, 'MUI_MeasureScheme_events', 'MPR_MeasureScheme_measureTemplet');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_InvestmentCheck_changeInvestProject', 'changeInvestProject', 'changeInvestProject', 1),
('MUE_MeasureScheme_changInvestProject', 'changInvestProject', 'changInvestProject', 1),
('MUE_MeasureScheme_changMeasureTemplet', 'changMeasureTemplet', 'changMeasureTemplet', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_InvestmentCheck_changeInvestProject_investProject', 'MUII_InvestmentCheck_investProject', 'MUE_InvestmentCheck_changeInvestProject'),
('MUER_MeasureScheme_changInvestProject_investProject', 'MUII_MeasureScheme_investProject', 'MUE_MeasureScheme_changInvestProject'),
('MUER_MeasureScheme_changMeasureTemplet_measureTemplet', 'MUII_MeasureScheme_measureTemplet', 'MUE_MeasureScheme_changMeasureTemplet');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_Cashflow_calculation', 30, 0, 1, 2, 'MAC_calculation', 'MUM_Cashflow', 'MUI_Cashflow_calculation'),
('MAA_InvestmentPlan_refreshDetail', 30, 0, 1, 2, 'MAC_refreshDetail', 'MUM_InvestmentPlan', NULL),
('MAA_MeasureScheme_pMeasureSubject_viewDetail', 30, 0, 1, 3, 'MAC_pMeasureSubject_viewDetail', 'MUM_MeasureScheme', 'MUI_MeasureScheme_PMeasureSubject'),
('MAA_MeasureScheme_pOpreationMeasureSubject_viewDetail', 31, 0, 1, 3, 'MAC_pOpreationMeasureSubject_viewDetail', 'MUM_MeasureScheme', 'MUI_MeasureScheme_POpreationMeasureSubject'),
('MAA_MeasureScheme_pCashflowSubject_viewDetail', 32, 0, 1, 3, 'MAC_pCashflowSubject_viewDetail', 'MUM_MeasureScheme', 'MUI_MeasureScheme_PCashflowSubject');
