-- Screens of 030_purchasemanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AptitudStickType (org.evlaren.purchasemanagement.basismaterial.main.AptitudStickTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AptitudStickType', 'AptitudStickType', 'AptitudStickType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AptitudStickType', 'AptitudStickType_default', 'AptitudStickType默认方案', 1, 1, 1, 'MC_AptitudStickType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AptitudStickType_code', 'MQS_AptitudStickType', 'MPR_AptitudStickType_code', 'code', 'code', 1, 120, 1),
('MQR_AptitudStickType_name', 'MQS_AptitudStickType', 'MPR_AptitudStickType_name', 'name', 'name', 1, 120, 2),
('MQR_AptitudStickType_interiorerformStick', 'MQS_AptitudStickType', 'MPR_AptitudStickType_interiorerformStick', 'interiorerformStick', 'interiorerformStick', 1, 120, 3),
('MQR_AptitudStickType_remark', 'MQS_AptitudStickType', 'MPR_AptitudStickType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_AptitudStickType_creator', 'MQS_AptitudStickType', 'MPR_AptitudStickType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_AptitudStickType_company', 'MQS_AptitudStickType', 'MPR_AptitudStickType_company', 'company', 'company', 1, 120, 6),
('MQR_AptitudStickType_status', 'MQS_AptitudStickType', 'MPR_AptitudStickType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AptitudStickType_code', 'MQS_AptitudStickType', 'MPR_AptitudStickType_code', 'code', 'code', 8, 1, 1),
('MQC_AptitudStickType_name', 'MQS_AptitudStickType', 'MPR_AptitudStickType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AptitudStickType_code', 'MPR_AptitudStickType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AptitudStickType', 'AptitudStickType', 'AptitudStickType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_AptitudStickType', 'MUM_AptitudStickType', 'MQS_AptitudStickType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AptitudStickType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AptitudStickType'),
('MAA_AptitudStickType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AptitudStickType'),
('MAA_AptitudStickType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AptitudStickType'),
('MAA_AptitudStickType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AptitudStickType'),
('MAA_AptitudStickType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AptitudStickType'),
('MAA_AptitudStickType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AptitudStickType'),
('MAA_AptitudStickType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AptitudStickType');

-- BizItemType (org.evlaren.purchasemanagement.basismaterial.main.BizItemTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BizItemType', 'BizItemType', 'BizItemType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BizItemType', 'BizItemType_default', 'BizItemType默认方案', 1, 1, 1, 'MC_BizItemType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BizItemType_code', 'MQS_BizItemType', 'MPR_BizItemType_code', 'code', 'code', 1, 120, 1),
('MQR_BizItemType_name', 'MQS_BizItemType', 'MPR_BizItemType_name', 'name', 'name', 1, 120, 2),
('MQR_BizItemType_remark', 'MQS_BizItemType', 'MPR_BizItemType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BizItemType_creator', 'MQS_BizItemType', 'MPR_BizItemType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BizItemType_company', 'MQS_BizItemType', 'MPR_BizItemType_company', 'company', 'company', 1, 120, 5),
('MQR_BizItemType_status', 'MQS_BizItemType', 'MPR_BizItemType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BizItemType_code', 'MQS_BizItemType', 'MPR_BizItemType_code', 'code', 'code', 8, 1, 1),
('MQC_BizItemType_name', 'MQS_BizItemType', 'MPR_BizItemType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BizItemType_code', 'MPR_BizItemType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BizItemType', 'BizItemType', 'BizItemType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_BizItemType', 'MUM_BizItemType', 'MQS_BizItemType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BizItemType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BizItemType'),
('MAA_BizItemType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BizItemType'),
('MAA_BizItemType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BizItemType'),
('MAA_BizItemType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BizItemType'),
('MAA_BizItemType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BizItemType'),
('MAA_BizItemType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BizItemType'),
('MAA_BizItemType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BizItemType');

-- EvaluationMethod (org.evlaren.purchasemanagement.basismaterial.main.EvaluationMethodMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EvaluationMethod', 'EvaluationMethod', 'EvaluationMethod', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EvaluationMethod', 'EvaluationMethod_default', 'EvaluationMethod默认方案', 1, 1, 1, 'MC_EvaluationMethod');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EvaluationMethod_code', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_code', 'code', 'code', 1, 120, 1),
('MQR_EvaluationMethod_name', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_name', 'name', 'name', 1, 120, 2),
('MQR_EvaluationMethod_remark', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EvaluationMethod_type', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_type', 'type', 'type', 1, 120, 4),
('MQR_EvaluationMethod_creator', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_creator', 'creator', 'creator', 1, 120, 5),
('MQR_EvaluationMethod_company', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_company', 'company', 'company', 1, 120, 6),
('MQR_EvaluationMethod_status', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EvaluationMethod_code', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_code', 'code', 'code', 8, 1, 1),
('MQC_EvaluationMethod_name', 'MQS_EvaluationMethod', 'MPR_EvaluationMethod_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EvaluationMethod_code', 'MPR_EvaluationMethod_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EvaluationMethod', 'EvaluationMethod', 'EvaluationMethod', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_EvaluationMethod', 'MUM_EvaluationMethod', 'MQS_EvaluationMethod');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EvaluationMethod_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EvaluationMethod'),
('MAA_EvaluationMethod_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EvaluationMethod'),
('MAA_EvaluationMethod_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EvaluationMethod'),
('MAA_EvaluationMethod_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EvaluationMethod'),
('MAA_EvaluationMethod_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EvaluationMethod'),
('MAA_EvaluationMethod_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EvaluationMethod'),
('MAA_EvaluationMethod_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EvaluationMethod');

-- ExegeticMarkedResult (org.evlaren.purchasemanagement.basismaterial.main.ExegeticMarkedResultMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExegeticMarkedResult', 'ExegeticMarkedResult', 'ExegeticMarkedResult', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExegeticMarkedResult', 'ExegeticMarkedResult_default', 'ExegeticMarkedResult默认方案', 1, 1, 1, 'MC_ExegeticMarkedResult');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExegeticMarkedResult_code', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_code', 'code', 'code', 1, 120, 1),
('MQR_ExegeticMarkedResult_name', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name', 'name', 'name', 1, 120, 2),
('MQR_ExegeticMarkedResult_produceUnit', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_produceUnit', 'produceUnit', 'produceUnit', 1, 120, 3),
('MQR_ExegeticMarkedResult_remark', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ExegeticMarkedResult_creator', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ExegeticMarkedResult_company', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_company', 'company', 'company', 1, 120, 6),
('MQR_ExegeticMarkedResult_status', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExegeticMarkedResult_code', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_code', 'code', 'code', 8, 1, 1),
('MQC_ExegeticMarkedResult_name', 'MQS_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ExegeticMarkedResult_code', 'MPR_ExegeticMarkedResult_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExegeticMarkedResult', 'ExegeticMarkedResult', 'ExegeticMarkedResult', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_ExegeticMarkedResult', 'MUM_ExegeticMarkedResult', 'MQS_ExegeticMarkedResult');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExegeticMarkedResult_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExegeticMarkedResult'),
('MAA_ExegeticMarkedResult_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExegeticMarkedResult'),
('MAA_ExegeticMarkedResult_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExegeticMarkedResult'),
('MAA_ExegeticMarkedResult_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExegeticMarkedResult'),
('MAA_ExegeticMarkedResult_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExegeticMarkedResult'),
('MAA_ExegeticMarkedResult_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExegeticMarkedResult'),
('MAA_ExegeticMarkedResult_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExegeticMarkedResult');

-- ProductClassMnt (org.evlaren.purchasemanagement.basismaterial.main.ProductClassMntMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProductClassMnt', 'ProductClassMnt', 'ProductClass', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProductClass', 'ProductClass_default', 'ProductClass默认方案', 1, 1, 1, 'MC_ProductClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProductClass_code', 'MQS_ProductClass', 'MPR_ProductClass_code', 'code', 'code', 1, 120, 1),
('MQR_ProductClass_name', 'MQS_ProductClass', 'MPR_ProductClass_name', 'name', 'name', 1, 120, 2),
('MQR_ProductClass_leaf', 'MQS_ProductClass', 'MPR_ProductClass_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_ProductClass_remark', 'MQS_ProductClass', 'MPR_ProductClass_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProductClass_struId', 'MQS_ProductClass', 'MPR_ProductClass_struId', 'struId', 'struId', 1, 120, 5),
('MQR_ProductClass_subOid', 'MQS_ProductClass', 'MPR_ProductClass_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_ProductClass_creator', 'MQS_ProductClass', 'MPR_ProductClass_creator', 'creator', 'creator', 1, 120, 7),
('MQR_ProductClass_company', 'MQS_ProductClass', 'MPR_ProductClass_company', 'company', 'company', 1, 120, 8),
('MQR_ProductClass_status', 'MQS_ProductClass', 'MPR_ProductClass_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProductClass_code', 'MQS_ProductClass', 'MPR_ProductClass_code', 'code', 'code', 8, 1, 1),
('MQC_ProductClass_name', 'MQS_ProductClass', 'MPR_ProductClass_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProductClassMnt', 'ProductClassMnt', 'ProductClass', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_ProductClass', 'MUM_ProductClassMnt', 'MQS_ProductClass');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProductClassMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProductClassMnt'),
('MAA_ProductClassMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProductClassMnt'),
('MAA_ProductClassMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProductClassMnt'),
('MAA_ProductClassMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProductClassMnt'),
('MAA_ProductClassMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProductClassMnt'),
('MAA_ProductClassMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProductClassMnt'),
('MAA_ProductClassMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProductClassMnt');

-- ProductClassPrompt (org.evlaren.purchasemanagement.basismaterial.main.ProductClassPromptMain, BfpMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProductClassPrompt', 'ProductClassPrompt', 'ProductClass', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProductClassPrompt', 'ProductClassPrompt', 'ProductClass', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_ProductClass', 'MUM_ProductClassPrompt', 'MQS_ProductClass');

-- Product (org.evlaren.purchasemanagement.basismaterial.main.ProductMaintainMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Product', 'Product', 'Product', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Product', 'Product_default', 'Product默认方案', 1, 1, 1, 'MC_Product');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Product_code', 'MQS_Product', 'MPR_Product_code', 'code', 'code', 1, 120, 1),
('MQR_Product_name', 'MQS_Product', 'MPR_Product_name', 'name', 'name', 1, 120, 2),
('MQR_Product_basisPrice', 'MQS_Product', 'MPR_Product_basisPrice', 'basisPrice', 'basisPrice', 1, 120, 3),
('MQR_Product_format', 'MQS_Product', 'MPR_Product_format', 'format', 'format', 1, 120, 4),
('MQR_Product_remark', 'MQS_Product', 'MPR_Product_remark', 'remark', 'remark', 1, 120, 5),
('MQR_Product_measureUnit', 'MQS_Product', 'MPR_Product_measureUnit', 'measureUnit', 'measureUnit', 1, 120, 6),
('MQR_Product_productClass', 'MQS_Product', 'MPR_Product_productClass', 'productClass', 'productClass', 1, 120, 7),
('MQR_Product_creator', 'MQS_Product', 'MPR_Product_creator', 'creator', 'creator', 1, 120, 8),
('MQR_Product_company', 'MQS_Product', 'MPR_Product_company', 'company', 'company', 1, 120, 9),
('MQR_Product_status', 'MQS_Product', 'MPR_Product_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Product_code', 'MQS_Product', 'MPR_Product_code', 'code', 'code', 8, 1, 1),
('MQC_Product_name', 'MQS_Product', 'MPR_Product_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Product_code', 'MPR_Product_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Product', 'Product', 'Product', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_Product', 'MUM_Product', 'MQS_Product');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Product_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Product'),
('MAA_Product_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Product'),
('MAA_Product_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Product'),
('MAA_Product_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Product'),
('MAA_Product_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Product'),
('MAA_Product_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Product'),
('MAA_Product_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Product');

-- PurchaseFormMnt (org.evlaren.purchasemanagement.basismaterial.main.PurchaseFormMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchaseFormMnt', 'PurchaseFormMnt', 'PurchaseForm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PurchaseForm', 'PurchaseForm_default', 'PurchaseForm默认方案', 1, 1, 1, 'MC_PurchaseForm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PurchaseForm_code', 'MQS_PurchaseForm', 'MPR_PurchaseForm_code', 'code', 'code', 1, 120, 1),
('MQR_PurchaseForm_name', 'MQS_PurchaseForm', 'MPR_PurchaseForm_name', 'name', 'name', 1, 120, 2),
('MQR_PurchaseForm_remark', 'MQS_PurchaseForm', 'MPR_PurchaseForm_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PurchaseForm_type', 'MQS_PurchaseForm', 'MPR_PurchaseForm_type', 'type', 'type', 1, 120, 4),
('MQR_PurchaseForm_creator', 'MQS_PurchaseForm', 'MPR_PurchaseForm_creator', 'creator', 'creator', 1, 120, 5),
('MQR_PurchaseForm_company', 'MQS_PurchaseForm', 'MPR_PurchaseForm_company', 'company', 'company', 1, 120, 6),
('MQR_PurchaseForm_status', 'MQS_PurchaseForm', 'MPR_PurchaseForm_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PurchaseForm_code', 'MQS_PurchaseForm', 'MPR_PurchaseForm_code', 'code', 'code', 8, 1, 1),
('MQC_PurchaseForm_name', 'MQS_PurchaseForm', 'MPR_PurchaseForm_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PurchaseForm_code', 'MPR_PurchaseForm_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchaseFormMnt', 'PurchaseFormMnt', 'PurchaseForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_PurchaseForm', 'MUM_PurchaseFormMnt', 'MQS_PurchaseForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchaseFormMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchaseFormMnt'),
('MAA_PurchaseFormMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchaseFormMnt'),
('MAA_PurchaseFormMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchaseFormMnt'),
('MAA_PurchaseFormMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchaseFormMnt'),
('MAA_PurchaseFormMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchaseFormMnt'),
('MAA_PurchaseFormMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchaseFormMnt'),
('MAA_PurchaseFormMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchaseFormMnt');

-- PurchaseSetting (org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchaseSetting', 'PurchaseSetting', 'PurchaseSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PurchaseSetting', 'PurchaseSetting_default', 'PurchaseSetting默认方案', 1, 1, 1, 'MC_PurchaseSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PurchaseSetting_code', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_code', 'code', 'code', 1, 120, 1),
('MQR_PurchaseSetting_name', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_name', 'name', 'name', 1, 120, 2),
('MQR_PurchaseSetting_canAssociatedContract', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_canAssociatedContract', 'canAssociatedContract', 'canAssociatedContract', 1, 120, 3),
('MQR_PurchaseSetting_controlLevel', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_controlLevel', 'controlLevel', 'controlLevel', 1, 120, 4),
('MQR_PurchaseSetting_decideMarkedCanAddSupplier', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_decideMarkedCanAddSupplier', 'decideMarkedCanAddSupplier', 'decideMarkedCanAddSupplier', 1, 120, 5),
('MQR_PurchaseSetting_evaluationType', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_evaluationType', 'evaluationType', 'evaluationType', 1, 120, 6),
('MQR_PurchaseSetting_exegeticMarkedCanAddSupplier', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_exegeticMarkedCanAddSupplier', 'exegeticMarkedCanAddSupplier', 'exegeticMarkedCanAddSupplier', 1, 120, 7),
('MQR_PurchaseSetting_exegeticMarkedCanProduceUnit', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_exegeticMarkedCanProduceUnit', 'exegeticMarkedCanProduceUnit', 'exegeticMarkedCanProduceUnit', 1, 120, 8),
('MQR_PurchaseSetting_exegeticMarkedChangeUser', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_exegeticMarkedChangeUser', 'exegeticMarkedChangeUser', 'exegeticMarkedChangeUser', 1, 120, 9),
('MQR_PurchaseSetting_inviteDecideB', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteDecideB', 'inviteDecideB', 'inviteDecideB', 1, 120, 10),
('MQR_PurchaseSetting_inviteDecideK', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteDecideK', 'inviteDecideK', 'inviteDecideK', 1, 120, 11),
('MQR_PurchaseSetting_inviteExegeticB', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteExegeticB', 'inviteExegeticB', 'inviteExegeticB', 1, 120, 12),
('MQR_PurchaseSetting_inviteExegeticK', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteExegeticK', 'inviteExegeticK', 'inviteExegeticK', 1, 120, 13),
('MQR_PurchaseSetting_inviteOutMarkedB', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteOutMarkedB', 'inviteOutMarkedB', 'inviteOutMarkedB', 1, 120, 14),
('MQR_PurchaseSetting_inviteOutMarkedK', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteOutMarkedK', 'inviteOutMarkedK', 'inviteOutMarkedK', 1, 120, 15),
('MQR_PurchaseSetting_invitePredictB', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_invitePredictB', 'invitePredictB', 'invitePredictB', 1, 120, 16),
('MQR_PurchaseSetting_invitePredictK', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_invitePredictK', 'invitePredictK', 'invitePredictK', 1, 120, 17),
('MQR_PurchaseSetting_inviteSendB', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteSendB', 'inviteSendB', 'inviteSendB', 1, 120, 18),
('MQR_PurchaseSetting_inviteSendK', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteSendK', 'inviteSendK', 'inviteSendK', 1, 120, 19),
('MQR_PurchaseSetting_inviteTenderFileB', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_inviteTenderFileB', 'inviteTenderFileB', 'inviteTenderFileB', 1, 120, 20),
('MQR_PurchaseSetting_status', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PurchaseSetting_code', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_code', 'code', 'code', 8, 1, 1),
('MQC_PurchaseSetting_name', 'MQS_PurchaseSetting', 'MPR_PurchaseSetting_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PurchaseSetting_code', 'MPR_PurchaseSetting_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchaseSetting', 'PurchaseSetting', 'PurchaseSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_PurchaseSetting', 'MUM_PurchaseSetting', 'MQS_PurchaseSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchaseSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PurchaseSetting'),
('MAA_PurchaseSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PurchaseSetting');

-- SupplierQualification (org.evlaren.purchasemanagement.basismaterial.main.SupplierQualificationMaintainMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierQualification', 'SupplierQualification', 'SupplierQualificationDirectory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierQualificationDirectory', 'SupplierQualificationDirectory_default', 'SupplierQualificationDirectory默认方案', 1, 1, 1, 'MC_SupplierQualificationDirectory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierQualificationDirectory_code', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_code', 'code', 'code', 1, 120, 1),
('MQR_SupplierQualificationDirectory_name', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_name', 'name', 'name', 1, 120, 2),
('MQR_SupplierQualificationDirectory_remark', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SupplierQualificationDirectory_supplierQualification', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_supplierQualification', 'supplierQualification', 'supplierQualification', 1, 120, 4),
('MQR_SupplierQualificationDirectory_creator', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SupplierQualificationDirectory_company', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_company', 'company', 'company', 1, 120, 6),
('MQR_SupplierQualificationDirectory_status', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierQualificationDirectory_code', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_code', 'code', 'code', 8, 1, 1),
('MQC_SupplierQualificationDirectory_name', 'MQS_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SupplierQualificationDirectory_code', 'MPR_SupplierQualificationDirectory_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierQualification', 'SupplierQualification', 'SupplierQualificationDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_SupplierQualificationDirectory', 'MUM_SupplierQualification', 'MQS_SupplierQualificationDirectory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierQualification_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierQualification'),
('MAA_SupplierQualification_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierQualification'),
('MAA_SupplierQualification_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierQualification'),
('MAA_SupplierQualification_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierQualification'),
('MAA_SupplierQualification_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierQualification'),
('MAA_SupplierQualification_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierQualification'),
('MAA_SupplierQualification_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierQualification');

-- SupplierQualificationMnt (org.evlaren.purchasemanagement.basismaterial.main.SupplierQualificationMntMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierQualificationMnt', 'SupplierQualificationMnt', 'SupplierQualification', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierQualification', 'SupplierQualification_default', 'SupplierQualification默认方案', 1, 1, 1, 'MC_SupplierQualification');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierQualification_code', 'MQS_SupplierQualification', 'MPR_SupplierQualification_code', 'code', 'code', 1, 120, 1),
('MQR_SupplierQualification_name', 'MQS_SupplierQualification', 'MPR_SupplierQualification_name', 'name', 'name', 1, 120, 2),
('MQR_SupplierQualification_leaf', 'MQS_SupplierQualification', 'MPR_SupplierQualification_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_SupplierQualification_remark', 'MQS_SupplierQualification', 'MPR_SupplierQualification_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SupplierQualification_struId', 'MQS_SupplierQualification', 'MPR_SupplierQualification_struId', 'struId', 'struId', 1, 120, 5),
('MQR_SupplierQualification_subOid', 'MQS_SupplierQualification', 'MPR_SupplierQualification_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_SupplierQualification_creator', 'MQS_SupplierQualification', 'MPR_SupplierQualification_creator', 'creator', 'creator', 1, 120, 7),
('MQR_SupplierQualification_company', 'MQS_SupplierQualification', 'MPR_SupplierQualification_company', 'company', 'company', 1, 120, 8),
('MQR_SupplierQualification_status', 'MQS_SupplierQualification', 'MPR_SupplierQualification_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierQualification_code', 'MQS_SupplierQualification', 'MPR_SupplierQualification_code', 'code', 'code', 8, 1, 1),
('MQC_SupplierQualification_name', 'MQS_SupplierQualification', 'MPR_SupplierQualification_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierQualificationMnt', 'SupplierQualificationMnt', 'SupplierQualification', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_SupplierQualification', 'MUM_SupplierQualificationMnt', 'MQS_SupplierQualification');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierQualificationMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierQualificationMnt'),
('MAA_SupplierQualificationMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierQualificationMnt'),
('MAA_SupplierQualificationMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierQualificationMnt'),
('MAA_SupplierQualificationMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierQualificationMnt'),
('MAA_SupplierQualificationMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierQualificationMnt'),
('MAA_SupplierQualificationMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierQualificationMnt'),
('MAA_SupplierQualificationMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierQualificationMnt');

-- SuppliersLevelMnt (org.evlaren.purchasemanagement.basismaterial.main.SuppliersLevelMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SuppliersLevelMnt', 'SuppliersLevelMnt', 'SuppliersLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SuppliersLevel', 'SuppliersLevel_default', 'SuppliersLevel默认方案', 1, 1, 1, 'MC_SuppliersLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SuppliersLevel_code', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_code', 'code', 'code', 1, 120, 1),
('MQR_SuppliersLevel_name', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_name', 'name', 'name', 1, 120, 2),
('MQR_SuppliersLevel_hardcore', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_hardcore', 'hardcore', 'hardcore', 1, 120, 3),
('MQR_SuppliersLevel_qualified', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_qualified', 'qualified', 'qualified', 1, 120, 4),
('MQR_SuppliersLevel_remark', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_remark', 'remark', 'remark', 1, 120, 5),
('MQR_SuppliersLevel_creator', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_creator', 'creator', 'creator', 1, 120, 6),
('MQR_SuppliersLevel_company', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_company', 'company', 'company', 1, 120, 7),
('MQR_SuppliersLevel_status', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SuppliersLevel_code', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_code', 'code', 'code', 8, 1, 1),
('MQC_SuppliersLevel_name', 'MQS_SuppliersLevel', 'MPR_SuppliersLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SuppliersLevel_code', 'MPR_SuppliersLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SuppliersLevelMnt', 'SuppliersLevelMnt', 'SuppliersLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_SuppliersLevel', 'MUM_SuppliersLevelMnt', 'MQS_SuppliersLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SuppliersLevelMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SuppliersLevelMnt'),
('MAA_SuppliersLevelMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SuppliersLevelMnt'),
('MAA_SuppliersLevelMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SuppliersLevelMnt'),
('MAA_SuppliersLevelMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SuppliersLevelMnt'),
('MAA_SuppliersLevelMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SuppliersLevelMnt'),
('MAA_SuppliersLevelMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SuppliersLevelMnt'),
('MAA_SuppliersLevelMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SuppliersLevelMnt');

-- TenderTemplate (org.evlaren.purchasemanagement.basismaterial.main.TenderTemplateMaintainMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderTemplate', 'TenderTemplate', 'TenderTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderTemplate', 'TenderTemplate_default', 'TenderTemplate默认方案', 1, 1, 1, 'MC_TenderTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderTemplate_creator', 'MQS_TenderTemplate', 'MPR_TenderTemplate_creator', 'creator', 'creator', 1, 120, 1),
('MQR_TenderTemplate_company', 'MQS_TenderTemplate', 'MPR_TenderTemplate_company', 'company', 'company', 1, 120, 2),
('MQR_TenderTemplate_status', 'MQS_TenderTemplate', 'MPR_TenderTemplate_status', 'status', 'status', 1, 120, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderTemplate', 'TenderTemplate', 'TenderTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_TenderTemplate', 'MUM_TenderTemplate', 'MQS_TenderTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_save', 5, 0, 1, 2, 'MAC_save', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderTemplate'),
('MAA_TenderTemplate_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderTemplate');

-- TenderTypeMnt (org.evlaren.purchasemanagement.basismaterial.main.TenderTypeMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderTypeMnt', 'TenderTypeMnt', 'TenderType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderType', 'TenderType_default', 'TenderType默认方案', 1, 1, 1, 'MC_TenderType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderType_code', 'MQS_TenderType', 'MPR_TenderType_code', 'code', 'code', 1, 120, 1),
('MQR_TenderType_name', 'MQS_TenderType', 'MPR_TenderType_name', 'name', 'name', 1, 120, 2),
('MQR_TenderType_remark', 'MQS_TenderType', 'MPR_TenderType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TenderType_creator', 'MQS_TenderType', 'MPR_TenderType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_TenderType_company', 'MQS_TenderType', 'MPR_TenderType_company', 'company', 'company', 1, 120, 5),
('MQR_TenderType_status', 'MQS_TenderType', 'MPR_TenderType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderType_code', 'MQS_TenderType', 'MPR_TenderType_code', 'code', 'code', 8, 1, 1),
('MQC_TenderType_name', 'MQS_TenderType', 'MPR_TenderType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TenderType_code', 'MPR_TenderType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderTypeMnt', 'TenderTypeMnt', 'TenderType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_TenderType', 'MUM_TenderTypeMnt', 'MQS_TenderType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderTypeMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderTypeMnt'),
('MAA_TenderTypeMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderTypeMnt'),
('MAA_TenderTypeMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderTypeMnt'),
('MAA_TenderTypeMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderTypeMnt'),
('MAA_TenderTypeMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderTypeMnt'),
('MAA_TenderTypeMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderTypeMnt'),
('MAA_TenderTypeMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderTypeMnt');

-- ContractPrompt (org.evlaren.purchasemanagement.contractregister.main.ContractPromptMain, PromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPrompt', 'ContractPrompt', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPrompt', 'ContractPrompt', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_ContractPrompt', 'MQS_Contract');

-- ContractPurchase (org.evlaren.purchasemanagement.contractregister.main.ContractPurchaseMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractPurchase', 'ContractPurchase', 'Contract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractPurchase', 'ContractPurchase', 'Contract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_Contract', 'MUM_ContractPurchase', 'MQS_Contract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractPurchase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractPurchase'),
('MAA_ContractPurchase_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractPurchase');

-- ExegeticMarkedAuditing (org.evlaren.purchasemanagement.entrusttendermanagement.main.ExegeticMarkedAuditingMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExegeticMarkedAuditing', 'ExegeticMarkedAuditing_default', 'ExegeticMarkedAuditing默认方案', 1, 1, 1, 'MC_ExegeticMarkedAuditing');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExegeticMarkedAuditing_voucherID', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ExegeticMarkedAuditing_voucherDate', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ExegeticMarkedAuditing_evaluationMethod', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 120, 3),
('MQR_ExegeticMarkedAuditing_handler', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ExegeticMarkedAuditing_openingPlace', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_openingPlace', 'openingPlace', 'openingPlace', 1, 120, 5),
('MQR_ExegeticMarkedAuditing_openingResult', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_openingResult', 'openingResult', 'openingResult', 1, 120, 6),
('MQR_ExegeticMarkedAuditing_openingTime', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_openingTime', 'openingTime', 'openingTime', 1, 120, 7),
('MQR_ExegeticMarkedAuditing_pitchProvider', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_pitchProvider', 'pitchProvider', 'pitchProvider', 1, 120, 8),
('MQR_ExegeticMarkedAuditing_pitchProviderPrice', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_pitchProviderPrice', 'pitchProviderPrice', 'pitchProviderPrice', 1, 120, 9),
('MQR_ExegeticMarkedAuditing_remark', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ExegeticMarkedAuditing_srcMActivityOid', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ExegeticMarkedAuditing_srcMClassOid', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ExegeticMarkedAuditing_srcVoucherID', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ExegeticMarkedAuditing_srcVoucherOid', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ExegeticMarkedAuditing_vocherSource', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ExegeticMarkedAuditing_agent', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_agent', 'agent', 'agent', 1, 120, 16),
('MQR_ExegeticMarkedAuditing_gestor', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_ExegeticMarkedAuditing_project', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_project', 'project', 'project', 1, 120, 18),
('MQR_ExegeticMarkedAuditing_purchasePlan', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 19),
('MQR_ExegeticMarkedAuditing_supplier', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_supplier', 'supplier', 'supplier', 1, 120, 20),
('MQR_ExegeticMarkedAuditing_status', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExegeticMarkedAuditing_voucherID', 'MQS_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 'MC_ExegeticMarkedAuditing', 'MUM_ExegeticMarkedAuditing', 'MQS_ExegeticMarkedAuditing');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExegeticMarkedAuditing_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedAuditing_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExegeticMarkedAuditing');

-- TenderAgentApp (org.evlaren.purchasemanagement.entrusttendermanagement.main.TenderAgentAppMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderAgentApp', 'TenderAgentApp', 'TenderAgentApp', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderAgentApp', 'TenderAgentApp_default', 'TenderAgentApp默认方案', 1, 1, 1, 'MC_TenderAgentApp');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderAgentApp_voucherID', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderAgentApp_voucherDate', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderAgentApp_agentForm', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_agentForm', 'agentForm', 'agentForm', 1, 120, 3),
('MQR_TenderAgentApp_agentName', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_agentName', 'agentName', 'agentName', 1, 120, 4),
('MQR_TenderAgentApp_entrustForm', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_entrustForm', 'entrustForm', 'entrustForm', 1, 120, 5),
('MQR_TenderAgentApp_handler', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_handler', 'handler', 'handler', 1, 120, 6),
('MQR_TenderAgentApp_produceDate', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_produceDate', 'produceDate', 'produceDate', 1, 120, 7),
('MQR_TenderAgentApp_remark', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_remark', 'remark', 'remark', 1, 120, 8),
('MQR_TenderAgentApp_srcMActivityOid', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_TenderAgentApp_srcMClassOid', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_TenderAgentApp_srcVoucherID', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_TenderAgentApp_srcVoucherOid', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_TenderAgentApp_vocherSource', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_TenderAgentApp_agent', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_agent', 'agent', 'agent', 1, 120, 14),
('MQR_TenderAgentApp_entrustName', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_entrustName', 'entrustName', 'entrustName', 1, 120, 15),
('MQR_TenderAgentApp_gestor', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_TenderAgentApp_project', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_project', 'project', 'project', 1, 120, 17),
('MQR_TenderAgentApp_purchasePlan', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 18),
('MQR_TenderAgentApp_supplier', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_supplier', 'supplier', 'supplier', 1, 120, 19),
('MQR_TenderAgentApp_creator', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_creator', 'creator', 'creator', 1, 120, 20),
('MQR_TenderAgentApp_status', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderAgentApp_voucherID', 'MQS_TenderAgentApp', 'MPR_TenderAgentApp_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderAgentApp', 'TenderAgentApp', 'TenderAgentApp', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 'MC_TenderAgentApp', 'MUM_TenderAgentApp', 'MQS_TenderAgentApp');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderAgentApp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderAgentApp'),
('MAA_TenderAgentApp_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderAgentApp');

-- TenderNoticeAuditing (org.evlaren.purchasemanagement.entrusttendermanagement.main.TenderNoticeAuditingMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderNoticeAuditing', 'TenderNoticeAuditing', 'TenderNoticeAuditing', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderNoticeAuditing', 'TenderNoticeAuditing_default', 'TenderNoticeAuditing默认方案', 1, 1, 1, 'MC_TenderNoticeAuditing');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderNoticeAuditing_voucherID', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderNoticeAuditing_voucherDate', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderNoticeAuditing_calibrationisi', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_calibrationisi', 'calibrationisi', 'calibrationisi', 1, 120, 3),
('MQR_TenderNoticeAuditing_handler', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_handler', 'handler', 'handler', 1, 120, 4),
('MQR_TenderNoticeAuditing_openingResult', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_openingResult', 'openingResult', 'openingResult', 1, 120, 5),
('MQR_TenderNoticeAuditing_remark', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_remark', 'remark', 'remark', 1, 120, 6),
('MQR_TenderNoticeAuditing_srcMActivityOid', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_TenderNoticeAuditing_srcMClassOid', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_TenderNoticeAuditing_srcVoucherID', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_TenderNoticeAuditing_srcVoucherOid', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_TenderNoticeAuditing_vocherSource', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_TenderNoticeAuditing_gestor', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_TenderNoticeAuditing_project', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_project', 'project', 'project', 1, 120, 13),
('MQR_TenderNoticeAuditing_purchasePlan', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 14),
('MQR_TenderNoticeAuditing_tenderAgentApp', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_tenderAgentApp', 'tenderAgentApp', 'tenderAgentApp', 1, 120, 15),
('MQR_TenderNoticeAuditing_creator', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_creator', 'creator', 'creator', 1, 120, 16),
('MQR_TenderNoticeAuditing_company', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_company', 'company', 'company', 1, 120, 17),
('MQR_TenderNoticeAuditing_status', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderNoticeAuditing_voucherID', 'MQS_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderNoticeAuditing', 'TenderNoticeAuditing', 'TenderNoticeAuditing', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 'MC_TenderNoticeAuditing', 'MUM_TenderNoticeAuditing', 'MQS_TenderNoticeAuditing');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderNoticeAuditing_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderNoticeAuditing'),
('MAA_TenderNoticeAuditing_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderNoticeAuditing');

-- AptitudEvaluateStick (org.evlaren.purchasemanagement.pck_bd_provider.main.AptitudEvaluateStickMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AptitudEvaluateStick', 'AptitudEvaluateStick', 'AptitudEvaluate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AptitudEvaluate', 'AptitudEvaluate_default', 'AptitudEvaluate默认方案', 1, 1, 1, 'MC_AptitudEvaluate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AptitudEvaluate_voucherID', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AptitudEvaluate_voucherDate', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AptitudEvaluate_aptituAttitude', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_aptituAttitude', 'aptituAttitude', 'aptituAttitude', 1, 120, 3),
('MQR_AptitudEvaluate_aptituDate', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_aptituDate', 'aptituDate', 'aptituDate', 1, 120, 4),
('MQR_AptitudEvaluate_aptitudResult', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_aptitudResult', 'aptitudResult', 'aptitudResult', 1, 120, 5),
('MQR_AptitudEvaluate_billStats', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_billStats', 'billStats', 'billStats', 1, 120, 6),
('MQR_AptitudEvaluate_buckleNumeric', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_buckleNumeric', 'buckleNumeric', 'buckleNumeric', 1, 120, 7),
('MQR_AptitudEvaluate_contractExecute', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_contractExecute', 'contractExecute', 'contractExecute', 1, 120, 8),
('MQR_AptitudEvaluate_contractParty', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_contractParty', 'contractParty', 'contractParty', 1, 120, 9),
('MQR_AptitudEvaluate_handler', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_handler', 'handler', 'handler', 1, 120, 10),
('MQR_AptitudEvaluate_mapperDate', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_mapperDate', 'mapperDate', 'mapperDate', 1, 120, 11),
('MQR_AptitudEvaluate_oldAptitudLevel', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_oldAptitudLevel', 'oldAptitudLevel', 'oldAptitudLevel', 1, 120, 12),
('MQR_AptitudEvaluate_remark', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_remark', 'remark', 'remark', 1, 120, 13),
('MQR_AptitudEvaluate_score', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_score', 'score', 'score', 1, 120, 14),
('MQR_AptitudEvaluate_srcMActivityOid', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_AptitudEvaluate_srcMClassOid', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_AptitudEvaluate_srcVoucherID', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_AptitudEvaluate_srcVoucherOid', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_AptitudEvaluate_vocherSource', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_AptitudEvaluate_aptitudLevel', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_aptitudLevel', 'aptitudLevel', 'aptitudLevel', 1, 120, 20),
('MQR_AptitudEvaluate_status', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AptitudEvaluate_voucherID', 'MQS_AptitudEvaluate', 'MPR_AptitudEvaluate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AptitudEvaluateStick', 'AptitudEvaluateStick', 'AptitudEvaluate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_AptitudEvaluate', 'MUM_AptitudEvaluateStick', 'MQS_AptitudEvaluate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AptitudEvaluateStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AptitudEvaluateStick'),
('MAA_AptitudEvaluateStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AptitudEvaluateStick');

-- PerformEvaluate (org.evlaren.purchasemanagement.pck_bd_provider.main.PerformEvaluateMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PerformEvaluate', 'PerformEvaluate', 'PerformEvaluate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PerformEvaluate', 'PerformEvaluate_default', 'PerformEvaluate默认方案', 1, 1, 1, 'MC_PerformEvaluate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PerformEvaluate_voucherID', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PerformEvaluate_voucherDate', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PerformEvaluate_billStats', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_billStats', 'billStats', 'billStats', 1, 120, 3),
('MQR_PerformEvaluate_handler', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_handler', 'handler', 'handler', 1, 120, 4),
('MQR_PerformEvaluate_mapper', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_mapper', 'mapper', 'mapper', 1, 120, 5),
('MQR_PerformEvaluate_pactLeft', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_pactLeft', 'pactLeft', 'pactLeft', 1, 120, 6),
('MQR_PerformEvaluate_pactName', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_pactName', 'pactName', 'pactName', 1, 120, 7),
('MQR_PerformEvaluate_pactRun', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_pactRun', 'pactRun', 'pactRun', 1, 120, 8),
('MQR_PerformEvaluate_remark', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_remark', 'remark', 'remark', 1, 120, 9),
('MQR_PerformEvaluate_scoreAttitude', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_scoreAttitude', 'scoreAttitude', 'scoreAttitude', 1, 120, 10),
('MQR_PerformEvaluate_scoreDate', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_scoreDate', 'scoreDate', 'scoreDate', 1, 120, 11),
('MQR_PerformEvaluate_scoreMan', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_scoreMan', 'scoreMan', 'scoreMan', 1, 120, 12),
('MQR_PerformEvaluate_srcMActivityOid', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_PerformEvaluate_srcMClassOid', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_PerformEvaluate_srcVoucherID', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_PerformEvaluate_srcVoucherOid', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_PerformEvaluate_vocherSource', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_PerformEvaluate_gestor', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_PerformEvaluate_pactCode', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_pactCode', 'pactCode', 'pactCode', 1, 120, 19),
('MQR_PerformEvaluate_provider', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_provider', 'provider', 'provider', 1, 120, 20),
('MQR_PerformEvaluate_status', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PerformEvaluate_voucherID', 'MQS_PerformEvaluate', 'MPR_PerformEvaluate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PerformEvaluate', 'PerformEvaluate', 'PerformEvaluate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_PerformEvaluate', 'MUM_PerformEvaluate', 'MQS_PerformEvaluate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PerformEvaluate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PerformEvaluate'),
('MAA_PerformEvaluate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PerformEvaluate');

-- ProductPriceStick (org.evlaren.purchasemanagement.pck_bd_provider.main.ProductPriceStickMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProductPriceStick', 'ProductPriceStick', 'ProductPrice', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProductPrice', 'ProductPrice_default', 'ProductPrice默认方案', 1, 1, 1, 'MC_ProductPrice');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProductPrice_codeWord', 'MQS_ProductPrice', 'MPR_ProductPrice_codeWord', 'codeWord', 'codeWord', 1, 120, 1),
('MQR_ProductPrice_mapper', 'MQS_ProductPrice', 'MPR_ProductPrice_mapper', 'mapper', 'mapper', 1, 120, 2),
('MQR_ProductPrice_mapperDate', 'MQS_ProductPrice', 'MPR_ProductPrice_mapperDate', 'mapperDate', 'mapperDate', 1, 120, 3),
('MQR_ProductPrice_priceDate', 'MQS_ProductPrice', 'MPR_ProductPrice_priceDate', 'priceDate', 'priceDate', 1, 120, 4),
('MQR_ProductPrice_provider', 'MQS_ProductPrice', 'MPR_ProductPrice_provider', 'provider', 'provider', 1, 120, 5),
('MQR_ProductPrice_creator', 'MQS_ProductPrice', 'MPR_ProductPrice_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ProductPrice_company', 'MQS_ProductPrice', 'MPR_ProductPrice_company', 'company', 'company', 1, 120, 7),
('MQR_ProductPrice_status', 'MQS_ProductPrice', 'MPR_ProductPrice_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProductPriceStick', 'ProductPriceStick', 'ProductPrice', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_ProductPrice', 'MUM_ProductPriceStick', 'MQS_ProductPrice');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProductPriceStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProductPriceStick'),
('MAA_ProductPriceStick_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProductPriceStick');

-- ProviderClassStick (org.evlaren.purchasemanagement.pck_bd_provider.main.ProviderClassStickMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderClassStick', 'ProviderClassStick', 'ProviderClass', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderClass', 'ProviderClass_default', 'ProviderClass默认方案', 1, 1, 1, 'MC_ProviderClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderClass_code', 'MQS_ProviderClass', 'MPR_ProviderClass_code', 'code', 'code', 1, 120, 1),
('MQR_ProviderClass_name', 'MQS_ProviderClass', 'MPR_ProviderClass_name', 'name', 'name', 1, 120, 2),
('MQR_ProviderClass_leaf', 'MQS_ProviderClass', 'MPR_ProviderClass_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_ProviderClass_remark', 'MQS_ProviderClass', 'MPR_ProviderClass_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProviderClass_struId', 'MQS_ProviderClass', 'MPR_ProviderClass_struId', 'struId', 'struId', 1, 120, 5),
('MQR_ProviderClass_creator', 'MQS_ProviderClass', 'MPR_ProviderClass_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ProviderClass_company', 'MQS_ProviderClass', 'MPR_ProviderClass_company', 'company', 'company', 1, 120, 7),
('MQR_ProviderClass_status', 'MQS_ProviderClass', 'MPR_ProviderClass_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderClass_code', 'MQS_ProviderClass', 'MPR_ProviderClass_code', 'code', 'code', 8, 1, 1),
('MQC_ProviderClass_name', 'MQS_ProviderClass', 'MPR_ProviderClass_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderClassStick', 'ProviderClassStick', 'ProviderClass', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_ProviderClass', 'MUM_ProviderClassStick', 'MQS_ProviderClass');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderClassStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderClassStick'),
('MAA_ProviderClassStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderClassStick'),
('MAA_ProviderClassStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderClassStick'),
('MAA_ProviderClassStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderClassStick'),
('MAA_ProviderClassStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderClassStick'),
('MAA_ProviderClassStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderClassStick'),
('MAA_ProviderClassStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderClassStick');

-- ProviderDirectoryStick (org.evlaren.purchasemanagement.pck_bd_provider.main.ProviderDirectoryStickMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderDirectoryStick', 'ProviderDirectoryStick', 'ProviderDirectory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderDirectory', 'ProviderDirectory_default', 'ProviderDirectory默认方案', 1, 1, 1, 'MC_ProviderDirectory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderDirectory_code', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_code', 'code', 'code', 1, 120, 1),
('MQR_ProviderDirectory_name', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_name', 'name', 'name', 1, 120, 2),
('MQR_ProviderDirectory_score', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_score', 'score', 'score', 1, 120, 3),
('MQR_ProviderDirectory_adminCount', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_adminCount', 'adminCount', 'adminCount', 1, 120, 4),
('MQR_ProviderDirectory_bankAccount', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 5),
('MQR_ProviderDirectory_bankName', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_bankName', 'bankName', 'bankName', 1, 120, 6),
('MQR_ProviderDirectory_boffinCount', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_boffinCount', 'boffinCount', 'boffinCount', 1, 120, 7),
('MQR_ProviderDirectory_businessArea', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_businessArea', 'businessArea', 'businessArea', 1, 120, 8),
('MQR_ProviderDirectory_certifiedProvider', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_certifiedProvider', 'certifiedProvider', 'certifiedProvider', 1, 120, 9),
('MQR_ProviderDirectory_communAddress', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_communAddress', 'communAddress', 'communAddress', 1, 120, 10),
('MQR_ProviderDirectory_companyFax', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_companyFax', 'companyFax', 'companyFax', 1, 120, 11),
('MQR_ProviderDirectory_companyTelphone', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_companyTelphone', 'companyTelphone', 'companyTelphone', 1, 120, 12),
('MQR_ProviderDirectory_contractCount', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_contractCount', 'contractCount', 'contractCount', 1, 120, 13),
('MQR_ProviderDirectory_corporateMan', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_corporateMan', 'corporateMan', 'corporateMan', 1, 120, 14),
('MQR_ProviderDirectory_employeCount', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_employeCount', 'employeCount', 'employeCount', 1, 120, 15),
('MQR_ProviderDirectory_levelValidity', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_levelValidity', 'levelValidity', 'levelValidity', 1, 120, 16),
('MQR_ProviderDirectory_linkman', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_linkman', 'linkman', 'linkman', 1, 120, 17),
('MQR_ProviderDirectory_linkmanPost', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_linkmanPost', 'linkmanPost', 'linkmanPost', 1, 120, 18),
('MQR_ProviderDirectory_linkmanTelphone', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_linkmanTelphone', 'linkmanTelphone', 'linkmanTelphone', 1, 120, 19),
('MQR_ProviderDirectory_loginAddress', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_loginAddress', 'loginAddress', 'loginAddress', 1, 120, 20),
('MQR_ProviderDirectory_status', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderDirectory_code', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_code', 'code', 'code', 8, 1, 1),
('MQC_ProviderDirectory_name', 'MQS_ProviderDirectory', 'MPR_ProviderDirectory_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProviderDirectory_code', 'MPR_ProviderDirectory_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderDirectoryStick', 'ProviderDirectoryStick', 'ProviderDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_ProviderDirectory', 'MUM_ProviderDirectoryStick', 'MQS_ProviderDirectory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderDirectoryStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderDirectoryStick');

-- ProviderRankEvaluate (org.evlaren.purchasemanagement.pck_bd_provider.main.ProviderRankEvaluateMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderRankEvaluate', 'ProviderRankEvaluate', 'ProviderRankEvaluate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderRankEvaluate', 'ProviderRankEvaluate_default', 'ProviderRankEvaluate默认方案', 1, 1, 1, 'MC_ProviderRankEvaluate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderRankEvaluate_voucherID', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProviderRankEvaluate_voucherDate', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProviderRankEvaluate_handleDate', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_handleDate', 'handleDate', 'handleDate', 1, 120, 3),
('MQR_ProviderRankEvaluate_handler', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProviderRankEvaluate_remark', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProviderRankEvaluate_srcMActivityOid', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProviderRankEvaluate_srcMClassOid', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProviderRankEvaluate_srcVoucherID', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProviderRankEvaluate_srcVoucherOid', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProviderRankEvaluate_vocherSource', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ProviderRankEvaluate_department', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_department', 'department', 'department', 1, 120, 11),
('MQR_ProviderRankEvaluate_gestor', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ProviderRankEvaluate_creator', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ProviderRankEvaluate_company', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_company', 'company', 'company', 1, 120, 14),
('MQR_ProviderRankEvaluate_status', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderRankEvaluate_voucherID', 'MQS_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderRankEvaluate', 'ProviderRankEvaluate', 'ProviderRankEvaluate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_ProviderRankEvaluate', 'MUM_ProviderRankEvaluate', 'MQS_ProviderRankEvaluate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderRankEvaluate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRankEvaluate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderRankEvaluate');

-- ProviderRecommend (org.evlaren.purchasemanagement.pck_bd_provider.main.ProviderRecommendMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderRecommend', 'ProviderRecommend', 'ProviderRecommend', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderRecommend', 'ProviderRecommend_default', 'ProviderRecommend默认方案', 1, 1, 1, 'MC_ProviderRecommend');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderRecommend_voucherID', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProviderRecommend_code', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_code', 'code', 'code', 1, 120, 2),
('MQR_ProviderRecommend_name', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_name', 'name', 'name', 1, 120, 3),
('MQR_ProviderRecommend_voucherDate', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ProviderRecommend_adminCount', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_adminCount', 'adminCount', 'adminCount', 1, 120, 5),
('MQR_ProviderRecommend_bankAccount', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 6),
('MQR_ProviderRecommend_bankName', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_bankName', 'bankName', 'bankName', 1, 120, 7),
('MQR_ProviderRecommend_boffinCount', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_boffinCount', 'boffinCount', 'boffinCount', 1, 120, 8),
('MQR_ProviderRecommend_businessArea', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_businessArea', 'businessArea', 'businessArea', 1, 120, 9),
('MQR_ProviderRecommend_certifiedProvider', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_certifiedProvider', 'certifiedProvider', 'certifiedProvider', 1, 120, 10),
('MQR_ProviderRecommend_communAddress', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_communAddress', 'communAddress', 'communAddress', 1, 120, 11),
('MQR_ProviderRecommend_companyFax', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_companyFax', 'companyFax', 'companyFax', 1, 120, 12),
('MQR_ProviderRecommend_companyTelphone', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_companyTelphone', 'companyTelphone', 'companyTelphone', 1, 120, 13),
('MQR_ProviderRecommend_contractCount', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_contractCount', 'contractCount', 'contractCount', 1, 120, 14),
('MQR_ProviderRecommend_corporateMan', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_corporateMan', 'corporateMan', 'corporateMan', 1, 120, 15),
('MQR_ProviderRecommend_employeCount', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_employeCount', 'employeCount', 'employeCount', 1, 120, 16),
('MQR_ProviderRecommend_handler', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_handler', 'handler', 'handler', 1, 120, 17),
('MQR_ProviderRecommend_improve', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_improve', 'improve', 'improve', 1, 120, 18),
('MQR_ProviderRecommend_levelValidity', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_levelValidity', 'levelValidity', 'levelValidity', 1, 120, 19),
('MQR_ProviderRecommend_linkman', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_linkman', 'linkman', 'linkman', 1, 120, 20),
('MQR_ProviderRecommend_status', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderRecommend_voucherID', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProviderRecommend_code', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_code', 'code', 'code', 8, 1, 2),
('MQC_ProviderRecommend_name', 'MQS_ProviderRecommend', 'MPR_ProviderRecommend_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderRecommend', 'ProviderRecommend', 'ProviderRecommend', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_ProviderRecommend', 'MUM_ProviderRecommend', 'MQS_ProviderRecommend');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderRecommend_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderRecommend'),
('MAA_ProviderRecommend_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderRecommend');

-- AptitudEvaluateOnline (org.evlaren.purchasemanagement.providercontrol.main.AptitudEvaluateOnlineMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AptitudEvaluateOnline', 'AptitudEvaluateOnline', 'AptitudEvaluateOnline', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AptitudEvaluateOnline', 'AptitudEvaluateOnline_default', 'AptitudEvaluateOnline默认方案', 1, 1, 1, 'MC_AptitudEvaluateOnline');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AptitudEvaluateOnline_voucherID', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AptitudEvaluateOnline_voucherDate', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AptitudEvaluateOnline_template', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_template', 'template', 'template', 1, 120, 3),
('MQR_AptitudEvaluateOnline_result', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_result', 'result', 'result', 1, 120, 4),
('MQR_AptitudEvaluateOnline_handler', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_handler', 'handler', 'handler', 1, 120, 5),
('MQR_AptitudEvaluateOnline_remark', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_remark', 'remark', 'remark', 1, 120, 6),
('MQR_AptitudEvaluateOnline_score', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_score', 'score', 'score', 1, 120, 7),
('MQR_AptitudEvaluateOnline_srcMActivityOid', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_AptitudEvaluateOnline_srcMClassOid', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_AptitudEvaluateOnline_srcVoucherID', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_AptitudEvaluateOnline_srcVoucherOid', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_AptitudEvaluateOnline_vocherSource', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_AptitudEvaluateOnline_aptitudEvaluate', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_aptitudEvaluate', 'aptitudEvaluate', 'aptitudEvaluate', 1, 120, 13),
('MQR_AptitudEvaluateOnline_contract', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_contract', 'contract', 'contract', 1, 120, 14),
('MQR_AptitudEvaluateOnline_gestor', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_AptitudEvaluateOnline_provider', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_provider', 'provider', 'provider', 1, 120, 16),
('MQR_AptitudEvaluateOnline_creator', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_creator', 'creator', 'creator', 1, 120, 17),
('MQR_AptitudEvaluateOnline_company', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_company', 'company', 'company', 1, 120, 18),
('MQR_AptitudEvaluateOnline_status', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AptitudEvaluateOnline_voucherID', 'MQS_AptitudEvaluateOnline', 'MPR_AptitudEvaluateOnline_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AptitudEvaluateOnline', 'AptitudEvaluateOnline', 'AptitudEvaluateOnline', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_AptitudEvaluateOnline', 'MUM_AptitudEvaluateOnline', 'MQS_AptitudEvaluateOnline');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AptitudEvaluateOnline_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AptitudEvaluateOnline'),
('MAA_AptitudEvaluateOnline_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AptitudEvaluateOnline');

-- BuyerCategory (org.evlaren.purchasemanagement.providercontrol.main.BuyerCategoryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BuyerCategory', 'BuyerCategory', 'BuyerCategory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BuyerCategory', 'BuyerCategory_default', 'BuyerCategory默认方案', 1, 1, 1, 'MC_BuyerCategory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BuyerCategory_code', 'MQS_BuyerCategory', 'MPR_BuyerCategory_code', 'code', 'code', 1, 120, 1),
('MQR_BuyerCategory_name', 'MQS_BuyerCategory', 'MPR_BuyerCategory_name', 'name', 'name', 1, 120, 2),
('MQR_BuyerCategory_remark', 'MQS_BuyerCategory', 'MPR_BuyerCategory_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BuyerCategory_creator', 'MQS_BuyerCategory', 'MPR_BuyerCategory_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BuyerCategory_company', 'MQS_BuyerCategory', 'MPR_BuyerCategory_company', 'company', 'company', 1, 120, 5),
('MQR_BuyerCategory_status', 'MQS_BuyerCategory', 'MPR_BuyerCategory_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BuyerCategory_code', 'MQS_BuyerCategory', 'MPR_BuyerCategory_code', 'code', 'code', 8, 1, 1),
('MQC_BuyerCategory_name', 'MQS_BuyerCategory', 'MPR_BuyerCategory_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BuyerCategory_code', 'MPR_BuyerCategory_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BuyerCategory', 'BuyerCategory', 'BuyerCategory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_BuyerCategory', 'MUM_BuyerCategory', 'MQS_BuyerCategory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BuyerCategory_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BuyerCategory'),
('MAA_BuyerCategory_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BuyerCategory'),
('MAA_BuyerCategory_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BuyerCategory'),
('MAA_BuyerCategory_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BuyerCategory'),
('MAA_BuyerCategory_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BuyerCategory'),
('MAA_BuyerCategory_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BuyerCategory'),
('MAA_BuyerCategory_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BuyerCategory');

-- EngineeringProperties (org.evlaren.purchasemanagement.providercontrol.main.EngineeringPropertiesMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EngineeringProperties', 'EngineeringProperties', 'EngineeringProperties', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EngineeringProperties', 'EngineeringProperties_default', 'EngineeringProperties默认方案', 1, 1, 1, 'MC_EngineeringProperties');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EngineeringProperties_code', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_code', 'code', 'code', 1, 120, 1),
('MQR_EngineeringProperties_name', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_name', 'name', 'name', 1, 120, 2),
('MQR_EngineeringProperties_remark', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EngineeringProperties_creator', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_creator', 'creator', 'creator', 1, 120, 4),
('MQR_EngineeringProperties_company', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_company', 'company', 'company', 1, 120, 5),
('MQR_EngineeringProperties_status', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EngineeringProperties_code', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_code', 'code', 'code', 8, 1, 1),
('MQC_EngineeringProperties_name', 'MQS_EngineeringProperties', 'MPR_EngineeringProperties_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EngineeringProperties_code', 'MPR_EngineeringProperties_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EngineeringProperties', 'EngineeringProperties', 'EngineeringProperties', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_basismaterial', 'MC_EngineeringProperties', 'MUM_EngineeringProperties', 'MQS_EngineeringProperties');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EngineeringProperties_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EngineeringProperties'),
('MAA_EngineeringProperties_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EngineeringProperties'),
('MAA_EngineeringProperties_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EngineeringProperties'),
('MAA_EngineeringProperties_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EngineeringProperties'),
('MAA_EngineeringProperties_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EngineeringProperties'),
('MAA_EngineeringProperties_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EngineeringProperties'),
('MAA_EngineeringProperties_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EngineeringProperties');

-- BizItem (org.evlaren.purchasemanagement.purchaseplan.main.BizItemMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BizItem', 'BizItem', 'BizItem', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BizItem', 'BizItem_default', 'BizItem默认方案', 1, 1, 1, 'MC_BizItem');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BizItem_voucherID', 'MQS_BizItem', 'MPR_BizItem_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BizItem_title', 'MQS_BizItem', 'MPR_BizItem_title', 'title', 'title', 1, 120, 2),
('MQR_BizItem_voucherDate', 'MQS_BizItem', 'MPR_BizItem_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_BizItem_handler', 'MQS_BizItem', 'MPR_BizItem_handler', 'handler', 'handler', 1, 120, 4),
('MQR_BizItem_remark', 'MQS_BizItem', 'MPR_BizItem_remark', 'remark', 'remark', 1, 120, 5),
('MQR_BizItem_srcMActivityOid', 'MQS_BizItem', 'MPR_BizItem_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_BizItem_srcMClassOid', 'MQS_BizItem', 'MPR_BizItem_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_BizItem_srcVoucherID', 'MQS_BizItem', 'MPR_BizItem_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_BizItem_srcVoucherOid', 'MQS_BizItem', 'MPR_BizItem_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_BizItem_vocherSource', 'MQS_BizItem', 'MPR_BizItem_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_BizItem_department', 'MQS_BizItem', 'MPR_BizItem_department', 'department', 'department', 1, 120, 11),
('MQR_BizItem_gestor', 'MQS_BizItem', 'MPR_BizItem_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_BizItem_type', 'MQS_BizItem', 'MPR_BizItem_type', 'type', 'type', 1, 120, 13),
('MQR_BizItem_creator', 'MQS_BizItem', 'MPR_BizItem_creator', 'creator', 'creator', 1, 120, 14),
('MQR_BizItem_company', 'MQS_BizItem', 'MPR_BizItem_company', 'company', 'company', 1, 120, 15),
('MQR_BizItem_status', 'MQS_BizItem', 'MPR_BizItem_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BizItem_voucherID', 'MQS_BizItem', 'MPR_BizItem_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_BizItem_title', 'MQS_BizItem', 'MPR_BizItem_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BizItem', 'BizItem', 'BizItem', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseplan', 'MC_BizItem', 'MUM_BizItem', 'MQS_BizItem');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BizItem_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BizItem'),
('MAA_BizItem_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BizItem'),
('MAA_BizItem_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BizItem'),
('MAA_BizItem_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BizItem'),
('MAA_BizItem_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BizItem'),
('MAA_BizItem_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BizItem'),
('MAA_BizItem_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BizItem'),
('MAA_BizItem_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BizItem'),
('MAA_BizItem_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BizItem'),
('MAA_BizItem_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BizItem'),
('MAA_BizItem_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BizItem');

-- DirectPurchaseApply (org.evlaren.purchasemanagement.purchaseplan.main.DirectPurchaseApplyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DirectPurchaseApply', 'DirectPurchaseApply', 'DirectPurchaseApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DirectPurchaseApply', 'DirectPurchaseApply_default', 'DirectPurchaseApply默认方案', 1, 1, 1, 'MC_DirectPurchaseApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DirectPurchaseApply_voucherID', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DirectPurchaseApply_voucherDate', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DirectPurchaseApply_arriveDate', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_arriveDate', 'arriveDate', 'arriveDate', 1, 120, 3),
('MQR_DirectPurchaseApply_budgetcost', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_budgetcost', 'budgetcost', 'budgetcost', 1, 120, 4),
('MQR_DirectPurchaseApply_enquiryDate', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_enquiryDate', 'enquiryDate', 'enquiryDate', 1, 120, 5),
('MQR_DirectPurchaseApply_handler', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_handler', 'handler', 'handler', 1, 120, 6),
('MQR_DirectPurchaseApply_pdeptcompany', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_pdeptcompany', 'pdeptcompany', 'pdeptcompany', 1, 120, 7),
('MQR_DirectPurchaseApply_purchaseForm', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 120, 8),
('MQR_DirectPurchaseApply_purchaseType', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 9),
('MQR_DirectPurchaseApply_remark', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_remark', 'remark', 'remark', 1, 120, 10),
('MQR_DirectPurchaseApply_srcMActivityOid', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_DirectPurchaseApply_srcMClassOid', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_DirectPurchaseApply_srcVoucherID', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_DirectPurchaseApply_srcVoucherOid', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_DirectPurchaseApply_supplierName', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_supplierName', 'supplierName', 'supplierName', 1, 120, 15),
('MQR_DirectPurchaseApply_unitPrice', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_unitPrice', 'unitPrice', 'unitPrice', 1, 120, 16),
('MQR_DirectPurchaseApply_vocherSource', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_DirectPurchaseApply_whetherExecuteFinish', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_whetherExecuteFinish', 'whetherExecuteFinish', 'whetherExecuteFinish', 1, 120, 18),
('MQR_DirectPurchaseApply_whetherSign', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_whetherSign', 'whetherSign', 'whetherSign', 1, 120, 19),
('MQR_DirectPurchaseApply_applyDepartment', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 120, 20),
('MQR_DirectPurchaseApply_status', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DirectPurchaseApply_voucherID', 'MQS_DirectPurchaseApply', 'MPR_DirectPurchaseApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DirectPurchaseApply', 'DirectPurchaseApply', 'DirectPurchaseApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseplan', 'MC_DirectPurchaseApply', 'MUM_DirectPurchaseApply', 'MQS_DirectPurchaseApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DirectPurchaseApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DirectPurchaseApply'),
('MAA_DirectPurchaseApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DirectPurchaseApply');

-- OpenTenderProportionAnalysis (org.evlaren.purchasemanagement.purchaseplan.main.OpenTenderProportionAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OpenTenderProportionAnalysis', 'OpenTenderProportionAnalysis', 'OpenTenderProportionAnalysis', 0);

-- ProviderProcureBook (org.evlaren.purchasemanagement.purchaseplan.main.ProviderProcureBookMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderProcureBook', 'ProviderProcureBook', 'PurchaseProgramme', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PurchaseProgramme', 'PurchaseProgramme_default', 'PurchaseProgramme默认方案', 1, 1, 1, 'MC_PurchaseProgramme');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PurchaseProgramme_voucherID', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PurchaseProgramme_voucherDate', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PurchaseProgramme_version', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_version', 'version', 'version', 1, 120, 3),
('MQR_PurchaseProgramme_purcureAmount', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_purcureAmount', 'purcureAmount', 'purcureAmount', 1, 120, 4),
('MQR_PurchaseProgramme_amount', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_amount', 'amount', 'amount', 1, 120, 5),
('MQR_PurchaseProgramme_amountDifference', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_amountDifference', 'amountDifference', 'amountDifference', 1, 120, 6),
('MQR_PurchaseProgramme_answerToTime', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_answerToTime', 'answerToTime', 'answerToTime', 1, 120, 7),
('MQR_PurchaseProgramme_bidBondAmount', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_bidBondAmount', 'bidBondAmount', 'bidBondAmount', 1, 120, 8),
('MQR_PurchaseProgramme_bidSample', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_bidSample', 'bidSample', 'bidSample', 1, 120, 9),
('MQR_PurchaseProgramme_bidScope', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_bidScope', 'bidScope', 'bidScope', 1, 120, 10),
('MQR_PurchaseProgramme_bookLogo', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_bookLogo', 'bookLogo', 'bookLogo', 1, 120, 11),
('MQR_PurchaseProgramme_businessTempName', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_businessTempName', 'businessTempName', 'businessTempName', 1, 120, 12),
('MQR_PurchaseProgramme_businessTempPath', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_businessTempPath', 'businessTempPath', 'businessTempPath', 1, 120, 13),
('MQR_PurchaseProgramme_contractPricingType', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_contractPricingType', 'contractPricingType', 'contractPricingType', 1, 120, 14),
('MQR_PurchaseProgramme_designSample', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_designSample', 'designSample', 'designSample', 1, 120, 15),
('MQR_PurchaseProgramme_differenceRate', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_differenceRate', 'differenceRate', 'differenceRate', 1, 120, 16),
('MQR_PurchaseProgramme_durationRemark', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_durationRemark', 'durationRemark', 'durationRemark', 1, 120, 17),
('MQR_PurchaseProgramme_entrustPurchase', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_entrustPurchase', 'entrustPurchase', 'entrustPurchase', 1, 120, 18),
('MQR_PurchaseProgramme_entrustScope', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_entrustScope', 'entrustScope', 'entrustScope', 1, 120, 19),
('MQR_PurchaseProgramme_evaluationType', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_evaluationType', 'evaluationType', 'evaluationType', 1, 120, 20),
('MQR_PurchaseProgramme_status', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PurchaseProgramme_voucherID', 'MQS_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderProcureBook', 'ProviderProcureBook', 'PurchaseProgramme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 'MC_PurchaseProgramme', 'MUM_ProviderProcureBook', 'MQS_PurchaseProgramme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderProcureBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderProcureBook'),
('MAA_ProviderProcureBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderProcureBook');

-- PurchaseAmountDifference (org.evlaren.purchasemanagement.purchaseplan.main.PurchaseAmountDifferenceMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchaseAmountDifference', 'PurchaseAmountDifference', 'PurchaseAmountDifference', 0);

-- PurchasePlan (org.evlaren.purchasemanagement.purchaseplan.main.PurchasePlanMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchasePlan', 'PurchasePlan', 'PurchasePlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PurchasePlan', 'PurchasePlan_default', 'PurchasePlan默认方案', 1, 1, 1, 'MC_PurchasePlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PurchasePlan_voucherID', 'MQS_PurchasePlan', 'MPR_PurchasePlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PurchasePlan_code', 'MQS_PurchasePlan', 'MPR_PurchasePlan_code', 'code', 'code', 1, 120, 2),
('MQR_PurchasePlan_name', 'MQS_PurchasePlan', 'MPR_PurchasePlan_name', 'name', 'name', 1, 120, 3),
('MQR_PurchasePlan_voucherDate', 'MQS_PurchasePlan', 'MPR_PurchasePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_PurchasePlan_amount', 'MQS_PurchasePlan', 'MPR_PurchasePlan_amount', 'amount', 'amount', 1, 120, 5),
('MQR_PurchasePlan_bulletinTime', 'MQS_PurchasePlan', 'MPR_PurchasePlan_bulletinTime', 'bulletinTime', 'bulletinTime', 1, 120, 6),
('MQR_PurchasePlan_companyandDept', 'MQS_PurchasePlan', 'MPR_PurchasePlan_companyandDept', 'companyandDept', 'companyandDept', 1, 120, 7),
('MQR_PurchasePlan_demandTime', 'MQS_PurchasePlan', 'MPR_PurchasePlan_demandTime', 'demandTime', 'demandTime', 1, 120, 8),
('MQR_PurchasePlan_differencePitchPrice', 'MQS_PurchasePlan', 'MPR_PurchasePlan_differencePitchPrice', 'differencePitchPrice', 'differencePitchPrice', 1, 120, 9),
('MQR_PurchasePlan_entrustPurchase', 'MQS_PurchasePlan', 'MPR_PurchasePlan_entrustPurchase', 'entrustPurchase', 'entrustPurchase', 1, 120, 10),
('MQR_PurchasePlan_executionStatus', 'MQS_PurchasePlan', 'MPR_PurchasePlan_executionStatus', 'executionStatus', 'executionStatus', 1, 120, 11),
('MQR_PurchasePlan_executionStatusStr', 'MQS_PurchasePlan', 'MPR_PurchasePlan_executionStatusStr', 'executionStatusStr', 'executionStatusStr', 1, 120, 12),
('MQR_PurchasePlan_expectToDate', 'MQS_PurchasePlan', 'MPR_PurchasePlan_expectToDate', 'expectToDate', 'expectToDate', 1, 120, 13),
('MQR_PurchasePlan_explain', 'MQS_PurchasePlan', 'MPR_PurchasePlan_explain', 'explain', 'explain', 1, 120, 14),
('MQR_PurchasePlan_formulateTime', 'MQS_PurchasePlan', 'MPR_PurchasePlan_formulateTime', 'formulateTime', 'formulateTime', 1, 120, 15),
('MQR_PurchasePlan_getAmount', 'MQS_PurchasePlan', 'MPR_PurchasePlan_getAmount', 'getAmount', 'getAmount', 1, 120, 16),
('MQR_PurchasePlan_giveStandardTime', 'MQS_PurchasePlan', 'MPR_PurchasePlan_giveStandardTime', 'giveStandardTime', 'giveStandardTime', 1, 120, 17),
('MQR_PurchasePlan_handler', 'MQS_PurchasePlan', 'MPR_PurchasePlan_handler', 'handler', 'handler', 1, 120, 18),
('MQR_PurchasePlan_linkMail', 'MQS_PurchasePlan', 'MPR_PurchasePlan_linkMail', 'linkMail', 'linkMail', 1, 120, 19),
('MQR_PurchasePlan_linkMobile', 'MQS_PurchasePlan', 'MPR_PurchasePlan_linkMobile', 'linkMobile', 'linkMobile', 1, 120, 20),
('MQR_PurchasePlan_status', 'MQS_PurchasePlan', 'MPR_PurchasePlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PurchasePlan_voucherID', 'MQS_PurchasePlan', 'MPR_PurchasePlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_PurchasePlan_code', 'MQS_PurchasePlan', 'MPR_PurchasePlan_code', 'code', 'code', 8, 1, 2),
('MQC_PurchasePlan_name', 'MQS_PurchasePlan', 'MPR_PurchasePlan_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchasePlan', 'PurchasePlan', 'PurchasePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseplan', 'MC_PurchasePlan', 'MUM_PurchasePlan', 'MQS_PurchasePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchasePlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PurchasePlan'),
('MAA_PurchasePlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PurchasePlan');

-- PurchasePlanQQuery (org.evlaren.purchasemanagement.purchaseplan.main.PurchasePlanQQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchasePlanQQuery', 'PurchasePlanQQuery', 'PurchasePlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchasePlanQQuery', 'PurchasePlanQQuery', 'PurchasePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseplan', 'MC_PurchasePlan', 'MUM_PurchasePlanQQuery', 'MQS_PurchasePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchasePlanQQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PurchasePlanQQuery'),
('MAA_PurchasePlanQQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PurchasePlanQQuery');

-- ManagerPurchaseProgramme (org.evlaren.purchasemanagement.purchaseprogrammemanagement.main.ManagerPurchaseProgrammeMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ManagerPurchaseProgramme', 'ManagerPurchaseProgramme', 'PurchaseProgramme', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ManagerPurchaseProgramme', 'ManagerPurchaseProgramme', 'PurchaseProgramme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 'MC_PurchaseProgramme', 'MUM_ManagerPurchaseProgramme', 'MQS_PurchaseProgramme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ManagerPurchaseProgramme_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ManagerPurchaseProgramme'),
('MAA_ManagerPurchaseProgramme_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ManagerPurchaseProgramme');

-- PurchaseProgrammeEdit (org.evlaren.purchasemanagement.purchaseprogrammemanagement.main.PurchaseProgrammeEditMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PurchaseProgrammeEdit', 'PurchaseProgrammeEdit_default', 'PurchaseProgrammeEdit默认方案', 1, 1, 1, 'MC_PurchaseProgrammeEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PurchaseProgrammeEdit_voucherID', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PurchaseProgrammeEdit_voucherDate', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PurchaseProgrammeEdit_bidBondAmount', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_bidBondAmount', 'bidBondAmount', 'bidBondAmount', 1, 120, 3),
('MQR_PurchaseProgrammeEdit_bidSample', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_bidSample', 'bidSample', 'bidSample', 1, 120, 4),
('MQR_PurchaseProgrammeEdit_bidScope', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_bidScope', 'bidScope', 'bidScope', 1, 120, 5),
('MQR_PurchaseProgrammeEdit_businessTempName', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_businessTempName', 'businessTempName', 'businessTempName', 1, 120, 6),
('MQR_PurchaseProgrammeEdit_businessTempPath', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_businessTempPath', 'businessTempPath', 'businessTempPath', 1, 120, 7),
('MQR_PurchaseProgrammeEdit_contractPricingType', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_contractPricingType', 'contractPricingType', 'contractPricingType', 1, 120, 8),
('MQR_PurchaseProgrammeEdit_designSample', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_designSample', 'designSample', 'designSample', 1, 120, 9),
('MQR_PurchaseProgrammeEdit_durationRemark', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_durationRemark', 'durationRemark', 'durationRemark', 1, 120, 10),
('MQR_PurchaseProgrammeEdit_entrustPurchase', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_entrustPurchase', 'entrustPurchase', 'entrustPurchase', 1, 120, 11),
('MQR_PurchaseProgrammeEdit_entrustScope', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_entrustScope', 'entrustScope', 'entrustScope', 1, 120, 12),
('MQR_PurchaseProgrammeEdit_evaluationType', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_evaluationType', 'evaluationType', 'evaluationType', 1, 120, 13),
('MQR_PurchaseProgrammeEdit_expectToDate', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_expectToDate', 'expectToDate', 'expectToDate', 1, 120, 14),
('MQR_PurchaseProgrammeEdit_handler', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_handler', 'handler', 'handler', 1, 120, 15),
('MQR_PurchaseProgrammeEdit_needName', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_needName', 'needName', 'needName', 1, 120, 16),
('MQR_PurchaseProgrammeEdit_otherRemark', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_otherRemark', 'otherRemark', 'otherRemark', 1, 120, 17),
('MQR_PurchaseProgrammeEdit_paymodeRemark', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_paymodeRemark', 'paymodeRemark', 'paymodeRemark', 1, 120, 18),
('MQR_PurchaseProgrammeEdit_projectRemark', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_projectRemark', 'projectRemark', 'projectRemark', 1, 120, 19),
('MQR_PurchaseProgrammeEdit_purchasePattern', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_purchasePattern', 'purchasePattern', 'purchasePattern', 1, 120, 20),
('MQR_PurchaseProgrammeEdit_status', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PurchaseProgrammeEdit_voucherID', 'MQS_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 'MC_PurchaseProgrammeEdit', 'MUM_PurchaseProgrammeEdit', 'MQS_PurchaseProgrammeEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchaseProgrammeEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PurchaseProgrammeEdit');

-- PurchaseProgramme (org.evlaren.purchasemanagement.purchaseprogrammemanagement.main.PurchaseProgrammeMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchaseProgramme', 'PurchaseProgramme', 'PurchaseProgramme', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchaseProgramme', 'PurchaseProgramme', 'PurchaseProgramme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 'MC_PurchaseProgramme', 'MUM_PurchaseProgramme', 'MQS_PurchaseProgramme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchaseProgramme_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PurchaseProgramme');

-- TenderPurchaseProgrammeQuery (org.evlaren.purchasemanagement.purchaseprogrammemanagement.main.TenderPurchaseProgrammeQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderPurchaseProgrammeQuery', 'TenderPurchaseProgrammeQuery', 'PurchaseProgramme', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderPurchaseProgrammeQuery', 'TenderPurchaseProgrammeQuery', 'PurchaseProgramme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 'MC_PurchaseProgramme', 'MUM_TenderPurchaseProgrammeQuery', 'MQS_PurchaseProgramme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderPurchaseProgrammeQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderPurchaseProgrammeQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderPurchaseProgrammeQuery');

-- PurchaseLedger (org.evlaren.purchasemanagement.statisticsanalysis.main.PurchaseLedgerMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PurchaseLedger', 'PurchaseLedger', 'PurchasePlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PurchaseLedger', 'PurchaseLedger', 'PurchasePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_purchaseplan', 'MC_PurchasePlan', 'MUM_PurchaseLedger', 'MQS_PurchasePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PurchaseLedger_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PurchaseLedger'),
('MAA_PurchaseLedger_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PurchaseLedger');

-- SupplierLedger (org.evlaren.purchasemanagement.statisticsanalysis.main.SupplierLedgerMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierLedger', 'SupplierLedger', '供应商台账', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierLedger', 'SupplierLedger', '供应商台账', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 'MC_PerformEvaluate', 'MUM_SupplierLedger', 'MQS_PerformEvaluate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierLedger_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplierLedger');

-- DecideMarkedStick (org.evlaren.purchasemanagement.tendermanagement.main.DecideMarkedStickMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DecideMarkedStick', 'DecideMarkedStick', 'DecideMarked', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DecideMarked', 'DecideMarked_default', 'DecideMarked默认方案', 1, 1, 1, 'MC_DecideMarked');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DecideMarked_voucherID', 'MQS_DecideMarked', 'MPR_DecideMarked_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DecideMarked_voucherDate', 'MQS_DecideMarked', 'MPR_DecideMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DecideMarked_amount', 'MQS_DecideMarked', 'MPR_DecideMarked_amount', 'amount', 'amount', 1, 120, 3),
('MQR_DecideMarked_contractCatalog', 'MQS_DecideMarked', 'MPR_DecideMarked_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 120, 4),
('MQR_DecideMarked_contractPricingType', 'MQS_DecideMarked', 'MPR_DecideMarked_contractPricingType', 'contractPricingType', 'contractPricingType', 1, 120, 5),
('MQR_DecideMarked_conventionSignDate', 'MQS_DecideMarked', 'MPR_DecideMarked_conventionSignDate', 'conventionSignDate', 'conventionSignDate', 1, 120, 6),
('MQR_DecideMarked_decideTime', 'MQS_DecideMarked', 'MPR_DecideMarked_decideTime', 'decideTime', 'decideTime', 1, 120, 7),
('MQR_DecideMarked_duration', 'MQS_DecideMarked', 'MPR_DecideMarked_duration', 'duration', 'duration', 1, 120, 8),
('MQR_DecideMarked_exegeticEndDate', 'MQS_DecideMarked', 'MPR_DecideMarked_exegeticEndDate', 'exegeticEndDate', 'exegeticEndDate', 1, 120, 9),
('MQR_DecideMarked_exegeticOpinion', 'MQS_DecideMarked', 'MPR_DecideMarked_exegeticOpinion', 'exegeticOpinion', 'exegeticOpinion', 1, 120, 10),
('MQR_DecideMarked_exegeticPerson', 'MQS_DecideMarked', 'MPR_DecideMarked_exegeticPerson', 'exegeticPerson', 'exegeticPerson', 1, 120, 11),
('MQR_DecideMarked_exegiticExplain', 'MQS_DecideMarked', 'MPR_DecideMarked_exegiticExplain', 'exegiticExplain', 'exegiticExplain', 1, 120, 12),
('MQR_DecideMarked_formulateDepartOid', 'MQS_DecideMarked', 'MPR_DecideMarked_formulateDepartOid', 'formulateDepartOid', 'formulateDepartOid', 1, 120, 13),
('MQR_DecideMarked_getAmount', 'MQS_DecideMarked', 'MPR_DecideMarked_getAmount', 'getAmount', 'getAmount', 1, 120, 14),
('MQR_DecideMarked_handler', 'MQS_DecideMarked', 'MPR_DecideMarked_handler', 'handler', 'handler', 1, 120, 15),
('MQR_DecideMarked_keepMarked', 'MQS_DecideMarked', 'MPR_DecideMarked_keepMarked', 'keepMarked', 'keepMarked', 1, 120, 16),
('MQR_DecideMarked_mapper', 'MQS_DecideMarked', 'MPR_DecideMarked_mapper', 'mapper', 'mapper', 1, 120, 17),
('MQR_DecideMarked_multiMarked', 'MQS_DecideMarked', 'MPR_DecideMarked_multiMarked', 'multiMarked', 'multiMarked', 1, 120, 18),
('MQR_DecideMarked_openMarkedDate', 'MQS_DecideMarked', 'MPR_DecideMarked_openMarkedDate', 'openMarkedDate', 'openMarkedDate', 1, 120, 19),
('MQR_DecideMarked_partnerExplain', 'MQS_DecideMarked', 'MPR_DecideMarked_partnerExplain', 'partnerExplain', 'partnerExplain', 1, 120, 20),
('MQR_DecideMarked_status', 'MQS_DecideMarked', 'MPR_DecideMarked_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DecideMarked_voucherID', 'MQS_DecideMarked', 'MPR_DecideMarked_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DecideMarkedStick', 'DecideMarkedStick', 'DecideMarked', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_DecideMarked', 'MUM_DecideMarkedStick', 'MQS_DecideMarked');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DecideMarkedStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DecideMarkedStick'),
('MAA_DecideMarkedStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DecideMarkedStick');

-- ExegeticMarkedStick (org.evlaren.purchasemanagement.tendermanagement.main.ExegeticMarkedStickMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExegeticMarkedStick', 'ExegeticMarkedStick', 'ExegeticMarked', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExegeticMarked', 'ExegeticMarked_default', 'ExegeticMarked默认方案', 1, 1, 1, 'MC_ExegeticMarked');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExegeticMarked_voucherID', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ExegeticMarked_name', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_name', 'name', 'name', 1, 120, 2),
('MQR_ExegeticMarked_voucherDate', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ExegeticMarked_againOutMarked', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_againOutMarked', 'againOutMarked', 'againOutMarked', 1, 120, 4),
('MQR_ExegeticMarked_bail', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_bail', 'bail', 'bail', 1, 120, 5),
('MQR_ExegeticMarked_contractCatalog', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 120, 6),
('MQR_ExegeticMarked_evaluationType', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_evaluationType', 'evaluationType', 'evaluationType', 1, 120, 7),
('MQR_ExegeticMarked_exegeticEndDate', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_exegeticEndDate', 'exegeticEndDate', 'exegeticEndDate', 1, 120, 8),
('MQR_ExegeticMarked_exegeticPerson', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_exegeticPerson', 'exegeticPerson', 'exegeticPerson', 1, 120, 9),
('MQR_ExegeticMarked_getAmount', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_getAmount', 'getAmount', 'getAmount', 1, 120, 10),
('MQR_ExegeticMarked_handler', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_handler', 'handler', 'handler', 1, 120, 11),
('MQR_ExegeticMarked_inMarkedAssure', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 120, 12),
('MQR_ExegeticMarked_inMarkedaegisBook', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_inMarkedaegisBook', 'inMarkedaegisBook', 'inMarkedaegisBook', 1, 120, 13),
('MQR_ExegeticMarked_mapper', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_mapper', 'mapper', 'mapper', 1, 120, 14),
('MQR_ExegeticMarked_markBookPrice', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_markBookPrice', 'markBookPrice', 'markBookPrice', 1, 120, 15),
('MQR_ExegeticMarked_multiMarked', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_multiMarked', 'multiMarked', 'multiMarked', 1, 120, 16),
('MQR_ExegeticMarked_openMarkedDate', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_openMarkedDate', 'openMarkedDate', 'openMarkedDate', 1, 120, 17),
('MQR_ExegeticMarked_outMarkedTpye', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_outMarkedTpye', 'outMarkedTpye', 'outMarkedTpye', 1, 120, 18),
('MQR_ExegeticMarked_purchaseForm', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 120, 19),
('MQR_ExegeticMarked_purchasePlan', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 20),
('MQR_ExegeticMarked_status', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExegeticMarked_voucherID', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ExegeticMarked_name', 'MQS_ExegeticMarked', 'MPR_ExegeticMarked_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExegeticMarkedStick', 'ExegeticMarkedStick', 'ExegeticMarked', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_ExegeticMarked', 'MUM_ExegeticMarkedStick', 'MQS_ExegeticMarked');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExegeticMarkedStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExegeticMarkedStick');

-- FailMarked (org.evlaren.purchasemanagement.tendermanagement.main.FailMarkedMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FailMarked', 'FailMarked', 'FailMarked', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FailMarked', 'FailMarked_default', 'FailMarked默认方案', 1, 1, 1, 'MC_FailMarked');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FailMarked_voucherID', 'MQS_FailMarked', 'MPR_FailMarked_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FailMarked_voucherDate', 'MQS_FailMarked', 'MPR_FailMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FailMarked_handler', 'MQS_FailMarked', 'MPR_FailMarked_handler', 'handler', 'handler', 1, 120, 3),
('MQR_FailMarked_remark', 'MQS_FailMarked', 'MPR_FailMarked_remark', 'remark', 'remark', 1, 120, 4),
('MQR_FailMarked_srcMActivityOid', 'MQS_FailMarked', 'MPR_FailMarked_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_FailMarked_srcMClassOid', 'MQS_FailMarked', 'MPR_FailMarked_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_FailMarked_srcVoucherID', 'MQS_FailMarked', 'MPR_FailMarked_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_FailMarked_srcVoucherOid', 'MQS_FailMarked', 'MPR_FailMarked_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_FailMarked_version', 'MQS_FailMarked', 'MPR_FailMarked_version', 'version', 'version', 1, 120, 9),
('MQR_FailMarked_vocherSource', 'MQS_FailMarked', 'MPR_FailMarked_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_FailMarked_gestor', 'MQS_FailMarked', 'MPR_FailMarked_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_FailMarked_project', 'MQS_FailMarked', 'MPR_FailMarked_project', 'project', 'project', 1, 120, 12),
('MQR_FailMarked_purchaseProgramme', 'MQS_FailMarked', 'MPR_FailMarked_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 13),
('MQR_FailMarked_creator', 'MQS_FailMarked', 'MPR_FailMarked_creator', 'creator', 'creator', 1, 120, 14),
('MQR_FailMarked_company', 'MQS_FailMarked', 'MPR_FailMarked_company', 'company', 'company', 1, 120, 15),
('MQR_FailMarked_status', 'MQS_FailMarked', 'MPR_FailMarked_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FailMarked_voucherID', 'MQS_FailMarked', 'MPR_FailMarked_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FailMarked', 'FailMarked', 'FailMarked', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_FailMarked', 'MUM_FailMarked', 'MQS_FailMarked');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FailMarked_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FailMarked'),
('MAA_FailMarked_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FailMarked'),
('MAA_FailMarked_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FailMarked'),
('MAA_FailMarked_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FailMarked'),
('MAA_FailMarked_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FailMarked'),
('MAA_FailMarked_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FailMarked'),
('MAA_FailMarked_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FailMarked'),
('MAA_FailMarked_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FailMarked'),
('MAA_FailMarked_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FailMarked'),
('MAA_FailMarked_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FailMarked'),
('MAA_FailMarked_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FailMarked');

-- MarkedCloseStick (org.evlaren.purchasemanagement.tendermanagement.main.MarkedCloseStickMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MarkedCloseStick', 'MarkedCloseStick', 'MarkedClose', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MarkedClose', 'MarkedClose_default', 'MarkedClose默认方案', 1, 1, 1, 'MC_MarkedClose');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MarkedClose_voucherID', 'MQS_MarkedClose', 'MPR_MarkedClose_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MarkedClose_voucherDate', 'MQS_MarkedClose', 'MPR_MarkedClose_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MarkedClose_administer', 'MQS_MarkedClose', 'MPR_MarkedClose_administer', 'administer', 'administer', 1, 120, 3),
('MQR_MarkedClose_closeCause', 'MQS_MarkedClose', 'MPR_MarkedClose_closeCause', 'closeCause', 'closeCause', 1, 120, 4),
('MQR_MarkedClose_closeDate', 'MQS_MarkedClose', 'MPR_MarkedClose_closeDate', 'closeDate', 'closeDate', 1, 120, 5),
('MQR_MarkedClose_contactPhone', 'MQS_MarkedClose', 'MPR_MarkedClose_contactPhone', 'contactPhone', 'contactPhone', 1, 120, 6),
('MQR_MarkedClose_contactTelephone', 'MQS_MarkedClose', 'MPR_MarkedClose_contactTelephone', 'contactTelephone', 'contactTelephone', 1, 120, 7),
('MQR_MarkedClose_contractType', 'MQS_MarkedClose', 'MPR_MarkedClose_contractType', 'contractType', 'contractType', 1, 120, 8),
('MQR_MarkedClose_explain', 'MQS_MarkedClose', 'MPR_MarkedClose_explain', 'explain', 'explain', 1, 120, 9),
('MQR_MarkedClose_handler', 'MQS_MarkedClose', 'MPR_MarkedClose_handler', 'handler', 'handler', 1, 120, 10),
('MQR_MarkedClose_postbox', 'MQS_MarkedClose', 'MPR_MarkedClose_postbox', 'postbox', 'postbox', 1, 120, 11),
('MQR_MarkedClose_principal', 'MQS_MarkedClose', 'MPR_MarkedClose_principal', 'principal', 'principal', 1, 120, 12),
('MQR_MarkedClose_purchaseForm', 'MQS_MarkedClose', 'MPR_MarkedClose_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 120, 13),
('MQR_MarkedClose_purchasePlan', 'MQS_MarkedClose', 'MPR_MarkedClose_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 14),
('MQR_MarkedClose_purchaseStatus', 'MQS_MarkedClose', 'MPR_MarkedClose_purchaseStatus', 'purchaseStatus', 'purchaseStatus', 1, 120, 15),
('MQR_MarkedClose_purchaseType', 'MQS_MarkedClose', 'MPR_MarkedClose_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 16),
('MQR_MarkedClose_remark', 'MQS_MarkedClose', 'MPR_MarkedClose_remark', 'remark', 'remark', 1, 120, 17),
('MQR_MarkedClose_signName', 'MQS_MarkedClose', 'MPR_MarkedClose_signName', 'signName', 'signName', 1, 120, 18),
('MQR_MarkedClose_srcMActivityOid', 'MQS_MarkedClose', 'MPR_MarkedClose_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_MarkedClose_srcMClassOid', 'MQS_MarkedClose', 'MPR_MarkedClose_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_MarkedClose_status', 'MQS_MarkedClose', 'MPR_MarkedClose_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MarkedClose_voucherID', 'MQS_MarkedClose', 'MPR_MarkedClose_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MarkedCloseStick', 'MarkedCloseStick', 'MarkedClose', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_MarkedClose', 'MUM_MarkedCloseStick', 'MQS_MarkedClose');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MarkedCloseStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MarkedCloseStick'),
('MAA_MarkedCloseStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MarkedCloseStick');

-- OtherFileStick (org.evlaren.purchasemanagement.tendermanagement.main.OtherFileStickMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OtherFileStick', 'OtherFileStick', 'OtherFiles', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OtherFiles', 'OtherFiles_default', 'OtherFiles默认方案', 1, 1, 1, 'MC_OtherFiles');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OtherFiles_voucherID', 'MQS_OtherFiles', 'MPR_OtherFiles_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OtherFiles_voucherDate', 'MQS_OtherFiles', 'MPR_OtherFiles_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OtherFiles_adminDate', 'MQS_OtherFiles', 'MPR_OtherFiles_adminDate', 'adminDate', 'adminDate', 1, 120, 3),
('MQR_OtherFiles_administer', 'MQS_OtherFiles', 'MPR_OtherFiles_administer', 'administer', 'administer', 1, 120, 4),
('MQR_OtherFiles_contactPhone', 'MQS_OtherFiles', 'MPR_OtherFiles_contactPhone', 'contactPhone', 'contactPhone', 1, 120, 5),
('MQR_OtherFiles_contactTelephone', 'MQS_OtherFiles', 'MPR_OtherFiles_contactTelephone', 'contactTelephone', 'contactTelephone', 1, 120, 6),
('MQR_OtherFiles_explain', 'MQS_OtherFiles', 'MPR_OtherFiles_explain', 'explain', 'explain', 1, 120, 7),
('MQR_OtherFiles_handler', 'MQS_OtherFiles', 'MPR_OtherFiles_handler', 'handler', 'handler', 1, 120, 8),
('MQR_OtherFiles_postbox', 'MQS_OtherFiles', 'MPR_OtherFiles_postbox', 'postbox', 'postbox', 1, 120, 9),
('MQR_OtherFiles_principal', 'MQS_OtherFiles', 'MPR_OtherFiles_principal', 'principal', 'principal', 1, 120, 10),
('MQR_OtherFiles_purchasePlan', 'MQS_OtherFiles', 'MPR_OtherFiles_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 11),
('MQR_OtherFiles_remark', 'MQS_OtherFiles', 'MPR_OtherFiles_remark', 'remark', 'remark', 1, 120, 12),
('MQR_OtherFiles_signName', 'MQS_OtherFiles', 'MPR_OtherFiles_signName', 'signName', 'signName', 1, 120, 13),
('MQR_OtherFiles_srcMActivityOid', 'MQS_OtherFiles', 'MPR_OtherFiles_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_OtherFiles_srcMClassOid', 'MQS_OtherFiles', 'MPR_OtherFiles_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_OtherFiles_srcVoucherID', 'MQS_OtherFiles', 'MPR_OtherFiles_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_OtherFiles_srcVoucherOid', 'MQS_OtherFiles', 'MPR_OtherFiles_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_OtherFiles_vocherSource', 'MQS_OtherFiles', 'MPR_OtherFiles_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_OtherFiles_gestor', 'MQS_OtherFiles', 'MPR_OtherFiles_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_OtherFiles_project', 'MQS_OtherFiles', 'MPR_OtherFiles_project', 'project', 'project', 1, 120, 20),
('MQR_OtherFiles_status', 'MQS_OtherFiles', 'MPR_OtherFiles_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OtherFiles_voucherID', 'MQS_OtherFiles', 'MPR_OtherFiles_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OtherFileStick', 'OtherFileStick', 'OtherFiles', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_OtherFiles', 'MUM_OtherFileStick', 'MQS_OtherFiles');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OtherFileStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OtherFileStick'),
('MAA_OtherFileStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OtherFileStick');

-- OutMarkedStick (org.evlaren.purchasemanagement.tendermanagement.main.OutMarkedStickMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutMarkedStick', 'OutMarkedStick', 'OutMarkedContorl', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OutMarkedContorl', 'OutMarkedContorl_default', 'OutMarkedContorl默认方案', 1, 1, 1, 'MC_OutMarkedContorl');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OutMarkedContorl_voucherID', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OutMarkedContorl_voucherDate', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OutMarkedContorl_againOutMarked', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_againOutMarked', 'againOutMarked', 'againOutMarked', 1, 120, 3),
('MQR_OutMarkedContorl_answerTime', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_answerTime', 'answerTime', 'answerTime', 1, 120, 4),
('MQR_OutMarkedContorl_bail', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_bail', 'bail', 'bail', 1, 120, 5),
('MQR_OutMarkedContorl_contractCatalog', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 120, 6),
('MQR_OutMarkedContorl_failMarked', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_failMarked', 'failMarked', 'failMarked', 1, 120, 7),
('MQR_OutMarkedContorl_getAmount', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_getAmount', 'getAmount', 'getAmount', 1, 120, 8),
('MQR_OutMarkedContorl_handler', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_handler', 'handler', 'handler', 1, 120, 9),
('MQR_OutMarkedContorl_inMarkedAssure', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 120, 10),
('MQR_OutMarkedContorl_inMarkedaegisBook', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_inMarkedaegisBook', 'inMarkedaegisBook', 'inMarkedaegisBook', 1, 120, 11),
('MQR_OutMarkedContorl_markBookPrice', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_markBookPrice', 'markBookPrice', 'markBookPrice', 1, 120, 12),
('MQR_OutMarkedContorl_outMarkedTpye', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_outMarkedTpye', 'outMarkedTpye', 'outMarkedTpye', 1, 120, 13),
('MQR_OutMarkedContorl_outMarkedexplain', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_outMarkedexplain', 'outMarkedexplain', 'outMarkedexplain', 1, 120, 14),
('MQR_OutMarkedContorl_providerChange', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_providerChange', 'providerChange', 'providerChange', 1, 120, 15),
('MQR_OutMarkedContorl_purchasePlan', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 16),
('MQR_OutMarkedContorl_purchaseType', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 17),
('MQR_OutMarkedContorl_purchaseform', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_purchaseform', 'purchaseform', 'purchaseform', 1, 120, 18),
('MQR_OutMarkedContorl_purchaseplanoid', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 120, 19),
('MQR_OutMarkedContorl_realOutMarkedTime', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_realOutMarkedTime', 'realOutMarkedTime', 'realOutMarkedTime', 1, 120, 20),
('MQR_OutMarkedContorl_status', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OutMarkedContorl_voucherID', 'MQS_OutMarkedContorl', 'MPR_OutMarkedContorl_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OutMarkedStick', 'OutMarkedStick', 'OutMarkedContorl', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_OutMarkedContorl', 'MUM_OutMarkedStick', 'MQS_OutMarkedContorl');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OutMarkedStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OutMarkedStick');

-- ProviderTender (org.evlaren.purchasemanagement.tendermanagement.main.ProviderTenderMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderTender', 'ProviderTender', 'ProviderTender', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderTender', 'ProviderTender_default', 'ProviderTender默认方案', 1, 1, 1, 'MC_ProviderTender');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderTender_voucherID', 'MQS_ProviderTender', 'MPR_ProviderTender_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProviderTender_voucherDate', 'MQS_ProviderTender', 'MPR_ProviderTender_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProviderTender_amount', 'MQS_ProviderTender', 'MPR_ProviderTender_amount', 'amount', 'amount', 1, 120, 3),
('MQR_ProviderTender_amount2', 'MQS_ProviderTender', 'MPR_ProviderTender_amount2', 'amount2', 'amount2', 1, 120, 4),
('MQR_ProviderTender_backTime', 'MQS_ProviderTender', 'MPR_ProviderTender_backTime', 'backTime', 'backTime', 1, 120, 5),
('MQR_ProviderTender_businessTender', 'MQS_ProviderTender', 'MPR_ProviderTender_businessTender', 'businessTender', 'businessTender', 1, 120, 6),
('MQR_ProviderTender_businessTenderDate', 'MQS_ProviderTender', 'MPR_ProviderTender_businessTenderDate', 'businessTenderDate', 'businessTenderDate', 1, 120, 7),
('MQR_ProviderTender_downloadIP', 'MQS_ProviderTender', 'MPR_ProviderTender_downloadIP', 'downloadIP', 'downloadIP', 1, 120, 8),
('MQR_ProviderTender_downloadTime', 'MQS_ProviderTender', 'MPR_ProviderTender_downloadTime', 'downloadTime', 'downloadTime', 1, 120, 9),
('MQR_ProviderTender_duration', 'MQS_ProviderTender', 'MPR_ProviderTender_duration', 'duration', 'duration', 1, 120, 10),
('MQR_ProviderTender_earnestMoney', 'MQS_ProviderTender', 'MPR_ProviderTender_earnestMoney', 'earnestMoney', 'earnestMoney', 1, 120, 11),
('MQR_ProviderTender_giveUpTime', 'MQS_ProviderTender', 'MPR_ProviderTender_giveUpTime', 'giveUpTime', 'giveUpTime', 1, 120, 12),
('MQR_ProviderTender_handler', 'MQS_ProviderTender', 'MPR_ProviderTender_handler', 'handler', 'handler', 1, 120, 13),
('MQR_ProviderTender_manager', 'MQS_ProviderTender', 'MPR_ProviderTender_manager', 'manager', 'manager', 1, 120, 14),
('MQR_ProviderTender_modifyDate', 'MQS_ProviderTender', 'MPR_ProviderTender_modifyDate', 'modifyDate', 'modifyDate', 1, 120, 15),
('MQR_ProviderTender_noTaxAmount', 'MQS_ProviderTender', 'MPR_ProviderTender_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 16),
('MQR_ProviderTender_noTaxAmount2', 'MQS_ProviderTender', 'MPR_ProviderTender_noTaxAmount2', 'noTaxAmount2', 'noTaxAmount2', 1, 120, 17),
('MQR_ProviderTender_outproviderDirectory', 'MQS_ProviderTender', 'MPR_ProviderTender_outproviderDirectory', 'outproviderDirectory', 'outproviderDirectory', 1, 120, 18),
('MQR_ProviderTender_paymentMode', 'MQS_ProviderTender', 'MPR_ProviderTender_paymentMode', 'paymentMode', 'paymentMode', 1, 120, 19),
('MQR_ProviderTender_remark', 'MQS_ProviderTender', 'MPR_ProviderTender_remark', 'remark', 'remark', 1, 120, 20),
('MQR_ProviderTender_status', 'MQS_ProviderTender', 'MPR_ProviderTender_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderTender_voucherID', 'MQS_ProviderTender', 'MPR_ProviderTender_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderTender', 'ProviderTender', 'ProviderTender', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_ProviderTender', 'MUM_ProviderTender', 'MQS_ProviderTender');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderTender_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderTender'),
('MAA_ProviderTender_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderTender'),
('MAA_ProviderTender_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderTender'),
('MAA_ProviderTender_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderTender'),
('MAA_ProviderTender_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderTender'),
('MAA_ProviderTender_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderTender'),
('MAA_ProviderTender_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderTender'),
('MAA_ProviderTender_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderTender'),
('MAA_ProviderTender_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderTender'),
('MAA_ProviderTender_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderTender'),
('MAA_ProviderTender_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderTender');

-- ProviderTenderQuestion (org.evlaren.purchasemanagement.tendermanagement.main.ProviderTenderQuestionMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProviderTenderQuestion', 'ProviderTenderQuestion', 'ProviderTenderQuestion', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProviderTenderQuestion', 'ProviderTenderQuestion_default', 'ProviderTenderQuestion默认方案', 1, 1, 1, 'MC_ProviderTenderQuestion');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProviderTenderQuestion_voucherID', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProviderTenderQuestion_voucherDate', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProviderTenderQuestion_file', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_file', 'file', 'file', 1, 120, 3),
('MQR_ProviderTenderQuestion_handler', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProviderTenderQuestion_remark', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProviderTenderQuestion_srcMActivityOid', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProviderTenderQuestion_srcMClassOid', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProviderTenderQuestion_srcVoucherID', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProviderTenderQuestion_srcVoucherOid', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProviderTenderQuestion_version', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_version', 'version', 'version', 1, 120, 10),
('MQR_ProviderTenderQuestion_vocherSource', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ProviderTenderQuestion_gestor', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ProviderTenderQuestion_project', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_project', 'project', 'project', 1, 120, 13),
('MQR_ProviderTenderQuestion_providerDirectory', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 120, 14),
('MQR_ProviderTenderQuestion_purchaseProgramme', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 15),
('MQR_ProviderTenderQuestion_creator', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_creator', 'creator', 'creator', 1, 120, 16),
('MQR_ProviderTenderQuestion_company', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_company', 'company', 'company', 1, 120, 17),
('MQR_ProviderTenderQuestion_status', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProviderTenderQuestion_voucherID', 'MQS_ProviderTenderQuestion', 'MPR_ProviderTenderQuestion_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProviderTenderQuestion', 'ProviderTenderQuestion', 'ProviderTenderQuestion', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_ProviderTenderQuestion', 'MUM_ProviderTenderQuestion', 'MQS_ProviderTenderQuestion');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProviderTenderQuestion_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProviderTenderQuestion'),
('MAA_ProviderTenderQuestion_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProviderTenderQuestion');

-- SendMarkedStick (org.evlaren.purchasemanagement.tendermanagement.main.SendMarkedStickMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SendMarkedStick', 'SendMarkedStick', 'SendMarked', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SendMarked', 'SendMarked_default', 'SendMarked默认方案', 1, 1, 1, 'MC_SendMarked');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SendMarked_voucherID', 'MQS_SendMarked', 'MPR_SendMarked_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SendMarked_voucherDate', 'MQS_SendMarked', 'MPR_SendMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SendMarked_againOutMarked', 'MQS_SendMarked', 'MPR_SendMarked_againOutMarked', 'againOutMarked', 'againOutMarked', 1, 120, 3),
('MQR_SendMarked_bail', 'MQS_SendMarked', 'MPR_SendMarked_bail', 'bail', 'bail', 1, 120, 4),
('MQR_SendMarked_closeDate', 'MQS_SendMarked', 'MPR_SendMarked_closeDate', 'closeDate', 'closeDate', 1, 120, 5),
('MQR_SendMarked_contractCatalog', 'MQS_SendMarked', 'MPR_SendMarked_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 120, 6),
('MQR_SendMarked_explain', 'MQS_SendMarked', 'MPR_SendMarked_explain', 'explain', 'explain', 1, 120, 7),
('MQR_SendMarked_getAmount', 'MQS_SendMarked', 'MPR_SendMarked_getAmount', 'getAmount', 'getAmount', 1, 120, 8),
('MQR_SendMarked_handler', 'MQS_SendMarked', 'MPR_SendMarked_handler', 'handler', 'handler', 1, 120, 9),
('MQR_SendMarked_inMarkedAssure', 'MQS_SendMarked', 'MPR_SendMarked_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 120, 10),
('MQR_SendMarked_inMarkedaegisBook', 'MQS_SendMarked', 'MPR_SendMarked_inMarkedaegisBook', 'inMarkedaegisBook', 'inMarkedaegisBook', 1, 120, 11),
('MQR_SendMarked_mapper', 'MQS_SendMarked', 'MPR_SendMarked_mapper', 'mapper', 'mapper', 1, 120, 12),
('MQR_SendMarked_markBookPrice', 'MQS_SendMarked', 'MPR_SendMarked_markBookPrice', 'markBookPrice', 'markBookPrice', 1, 120, 13),
('MQR_SendMarked_outMarkedTpye', 'MQS_SendMarked', 'MPR_SendMarked_outMarkedTpye', 'outMarkedTpye', 'outMarkedTpye', 1, 120, 14),
('MQR_SendMarked_purchaseForm', 'MQS_SendMarked', 'MPR_SendMarked_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 120, 15),
('MQR_SendMarked_purchasePlan', 'MQS_SendMarked', 'MPR_SendMarked_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 120, 16),
('MQR_SendMarked_purchaseType', 'MQS_SendMarked', 'MPR_SendMarked_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 17),
('MQR_SendMarked_purchaseplanoid', 'MQS_SendMarked', 'MPR_SendMarked_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 120, 18),
('MQR_SendMarked_realOutMarkedDate', 'MQS_SendMarked', 'MPR_SendMarked_realOutMarkedDate', 'realOutMarkedDate', 'realOutMarkedDate', 1, 120, 19),
('MQR_SendMarked_remark', 'MQS_SendMarked', 'MPR_SendMarked_remark', 'remark', 'remark', 1, 120, 20),
('MQR_SendMarked_status', 'MQS_SendMarked', 'MPR_SendMarked_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SendMarked_voucherID', 'MQS_SendMarked', 'MPR_SendMarked_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SendMarkedStick', 'SendMarkedStick', 'SendMarked', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_SendMarked', 'MUM_SendMarkedStick', 'MQS_SendMarked');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SendMarkedStick_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SendMarkedStick');

-- SupplierQualificationPredict (org.evlaren.purchasemanagement.tendermanagement.main.SupplierQualificationPredictMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierQualificationPredict', 'SupplierQualificationPredict', 'SupplierQualificationPredict', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierQualificationPredict', 'SupplierQualificationPredict_default', 'SupplierQualificationPredict默认方案', 1, 1, 1, 'MC_SupplierQualificationPredict');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierQualificationPredict_voucherID', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierQualificationPredict_voucherDate', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplierQualificationPredict_contractCatalog', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 120, 3),
('MQR_SupplierQualificationPredict_getAmount', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_getAmount', 'getAmount', 'getAmount', 1, 120, 4),
('MQR_SupplierQualificationPredict_handler', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_handler', 'handler', 'handler', 1, 120, 5),
('MQR_SupplierQualificationPredict_planName', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_planName', 'planName', 'planName', 1, 120, 6),
('MQR_SupplierQualificationPredict_predictCloseTime', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_predictCloseTime', 'predictCloseTime', 'predictCloseTime', 1, 120, 7),
('MQR_SupplierQualificationPredict_predictEndTime', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_predictEndTime', 'predictEndTime', 'predictEndTime', 1, 120, 8),
('MQR_SupplierQualificationPredict_predictExplain', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_predictExplain', 'predictExplain', 'predictExplain', 1, 120, 9),
('MQR_SupplierQualificationPredict_predictPrice', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_predictPrice', 'predictPrice', 'predictPrice', 1, 120, 10),
('MQR_SupplierQualificationPredict_predictStartTime', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_predictStartTime', 'predictStartTime', 'predictStartTime', 1, 120, 11),
('MQR_SupplierQualificationPredict_purchaseType', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 12),
('MQR_SupplierQualificationPredict_purchaseplanoid', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 120, 13),
('MQR_SupplierQualificationPredict_remark', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_remark', 'remark', 'remark', 1, 120, 14),
('MQR_SupplierQualificationPredict_srcMActivityOid', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_SupplierQualificationPredict_srcMClassOid', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_SupplierQualificationPredict_srcVoucherID', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_SupplierQualificationPredict_srcVoucherOid', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_SupplierQualificationPredict_tenderName', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_tenderName', 'tenderName', 'tenderName', 1, 120, 19),
('MQR_SupplierQualificationPredict_validTime', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_validTime', 'validTime', 'validTime', 1, 120, 20),
('MQR_SupplierQualificationPredict_status', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierQualificationPredict_voucherID', 'MQS_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierQualificationPredict', 'SupplierQualificationPredict', 'SupplierQualificationPredict', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_SupplierQualificationPredict', 'MUM_SupplierQualificationPredict', 'MQS_SupplierQualificationPredict');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierQualificationPredict_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplierQualificationPredict'),
('MAA_SupplierQualificationPredict_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplierQualificationPredict');

-- TenderAnswer (org.evlaren.purchasemanagement.tendermanagement.main.TenderAnswerMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderAnswer', 'TenderAnswer', 'TenderAnswer', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderAnswer', 'TenderAnswer_default', 'TenderAnswer默认方案', 1, 1, 1, 'MC_TenderAnswer');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderAnswer_voucherID', 'MQS_TenderAnswer', 'MPR_TenderAnswer_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderAnswer_voucherDate', 'MQS_TenderAnswer', 'MPR_TenderAnswer_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderAnswer_file', 'MQS_TenderAnswer', 'MPR_TenderAnswer_file', 'file', 'file', 1, 120, 3),
('MQR_TenderAnswer_handler', 'MQS_TenderAnswer', 'MPR_TenderAnswer_handler', 'handler', 'handler', 1, 120, 4),
('MQR_TenderAnswer_remark', 'MQS_TenderAnswer', 'MPR_TenderAnswer_remark', 'remark', 'remark', 1, 120, 5),
('MQR_TenderAnswer_sended', 'MQS_TenderAnswer', 'MPR_TenderAnswer_sended', 'sended', 'sended', 1, 120, 6),
('MQR_TenderAnswer_srcMActivityOid', 'MQS_TenderAnswer', 'MPR_TenderAnswer_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_TenderAnswer_srcMClassOid', 'MQS_TenderAnswer', 'MPR_TenderAnswer_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_TenderAnswer_srcVoucherID', 'MQS_TenderAnswer', 'MPR_TenderAnswer_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_TenderAnswer_srcVoucherOid', 'MQS_TenderAnswer', 'MPR_TenderAnswer_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_TenderAnswer_validTime', 'MQS_TenderAnswer', 'MPR_TenderAnswer_validTime', 'validTime', 'validTime', 1, 120, 11),
('MQR_TenderAnswer_version', 'MQS_TenderAnswer', 'MPR_TenderAnswer_version', 'version', 'version', 1, 120, 12),
('MQR_TenderAnswer_vocherSource', 'MQS_TenderAnswer', 'MPR_TenderAnswer_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_TenderAnswer_gestor', 'MQS_TenderAnswer', 'MPR_TenderAnswer_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_TenderAnswer_project', 'MQS_TenderAnswer', 'MPR_TenderAnswer_project', 'project', 'project', 1, 120, 15),
('MQR_TenderAnswer_purchaseProgramme', 'MQS_TenderAnswer', 'MPR_TenderAnswer_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 16),
('MQR_TenderAnswer_creator', 'MQS_TenderAnswer', 'MPR_TenderAnswer_creator', 'creator', 'creator', 1, 120, 17),
('MQR_TenderAnswer_company', 'MQS_TenderAnswer', 'MPR_TenderAnswer_company', 'company', 'company', 1, 120, 18),
('MQR_TenderAnswer_status', 'MQS_TenderAnswer', 'MPR_TenderAnswer_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderAnswer_voucherID', 'MQS_TenderAnswer', 'MPR_TenderAnswer_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderAnswer', 'TenderAnswer', 'TenderAnswer', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderAnswer', 'MUM_TenderAnswer', 'MQS_TenderAnswer');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderAnswer_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderAnswer'),
('MAA_TenderAnswer_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderAnswer');

-- TenderChangeTime (org.evlaren.purchasemanagement.tendermanagement.main.TenderChangeTimeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderChangeTime', 'TenderChangeTime', 'TenderChangeTime', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderChangeTime', 'TenderChangeTime_default', 'TenderChangeTime默认方案', 1, 1, 1, 'MC_TenderChangeTime');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderChangeTime_voucherID', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderChangeTime_voucherDate', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderChangeTime_file', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_file', 'file', 'file', 1, 120, 3),
('MQR_TenderChangeTime_handler', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_handler', 'handler', 'handler', 1, 120, 4),
('MQR_TenderChangeTime_oldtenderEndTime', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_oldtenderEndTime', 'oldtenderEndTime', 'oldtenderEndTime', 1, 120, 5),
('MQR_TenderChangeTime_remark', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_remark', 'remark', 'remark', 1, 120, 6),
('MQR_TenderChangeTime_srcMActivityOid', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_TenderChangeTime_srcMClassOid', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_TenderChangeTime_srcVoucherID', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_TenderChangeTime_srcVoucherOid', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_TenderChangeTime_tenderEndTime', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_tenderEndTime', 'tenderEndTime', 'tenderEndTime', 1, 120, 11),
('MQR_TenderChangeTime_validTime', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_validTime', 'validTime', 'validTime', 1, 120, 12),
('MQR_TenderChangeTime_version', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_version', 'version', 'version', 1, 120, 13),
('MQR_TenderChangeTime_vocherSource', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_TenderChangeTime_gestor', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_TenderChangeTime_project', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_project', 'project', 'project', 1, 120, 16),
('MQR_TenderChangeTime_purchaseProgramme', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 17),
('MQR_TenderChangeTime_creator', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_creator', 'creator', 'creator', 1, 120, 18),
('MQR_TenderChangeTime_company', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_company', 'company', 'company', 1, 120, 19),
('MQR_TenderChangeTime_status', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderChangeTime_voucherID', 'MQS_TenderChangeTime', 'MPR_TenderChangeTime_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderChangeTime', 'TenderChangeTime', 'TenderChangeTime', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderChangeTime', 'MUM_TenderChangeTime', 'MQS_TenderChangeTime');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderChangeTime_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderChangeTime'),
('MAA_TenderChangeTime_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderChangeTime');

-- TenderExegetic (org.evlaren.purchasemanagement.tendermanagement.main.TenderExegeticMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderExegetic', 'TenderExegetic', 'TenderExegetic', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderExegetic', 'TenderExegetic_default', 'TenderExegetic默认方案', 1, 1, 1, 'MC_TenderExegetic');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderExegetic_voucherID', 'MQS_TenderExegetic', 'MPR_TenderExegetic_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderExegetic_voucherDate', 'MQS_TenderExegetic', 'MPR_TenderExegetic_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderExegetic_endTime', 'MQS_TenderExegetic', 'MPR_TenderExegetic_endTime', 'endTime', 'endTime', 1, 120, 3),
('MQR_TenderExegetic_handler', 'MQS_TenderExegetic', 'MPR_TenderExegetic_handler', 'handler', 'handler', 1, 120, 4),
('MQR_TenderExegetic_remark', 'MQS_TenderExegetic', 'MPR_TenderExegetic_remark', 'remark', 'remark', 1, 120, 5),
('MQR_TenderExegetic_srcMActivityOid', 'MQS_TenderExegetic', 'MPR_TenderExegetic_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_TenderExegetic_srcMClassOid', 'MQS_TenderExegetic', 'MPR_TenderExegetic_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_TenderExegetic_srcVoucherID', 'MQS_TenderExegetic', 'MPR_TenderExegetic_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_TenderExegetic_srcVoucherOid', 'MQS_TenderExegetic', 'MPR_TenderExegetic_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_TenderExegetic_template', 'MQS_TenderExegetic', 'MPR_TenderExegetic_template', 'template', 'template', 1, 120, 10),
('MQR_TenderExegetic_tenderExegeticType', 'MQS_TenderExegetic', 'MPR_TenderExegetic_tenderExegeticType', 'tenderExegeticType', 'tenderExegeticType', 1, 120, 11),
('MQR_TenderExegetic_version', 'MQS_TenderExegetic', 'MPR_TenderExegetic_version', 'version', 'version', 1, 120, 12),
('MQR_TenderExegetic_vocherSource', 'MQS_TenderExegetic', 'MPR_TenderExegetic_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_TenderExegetic_gestor', 'MQS_TenderExegetic', 'MPR_TenderExegetic_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_TenderExegetic_project', 'MQS_TenderExegetic', 'MPR_TenderExegetic_project', 'project', 'project', 1, 120, 15),
('MQR_TenderExegetic_purchaseProgramme', 'MQS_TenderExegetic', 'MPR_TenderExegetic_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 16),
('MQR_TenderExegetic_creator', 'MQS_TenderExegetic', 'MPR_TenderExegetic_creator', 'creator', 'creator', 1, 120, 17),
('MQR_TenderExegetic_company', 'MQS_TenderExegetic', 'MPR_TenderExegetic_company', 'company', 'company', 1, 120, 18),
('MQR_TenderExegetic_status', 'MQS_TenderExegetic', 'MPR_TenderExegetic_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderExegetic_voucherID', 'MQS_TenderExegetic', 'MPR_TenderExegetic_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderExegetic', 'TenderExegetic', 'TenderExegetic', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderExegetic', 'MUM_TenderExegetic', 'MQS_TenderExegetic');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderExegetic_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderExegetic'),
('MAA_TenderExegetic_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderExegetic');

-- TenderExegeticOnline (org.evlaren.purchasemanagement.tendermanagement.main.TenderExegeticOnlineMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderExegeticOnline', 'TenderExegeticOnline', 'TenderExegeticOnline', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderExegeticOnline', 'TenderExegeticOnline_default', 'TenderExegeticOnline默认方案', 1, 1, 1, 'MC_TenderExegeticOnline');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderExegeticOnline_voucherID', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderExegeticOnline_voucherDate', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderExegeticOnline_version', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_version', 'version', 'version', 1, 120, 3),
('MQR_TenderExegeticOnline_completeTime', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_completeTime', 'completeTime', 'completeTime', 1, 120, 4),
('MQR_TenderExegeticOnline_endTime', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_endTime', 'endTime', 'endTime', 1, 120, 5),
('MQR_TenderExegeticOnline_evaluationType', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_evaluationType', 'evaluationType', 'evaluationType', 1, 120, 6),
('MQR_TenderExegeticOnline_handler', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_handler', 'handler', 'handler', 1, 120, 7),
('MQR_TenderExegeticOnline_remark', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_remark', 'remark', 'remark', 1, 120, 8),
('MQR_TenderExegeticOnline_score', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_score', 'score', 'score', 1, 120, 9),
('MQR_TenderExegeticOnline_srcMActivityOid', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_TenderExegeticOnline_srcMClassOid', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_TenderExegeticOnline_srcVoucherID', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_TenderExegeticOnline_srcVoucherOid', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_TenderExegeticOnline_tenderExegeticType', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_tenderExegeticType', 'tenderExegeticType', 'tenderExegeticType', 1, 120, 14),
('MQR_TenderExegeticOnline_vocherSource', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_TenderExegeticOnline_evaluationMethod', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 120, 16),
('MQR_TenderExegeticOnline_gestor', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_TenderExegeticOnline_project', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_project', 'project', 'project', 1, 120, 18),
('MQR_TenderExegeticOnline_purchaseProgramme', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 19),
('MQR_TenderExegeticOnline_creator', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_creator', 'creator', 'creator', 1, 120, 20),
('MQR_TenderExegeticOnline_status', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderExegeticOnline_voucherID', 'MQS_TenderExegeticOnline', 'MPR_TenderExegeticOnline_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderExegeticOnline', 'TenderExegeticOnline', 'TenderExegeticOnline', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderExegeticOnline', 'MUM_TenderExegeticOnline', 'MQS_TenderExegeticOnline');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderExegeticOnline_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderExegeticOnline');

-- TenderFile (org.evlaren.purchasemanagement.tendermanagement.main.TenderFileMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderFile', 'TenderFile', 'TenderFile', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderFile', 'TenderFile_default', 'TenderFile默认方案', 1, 1, 1, 'MC_TenderFile');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderFile_voucherID', 'MQS_TenderFile', 'MPR_TenderFile_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderFile_voucherDate', 'MQS_TenderFile', 'MPR_TenderFile_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderFile_handler', 'MQS_TenderFile', 'MPR_TenderFile_handler', 'handler', 'handler', 1, 120, 3),
('MQR_TenderFile_nodeName', 'MQS_TenderFile', 'MPR_TenderFile_nodeName', 'nodeName', 'nodeName', 1, 120, 4),
('MQR_TenderFile_nodeOid', 'MQS_TenderFile', 'MPR_TenderFile_nodeOid', 'nodeOid', 'nodeOid', 1, 120, 5),
('MQR_TenderFile_purchaseForm', 'MQS_TenderFile', 'MPR_TenderFile_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 120, 6),
('MQR_TenderFile_purchaseType', 'MQS_TenderFile', 'MPR_TenderFile_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 7),
('MQR_TenderFile_registeredDate', 'MQS_TenderFile', 'MPR_TenderFile_registeredDate', 'registeredDate', 'registeredDate', 1, 120, 8),
('MQR_TenderFile_remark', 'MQS_TenderFile', 'MPR_TenderFile_remark', 'remark', 'remark', 1, 120, 9),
('MQR_TenderFile_srcMActivityOid', 'MQS_TenderFile', 'MPR_TenderFile_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_TenderFile_srcMClassOid', 'MQS_TenderFile', 'MPR_TenderFile_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_TenderFile_srcVoucherID', 'MQS_TenderFile', 'MPR_TenderFile_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_TenderFile_srcVoucherOid', 'MQS_TenderFile', 'MPR_TenderFile_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_TenderFile_tenderName', 'MQS_TenderFile', 'MPR_TenderFile_tenderName', 'tenderName', 'tenderName', 1, 120, 14),
('MQR_TenderFile_validTime', 'MQS_TenderFile', 'MPR_TenderFile_validTime', 'validTime', 'validTime', 1, 120, 15),
('MQR_TenderFile_vocherSource', 'MQS_TenderFile', 'MPR_TenderFile_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_TenderFile_developProcess', 'MQS_TenderFile', 'MPR_TenderFile_developProcess', 'developProcess', 'developProcess', 1, 120, 17),
('MQR_TenderFile_gestor', 'MQS_TenderFile', 'MPR_TenderFile_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_TenderFile_project', 'MQS_TenderFile', 'MPR_TenderFile_project', 'project', 'project', 1, 120, 19),
('MQR_TenderFile_purchaseApply', 'MQS_TenderFile', 'MPR_TenderFile_purchaseApply', 'purchaseApply', 'purchaseApply', 1, 120, 20),
('MQR_TenderFile_status', 'MQS_TenderFile', 'MPR_TenderFile_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderFile_voucherID', 'MQS_TenderFile', 'MPR_TenderFile_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderFile', 'TenderFile', 'TenderFile', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderFileNew', 'MUM_TenderFile', 'MQS_TenderFileNew');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderFile_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderFile'),
('MAA_TenderFile_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderFile'),
('MAA_TenderFile_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderFile'),
('MAA_TenderFile_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderFile'),
('MAA_TenderFile_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderFile'),
('MAA_TenderFile_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderFile'),
('MAA_TenderFile_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderFile'),
('MAA_TenderFile_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderFile'),
('MAA_TenderFile_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderFile'),
('MAA_TenderFile_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderFile'),
('MAA_TenderFile_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderFile');

-- TenderFileManagement (org.evlaren.purchasemanagement.tendermanagement.main.TenderFileManagementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderFileManagement', 'TenderFileManagement', 'TenderFile', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderFileManagement', 'TenderFileManagement', 'TenderFile', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderFile', 'MUM_TenderFileManagement', 'MQS_TenderFile');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderFileManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderFileManagement'),
('MAA_TenderFileManagement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderFileManagement');

-- TenderFiles (org.evlaren.purchasemanagement.tendermanagement.main.TenderFilesMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderFiles', 'TenderFiles', 'TenderFiles', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderFiles', 'TenderFiles_default', 'TenderFiles默认方案', 1, 1, 1, 'MC_TenderFiles');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderFiles_voucherID', 'MQS_TenderFiles', 'MPR_TenderFiles_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderFiles_voucherDate', 'MQS_TenderFiles', 'MPR_TenderFiles_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderFiles_handler', 'MQS_TenderFiles', 'MPR_TenderFiles_handler', 'handler', 'handler', 1, 120, 3),
('MQR_TenderFiles_remark', 'MQS_TenderFiles', 'MPR_TenderFiles_remark', 'remark', 'remark', 1, 120, 4),
('MQR_TenderFiles_srcMActivityOid', 'MQS_TenderFiles', 'MPR_TenderFiles_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_TenderFiles_srcMClassOid', 'MQS_TenderFiles', 'MPR_TenderFiles_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_TenderFiles_srcVoucherID', 'MQS_TenderFiles', 'MPR_TenderFiles_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_TenderFiles_srcVoucherOid', 'MQS_TenderFiles', 'MPR_TenderFiles_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_TenderFiles_validTime', 'MQS_TenderFiles', 'MPR_TenderFiles_validTime', 'validTime', 'validTime', 1, 120, 9),
('MQR_TenderFiles_vocherSource', 'MQS_TenderFiles', 'MPR_TenderFiles_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_TenderFiles_gestor', 'MQS_TenderFiles', 'MPR_TenderFiles_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_TenderFiles_project', 'MQS_TenderFiles', 'MPR_TenderFiles_project', 'project', 'project', 1, 120, 12),
('MQR_TenderFiles_purchaseProgramme', 'MQS_TenderFiles', 'MPR_TenderFiles_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 13),
('MQR_TenderFiles_creator', 'MQS_TenderFiles', 'MPR_TenderFiles_creator', 'creator', 'creator', 1, 120, 14),
('MQR_TenderFiles_company', 'MQS_TenderFiles', 'MPR_TenderFiles_company', 'company', 'company', 1, 120, 15),
('MQR_TenderFiles_status', 'MQS_TenderFiles', 'MPR_TenderFiles_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderFiles_voucherID', 'MQS_TenderFiles', 'MPR_TenderFiles_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderFiles', 'TenderFiles', 'TenderFiles', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderFiles', 'MUM_TenderFiles', 'MQS_TenderFiles');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderFiles_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderFiles'),
('MAA_TenderFiles_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderFiles'),
('MAA_TenderFiles_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderFiles'),
('MAA_TenderFiles_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderFiles'),
('MAA_TenderFiles_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderFiles'),
('MAA_TenderFiles_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderFiles'),
('MAA_TenderFiles_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderFiles'),
('MAA_TenderFiles_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderFiles'),
('MAA_TenderFiles_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderFiles'),
('MAA_TenderFiles_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderFiles'),
('MAA_TenderFiles_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderFiles');

-- TenderGiveup (org.evlaren.purchasemanagement.tendermanagement.main.TenderGiveupMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderGiveup', 'TenderGiveup', 'TenderGiveup', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderGiveup', 'TenderGiveup_default', 'TenderGiveup默认方案', 1, 1, 1, 'MC_TenderGiveup');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderGiveup_voucherID', 'MQS_TenderGiveup', 'MPR_TenderGiveup_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderGiveup_voucherDate', 'MQS_TenderGiveup', 'MPR_TenderGiveup_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderGiveup_file', 'MQS_TenderGiveup', 'MPR_TenderGiveup_file', 'file', 'file', 1, 120, 3),
('MQR_TenderGiveup_handler', 'MQS_TenderGiveup', 'MPR_TenderGiveup_handler', 'handler', 'handler', 1, 120, 4),
('MQR_TenderGiveup_remark', 'MQS_TenderGiveup', 'MPR_TenderGiveup_remark', 'remark', 'remark', 1, 120, 5),
('MQR_TenderGiveup_srcMActivityOid', 'MQS_TenderGiveup', 'MPR_TenderGiveup_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_TenderGiveup_srcMClassOid', 'MQS_TenderGiveup', 'MPR_TenderGiveup_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_TenderGiveup_srcVoucherID', 'MQS_TenderGiveup', 'MPR_TenderGiveup_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_TenderGiveup_srcVoucherOid', 'MQS_TenderGiveup', 'MPR_TenderGiveup_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_TenderGiveup_version', 'MQS_TenderGiveup', 'MPR_TenderGiveup_version', 'version', 'version', 1, 120, 10),
('MQR_TenderGiveup_vocherSource', 'MQS_TenderGiveup', 'MPR_TenderGiveup_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_TenderGiveup_gestor', 'MQS_TenderGiveup', 'MPR_TenderGiveup_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_TenderGiveup_project', 'MQS_TenderGiveup', 'MPR_TenderGiveup_project', 'project', 'project', 1, 120, 13),
('MQR_TenderGiveup_providerDirectory', 'MQS_TenderGiveup', 'MPR_TenderGiveup_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 120, 14),
('MQR_TenderGiveup_purchaseProgramme', 'MQS_TenderGiveup', 'MPR_TenderGiveup_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 15),
('MQR_TenderGiveup_creator', 'MQS_TenderGiveup', 'MPR_TenderGiveup_creator', 'creator', 'creator', 1, 120, 16),
('MQR_TenderGiveup_company', 'MQS_TenderGiveup', 'MPR_TenderGiveup_company', 'company', 'company', 1, 120, 17),
('MQR_TenderGiveup_status', 'MQS_TenderGiveup', 'MPR_TenderGiveup_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderGiveup_voucherID', 'MQS_TenderGiveup', 'MPR_TenderGiveup_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderGiveup', 'TenderGiveup', 'TenderGiveup', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderGiveup', 'MUM_TenderGiveup', 'MQS_TenderGiveup');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderGiveup_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderGiveup'),
('MAA_TenderGiveup_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderGiveup');

-- TenderNegotiation (org.evlaren.purchasemanagement.tendermanagement.main.TenderNegotiationMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderNegotiation', 'TenderNegotiation', 'TenderNegotiation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderNegotiation', 'TenderNegotiation_default', 'TenderNegotiation默认方案', 1, 1, 1, 'MC_TenderNegotiation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderNegotiation_voucherID', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderNegotiation_voucherDate', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderNegotiation_file', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_file', 'file', 'file', 1, 120, 3),
('MQR_TenderNegotiation_handler', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_handler', 'handler', 'handler', 1, 120, 4),
('MQR_TenderNegotiation_remark', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_remark', 'remark', 'remark', 1, 120, 5),
('MQR_TenderNegotiation_srcMActivityOid', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_TenderNegotiation_srcMClassOid', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_TenderNegotiation_srcVoucherID', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_TenderNegotiation_srcVoucherOid', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_TenderNegotiation_validTime', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_validTime', 'validTime', 'validTime', 1, 120, 10),
('MQR_TenderNegotiation_version', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_version', 'version', 'version', 1, 120, 11),
('MQR_TenderNegotiation_vocherSource', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_TenderNegotiation_gestor', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_TenderNegotiation_project', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_project', 'project', 'project', 1, 120, 14),
('MQR_TenderNegotiation_providerDirectory', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 120, 15),
('MQR_TenderNegotiation_purchaseProgramme', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 16),
('MQR_TenderNegotiation_creator', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_creator', 'creator', 'creator', 1, 120, 17),
('MQR_TenderNegotiation_company', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_company', 'company', 'company', 1, 120, 18),
('MQR_TenderNegotiation_status', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderNegotiation_voucherID', 'MQS_TenderNegotiation', 'MPR_TenderNegotiation_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderNegotiation', 'TenderNegotiation', 'TenderNegotiation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderNegotiation', 'MUM_TenderNegotiation', 'MQS_TenderNegotiation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderNegotiation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderNegotiation');

-- TenderNotice (org.evlaren.purchasemanagement.tendermanagement.main.TenderNoticeMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderNotice', 'TenderNotice', 'TenderNotice', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderNotice', 'TenderNotice_default', 'TenderNotice默认方案', 1, 1, 1, 'MC_TenderNotice');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderNotice_voucherID', 'MQS_TenderNotice', 'MPR_TenderNotice_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderNotice_voucherDate', 'MQS_TenderNotice', 'MPR_TenderNotice_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderNotice_bulletinTime', 'MQS_TenderNotice', 'MPR_TenderNotice_bulletinTime', 'bulletinTime', 'bulletinTime', 1, 120, 3),
('MQR_TenderNotice_contactPhone', 'MQS_TenderNotice', 'MPR_TenderNotice_contactPhone', 'contactPhone', 'contactPhone', 1, 120, 4),
('MQR_TenderNotice_contractType', 'MQS_TenderNotice', 'MPR_TenderNotice_contractType', 'contractType', 'contractType', 1, 120, 5),
('MQR_TenderNotice_email', 'MQS_TenderNotice', 'MPR_TenderNotice_email', 'email', 'email', 1, 120, 6),
('MQR_TenderNotice_giveStandardTime', 'MQS_TenderNotice', 'MPR_TenderNotice_giveStandardTime', 'giveStandardTime', 'giveStandardTime', 1, 120, 7),
('MQR_TenderNotice_handler', 'MQS_TenderNotice', 'MPR_TenderNotice_handler', 'handler', 'handler', 1, 120, 8),
('MQR_TenderNotice_noticeTitle', 'MQS_TenderNotice', 'MPR_TenderNotice_noticeTitle', 'noticeTitle', 'noticeTitle', 1, 120, 9),
('MQR_TenderNotice_overStandardTime', 'MQS_TenderNotice', 'MPR_TenderNotice_overStandardTime', 'overStandardTime', 'overStandardTime', 1, 120, 10),
('MQR_TenderNotice_purchaseDept', 'MQS_TenderNotice', 'MPR_TenderNotice_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 120, 11),
('MQR_TenderNotice_purchaseMan', 'MQS_TenderNotice', 'MPR_TenderNotice_purchaseMan', 'purchaseMan', 'purchaseMan', 1, 120, 12),
('MQR_TenderNotice_purchaseType', 'MQS_TenderNotice', 'MPR_TenderNotice_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 13),
('MQR_TenderNotice_purchasefrom', 'MQS_TenderNotice', 'MPR_TenderNotice_purchasefrom', 'purchasefrom', 'purchasefrom', 1, 120, 14),
('MQR_TenderNotice_qualificationTime', 'MQS_TenderNotice', 'MPR_TenderNotice_qualificationTime', 'qualificationTime', 'qualificationTime', 1, 120, 15),
('MQR_TenderNotice_ratingStandardTime', 'MQS_TenderNotice', 'MPR_TenderNotice_ratingStandardTime', 'ratingStandardTime', 'ratingStandardTime', 1, 120, 16),
('MQR_TenderNotice_remark', 'MQS_TenderNotice', 'MPR_TenderNotice_remark', 'remark', 'remark', 1, 120, 17),
('MQR_TenderNotice_returnStandardTime', 'MQS_TenderNotice', 'MPR_TenderNotice_returnStandardTime', 'returnStandardTime', 'returnStandardTime', 1, 120, 18),
('MQR_TenderNotice_setStandardTime', 'MQS_TenderNotice', 'MPR_TenderNotice_setStandardTime', 'setStandardTime', 'setStandardTime', 1, 120, 19),
('MQR_TenderNotice_srcMActivityOid', 'MQS_TenderNotice', 'MPR_TenderNotice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_TenderNotice_status', 'MQS_TenderNotice', 'MPR_TenderNotice_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderNotice_voucherID', 'MQS_TenderNotice', 'MPR_TenderNotice_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderNotice', 'TenderNotice', 'TenderNotice', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderNotice', 'MUM_TenderNotice', 'MQS_TenderNotice');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderNotice_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderNotice'),
('MAA_TenderNotice_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderNotice'),
('MAA_TenderNotice_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderNotice'),
('MAA_TenderNotice_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderNotice'),
('MAA_TenderNotice_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderNotice'),
('MAA_TenderNotice_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderNotice'),
('MAA_TenderNotice_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderNotice'),
('MAA_TenderNotice_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderNotice'),
('MAA_TenderNotice_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderNotice'),
('MAA_TenderNotice_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderNotice'),
('MAA_TenderNotice_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderNotice');

-- TenderNotification (org.evlaren.purchasemanagement.tendermanagement.main.TenderNotificationMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderNotification', 'TenderNotification', 'TenderNotification', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderNotification', 'TenderNotification_default', 'TenderNotification默认方案', 1, 1, 1, 'MC_TenderNotification');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderNotification_voucherID', 'MQS_TenderNotification', 'MPR_TenderNotification_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderNotification_voucherDate', 'MQS_TenderNotification', 'MPR_TenderNotification_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderNotification_downloadIP', 'MQS_TenderNotification', 'MPR_TenderNotification_downloadIP', 'downloadIP', 'downloadIP', 1, 120, 3),
('MQR_TenderNotification_downloadTime', 'MQS_TenderNotification', 'MPR_TenderNotification_downloadTime', 'downloadTime', 'downloadTime', 1, 120, 4),
('MQR_TenderNotification_handler', 'MQS_TenderNotification', 'MPR_TenderNotification_handler', 'handler', 'handler', 1, 120, 5),
('MQR_TenderNotification_ifMarked', 'MQS_TenderNotification', 'MPR_TenderNotification_ifMarked', 'ifMarked', 'ifMarked', 1, 120, 6),
('MQR_TenderNotification_notification', 'MQS_TenderNotification', 'MPR_TenderNotification_notification', 'notification', 'notification', 1, 120, 7),
('MQR_TenderNotification_remark', 'MQS_TenderNotification', 'MPR_TenderNotification_remark', 'remark', 'remark', 1, 120, 8),
('MQR_TenderNotification_sendTime', 'MQS_TenderNotification', 'MPR_TenderNotification_sendTime', 'sendTime', 'sendTime', 1, 120, 9),
('MQR_TenderNotification_srcMActivityOid', 'MQS_TenderNotification', 'MPR_TenderNotification_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_TenderNotification_srcMClassOid', 'MQS_TenderNotification', 'MPR_TenderNotification_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_TenderNotification_srcVoucherID', 'MQS_TenderNotification', 'MPR_TenderNotification_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_TenderNotification_srcVoucherOid', 'MQS_TenderNotification', 'MPR_TenderNotification_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_TenderNotification_uploadTime', 'MQS_TenderNotification', 'MPR_TenderNotification_uploadTime', 'uploadTime', 'uploadTime', 1, 120, 14),
('MQR_TenderNotification_validTime', 'MQS_TenderNotification', 'MPR_TenderNotification_validTime', 'validTime', 'validTime', 1, 120, 15),
('MQR_TenderNotification_vocherSource', 'MQS_TenderNotification', 'MPR_TenderNotification_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_TenderNotification_gestor', 'MQS_TenderNotification', 'MPR_TenderNotification_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_TenderNotification_project', 'MQS_TenderNotification', 'MPR_TenderNotification_project', 'project', 'project', 1, 120, 18),
('MQR_TenderNotification_providerDirectory', 'MQS_TenderNotification', 'MPR_TenderNotification_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 120, 19),
('MQR_TenderNotification_purchaseProgramme', 'MQS_TenderNotification', 'MPR_TenderNotification_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 20),
('MQR_TenderNotification_status', 'MQS_TenderNotification', 'MPR_TenderNotification_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderNotification_voucherID', 'MQS_TenderNotification', 'MPR_TenderNotification_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderNotification', 'TenderNotification', 'TenderNotification', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderNotification', 'MUM_TenderNotification', 'MQS_TenderNotification');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderNotification_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderNotification'),
('MAA_TenderNotification_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderNotification'),
('MAA_TenderNotification_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderNotification'),
('MAA_TenderNotification_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderNotification'),
('MAA_TenderNotification_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderNotification'),
('MAA_TenderNotification_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderNotification'),
('MAA_TenderNotification_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderNotification'),
('MAA_TenderNotification_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderNotification'),
('MAA_TenderNotification_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderNotification'),
('MAA_TenderNotification_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderNotification'),
('MAA_TenderNotification_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderNotification');

-- TenderOpenning (org.evlaren.purchasemanagement.tendermanagement.main.TenderOpenningMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TenderOpenning', 'TenderOpenning', 'TenderOpenning', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderOpenning', 'TenderOpenning_default', 'TenderOpenning默认方案', 1, 1, 1, 'MC_TenderOpenning');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderOpenning_voucherID', 'MQS_TenderOpenning', 'MPR_TenderOpenning_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderOpenning_voucherDate', 'MQS_TenderOpenning', 'MPR_TenderOpenning_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderOpenning_bizDate', 'MQS_TenderOpenning', 'MPR_TenderOpenning_bizDate', 'bizDate', 'bizDate', 1, 120, 3),
('MQR_TenderOpenning_bizTime', 'MQS_TenderOpenning', 'MPR_TenderOpenning_bizTime', 'bizTime', 'bizTime', 1, 120, 4),
('MQR_TenderOpenning_handler', 'MQS_TenderOpenning', 'MPR_TenderOpenning_handler', 'handler', 'handler', 1, 120, 5),
('MQR_TenderOpenning_remark', 'MQS_TenderOpenning', 'MPR_TenderOpenning_remark', 'remark', 'remark', 1, 120, 6),
('MQR_TenderOpenning_srcMActivityOid', 'MQS_TenderOpenning', 'MPR_TenderOpenning_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_TenderOpenning_srcMClassOid', 'MQS_TenderOpenning', 'MPR_TenderOpenning_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_TenderOpenning_srcVoucherID', 'MQS_TenderOpenning', 'MPR_TenderOpenning_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_TenderOpenning_srcVoucherOid', 'MQS_TenderOpenning', 'MPR_TenderOpenning_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_TenderOpenning_techDate', 'MQS_TenderOpenning', 'MPR_TenderOpenning_techDate', 'techDate', 'techDate', 1, 120, 11),
('MQR_TenderOpenning_techTime', 'MQS_TenderOpenning', 'MPR_TenderOpenning_techTime', 'techTime', 'techTime', 1, 120, 12),
('MQR_TenderOpenning_validTime', 'MQS_TenderOpenning', 'MPR_TenderOpenning_validTime', 'validTime', 'validTime', 1, 120, 13),
('MQR_TenderOpenning_version', 'MQS_TenderOpenning', 'MPR_TenderOpenning_version', 'version', 'version', 1, 120, 14),
('MQR_TenderOpenning_vocherSource', 'MQS_TenderOpenning', 'MPR_TenderOpenning_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_TenderOpenning_bizGestor', 'MQS_TenderOpenning', 'MPR_TenderOpenning_bizGestor', 'bizGestor', 'bizGestor', 1, 120, 16),
('MQR_TenderOpenning_gestor', 'MQS_TenderOpenning', 'MPR_TenderOpenning_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_TenderOpenning_project', 'MQS_TenderOpenning', 'MPR_TenderOpenning_project', 'project', 'project', 1, 120, 18),
('MQR_TenderOpenning_purchaseProgramme', 'MQS_TenderOpenning', 'MPR_TenderOpenning_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 120, 19),
('MQR_TenderOpenning_techGestor', 'MQS_TenderOpenning', 'MPR_TenderOpenning_techGestor', 'techGestor', 'techGestor', 1, 120, 20),
('MQR_TenderOpenning_status', 'MQS_TenderOpenning', 'MPR_TenderOpenning_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderOpenning_voucherID', 'MQS_TenderOpenning', 'MPR_TenderOpenning_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TenderOpenning', 'TenderOpenning', 'TenderOpenning', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderOpenning', 'MUM_TenderOpenning', 'MQS_TenderOpenning');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TenderOpenning_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TenderOpenning'),
('MAA_TenderOpenning_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TenderOpenning');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_030_purchasemanagement', '030_purchasemanagement', '招采管理', '00010027', 0, 1, 27, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AptitudStickType', 'AptitudStickType', 'AptitudStickType', '000100270001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_AptitudStickType', NULL),
('MENU_BizItemType', 'BizItemType', 'BizItemType', '000100270002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_BizItemType', NULL),
('MENU_EvaluationMethod', 'EvaluationMethod', 'EvaluationMethod', '000100270003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_EvaluationMethod', NULL),
('MENU_ExegeticMarkedResult', 'ExegeticMarkedResult', 'ExegeticMarkedResult', '000100270004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ExegeticMarkedResult', NULL),
('MENU_ProductClassMnt', 'ProductClassMnt', 'ProductClass', '000100270005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProductClassMnt', NULL),
('MENU_ProductClassPrompt', 'ProductClassPrompt', 'ProductClass', '000100270006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProductClassPrompt', NULL),
('MENU_Product', 'Product', 'Product', '000100270007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_Product', NULL),
('MENU_PurchaseFormMnt', 'PurchaseFormMnt', 'PurchaseForm', '000100270008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchaseFormMnt', NULL),
('MENU_PurchaseSetting', 'PurchaseSetting', 'PurchaseSetting', '000100270009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchaseSetting', NULL),
('MENU_SupplierQualification', 'SupplierQualification', 'SupplierQualificationDirectory', '000100270010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_SupplierQualification', NULL),
('MENU_SupplierQualificationMnt', 'SupplierQualificationMnt', 'SupplierQualification', '000100270011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_SupplierQualificationMnt', NULL),
('MENU_SuppliersLevelMnt', 'SuppliersLevelMnt', 'SuppliersLevel', '000100270012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_SuppliersLevelMnt', NULL),
('MENU_TenderTemplate', 'TenderTemplate', 'TenderTemplate', '000100270013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderTemplate', NULL),
('MENU_TenderTypeMnt', 'TenderTypeMnt', 'TenderType', '000100270014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderTypeMnt', NULL),
('MENU_ContractPrompt', 'ContractPrompt', 'Contract', '000100270015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ContractPrompt', NULL),
('MENU_ContractPurchase', 'ContractPurchase', 'Contract', '000100270016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ContractPurchase', NULL),
('MENU_ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', '000100270017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ExegeticMarkedAuditing', NULL),
('MENU_TenderAgentApp', 'TenderAgentApp', 'TenderAgentApp', '000100270018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderAgentApp', NULL),
('MENU_TenderNoticeAuditing', 'TenderNoticeAuditing', 'TenderNoticeAuditing', '000100270019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderNoticeAuditing', NULL),
('MENU_AptitudEvaluateStick', 'AptitudEvaluateStick', 'AptitudEvaluate', '000100270020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_AptitudEvaluateStick', NULL),
('MENU_PerformEvaluate', 'PerformEvaluate', 'PerformEvaluate', '000100270021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PerformEvaluate', NULL),
('MENU_ProductPriceStick', 'ProductPriceStick', 'ProductPrice', '000100270022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProductPriceStick', NULL),
('MENU_ProviderClassStick', 'ProviderClassStick', 'ProviderClass', '000100270023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderClassStick', NULL),
('MENU_ProviderDirectoryStick', 'ProviderDirectoryStick', 'ProviderDirectory', '000100270024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderDirectoryStick', NULL),
('MENU_ProviderRankEvaluate', 'ProviderRankEvaluate', 'ProviderRankEvaluate', '000100270025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderRankEvaluate', NULL),
('MENU_ProviderRecommend', 'ProviderRecommend', 'ProviderRecommend', '000100270026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderRecommend', NULL),
('MENU_AptitudEvaluateOnline', 'AptitudEvaluateOnline', 'AptitudEvaluateOnline', '000100270027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_AptitudEvaluateOnline', NULL),
('MENU_BuyerCategory', 'BuyerCategory', 'BuyerCategory', '000100270028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_BuyerCategory', NULL),
('MENU_EngineeringProperties', 'EngineeringProperties', 'EngineeringProperties', '000100270029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_EngineeringProperties', NULL),
('MENU_BizItem', 'BizItem', 'BizItem', '000100270030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_BizItem', NULL),
('MENU_DirectPurchaseApply', 'DirectPurchaseApply', 'DirectPurchaseApply', '000100270031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_DirectPurchaseApply', NULL),
('MENU_OpenTenderProportionAnalysis', 'OpenTenderProportionAnalysis', 'OpenTenderProportionAnalysis', '000100270032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_VirtualMain', NULL),
('MENU_ProviderProcureBook', 'ProviderProcureBook', 'PurchaseProgramme', '000100270033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderProcureBook', NULL),
('MENU_PurchaseAmountDifference', 'PurchaseAmountDifference', 'PurchaseAmountDifference', '000100270034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_VirtualMain', NULL),
('MENU_PurchasePlan', 'PurchasePlan', 'PurchasePlan', '000100270035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchasePlan', NULL),
('MENU_PurchasePlanQQuery', 'PurchasePlanQQuery', 'PurchasePlan', '000100270036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchasePlanQQuery', NULL),
('MENU_ManagerPurchaseProgramme', 'ManagerPurchaseProgramme', 'PurchaseProgramme', '000100270037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ManagerPurchaseProgramme', NULL),
('MENU_PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', '000100270038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchaseProgrammeEdit', NULL),
('MENU_PurchaseProgramme', 'PurchaseProgramme', 'PurchaseProgramme', '000100270039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchaseProgramme', NULL),
('MENU_TenderPurchaseProgrammeQuery', 'TenderPurchaseProgrammeQuery', 'PurchaseProgramme', '000100270040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderPurchaseProgrammeQuery', NULL),
('MENU_PurchaseLedger', 'PurchaseLedger', 'PurchasePlan', '000100270041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_PurchaseLedger', NULL),
('MENU_SupplierLedger', 'SupplierLedger', '供应商台账', '000100270042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_SupplierLedger', NULL),
('MENU_DecideMarkedStick', 'DecideMarkedStick', 'DecideMarked', '000100270043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_DecideMarkedStick', NULL),
('MENU_ExegeticMarkedStick', 'ExegeticMarkedStick', 'ExegeticMarked', '000100270044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ExegeticMarkedStick', NULL),
('MENU_FailMarked', 'FailMarked', 'FailMarked', '000100270045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_FailMarked', NULL),
('MENU_MarkedCloseStick', 'MarkedCloseStick', 'MarkedClose', '000100270046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_MarkedCloseStick', NULL),
('MENU_OtherFileStick', 'OtherFileStick', 'OtherFiles', '000100270047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_OtherFileStick', NULL),
('MENU_OutMarkedStick', 'OutMarkedStick', 'OutMarkedContorl', '000100270048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_OutMarkedStick', NULL),
('MENU_ProviderTender', 'ProviderTender', 'ProviderTender', '000100270049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderTender', NULL),
('MENU_ProviderTenderQuestion', 'ProviderTenderQuestion', 'ProviderTenderQuestion', '000100270050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_ProviderTenderQuestion', NULL),
('MENU_SendMarkedStick', 'SendMarkedStick', 'SendMarked', '000100270051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_SendMarkedStick', NULL),
('MENU_SupplierQualificationPredict', 'SupplierQualificationPredict', 'SupplierQualificationPredict', '000100270052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_SupplierQualificationPredict', NULL),
('MENU_TenderAnswer', 'TenderAnswer', 'TenderAnswer', '000100270053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderAnswer', NULL),
('MENU_TenderChangeTime', 'TenderChangeTime', 'TenderChangeTime', '000100270054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderChangeTime', NULL),
('MENU_TenderExegetic', 'TenderExegetic', 'TenderExegetic', '000100270055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderExegetic', NULL),
('MENU_TenderExegeticOnline', 'TenderExegeticOnline', 'TenderExegeticOnline', '000100270056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderExegeticOnline', NULL),
('MENU_TenderFile', 'TenderFile', 'TenderFile', '000100270057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderFile', NULL),
('MENU_TenderFileManagement', 'TenderFileManagement', 'TenderFile', '000100270058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderFileManagement', NULL),
('MENU_TenderFiles', 'TenderFiles', 'TenderFiles', '000100270059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderFiles', NULL),
('MENU_TenderGiveup', 'TenderGiveup', 'TenderGiveup', '000100270060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderGiveup', NULL),
('MENU_TenderNegotiation', 'TenderNegotiation', 'TenderNegotiation', '000100270061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderNegotiation', NULL),
('MENU_TenderNotice', 'TenderNotice', 'TenderNotice', '000100270062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderNotice', NULL),
('MENU_TenderNotification', 'TenderNotification', 'TenderNotification', '000100270063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderNotification', NULL),
('MENU_TenderOpenning', 'TenderOpenning', 'TenderOpenning', '000100270064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_030_purchasemanagement', 'MA_TenderOpenning', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_dealManager', 'dealManager', 'dealManager', 'dealManager', 0, 0, NULL),
('MAC_showBuckleNumericView', 'showBuckleNumericView', '查看供应商扣分明细', 'showBuckleNumericView', 0, 0, NULL),
('MAC_viewProvider', 'viewProvider', 'viewProvider', 'viewProvider', 0, 0, NULL),
('MAC_reloadProvider', 'reloadProvider', 'reloadProvider', 'reloadProvider', 0, 0, NULL),
('MAC_showInformationQuery', 'showInformationQuery', 'showInformationQuery', 'showInformationQuery', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_ManagerPurchaseProgramme_dealManager', 12, 0, 1, 1, 'MAC_dealManager', 'MUM_ManagerPurchaseProgramme'),
('MAA_ProviderDirectoryStick_showBuckleNumericView', 12, 0, 1, 1, 'MAC_showBuckleNumericView', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderDirectoryStick_viewProvider', 13, 0, 1, 1, 'MAC_viewProvider', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderRankEvaluate_showBuckleNumericView', 12, 0, 1, 1, 'MAC_showBuckleNumericView', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRecommend_reloadProvider', 12, 0, 1, 1, 'MAC_reloadProvider', 'MUM_ProviderRecommend'),
('MAA_SupplierLedger_showBuckleNumericView', 12, 0, 1, 1, 'MAC_showBuckleNumericView', 'MUM_SupplierLedger'),
('MAA_SupplierLedger_viewProvider', 13, 0, 1, 1, 'MAC_viewProvider', 'MUM_SupplierLedger'),
('MAA_TenderPurchaseProgrammeQuery_showInformationQuery', 12, 0, 1, 1, 'MAC_showInformationQuery', 'MUM_TenderPurchaseProgrammeQuery');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model). Field
-- events (MUIEvent of the value-changed kind on the UI item of the field they follow) post the form when their field changes
-- and the code answers the form as it filled it: the direct purchase's programme (getPurchaseInfo: its plan as the purchase
-- apply), the bid result audit's notice audit (its agent application), the tender plan's proposed form (its purchase form),
-- the agent application's plan (its project), the tender file's purchase apply (its bidding info), the tender notice's plan
-- (its form, type, catalog, project, maker) and the notice audit's plan (its agent application). Where the screen's UI main
-- has a UI of type 1 (the line grids' UIs of DirectPurchaseApply, TenderFile and TenderNotice, which JqGridUtils.getTableMUIItem
-- takes as the first of that type) the item is put on it, else on an event-carrier UI. The bid result's and the tender
-- opening's page of a picked row (showInformationPage), the bid issue's adjust (the picked row opened for editing with its
-- bidders' states refreshed) and the products' queryAll are list buttons. The process pages the purchase programme's node map
-- links, the pickers, the tree nodes and what the code cannot run have none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_showInformationPage', 'showInformationPage', 'showInformationPage', 'showInformationPage', 0, 0, NULL),
('MAC_adjust', 'adjust', 'adjust', 'adjust', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ExegeticMarkedStick_showInformationPage', 30, 0, 1, 1, 'MAC_showInformationPage', 'MUM_ExegeticMarkedStick', NULL),
('MAA_TenderOpenning_showInformationPage', 30, 0, 1, 1, 'MAC_showInformationPage', 'MUM_TenderOpenning', NULL),
('MAA_OutMarkedStick_adjust', 30, 0, 1, 1, 'MAC_adjust', 'MUM_OutMarkedStick', NULL),
('MAA_Product_queryAll', 30, 0, 1, 1, 'MAC_queryAll', 'MUM_Product', NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ExegeticMarkedAuditing_events', 'ExegeticMarkedAuditing_events', 'ExegeticMarkedAuditing 字段事件', 1, 0, NULL, 'MUM_ExegeticMarkedAuditing'),
('MUI_PurchasePlan_events', 'PurchasePlan_events', 'PurchasePlan 字段事件', 1, 0, NULL, 'MUM_PurchasePlan'),
('MUI_TenderAgentApp_events', 'TenderAgentApp_events', 'TenderAgentApp 字段事件', 1, 0, NULL, 'MUM_TenderAgentApp'),
('MUI_TenderNoticeAuditing_events', 'TenderNoticeAuditing_events', 'TenderNoticeAuditing 字段事件', 1, 0, NULL, 'MUM_TenderNoticeAuditing');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_DirectPurchaseApply_purchaseProg', 'purchaseProgramme', 1, '招标策划方案', 'oprValueObject.purchaseProgramme', 'MPR_DirectPurchaseApply_purchaseProgramme', 7, 0, 0, 'MUI_DirectPurchaseApply_lines'),
('MUII_ExegeticMarkedAuditing_tenderNotice', 'tenderNoticeAuditing', 1, 'tenderNoticeAuditing', 'oprValueObject.tenderNoticeAuditing', 'MPR_ExegeticMarkedAuditing_tenderNoticeAuditing', 7, 0, 0, 'MUI_ExegeticMarkedAuditing_events'),
('MUII_PurchasePlan_proposedProcurementD', 'proposedProcurementD', 1, 'proposedProcurementD', 'oprValueObject.proposedProcurementD', 'MPR_PurchasePlan_proposedProcurementD', 7, 0, 0, 'MUI_PurchasePlan_events'),
('MUII_TenderAgentApp_purchasePlan', 'purchasePlan', 1, 'purchasePlan', 'oprValueObject.purchasePlan', 'MPR_TenderAgentApp_purchasePlan', 7, 0, 0, 'MUI_TenderAgentApp_events'),
('MUII_TenderFile_purchaseApply', 'purchaseApply', 1, 'purchaseApply', 'oprValueObject.purchaseApply', 'MPR_TenderFileNew_purchaseApply', 7, 0, 0, 'MUI_TenderFileListLine'),
('MUII_TenderNotice_purchasePlan', 'purchasePlan', 1, 'purchasePlan', 'oprValueObject.purchasePlan', 'MPR_TenderNotice_purchasePlan', 7, 0, 0, 'MUI_TenderNoticeSupplierLine'),
('MUII_TenderNoticeAuditing_purchasePlan', 'purchasePlan', 1, 'purchasePlan', 'oprValueObject.purchasePlan', 'MPR_TenderNoticeAuditing_purchasePlan', 7, 0, 0, 'MUI_TenderNoticeAuditing_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_DirectPurchaseApply_getPurchaseInfo', 'getPurchaseInfo', 'getPurchaseInfo', 1),
('MUE_ExegeticMarkedAuditing_changeTNAudit', 'changeTenderNoticeAuditing', 'changeTenderNoticeAuditing', 1),
('MUE_PurchasePlan_changePurchaseForm', 'changePurchaseForm', 'changePurchaseForm', 1),
('MUE_TenderAgentApp_getPuchasePlanInfo', 'getPuchasePlanInfo', 'getPuchasePlanInfo', 1),
('MUE_TenderFile_changeTenderInfo', 'changeTenderInfo', 'changeTenderInfo', 1),
('MUE_TenderNotice_getPurchasePlanChange', 'getPurchasePlanChange', 'getPurchasePlanChange', 1),
('MUE_TenderNoticeAuditing_changePPlan', 'changePurchasePlan', 'changePurchasePlan', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_DirectPurchaseApply_getPurchaseInfo_purchaseProgramme', 'MUII_DirectPurchaseApply_purchaseProg', 'MUE_DirectPurchaseApply_getPurchaseInfo'),
('MUER_ExegeticMarkedAuditing_changeTNAudit_tenderNoticeAuditing', 'MUII_ExegeticMarkedAuditing_tenderNotice', 'MUE_ExegeticMarkedAuditing_changeTNAudit'),
('MUER_PurchasePlan_changePurchaseForm_proposedProcurementD', 'MUII_PurchasePlan_proposedProcurementD', 'MUE_PurchasePlan_changePurchaseForm'),
('MUER_TenderAgentApp_getPuchasePlanInfo_purchasePlan', 'MUII_TenderAgentApp_purchasePlan', 'MUE_TenderAgentApp_getPuchasePlanInfo'),
('MUER_TenderFile_changeTenderInfo_purchaseApply', 'MUII_TenderFile_purchaseApply', 'MUE_TenderFile_changeTenderInfo'),
('MUER_TenderNotice_getPurchasePlanChange_purchasePlan', 'MUII_TenderNotice_purchasePlan', 'MUE_TenderNotice_getPurchasePlanChange'),
('MUER_TenderNoticeAuditing_changePPlan_purchasePlan', 'MUII_TenderNoticeAuditing_purchasePlan', 'MUE_TenderNoticeAuditing_changePPlan');
