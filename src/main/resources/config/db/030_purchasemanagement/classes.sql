-- Class metadata of 030_purchasemanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_purchasemanagement', 'purchasemanagement', 'purchasemanagement', 'purchasemanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement', 'org.evlaren.purchasemanagement', 'purchasemanagement', '1025', 'MP_purchasemanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement_basismaterial', 'org.evlaren.purchasemanagement.basismaterial', 'basismaterial', '10250001', 'MP_purchasemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement_entrusttendermanagement', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'entrusttendermanagement', '10250002', 'MP_purchasemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement_pck_bd_provider', 'org.evlaren.purchasemanagement.pck_bd_provider', 'pck_bd_provider', '10250003', 'MP_purchasemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement_purchaseplan', 'org.evlaren.purchasemanagement.purchaseplan', 'purchaseplan', '10250004', 'MP_purchasemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'purchaseprogrammemanagement', '10250005', 'MP_purchasemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_purchasemanagement_tendermanagement', 'org.evlaren.purchasemanagement.tendermanagement', 'tendermanagement', '10250006', 'MP_purchasemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AptitudStickType', 'AptitudStickType', 'AptitudStickType', 'org.evlaren.purchasemanagement.basismaterial', 'TAPTITUDSTICKTYPE', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AptitudStickType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_interiorerformStick', 'interiorerformStick', 'interiorerformStick', 1, 0, 1, 0, 1, 'FINTERIORERFORMSTICK', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AptitudStickType'),
('MPR_AptitudStickType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AptitudStickType_creator', 'MC_AptitudStickType'),
('MPR_AptitudStickType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AptitudStickType_company', 'MC_AptitudStickType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BizItemType', 'BizItemType', 'BizItemType', 'org.evlaren.purchasemanagement.basismaterial', 'TBIZITEMTYPE', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BizItemType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BizItemType'),
('MPR_BizItemType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BizItemType_creator', 'MC_BizItemType'),
('MPR_BizItemType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BizItemType_company', 'MC_BizItemType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BuyerCategory', 'BuyerCategory', 'BuyerCategory', 'org.evlaren.purchasemanagement.basismaterial', 'TBUYERCATEGORY', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BuyerCategory_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BuyerCategory'),
('MPR_BuyerCategory_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BuyerCategory_creator', 'MC_BuyerCategory'),
('MPR_BuyerCategory_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BuyerCategory_company', 'MC_BuyerCategory');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EngineeringProperties', 'EngineeringProperties', 'EngineeringProperties', 'org.evlaren.purchasemanagement.basismaterial', 'TENGINEERINGPROPERTIES', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EngineeringProperties_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EngineeringProperties_creator', 'MC_EngineeringProperties'),
('MPR_EngineeringProperties_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EngineeringProperties_company', 'MC_EngineeringProperties');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EvaluationMethod', 'EvaluationMethod', 'EvaluationMethod', 'org.evlaren.purchasemanagement.basismaterial', 'TEVALUATIONMETHOD', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EvaluationMethod_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EvaluationMethod_creator', 'MC_EvaluationMethod'),
('MPR_EvaluationMethod_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EvaluationMethod_company', 'MC_EvaluationMethod');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExegeticMarkedResult', 'ExegeticMarkedResult', 'ExegeticMarkedResult', 'org.evlaren.purchasemanagement.basismaterial', 'TEXEGETICMARKEDRESULT', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticMarkedResult_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_produceUnit', 'produceUnit', 'produceUnit', 1, 0, 1, 0, 1, 'FPRODUCEUNIT', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExegeticMarkedResult_creator', 'MC_ExegeticMarkedResult'),
('MPR_ExegeticMarkedResult_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExegeticMarkedResult_company', 'MC_ExegeticMarkedResult');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductClass', 'ProductClass', 'ProductClass', 'org.evlaren.purchasemanagement.basismaterial', 'TPRODUCTCLASS', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductClass_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_ProductClass'),
('MPR_ProductClass_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductClass_creator', 'MC_ProductClass'),
('MPR_ProductClass_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductClass_company', 'MC_ProductClass');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Product', 'Product', 'Product', 'org.evlaren.purchasemanagement.basismaterial', 'TPRODUCT', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Product_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Product'),
('MPR_Product_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Product'),
('MPR_Product_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Product'),
('MPR_Product_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Product'),
('MPR_Product_basisPrice', 'basisPrice', 'basisPrice', 1, 0, 1, 0, 1, 'FBASISPRICE', 0, 0, NULL, 'MC_Product'),
('MPR_Product_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Product'),
('MPR_Product_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Product'),
('MPR_Product_format', 'format', 'format', 1, 0, 1, 0, 1, 'FFORMAT', 0, 0, NULL, 'MC_Product'),
('MPR_Product_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_Product_measureUnit', 'MC_Product'),
('MPR_Product_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Product'),
('MPR_Product_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, 'MR_Product_productClass', 'MC_Product'),
('MPR_Product_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Product'),
('MPR_Product_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Product_creator', 'MC_Product'),
('MPR_Product_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Product_company', 'MC_Product');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseForm', 'PurchaseForm', 'PurchaseForm', 'org.evlaren.purchasemanagement.basismaterial', 'TPURCHASEFORM', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseForm_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_PurchaseForm'),
('MPR_PurchaseForm_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseForm_creator', 'MC_PurchaseForm'),
('MPR_PurchaseForm_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseForm_company', 'MC_PurchaseForm');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseSettingNodeLine', 'PurchaseSettingNodeLine', 'PurchaseSettingNodeLine', 'org.evlaren.purchasemanagement.basismaterial', 'TPURCHASESETTINGNODELINE', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseSettingNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_bidinviting', 'bidinviting', 'bidinviting', 1, 0, 1, 0, 1, 'FBIDINVITING', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_direct', 'direct', 'direct', 1, 0, 1, 0, 1, 'FDIRECT', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PurchaseSettingNodeLine_parent', 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_step', 'step', 'step', 1, 0, 1, 0, 1, 'FSTEP', 0, 0, NULL, 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseSettingNodeLine_creator', 'MC_PurchaseSettingNodeLine'),
('MPR_PurchaseSettingNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseSettingNodeLine_company', 'MC_PurchaseSettingNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseSetting', 'PurchaseSetting', 'PurchaseSetting', 'org.evlaren.purchasemanagement.basismaterial', 'TPURCHASESETTING', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseSetting_attachments', 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_canAssociatedContract', 'canAssociatedContract', 'canAssociatedContract', 1, 0, 1, 0, 1, 'FCANASSOCIATEDCONTRACT', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_decideMarkedCanAddSupplier', 'decideMarkedCanAddSupplier', 'decideMarkedCanAddSupplier', 1, 0, 1, 0, 1, 'FDECIDEMARKEDCANADDSUPPLIER', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_evaluationType', 'evaluationType', 'evaluationType', 1, 0, 1, 0, 1, 'FEVALUATIONTYPE', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_exegeticMarkedCanAddSupplier', 'exegeticMarkedCanAddSupplier', 'exegeticMarkedCanAddSupplier', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDCANADDSUPPLIER', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_exegeticMarkedCanProduceUnit', 'exegeticMarkedCanProduceUnit', 'exegeticMarkedCanProduceUnit', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDCANPRODUCEUNIT', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_exegeticMarkedChangeUser', 'exegeticMarkedChangeUser', 'exegeticMarkedChangeUser', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDCHANGEUSER', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteDecideB', 'inviteDecideB', 'inviteDecideB', 1, 0, 1, 0, 1, 'FINVITEDECIDEB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteDecideK', 'inviteDecideK', 'inviteDecideK', 1, 0, 1, 0, 1, 'FINVITEDECIDEK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteExegeticB', 'inviteExegeticB', 'inviteExegeticB', 1, 0, 1, 0, 1, 'FINVITEEXEGETICB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteExegeticK', 'inviteExegeticK', 'inviteExegeticK', 1, 0, 1, 0, 1, 'FINVITEEXEGETICK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteOutMarkedB', 'inviteOutMarkedB', 'inviteOutMarkedB', 1, 0, 1, 0, 1, 'FINVITEOUTMARKEDB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteOutMarkedK', 'inviteOutMarkedK', 'inviteOutMarkedK', 1, 0, 1, 0, 1, 'FINVITEOUTMARKEDK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_invitePredictB', 'invitePredictB', 'invitePredictB', 1, 0, 1, 0, 1, 'FINVITEPREDICTB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_invitePredictK', 'invitePredictK', 'invitePredictK', 1, 0, 1, 0, 1, 'FINVITEPREDICTK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteSendB', 'inviteSendB', 'inviteSendB', 1, 0, 1, 0, 1, 'FINVITESENDB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteSendK', 'inviteSendK', 'inviteSendK', 1, 0, 1, 0, 1, 'FINVITESENDK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteTenderFileB', 'inviteTenderFileB', 'inviteTenderFileB', 1, 0, 1, 0, 1, 'FINVITETENDERFILEB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_inviteTenderFileK', 'inviteTenderFileK', 'inviteTenderFileK', 1, 0, 1, 0, 1, 'FINVITETENDERFILEK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_mustCompileTenderDocument', 'mustCompileTenderDocument', 'mustCompileTenderDocument', 1, 0, 1, 0, 1, 'FMUSTCOMPILETENDERDOCUMENT', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_mustPreQualification', 'mustPreQualification', 'mustPreQualification', 1, 0, 1, 0, 1, 'FMUSTPREQUALIFICATION', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openDecideB', 'openDecideB', 'openDecideB', 1, 0, 1, 0, 1, 'FOPENDECIDEB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openDecideK', 'openDecideK', 'openDecideK', 1, 0, 1, 0, 1, 'FOPENDECIDEK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openExegeticB', 'openExegeticB', 'openExegeticB', 1, 0, 1, 0, 1, 'FOPENEXEGETICB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openExegeticK', 'openExegeticK', 'openExegeticK', 1, 0, 1, 0, 1, 'FOPENEXEGETICK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openOutMarkedB', 'openOutMarkedB', 'openOutMarkedB', 1, 0, 1, 0, 1, 'FOPENOUTMARKEDB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openOutMarkedK', 'openOutMarkedK', 'openOutMarkedK', 1, 0, 1, 0, 1, 'FOPENOUTMARKEDK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openPredictB', 'openPredictB', 'openPredictB', 1, 0, 1, 0, 1, 'FOPENPREDICTB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openPredictK', 'openPredictK', 'openPredictK', 1, 0, 1, 0, 1, 'FOPENPREDICTK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openSendB', 'openSendB', 'openSendB', 1, 0, 1, 0, 1, 'FOPENSENDB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openSendK', 'openSendK', 'openSendK', 1, 0, 1, 0, 1, 'FOPENSENDK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openTenderFileB', 'openTenderFileB', 'openTenderFileB', 1, 0, 1, 0, 1, 'FOPENTENDERFILEB', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_openTenderFileK', 'openTenderFileK', 'openTenderFileK', 1, 0, 1, 0, 1, 'FOPENTENDERFILEK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_outMarkedlCanAddSupplier', 'outMarkedlCanAddSupplier', 'outMarkedlCanAddSupplier', 1, 0, 1, 0, 1, 'FOUTMARKEDLCANADDSUPPLIER', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_purchaseSettingNodeLine', 'purchaseSettingNodeLine', 'purchaseSettingNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseSetting_purchaseSettingNodeLine', 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_registerPurchaseScheme', 'registerPurchaseScheme', 'registerPurchaseScheme', 1, 0, 1, 0, 1, 'FREGISTERPURCHASESCHEME', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_sendMarkedCanAddSupplier', 'sendMarkedCanAddSupplier', 'sendMarkedCanAddSupplier', 1, 0, 1, 0, 1, 'FSENDMARKEDCANADDSUPPLIER', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_useContractPlan', 'useContractPlan', 'useContractPlan', 1, 0, 1, 0, 1, 'FUSECONTRACTPLAN', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_usePortal', 'usePortal', 'usePortal', 1, 0, 1, 0, 1, 'FUSEPORTAL', 0, 0, NULL, 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseSetting_creator', 'MC_PurchaseSetting'),
('MPR_PurchaseSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseSetting_company', 'MC_PurchaseSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierQualificationDirectory', 'SupplierQualificationDirectory', 'SupplierQualificationDirectory', 'org.evlaren.purchasemanagement.basismaterial', 'TSUPPLIERQUALIFICATIONDIRECTORY', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierQualificationDirectory_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_supplierQualification', 'supplierQualification', 'supplierQualification', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATION', 0, 0, 'MR_SupplierQualificationDirectory_supplierQualification', 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierQualificationDirectory_creator', 'MC_SupplierQualificationDirectory'),
('MPR_SupplierQualificationDirectory_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierQualificationDirectory_company', 'MC_SupplierQualificationDirectory');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierQualification', 'SupplierQualification', 'SupplierQualification', 'org.evlaren.purchasemanagement.basismaterial', 'TSUPPLIERQUALIFICATION', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierQualification_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_SupplierQualification'),
('MPR_SupplierQualification_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierQualification_creator', 'MC_SupplierQualification'),
('MPR_SupplierQualification_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierQualification_company', 'MC_SupplierQualification');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SuppliersLevel', 'SuppliersLevel', 'SuppliersLevel', 'org.evlaren.purchasemanagement.basismaterial', 'TSUPPLIERSLEVEL', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SuppliersLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_hardcore', 'hardcore', 'hardcore', 1, 0, 1, 0, 1, 'FHARDCORE', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_qualified', 'qualified', 'qualified', 1, 0, 1, 0, 1, 'FQUALIFIED', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SuppliersLevel_creator', 'MC_SuppliersLevel'),
('MPR_SuppliersLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SuppliersLevel_company', 'MC_SuppliersLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TemplateAnnex', 'TemplateAnnex', 'TemplateAnnex', 'org.evlaren.purchasemanagement.basismaterial', 'TTEMPLATEANNEX', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TemplateAnnex_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TemplateAnnex_parent', 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TemplateAnnex_voucher', 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TemplateAnnex_creator', 'MC_TemplateAnnex'),
('MPR_TemplateAnnex_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TemplateAnnex_company', 'MC_TemplateAnnex');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TemplateFile', 'TemplateFile', 'TemplateFile', 'org.evlaren.purchasemanagement.basismaterial', 'TTEMPLATEFILE', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TemplateFile_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TemplateFile_parent', 'MC_TemplateFile'),
('MPR_TemplateFile_templateName', 'templateName', 'templateName', 1, 0, 1, 0, 1, 'FTEMPLATENAME', 0, 0, NULL, 'MC_TemplateFile'),
('MPR_TemplateFile_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TemplateFile_creator', 'MC_TemplateFile'),
('MPR_TemplateFile_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TemplateFile_company', 'MC_TemplateFile');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderTemplate', 'TenderTemplate', 'TenderTemplate', 'org.evlaren.purchasemanagement.basismaterial', 'TTENDERTEMPLATE', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderTemplate'),
('MPR_TenderTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderTemplate'),
('MPR_TenderTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderTemplate'),
('MPR_TenderTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderTemplate'),
('MPR_TenderTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderTemplate_attachments', 'MC_TenderTemplate'),
('MPR_TenderTemplate_templateAnnex', 'templateAnnex', 'templateAnnex', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderTemplate_templateAnnex', 'MC_TenderTemplate'),
('MPR_TenderTemplate_templateFile', 'templateFile', 'templateFile', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderTemplate_templateFile', 'MC_TenderTemplate'),
('MPR_TenderTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderTemplate_creator', 'MC_TenderTemplate'),
('MPR_TenderTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderTemplate_company', 'MC_TenderTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderType', 'TenderType', 'TenderType', 'org.evlaren.purchasemanagement.basismaterial', 'TTENDERTYPE', 'MK_org_evlaren_purchasemanagement_basismaterial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderType'),
('MPR_TenderType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderType_creator', 'MC_TenderType'),
('MPR_TenderType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderType_company', 'MC_TenderType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BlockedBidderList', 'BlockedBidderList', 'BlockedBidderList', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TBLOCKEDBIDDERLIST', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BlockedBidderList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_bidderName', 'bidderName', 'bidderName', 1, 0, 1, 0, 1, 'FBIDDERNAME', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_compositeScore', 'compositeScore', 'compositeScore', 1, 0, 1, 0, 1, 'FCOMPOSITESCORE', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BlockedBidderList_parent', 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_quotation', 'quotation', 'quotation', 1, 0, 1, 0, 1, 'FQUOTATION', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BlockedBidderList_creator', 'MC_BlockedBidderList'),
('MPR_BlockedBidderList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BlockedBidderList_company', 'MC_BlockedBidderList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExegeticMarkedAuditingLine', 'ExegeticMarkedAuditingLine', 'ExegeticMarkedAuditingLine', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TEXEGETICMARKEDAUDITINGLINE', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticMarkedAuditingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ExegeticMarkedAuditingLine_parent', 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ExegeticMarkedAuditingLine_voucher', 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExegeticMarkedAuditingLine_creator', 'MC_ExegeticMarkedAuditingLine'),
('MPR_ExegeticMarkedAuditingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExegeticMarkedAuditingLine_company', 'MC_ExegeticMarkedAuditingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 'ExegeticMarkedAuditing', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TEXEGETICMARKEDAUDITING', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticMarkedAuditing_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_agent', 'agent', 'agent', 1, 0, 1, 0, 1, 'FAGENT', 0, 0, 'MR_ExegeticMarkedAuditing_agent', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarkedAuditing_attachments', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_blockedBidderList', 'blockedBidderList', 'blockedBidderList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarkedAuditing_blockedBidderList', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 0, 1, 0, 1, 'FEVALUATIONMETHOD', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_exegeticMarkedAuditingLine', 'exegeticMarkedAuditingLine', 'exegeticMarkedAuditingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarkedAuditing_exegeticMarkedAuditingLine', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ExegeticMarkedAuditing_gestor', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_openingPlace', 'openingPlace', 'openingPlace', 1, 0, 1, 0, 1, 'FOPENINGPLACE', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_openingResult', 'openingResult', 'openingResult', 1, 0, 1, 0, 1, 'FOPENINGRESULT', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_openingTime', 'openingTime', 'openingTime', 1, 0, 1, 0, 1, 'FOPENINGTIME', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_pitchProvider', 'pitchProvider', 'pitchProvider', 1, 0, 1, 0, 1, 'FPITCHPROVIDER', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_pitchProviderPrice', 'pitchProviderPrice', 'pitchProviderPrice', 1, 0, 1, 0, 1, 'FPITCHPROVIDERPRICE', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ExegeticMarkedAuditing_project', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, 'MR_ExegeticMarkedAuditing_purchasePlan', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_ExegeticMarkedAuditing_supplier', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_tenderAgentApp', 'tenderAgentApp', 'tenderAgentApp', 1, 0, 1, 0, 1, 'FTENDERAGENTAPP', 0, 0, 'MR_ExegeticMarkedAuditing_tenderAgentApp', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_tenderNoticeAuditing', 'tenderNoticeAuditing', 'tenderNoticeAuditing', 1, 0, 1, 0, 1, 'FTENDERNOTICEAUDITING', 0, 0, 'MR_ExegeticMarkedAuditing_tenderNoticeAuditing', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExegeticMarkedAuditing_creator', 'MC_ExegeticMarkedAuditing'),
('MPR_ExegeticMarkedAuditing_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExegeticMarkedAuditing_company', 'MC_ExegeticMarkedAuditing');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderAgentAppLine', 'TenderAgentAppLine', 'TenderAgentAppLine', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TTENDERAGENTAPPLINE', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderAgentAppLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderAgentAppLine_parent', 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TenderAgentAppLine_voucher', 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderAgentAppLine_creator', 'MC_TenderAgentAppLine'),
('MPR_TenderAgentAppLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderAgentAppLine_company', 'MC_TenderAgentAppLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderAgentApp', 'TenderAgentApp', 'TenderAgentApp', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TTENDERAGENTAPP', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderAgentApp_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_agent', 'agent', 'agent', 1, 0, 1, 0, 1, 'FAGENT', 0, 0, 'MR_TenderAgentApp_agent', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_agentForm', 'agentForm', 'agentForm', 1, 0, 1, 0, 1, 'FAGENTFORM', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_agentName', 'agentName', 'agentName', 1, 0, 1, 0, 1, 'FAGENTNAME', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderAgentApp_attachments', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_entrustForm', 'entrustForm', 'entrustForm', 1, 0, 1, 0, 1, 'FENTRUSTFORM', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_entrustName', 'entrustName', 'entrustName', 1, 0, 1, 0, 1, 'FENTRUSTNAME', 0, 0, 'MR_TenderAgentApp_entrustName', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderAgentApp_gestor', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_produceDate', 'produceDate', 'produceDate', 1, 0, 1, 0, 1, 'FPRODUCEDATE', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderAgentApp_project', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, 'MR_TenderAgentApp_purchasePlan', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_TenderAgentApp_supplier', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_tenderAgentAppLine', 'tenderAgentAppLine', 'tenderAgentAppLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderAgentApp_tenderAgentAppLine', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderAgentApp_creator', 'MC_TenderAgentApp'),
('MPR_TenderAgentApp_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderAgentApp_company', 'MC_TenderAgentApp');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNoticeAuditingLine', 'TenderNoticeAuditingLine', 'TenderNoticeAuditingLine', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TTENDERNOTICEAUDITINGLINE', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNoticeAuditingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderNoticeAuditingLine_parent', 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TenderNoticeAuditingLine_voucher', 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNoticeAuditingLine_creator', 'MC_TenderNoticeAuditingLine'),
('MPR_TenderNoticeAuditingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNoticeAuditingLine_company', 'MC_TenderNoticeAuditingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNoticeAuditing', 'TenderNoticeAuditing', 'TenderNoticeAuditing', 'org.evlaren.purchasemanagement.entrusttendermanagement', 'TTENDERNOTICEAUDITING', 'MK_org_evlaren_purchasemanagement_entrusttendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNoticeAuditing_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNoticeAuditing_attachments', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_calibrationisi', 'calibrationisi', 'calibrationisi', 1, 0, 1, 0, 1, 'FCALIBRATIONISI', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderNoticeAuditing_gestor', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_openingResult', 'openingResult', 'openingResult', 1, 0, 1, 0, 1, 'FOPENINGRESULT', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderNoticeAuditing_project', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, 'MR_TenderNoticeAuditing_purchasePlan', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_tenderAgentApp', 'tenderAgentApp', 'tenderAgentApp', 1, 0, 1, 0, 1, 'FTENDERAGENTAPP', 0, 0, 'MR_TenderNoticeAuditing_tenderAgentApp', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_tenderNoticeAuditingLine', 'tenderNoticeAuditingLine', 'tenderNoticeAuditingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNoticeAuditing_tenderNoticeAuditingLine', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNoticeAuditing_creator', 'MC_TenderNoticeAuditing'),
('MPR_TenderNoticeAuditing_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNoticeAuditing_company', 'MC_TenderNoticeAuditing');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AptitudEvaluateLine', 'AptitudEvaluateLine', 'AptitudEvaluateLine', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TAPTITUDEVALUATELINE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AptitudEvaluateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AptitudEvaluateLine_department', 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 0, 1, 0, 1, 'FEVALUATEDATE', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AptitudEvaluateLine_parent', 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_rate', 'rate', 'rate', 1, 0, 1, 0, 1, 'FRATE', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_AptitudEvaluateLine_staff', 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_staffCompany', 'staffCompany', 'staffCompany', 1, 0, 1, 0, 1, 'FSTAFFCOMPANY', 0, 0, 'MR_AptitudEvaluateLine_staffCompany', 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AptitudEvaluateLine_creator', 'MC_AptitudEvaluateLine'),
('MPR_AptitudEvaluateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AptitudEvaluateLine_company', 'MC_AptitudEvaluateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AptitudEvaluateOnline', 'AptitudEvaluateOnline', 'AptitudEvaluateOnline', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TAPTITUDEVALUATEONLINE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AptitudEvaluateOnline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_aptitudEvaluate', 'aptitudEvaluate', 'aptitudEvaluate', 1, 0, 1, 0, 1, 'FAPTITUDEVALUATE', 0, 0, 'MR_AptitudEvaluateOnline_aptitudEvaluate', 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AptitudEvaluateOnline_attachments', 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_AptitudEvaluateOnline_contract', 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AptitudEvaluateOnline_gestor', 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_provider', 'provider', 'provider', 1, 0, 1, 0, 1, 'FPROVIDER', 0, 0, 'MR_AptitudEvaluateOnline_provider', 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AptitudEvaluateOnline_creator', 'MC_AptitudEvaluateOnline'),
('MPR_AptitudEvaluateOnline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AptitudEvaluateOnline_company', 'MC_AptitudEvaluateOnline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AptitudEvaluate', 'AptitudEvaluate', 'AptitudEvaluate', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TAPTITUDEVALUATE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AptitudEvaluate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_aptituAttitude', 'aptituAttitude', 'aptituAttitude', 1, 0, 1, 0, 1, 'FAPTITUATTITUDE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_aptituDate', 'aptituDate', 'aptituDate', 1, 0, 1, 0, 1, 'FAPTITUDATE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_aptitudEvaluateLine', 'aptitudEvaluateLine', 'aptitudEvaluateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AptitudEvaluate_aptitudEvaluateLine', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_aptitudLevel', 'aptitudLevel', 'aptitudLevel', 1, 0, 1, 0, 1, 'FAPTITUDLEVEL', 0, 0, 'MR_AptitudEvaluate_aptitudLevel', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_aptitudResult', 'aptitudResult', 'aptitudResult', 1, 0, 1, 0, 1, 'FAPTITUDRESULT', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_aptitudStickType', 'aptitudStickType', 'aptitudStickType', 1, 0, 1, 0, 1, 'FAPTITUDSTICKTYPE', 0, 0, 'MR_AptitudEvaluate_aptitudStickType', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AptitudEvaluate_attachments', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_billStats', 'billStats', 'billStats', 1, 0, 1, 0, 1, 'FBILLSTATS', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_buckleNumeric', 'buckleNumeric', 'buckleNumeric', 1, 0, 1, 0, 1, 'FBUCKLENUMERIC', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_AptitudEvaluate_contract', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_contractExecute', 'contractExecute', 'contractExecute', 1, 0, 1, 0, 1, 'FCONTRACTEXECUTE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_contractParty', 'contractParty', 'contractParty', 1, 0, 1, 0, 1, 'FCONTRACTPARTY', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AptitudEvaluate_gestor', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, 'MR_AptitudEvaluate_mapper', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_mapperDate', 'mapperDate', 'mapperDate', 1, 0, 1, 0, 1, 'FMAPPERDATE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_oldAptitudLevel', 'oldAptitudLevel', 'oldAptitudLevel', 1, 0, 1, 0, 1, 'FOLDAPTITUDLEVEL', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_provider', 'provider', 'provider', 1, 0, 1, 0, 1, 'FPROVIDER', 0, 0, 'MR_AptitudEvaluate_provider', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AptitudEvaluate_creator', 'MC_AptitudEvaluate'),
('MPR_AptitudEvaluate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AptitudEvaluate_company', 'MC_AptitudEvaluate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AptitudInfo', 'AptitudInfo', 'AptitudInfo', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TAPTITUDINFO', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AptitudInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_aptitudClass', 'aptitudClass', 'aptitudClass', 1, 0, 1, 0, 1, 'FAPTITUDCLASS', 0, 0, 'MR_AptitudInfo_aptitudClass', 'MC_AptitudInfo'),
('MPR_AptitudInfo_aptitudCode', 'aptitudCode', 'aptitudCode', 1, 0, 1, 0, 1, 'FAPTITUDCODE', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_aptitudName', 'aptitudName', 'aptitudName', 1, 0, 1, 0, 1, 'FAPTITUDNAME', 0, 0, 'MR_AptitudInfo_aptitudName', 'MC_AptitudInfo'),
('MPR_AptitudInfo_aptitudValidity', 'aptitudValidity', 'aptitudValidity', 1, 0, 1, 0, 1, 'FAPTITUDVALIDITY', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AptitudInfo_parent', 'MC_AptitudInfo'),
('MPR_AptitudInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AptitudInfo'),
('MPR_AptitudInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AptitudInfo_creator', 'MC_AptitudInfo'),
('MPR_AptitudInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AptitudInfo_company', 'MC_AptitudInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Aptitud', 'Aptitud', 'Aptitud', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TAPTITUD', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Aptitud_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_aptitudClass', 'aptitudClass', 'aptitudClass', 1, 0, 1, 0, 1, 'FAPTITUDCLASS', 0, 0, 'MR_Aptitud_aptitudClass', 'MC_Aptitud'),
('MPR_Aptitud_aptitudCode', 'aptitudCode', 'aptitudCode', 1, 0, 1, 0, 1, 'FAPTITUDCODE', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_aptitudName', 'aptitudName', 'aptitudName', 1, 0, 1, 0, 1, 'FAPTITUDNAME', 0, 0, 'MR_Aptitud_aptitudName', 'MC_Aptitud'),
('MPR_Aptitud_aptitudValidity', 'aptitudValidity', 'aptitudValidity', 1, 0, 1, 0, 1, 'FAPTITUDVALIDITY', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Aptitud'),
('MPR_Aptitud_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Aptitud_parent', 'MC_Aptitud'),
('MPR_Aptitud_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Aptitud_creator', 'MC_Aptitud'),
('MPR_Aptitud_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Aptitud_company', 'MC_Aptitud');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DirectoryAttach', 'DirectoryAttach', 'DirectoryAttach', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TDIRECTORYATTACH', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DirectoryAttach_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DirectoryAttach_parent', 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_DirectoryAttach_voucher', 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DirectoryAttach_creator', 'MC_DirectoryAttach'),
('MPR_DirectoryAttach_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DirectoryAttach_company', 'MC_DirectoryAttach');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IinkMan', 'IinkMan', 'IinkMan', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TIINKMAN', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IinkMan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_linkTelphone', 'linkTelphone', 'linkTelphone', 1, 0, 1, 0, 1, 'FLINKTELPHONE', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_IinkMan_parent', 'MC_IinkMan'),
('MPR_IinkMan_password', 'password', 'password', 1, 0, 1, 0, 1, 'FPASSWORD', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_postbox', 'postbox', 'postbox', 1, 0, 1, 0, 1, 'FPOSTBOX', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_register', 'register', 'register', 1, 0, 1, 0, 1, 'FREGISTER', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_telphone', 'telphone', 'telphone', 1, 0, 1, 0, 1, 'FTELPHONE', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_userOid', 'userOid', 'userOid', 1, 0, 1, 0, 1, 'FUSEROID', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_username', 'username', 'username', 1, 0, 1, 0, 1, 'FUSERNAME', 0, 0, NULL, 'MC_IinkMan'),
('MPR_IinkMan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IinkMan_creator', 'MC_IinkMan'),
('MPR_IinkMan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IinkMan_company', 'MC_IinkMan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LinkManInfo', 'LinkManInfo', 'LinkManInfo', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TLINKMANINFO', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LinkManInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_linkTelphone', 'linkTelphone', 'linkTelphone', 1, 0, 1, 0, 1, 'FLINKTELPHONE', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LinkManInfo_parent', 'MC_LinkManInfo'),
('MPR_LinkManInfo_password', 'password', 'password', 1, 0, 1, 0, 1, 'FPASSWORD', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_postbox', 'postbox', 'postbox', 1, 0, 1, 0, 1, 'FPOSTBOX', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_register', 'register', 'register', 1, 0, 1, 0, 1, 'FREGISTER', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_telphone', 'telphone', 'telphone', 1, 0, 1, 0, 1, 'FTELPHONE', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_userOid', 'userOid', 'userOid', 1, 0, 1, 0, 1, 'FUSEROID', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_username', 'username', 'username', 1, 0, 1, 0, 1, 'FUSERNAME', 0, 0, NULL, 'MC_LinkManInfo'),
('MPR_LinkManInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LinkManInfo_creator', 'MC_LinkManInfo'),
('MPR_LinkManInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LinkManInfo_company', 'MC_LinkManInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PerformEvaluateLine', 'PerformEvaluateLine', 'PerformEvaluateLine', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPERFORMEVALUATELINE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PerformEvaluateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PerformEvaluateLine_parent', 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PerformEvaluateLine_voucher', 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PerformEvaluateLine_creator', 'MC_PerformEvaluateLine'),
('MPR_PerformEvaluateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PerformEvaluateLine_company', 'MC_PerformEvaluateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PerformEvaluate', 'PerformEvaluate', 'PerformEvaluate', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPERFORMEVALUATE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PerformEvaluate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PerformEvaluate_attachments', 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_billStats', 'billStats', 'billStats', 1, 0, 1, 0, 1, 'FBILLSTATS', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PerformEvaluate_gestor', 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_pactCode', 'pactCode', 'pactCode', 1, 0, 1, 0, 1, 'FPACTCODE', 0, 0, 'MR_PerformEvaluate_pactCode', 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_pactLeft', 'pactLeft', 'pactLeft', 1, 0, 1, 0, 1, 'FPACTLEFT', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_pactName', 'pactName', 'pactName', 1, 0, 1, 0, 1, 'FPACTNAME', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_pactRun', 'pactRun', 'pactRun', 1, 0, 1, 0, 1, 'FPACTRUN', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_performEvaluateLine', 'performEvaluateLine', 'performEvaluateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PerformEvaluate_performEvaluateLine', 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_provider', 'provider', 'provider', 1, 0, 1, 0, 1, 'FPROVIDER', 0, 0, 'MR_PerformEvaluate_provider', 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_scoreAttitude', 'scoreAttitude', 'scoreAttitude', 1, 0, 1, 0, 1, 'FSCOREATTITUDE', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_scoreDate', 'scoreDate', 'scoreDate', 1, 0, 1, 0, 1, 'FSCOREDATE', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_scoreMan', 'scoreMan', 'scoreMan', 1, 0, 1, 0, 1, 'FSCOREMAN', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PerformEvaluate_creator', 'MC_PerformEvaluate'),
('MPR_PerformEvaluate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PerformEvaluate_company', 'MC_PerformEvaluate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductListInfo', 'ProductListInfo', 'ProductListInfo', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPRODUCTLISTINFO', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductListInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_hotPrice', 'hotPrice', 'hotPrice', 1, 0, 1, 0, 1, 'FHOTPRICE', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductListInfo_parent', 'MC_ProductListInfo'),
('MPR_ProductListInfo_priceDate', 'priceDate', 'priceDate', 1, 0, 1, 0, 1, 'FPRICEDATE', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_priceWord', 'priceWord', 'priceWord', 1, 0, 1, 0, 1, 'FPRICEWORD', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_produceName', 'produceName', 'produceName', 1, 0, 1, 0, 1, 'FPRODUCENAME', 0, 0, 'MR_ProductListInfo_produceName', 'MC_ProductListInfo'),
('MPR_ProductListInfo_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, 'MR_ProductListInfo_productClass', 'MC_ProductListInfo'),
('MPR_ProductListInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_units', 'units', 'units', 1, 0, 1, 0, 1, 'FUNITS', 0, 0, 'MR_ProductListInfo_units', 'MC_ProductListInfo'),
('MPR_ProductListInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProductListInfo'),
('MPR_ProductListInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductListInfo_creator', 'MC_ProductListInfo'),
('MPR_ProductListInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductListInfo_company', 'MC_ProductListInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductList', 'ProductList', 'ProductList', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPRODUCTLIST', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_hotPrice', 'hotPrice', 'hotPrice', 1, 0, 1, 0, 1, 'FHOTPRICE', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductList_parent', 'MC_ProductList'),
('MPR_ProductList_priceDate', 'priceDate', 'priceDate', 1, 0, 1, 0, 1, 'FPRICEDATE', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_priceWord', 'priceWord', 'priceWord', 1, 0, 1, 0, 1, 'FPRICEWORD', 0, 0, NULL, 'MC_ProductList'),
('MPR_ProductList_produceName', 'produceName', 'produceName', 1, 0, 1, 0, 1, 'FPRODUCENAME', 0, 0, 'MR_ProductList_produceName', 'MC_ProductList'),
('MPR_ProductList_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, 'MR_ProductList_productClass', 'MC_ProductList'),
('MPR_ProductList_units', 'units', 'units', 1, 0, 1, 0, 1, 'FUNITS', 0, 0, 'MR_ProductList_units', 'MC_ProductList'),
('MPR_ProductList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductList_creator', 'MC_ProductList'),
('MPR_ProductList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductList_company', 'MC_ProductList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductPriceLine', 'ProductPriceLine', 'ProductPriceLine', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPRODUCTPRICELINE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductPriceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductPriceLine_parent', 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_produceName', 'produceName', 'produceName', 1, 0, 1, 0, 1, 'FPRODUCENAME', 0, 0, 'MR_ProductPriceLine_produceName', 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, 'MR_ProductPriceLine_productClass', 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_units', 'units', 'units', 1, 0, 1, 0, 1, 'FUNITS', 0, 0, 'MR_ProductPriceLine_units', 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductPriceLine_creator', 'MC_ProductPriceLine'),
('MPR_ProductPriceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductPriceLine_company', 'MC_ProductPriceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductPriceList', 'ProductPriceList', 'ProductPriceList', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPRODUCTPRICELIST', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductPriceList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_efficientDate', 'efficientDate', 'efficientDate', 1, 0, 1, 0, 1, 'FEFFICIENTDATE', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductPriceList_parent', 'MC_ProductPriceList'),
('MPR_ProductPriceList_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ProductPriceList'),
('MPR_ProductPriceList_produceName', 'produceName', 'produceName', 1, 0, 1, 0, 1, 'FPRODUCENAME', 0, 0, 'MR_ProductPriceList_produceName', 'MC_ProductPriceList'),
('MPR_ProductPriceList_providerClass', 'providerClass', 'providerClass', 1, 0, 1, 0, 1, 'FPROVIDERCLASS', 0, 0, 'MR_ProductPriceList_providerClass', 'MC_ProductPriceList'),
('MPR_ProductPriceList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductPriceList_creator', 'MC_ProductPriceList'),
('MPR_ProductPriceList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductPriceList_company', 'MC_ProductPriceList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductPrice', 'ProductPrice', 'ProductPrice', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPRODUCTPRICE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductPrice_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProductPrice_attachments', 'MC_ProductPrice'),
('MPR_ProductPrice_codeWord', 'codeWord', 'codeWord', 1, 0, 1, 0, 1, 'FCODEWORD', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_mapperDate', 'mapperDate', 'mapperDate', 1, 0, 1, 0, 1, 'FMAPPERDATE', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_priceDate', 'priceDate', 'priceDate', 1, 0, 1, 0, 1, 'FPRICEDATE', 0, 0, NULL, 'MC_ProductPrice'),
('MPR_ProductPrice_productPriceList', 'productPriceList', 'productPriceList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProductPrice_productPriceList', 'MC_ProductPrice'),
('MPR_ProductPrice_provider', 'provider', 'provider', 1, 0, 1, 0, 1, 'FPROVIDER', 0, 0, 'MR_ProductPrice_provider', 'MC_ProductPrice'),
('MPR_ProductPrice_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductPrice_creator', 'MC_ProductPrice'),
('MPR_ProductPrice_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductPrice_company', 'MC_ProductPrice');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderClass', 'ProviderClass', 'ProviderClass', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPROVIDERCLASS', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderClass_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProviderClass'),
('MPR_ProviderClass_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderClass_creator', 'MC_ProviderClass'),
('MPR_ProviderClass_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderClass_company', 'MC_ProviderClass');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderDirectoryLine', 'ProviderDirectoryLine', 'ProviderDirectoryLine', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPROVIDERDIRECTORYLINE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderDirectoryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_adminCount', 'adminCount', 'adminCount', 1, 0, 1, 0, 1, 'FADMINCOUNT', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_boffinCount', 'boffinCount', 'boffinCount', 1, 0, 1, 0, 1, 'FBOFFINCOUNT', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_contractCount', 'contractCount', 'contractCount', 1, 0, 1, 0, 1, 'FCONTRACTCOUNT', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_employeCount', 'employeCount', 'employeCount', 1, 0, 1, 0, 1, 'FEMPLOYECOUNT', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProviderDirectoryLine_parent', 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderDirectoryLine_creator', 'MC_ProviderDirectoryLine'),
('MPR_ProviderDirectoryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderDirectoryLine_company', 'MC_ProviderDirectoryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderDirectory', 'ProviderDirectory', 'ProviderDirectory', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPROVIDERDIRECTORY', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderDirectory_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_adminCount', 'adminCount', 'adminCount', 1, 0, 1, 0, 1, 'FADMINCOUNT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_aptitud', 'aptitud', 'aptitud', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderDirectory_aptitud', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderDirectory_attachments', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_boffinCount', 'boffinCount', 'boffinCount', 1, 0, 1, 0, 1, 'FBOFFINCOUNT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_businessArea', 'businessArea', 'businessArea', 1, 0, 1, 0, 1, 'FBUSINESSAREA', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_certifiedProvider', 'certifiedProvider', 'certifiedProvider', 1, 0, 1, 0, 1, 'FCERTIFIEDPROVIDER', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_communAddress', 'communAddress', 'communAddress', 1, 0, 1, 0, 1, 'FCOMMUNADDRESS', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_companyFax', 'companyFax', 'companyFax', 1, 0, 1, 0, 1, 'FCOMPANYFAX', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_companyNature', 'companyNature', 'companyNature', 1, 0, 1, 0, 1, 'FCOMPANYNATURE', 0, 0, 'MR_ProviderDirectory_companyNature', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_companyTelphone', 'companyTelphone', 'companyTelphone', 1, 0, 1, 0, 1, 'FCOMPANYTELPHONE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_contractCount', 'contractCount', 'contractCount', 1, 0, 1, 0, 1, 'FCONTRACTCOUNT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_corporateMan', 'corporateMan', 'corporateMan', 1, 0, 1, 0, 1, 'FCORPORATEMAN', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_directoryAttach', 'directoryAttach', 'directoryAttach', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderDirectory_directoryAttach', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_employeCount', 'employeCount', 'employeCount', 1, 0, 1, 0, 1, 'FEMPLOYECOUNT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_iinkMan', 'iinkMan', 'iinkMan', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderDirectory_iinkMan', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_levelValidity', 'levelValidity', 'levelValidity', 1, 0, 1, 0, 1, 'FLEVELVALIDITY', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_linkman', 'linkman', 'linkman', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_linkmanPost', 'linkmanPost', 'linkmanPost', 1, 0, 1, 0, 1, 'FLINKMANPOST', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_linkmanTelphone', 'linkmanTelphone', 'linkmanTelphone', 1, 0, 1, 0, 1, 'FLINKMANTELPHONE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_loginAddress', 'loginAddress', 'loginAddress', 1, 0, 1, 0, 1, 'FLOGINADDRESS', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_loginDate', 'loginDate', 'loginDate', 1, 0, 1, 0, 1, 'FLOGINDATE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_loginPrincipal', 'loginPrincipal', 'loginPrincipal', 1, 0, 1, 0, 1, 'FLOGINPRINCIPAL', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_otherLinkman', 'otherLinkman', 'otherLinkman', 1, 0, 1, 0, 1, 'FOTHERLINKMAN', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_paymentBank', 'paymentBank', 'paymentBank', 1, 0, 1, 0, 1, 'FPAYMENTBANK', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_postWord', 'postWord', 'postWord', 1, 0, 1, 0, 1, 'FPOSTWORD', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_productList', 'productList', 'productList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderDirectory_productList', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_providerClass', 'providerClass', 'providerClass', 1, 0, 1, 0, 1, 'FPROVIDERCLASS', 0, 0, 'MR_ProviderDirectory_providerClass', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_referrer', 'referrer', 'referrer', 1, 0, 1, 0, 1, 'FREFERRER', 0, 0, 'MR_ProviderDirectory_referrer', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_referrerDept', 'referrerDept', 'referrerDept', 1, 0, 1, 0, 1, 'FREFERRERDEPT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_revenueWord', 'revenueWord', 'revenueWord', 1, 0, 1, 0, 1, 'FREVENUEWORD', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_scc', 'scc', 'scc', 1, 0, 1, 0, 1, 'FSCC', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_shopcard', 'shopcard', 'shopcard', 1, 0, 1, 0, 1, 'FSHOPCARD', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_shortened', 'shortened', 'shortened', 1, 0, 1, 0, 1, 'FSHORTENED', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_supplierQualification', 'supplierQualification', 'supplierQualification', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATION', 0, 0, 'MR_ProviderDirectory_supplierQualification', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_supplierQualificationDirectory', 'supplierQualificationDirectory', 'supplierQualificationDirectory', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATIONDIRECTORY', 0, 0, 'MR_ProviderDirectory_supplierQualificationDirectory', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_supplierQualificationStr', 'supplierQualificationStr', 'supplierQualificationStr', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATIONSTR', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_suppliersLevel', 'suppliersLevel', 'suppliersLevel', 1, 0, 1, 0, 1, 'FSUPPLIERSLEVEL', 0, 0, 'MR_ProviderDirectory_suppliersLevel', 'MC_ProviderDirectory');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderDirectory_supplyPint', 'supplyPint', 'supplyPint', 1, 0, 1, 0, 1, 'FSUPPLYPINT', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_taxsType', 'taxsType', 'taxsType', 1, 0, 1, 0, 1, 'FTAXSTYPE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_website', 'website', 'website', 1, 0, 1, 0, 1, 'FWEBSITE', 0, 0, NULL, 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderDirectory_creator', 'MC_ProviderDirectory'),
('MPR_ProviderDirectory_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderDirectory_company', 'MC_ProviderDirectory');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderRankEvaluateLine', 'ProviderRankEvaluateLine', 'ProviderRankEvaluateLine', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPROVIDERRANKEVALUATELINE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderRankEvaluateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_buckleName', 'buckleName', 'buckleName', 1, 0, 1, 0, 1, 'FBUCKLENAME', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_buckleNumeric', 'buckleNumeric', 'buckleNumeric', 1, 0, 1, 0, 1, 'FBUCKLENUMERIC', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_newLevel', 'newLevel', 'newLevel', 1, 0, 1, 0, 1, 'FNEWLEVEL', 0, 0, 'MR_ProviderRankEvaluateLine_newLevel', 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_oldLevel', 'oldLevel', 'oldLevel', 1, 0, 1, 0, 1, 'FOLDLEVEL', 0, 0, 'MR_ProviderRankEvaluateLine_oldLevel', 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_oldScore', 'oldScore', 'oldScore', 1, 0, 1, 0, 1, 'FOLDSCORE', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProviderRankEvaluateLine_parent', 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_provider', 'provider', 'provider', 1, 0, 1, 0, 1, 'FPROVIDER', 0, 0, 'MR_ProviderRankEvaluateLine_provider', 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderRankEvaluateLine_creator', 'MC_ProviderRankEvaluateLine'),
('MPR_ProviderRankEvaluateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderRankEvaluateLine_company', 'MC_ProviderRankEvaluateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderRankEvaluate', 'ProviderRankEvaluate', 'ProviderRankEvaluate', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPROVIDERRANKEVALUATE', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderRankEvaluate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderRankEvaluate_attachments', 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ProviderRankEvaluate_department', 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProviderRankEvaluate_gestor', 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_providerRankEvaluateLine', 'providerRankEvaluateLine', 'providerRankEvaluateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderRankEvaluate_providerRankEvaluateLine', 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderRankEvaluate_creator', 'MC_ProviderRankEvaluate'),
('MPR_ProviderRankEvaluate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderRankEvaluate_company', 'MC_ProviderRankEvaluate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderRecommend', 'ProviderRecommend', 'ProviderRecommend', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TPROVIDERRECOMMEND', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderRecommend_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_adminCount', 'adminCount', 'adminCount', 1, 0, 1, 0, 1, 'FADMINCOUNT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_aptitudInfo', 'aptitudInfo', 'aptitudInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderRecommend_aptitudInfo', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_archiveCompany', 'archiveCompany', 'archiveCompany', 1, 0, 1, 0, 1, 'FARCHIVECOMPANY', 0, 0, 'MR_ProviderRecommend_archiveCompany', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderRecommend_attachments', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_boffinCount', 'boffinCount', 'boffinCount', 1, 0, 1, 0, 1, 'FBOFFINCOUNT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_businessArea', 'businessArea', 'businessArea', 1, 0, 1, 0, 1, 'FBUSINESSAREA', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_certifiedProvider', 'certifiedProvider', 'certifiedProvider', 1, 0, 1, 0, 1, 'FCERTIFIEDPROVIDER', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_communAddress', 'communAddress', 'communAddress', 1, 0, 1, 0, 1, 'FCOMMUNADDRESS', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_companyFax', 'companyFax', 'companyFax', 1, 0, 1, 0, 1, 'FCOMPANYFAX', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_companyNature', 'companyNature', 'companyNature', 1, 0, 1, 0, 1, 'FCOMPANYNATURE', 0, 0, 'MR_ProviderRecommend_companyNature', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_companyTelphone', 'companyTelphone', 'companyTelphone', 1, 0, 1, 0, 1, 'FCOMPANYTELPHONE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_contractCount', 'contractCount', 'contractCount', 1, 0, 1, 0, 1, 'FCONTRACTCOUNT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_corporateMan', 'corporateMan', 'corporateMan', 1, 0, 1, 0, 1, 'FCORPORATEMAN', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_employeCount', 'employeCount', 'employeCount', 1, 0, 1, 0, 1, 'FEMPLOYECOUNT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProviderRecommend_gestor', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_improve', 'improve', 'improve', 1, 0, 1, 0, 1, 'FIMPROVE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_levelValidity', 'levelValidity', 'levelValidity', 1, 0, 1, 0, 1, 'FLEVELVALIDITY', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_linkManInfo', 'linkManInfo', 'linkManInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderRecommend_linkManInfo', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_linkman', 'linkman', 'linkman', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_linkmanPost', 'linkmanPost', 'linkmanPost', 1, 0, 1, 0, 1, 'FLINKMANPOST', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_linkmanTelphone', 'linkmanTelphone', 'linkmanTelphone', 1, 0, 1, 0, 1, 'FLINKMANTELPHONE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_loginAddress', 'loginAddress', 'loginAddress', 1, 0, 1, 0, 1, 'FLOGINADDRESS', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_loginDate', 'loginDate', 'loginDate', 1, 0, 1, 0, 1, 'FLOGINDATE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_loginPrincipal', 'loginPrincipal', 'loginPrincipal', 1, 0, 1, 0, 1, 'FLOGINPRINCIPAL', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_otherLinkman', 'otherLinkman', 'otherLinkman', 1, 0, 1, 0, 1, 'FOTHERLINKMAN', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_paymentBank', 'paymentBank', 'paymentBank', 1, 0, 1, 0, 1, 'FPAYMENTBANK', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_postWord', 'postWord', 'postWord', 1, 0, 1, 0, 1, 'FPOSTWORD', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_productListInfo', 'productListInfo', 'productListInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderRecommend_productListInfo', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_providerClass', 'providerClass', 'providerClass', 1, 0, 1, 0, 1, 'FPROVIDERCLASS', 0, 0, 'MR_ProviderRecommend_providerClass', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_providerId', 'providerId', 'providerId', 1, 0, 1, 0, 1, 'FPROVIDERID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_providerSource', 'providerSource', 'providerSource', 1, 0, 1, 0, 1, 'FPROVIDERSOURCE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_referrer', 'referrer', 'referrer', 1, 0, 1, 0, 1, 'FREFERRER', 0, 0, 'MR_ProviderRecommend_referrer', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_referrerDept', 'referrerDept', 'referrerDept', 1, 0, 1, 0, 1, 'FREFERRERDEPT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_revenueWord', 'revenueWord', 'revenueWord', 1, 0, 1, 0, 1, 'FREVENUEWORD', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_scc', 'scc', 'scc', 1, 0, 1, 0, 1, 'FSCC', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_shopcard', 'shopcard', 'shopcard', 1, 0, 1, 0, 1, 'FSHOPCARD', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_shortened', 'shortened', 'shortened', 1, 0, 1, 0, 1, 'FSHORTENED', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_ProviderRecommend');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderRecommend_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_supplierQualification', 'supplierQualification', 'supplierQualification', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATION', 0, 0, 'MR_ProviderRecommend_supplierQualification', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_supplierQualificationDirectory', 'supplierQualificationDirectory', 'supplierQualificationDirectory', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATIONDIRECTORY', 0, 0, 'MR_ProviderRecommend_supplierQualificationDirectory', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_supplierQualificationStr', 'supplierQualificationStr', 'supplierQualificationStr', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATIONSTR', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_suppliersLevel', 'suppliersLevel', 'suppliersLevel', 1, 0, 1, 0, 1, 'FSUPPLIERSLEVEL', 0, 0, 'MR_ProviderRecommend_suppliersLevel', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_supplyPint', 'supplyPint', 'supplyPint', 1, 0, 1, 0, 1, 'FSUPPLYPINT', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_taxsType', 'taxsType', 'taxsType', 1, 0, 1, 0, 1, 'FTAXSTYPE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_website', 'website', 'website', 1, 0, 1, 0, 1, 'FWEBSITE', 0, 0, NULL, 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderRecommend_creator', 'MC_ProviderRecommend'),
('MPR_ProviderRecommend_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderRecommend_company', 'MC_ProviderRecommend');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecommendAttach', 'RecommendAttach', 'RecommendAttach', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TRECOMMENDATTACH', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecommendAttach_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RecommendAttach_parent', 'MC_RecommendAttach'),
('MPR_RecommendAttach_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_RecommendAttach_voucher', 'MC_RecommendAttach'),
('MPR_RecommendAttach_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_RecommendAttach'),
('MPR_RecommendAttach_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecommendAttach_creator', 'MC_RecommendAttach'),
('MPR_RecommendAttach_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecommendAttach_company', 'MC_RecommendAttach');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Registered', 'Registered', 'Registered', 'org.evlaren.purchasemanagement.pck_bd_provider', 'TREGISTERED', 'MK_org_evlaren_purchasemanagement_pck_bd_provider', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Registered_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_businessArea', 'businessArea', 'businessArea', 1, 0, 1, 0, 1, 'FBUSINESSAREA', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_corporateMan', 'corporateMan', 'corporateMan', 1, 0, 1, 0, 1, 'FCORPORATEMAN', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_loginAddress', 'loginAddress', 'loginAddress', 1, 0, 1, 0, 1, 'FLOGINADDRESS', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_loginDate', 'loginDate', 'loginDate', 1, 0, 1, 0, 1, 'FLOGINDATE', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_loginPrincipal', 'loginPrincipal', 'loginPrincipal', 1, 0, 1, 0, 1, 'FLOGINPRINCIPAL', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Registered_parent', 'MC_Registered'),
('MPR_Registered_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_revenueWord', 'revenueWord', 'revenueWord', 1, 0, 1, 0, 1, 'FREVENUEWORD', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_shopcard', 'shopcard', 'shopcard', 1, 0, 1, 0, 1, 'FSHOPCARD', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_supplyPint', 'supplyPint', 'supplyPint', 1, 0, 1, 0, 1, 'FSUPPLYPINT', 0, 0, NULL, 'MC_Registered'),
('MPR_Registered_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Registered_creator', 'MC_Registered'),
('MPR_Registered_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Registered_company', 'MC_Registered');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BizItem', 'BizItem', 'BizItem', 'org.evlaren.purchasemanagement.purchaseplan', 'TBIZITEM', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BizItem_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BizItem_attachments', 'MC_BizItem'),
('MPR_BizItem_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_BizItem_department', 'MC_BizItem'),
('MPR_BizItem_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BizItem_gestor', 'MC_BizItem'),
('MPR_BizItem_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_BizItem_type', 'MC_BizItem'),
('MPR_BizItem_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BizItem'),
('MPR_BizItem_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BizItem_creator', 'MC_BizItem'),
('MPR_BizItem_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BizItem_company', 'MC_BizItem');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DirectPurchaseApply', 'DirectPurchaseApply', 'DirectPurchaseApply', 'org.evlaren.purchasemanagement.purchaseplan', 'TDIRECTPURCHASEAPPLY', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DirectPurchaseApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_DirectPurchaseApply_applyDepartment', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_DirectPurchaseApply_applyMan', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_arriveDate', 'arriveDate', 'arriveDate', 1, 0, 1, 0, 1, 'FARRIVEDATE', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DirectPurchaseApply_attachments', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_budgetcost', 'budgetcost', 'budgetcost', 1, 0, 1, 0, 1, 'FBUDGETCOST', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, 'MR_DirectPurchaseApply_contractCatalog', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_DirectPurchaseApply_developProcess', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_directPurchaseApplyattachments', 'directPurchaseApplyattachments', 'directPurchaseApplyattachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DirectPurchaseApply_directPurchaseApplyattachments', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_directPurchaseSubjectLine', 'directPurchaseSubjectLine', 'directPurchaseSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DirectPurchaseApply_directPurchaseSubjectLine', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_enquiryDate', 'enquiryDate', 'enquiryDate', 1, 0, 1, 0, 1, 'FENQUIRYDATE', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DirectPurchaseApply_gestor', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_inquiryPurchasingLine', 'inquiryPurchasingLine', 'inquiryPurchasingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DirectPurchaseApply_inquiryPurchasingLine', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_pdeptcompany', 'pdeptcompany', 'pdeptcompany', 1, 0, 1, 0, 1, 'FPDEPTCOMPANY', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DirectPurchaseApply_project', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_purchaseApply', 'purchaseApply', 'purchaseApply', 1, 0, 1, 0, 1, 'FPURCHASEAPPLY', 0, 0, 'MR_DirectPurchaseApply_purchaseApply', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_purchaseDepartment', 'purchaseDepartment', 'purchaseDepartment', 1, 0, 1, 0, 1, 'FPURCHASEDEPARTMENT', 0, 0, 'MR_DirectPurchaseApply_purchaseDepartment', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_purchaseMan', 'purchaseMan', 'purchaseMan', 1, 0, 1, 0, 1, 'FPURCHASEMAN', 0, 0, 'MR_DirectPurchaseApply_purchaseMan', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_DirectPurchaseApply_purchaseProgramme', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_relative', 'relative', 'relative', 1, 0, 1, 0, 1, 'FRELATIVEOID', 0, 0, 'MR_DirectPurchaseApply_relative', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_DirectPurchaseApply_supplier', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_supplierName', 'supplierName', 'supplierName', 1, 0, 1, 0, 1, 'FSUPPLIERNAME', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_whetherExecuteFinish', 'whetherExecuteFinish', 'whetherExecuteFinish', 1, 0, 1, 0, 1, 'FWHETHEREXECUTEFINISH', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_whetherSign', 'whetherSign', 'whetherSign', 1, 0, 1, 0, 1, 'FWHETHERSIGN', 0, 0, NULL, 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DirectPurchaseApply_creator', 'MC_DirectPurchaseApply'),
('MPR_DirectPurchaseApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DirectPurchaseApply_company', 'MC_DirectPurchaseApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DirectPurchaseApplyattachments', 'DirectPurchaseApplyattachments', 'DirectPurchaseApplyattachments', 'org.evlaren.purchasemanagement.purchaseplan', 'TDIRECTPURCHASEAPPLYATTACHMENTS', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DirectPurchaseApplyattachments_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DirectPurchaseApplyattachments_parent', 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_DirectPurchaseApplyattachments_voucher', 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DirectPurchaseApplyattachments_creator', 'MC_DirectPurchaseApplyattachments'),
('MPR_DirectPurchaseApplyattachments_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DirectPurchaseApplyattachments_company', 'MC_DirectPurchaseApplyattachments');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DirectPurchaseSubjectLine', 'DirectPurchaseSubjectLine', 'DirectPurchaseSubjectLine', 'org.evlaren.purchasemanagement.purchaseplan', 'TDIRECTPURCHASESUBJECTLINE', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DirectPurchaseSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_companySubjectCode', 'companySubjectCode', 'companySubjectCode', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECTCODE', 0, 0, 'MR_DirectPurchaseSubjectLine_companySubjectCode', 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DirectPurchaseSubjectLine_parent', 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_projectSubjectCode', 'projectSubjectCode', 'projectSubjectCode', 1, 0, 1, 0, 1, 'FPROJECTSUBJECTCODE', 0, 0, 'MR_DirectPurchaseSubjectLine_projectSubjectCode', 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_subjectMoney', 'subjectMoney', 'subjectMoney', 1, 0, 1, 0, 1, 'FSUBJECTMONEY', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DirectPurchaseSubjectLine_creator', 'MC_DirectPurchaseSubjectLine'),
('MPR_DirectPurchaseSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DirectPurchaseSubjectLine_company', 'MC_DirectPurchaseSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InquiryPurchasingLine', 'InquiryPurchasingLine', 'InquiryPurchasingLine', 'org.evlaren.purchasemanagement.purchaseplan', 'TINQUIRYPURCHASINGLINE', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InquiryPurchasingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_commitment', 'commitment', 'commitment', 1, 0, 1, 0, 1, 'FCOMMITMENT', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_enquiryDate', 'enquiryDate', 'enquiryDate', 1, 0, 1, 0, 1, 'FENQUIRYDATE', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_InquiryPurchasingLine_parent', 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_quotationAmount', 'quotationAmount', 'quotationAmount', 1, 0, 1, 0, 1, 'FQUOTATIONAMOUNT', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_remarks', 'remarks', 'remarks', 1, 0, 1, 0, 1, 'FREMARKS', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InquiryPurchasingLine_creator', 'MC_InquiryPurchasingLine'),
('MPR_InquiryPurchasingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InquiryPurchasingLine_company', 'MC_InquiryPurchasingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductInfo', 'ProductInfo', 'ProductInfo', 'org.evlaren.purchasemanagement.purchaseplan', 'TPRODUCTINFO', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_basisMoney', 'basisMoney', 'basisMoney', 1, 0, 1, 0, 1, 'FBASISMONEY', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_basisPrice', 'basisPrice', 'basisPrice', 1, 0, 1, 0, 1, 'FBASISPRICE', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductInfo_parent', 'MC_ProductInfo'),
('MPR_ProductInfo_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, 'MR_ProductInfo_productClass', 'MC_ProductInfo'),
('MPR_ProductInfo_productName', 'productName', 'productName', 1, 0, 1, 0, 1, 'FPRODUCTNAME', 0, 0, 'MR_ProductInfo_productName', 'MC_ProductInfo'),
('MPR_ProductInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ProductInfo_unit', 'MC_ProductInfo'),
('MPR_ProductInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProductInfo'),
('MPR_ProductInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductInfo_creator', 'MC_ProductInfo'),
('MPR_ProductInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductInfo_company', 'MC_ProductInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchasePlanAnnex', 'PurchasePlanAnnex', 'PurchasePlanAnnex', 'org.evlaren.purchasemanagement.purchaseplan', 'TPURCHASEPLANANNEX', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchasePlanAnnex_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PurchasePlanAnnex_parent', 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PurchasePlanAnnex_voucher', 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchasePlanAnnex_creator', 'MC_PurchasePlanAnnex'),
('MPR_PurchasePlanAnnex_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchasePlanAnnex_company', 'MC_PurchasePlanAnnex');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchasePlan', 'PurchasePlan', 'PurchasePlan', 'org.evlaren.purchasemanagement.purchaseplan', 'TPURCHASEPLAN', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchasePlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchasePlan_attachments', 'MC_PurchasePlan'),
('MPR_PurchasePlan_bulletinTime', 'bulletinTime', 'bulletinTime', 1, 0, 1, 0, 1, 'FBULLETINTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_buyerCategory', 'buyerCategory', 'buyerCategory', 1, 0, 1, 0, 1, 'FBUYERCATEGORY', 0, 0, 'MR_PurchasePlan_buyerCategory', 'MC_PurchasePlan'),
('MPR_PurchasePlan_calibrationInfo', 'calibrationInfo', 'calibrationInfo', 1, 0, 1, 0, 1, 'FCALIBRATIONINFO', 0, 0, 'MR_PurchasePlan_calibrationInfo', 'MC_PurchasePlan'),
('MPR_PurchasePlan_chargeMan', 'chargeMan', 'chargeMan', 1, 0, 1, 0, 1, 'FCHARGEMAN', 0, 0, 'MR_PurchasePlan_chargeMan', 'MC_PurchasePlan'),
('MPR_PurchasePlan_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_companyandDept', 'companyandDept', 'companyandDept', 1, 0, 1, 0, 1, 'FCOMPANYANDDEPT', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTIONUNIT', 0, 0, 'MR_PurchasePlan_constructionUnit', 'MC_PurchasePlan'),
('MPR_PurchasePlan_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, 'MR_PurchasePlan_contractCatalog', 'MC_PurchasePlan'),
('MPR_PurchasePlan_demandTime', 'demandTime', 'demandTime', 1, 0, 1, 0, 1, 'FDEMANDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_PurchasePlan_developProcess', 'MC_PurchasePlan'),
('MPR_PurchasePlan_differencePitchPrice', 'differencePitchPrice', 'differencePitchPrice', 1, 0, 1, 0, 1, 'FDIFFERENCEPITCHPRICE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_engineeringProperties', 'engineeringProperties', 'engineeringProperties', 1, 0, 1, 0, 1, 'FENGINEERINGPROPERTIES', 0, 0, 'MR_PurchasePlan_engineeringProperties', 'MC_PurchasePlan'),
('MPR_PurchasePlan_entrustPurchase', 'entrustPurchase', 'entrustPurchase', 1, 0, 1, 0, 1, 'FENTRUSTPURCHASE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_executionStatus', 'executionStatus', 'executionStatus', 1, 0, 1, 0, 1, 'FEXECUTIONSTATUS', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_executionStatusStr', 'executionStatusStr', 'executionStatusStr', 1, 0, 1, 0, 1, 'FEXECUTIONSTATUSSTR', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_expectToDate', 'expectToDate', 'expectToDate', 1, 0, 1, 0, 1, 'FEXPECTTODATE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_formulateDepart', 'formulateDepart', 'formulateDepart', 1, 0, 1, 0, 1, 'FFORMULATEDEPART', 0, 0, 'MR_PurchasePlan_formulateDepart', 'MC_PurchasePlan'),
('MPR_PurchasePlan_formulateMan', 'formulateMan', 'formulateMan', 1, 0, 1, 0, 1, 'FFORMULATEMAN', 0, 0, 'MR_PurchasePlan_formulateMan', 'MC_PurchasePlan'),
('MPR_PurchasePlan_formulateTime', 'formulateTime', 'formulateTime', 1, 0, 1, 0, 1, 'FFORMULATETIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PurchasePlan_gestor', 'MC_PurchasePlan'),
('MPR_PurchasePlan_getAmount', 'getAmount', 'getAmount', 1, 0, 1, 0, 1, 'FGETAMOUNT', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_giveStandardTime', 'giveStandardTime', 'giveStandardTime', 1, 0, 1, 0, 1, 'FGIVESTANDARDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_linkMail', 'linkMail', 'linkMail', 1, 0, 1, 0, 1, 'FLINKMAIL', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_linkMobile', 'linkMobile', 'linkMobile', 1, 0, 1, 0, 1, 'FLINKMOBILE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_linkPhone', 'linkPhone', 'linkPhone', 1, 0, 1, 0, 1, 'FLINKPHONE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_nameNo', 'nameNo', 'nameNo', 1, 0, 1, 0, 1, 'FNAMENO', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_oldExecutionStatus', 'oldExecutionStatus', 'oldExecutionStatus', 1, 0, 1, 0, 1, 'FOLDEXECUTIONSTATUS', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_overStandardTime', 'overStandardTime', 'overStandardTime', 1, 0, 1, 0, 1, 'FOVERSTANDARDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_pitchProvider', 'pitchProvider', 'pitchProvider', 1, 0, 1, 0, 1, 'FPITCHPROVIDER', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_pitchProviderDate', 'pitchProviderDate', 'pitchProviderDate', 1, 0, 1, 0, 1, 'FPITCHPROVIDERDATE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_pitchProviderPrice', 'pitchProviderPrice', 'pitchProviderPrice', 1, 0, 1, 0, 1, 'FPITCHPROVIDERPRICE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_planContractTime', 'planContractTime', 'planContractTime', 1, 0, 1, 0, 1, 'FPLANCONTRACTTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_planNoticeDate', 'planNoticeDate', 'planNoticeDate', 1, 0, 1, 0, 1, 'FPLANNOTICEDATE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_pricePlanRemark', 'pricePlanRemark', 'pricePlanRemark', 1, 0, 1, 0, 1, 'FPRICEPLANREMARK', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_productInfo', 'productInfo', 'productInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchasePlan_productInfo', 'MC_PurchasePlan'),
('MPR_PurchasePlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PurchasePlan_project', 'MC_PurchasePlan'),
('MPR_PurchasePlan_proposedProcurement', 'proposedProcurement', 'proposedProcurement', 1, 0, 1, 0, 1, 'FPROPOSEDPROCUREMENT', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_proposedProcurementD', 'proposedProcurementD', 'proposedProcurementD', 1, 0, 1, 0, 1, 'FPROPOSEDPROCUREMENTD', 0, 0, 'MR_PurchasePlan_proposedProcurementD', 'MC_PurchasePlan'),
('MPR_PurchasePlan_providerRecommend', 'providerRecommend', 'providerRecommend', 1, 0, 1, 0, 1, 'FPROVIDERRECOMMEND', 0, 0, 'MR_PurchasePlan_providerRecommend', 'MC_PurchasePlan'),
('MPR_PurchasePlan_purchaseDepartment', 'purchaseDepartment', 'purchaseDepartment', 1, 0, 1, 0, 1, 'FPURCHASEDEPARTMENT', 0, 0, 'MR_PurchasePlan_purchaseDepartment', 'MC_PurchasePlan'),
('MPR_PurchasePlan_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_PurchasePlan');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchasePlan_purchaseFormD', 'purchaseFormD', 'purchaseFormD', 1, 0, 1, 0, 1, 'FPURCHASEFORMD', 0, 0, 'MR_PurchasePlan_purchaseFormD', 'MC_PurchasePlan'),
('MPR_PurchasePlan_purchaseProgrammeRemark', 'purchaseProgrammeRemark', 'purchaseProgrammeRemark', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMMEREMARK', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_purchaseStruts', 'purchaseStruts', 'purchaseStruts', 1, 0, 1, 0, 1, 'FPURCHASESTRUTS', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_purchaseSubjectLine', 'purchaseSubjectLine', 'purchaseSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchasePlan_purchaseSubjectLine', 'MC_PurchasePlan'),
('MPR_PurchasePlan_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_qualification', 'qualification', 'qualification', 1, 0, 1, 0, 1, 'FQUALIFICATION', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_qualificationTime', 'qualificationTime', 'qualificationTime', 1, 0, 1, 0, 1, 'FQUALIFICATIONTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_ratingStandardTime', 'ratingStandardTime', 'ratingStandardTime', 1, 0, 1, 0, 1, 'FRATINGSTANDARDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_recommendation', 'recommendation', 'recommendation', 1, 0, 1, 0, 1, 'FRECOMMENDATION', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_relative', 'relative', 'relative', 1, 0, 1, 0, 1, 'FRELATIVEOID', 0, 0, 'MR_PurchasePlan_relative', 'MC_PurchasePlan'),
('MPR_PurchasePlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_returnStandardTime', 'returnStandardTime', 'returnStandardTime', 1, 0, 1, 0, 1, 'FRETURNSTANDARDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_setStandardTime', 'setStandardTime', 'setStandardTime', 1, 0, 1, 0, 1, 'FSETSTANDARDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_startStandardTime', 'startStandardTime', 'startStandardTime', 1, 0, 1, 0, 1, 'FSTARTSTANDARDTIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_PurchasePlan_supplier', 'MC_PurchasePlan'),
('MPR_PurchasePlan_supplierProvider', 'supplierProvider', 'supplierProvider', 1, 0, 1, 0, 1, 'FSUPPLIERPROVIDER', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_tender', 'tender', 'tender', 1, 0, 1, 0, 1, 'FTENDER', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_tenderFileTime', 'tenderFileTime', 'tenderFileTime', 1, 0, 1, 0, 1, 'FTENDERFILETIME', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_tenderStatus', 'tenderStatus', 'tenderStatus', 1, 0, 1, 0, 1, 'FTENDERSTATUS', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_whetherSign', 'whetherSign', 'whetherSign', 1, 0, 1, 0, 1, 'FWHETHERSIGN', 0, 0, NULL, 'MC_PurchasePlan'),
('MPR_PurchasePlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchasePlan_creator', 'MC_PurchasePlan'),
('MPR_PurchasePlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchasePlan_company', 'MC_PurchasePlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseSubjectLine', 'PurchaseSubjectLine', 'PurchaseSubjectLine', 'org.evlaren.purchasemanagement.purchaseplan', 'TPURCHASESUBJECTLINE', 'MK_org_evlaren_purchasemanagement_purchaseplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_companySubjectCode', 'companySubjectCode', 'companySubjectCode', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECTCODE', 0, 0, 'MR_PurchaseSubjectLine_companySubjectCode', 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PurchaseSubjectLine_parent', 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_projectsubjectCode', 'projectsubjectCode', 'projectsubjectCode', 1, 0, 1, 0, 1, 'FPROJECTSUBJECTCODE', 0, 0, 'MR_PurchaseSubjectLine_projectsubjectCode', 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_subjectMoney', 'subjectMoney', 'subjectMoney', 1, 0, 1, 0, 1, 'FSUBJECTMONEY', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseSubjectLine_creator', 'MC_PurchaseSubjectLine'),
('MPR_PurchaseSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseSubjectLine_company', 'MC_PurchaseSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasePurchaseProgrammeContractPlanLine', 'BasePurchaseProgrammeContractPlanLine', 'BasePurchaseProgrammeContractPlanLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TBASEPURCHASEPROGRAMMECONTRACTPLANLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasePurchaseProgrammeContractPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_contractPlanOid', 'contractPlanOid', 'contractPlanOid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_BasePurchaseProgrammeContractPlanLine_parent', 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BasePurchaseProgrammeContractPlanLine_project', 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_surplusAmount', 'surplusAmount', 'surplusAmount', 1, 0, 1, 0, 1, 'FSURPLUSAMOUNT', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasePurchaseProgrammeContractPlanLine_creator', 'MC_BasePurchaseProgrammeContractPlanLine'),
('MPR_BasePurchaseProgrammeContractPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasePurchaseProgrammeContractPlanLine_company', 'MC_BasePurchaseProgrammeContractPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasePurchaseProgrammeGroupLine', 'BasePurchaseProgrammeGroupLine', 'BasePurchaseProgrammeGroupLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TBASEPURCHASEPROGRAMMEGROUPLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasePurchaseProgrammeGroupLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_business', 'business', 'business', 1, 0, 1, 0, 1, 'FBUSINESS', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_BasePurchaseProgrammeGroupLine_dept', 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_leader', 'leader', 'leader', 1, 0, 1, 0, 1, 'FLEADER', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_BasePurchaseProgrammeGroupLine_parent', 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_BasePurchaseProgrammeGroupLine_staff', 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_tech', 'tech', 'tech', 1, 0, 1, 0, 1, 'FTECH', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasePurchaseProgrammeGroupLine_creator', 'MC_BasePurchaseProgrammeGroupLine'),
('MPR_BasePurchaseProgrammeGroupLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasePurchaseProgrammeGroupLine_company', 'MC_BasePurchaseProgrammeGroupLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasePurchaseProgrammeNodeLine', 'BasePurchaseProgrammeNodeLine', 'BasePurchaseProgrammeNodeLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TBASEPURCHASEPROGRAMMENODELINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasePurchaseProgrammeNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_dutyDept', 'dutyDept', 'dutyDept', 1, 0, 1, 0, 1, 'FDUTYDEPT', 0, 0, 'MR_BasePurchaseProgrammeNodeLine_dutyDept', 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, 'FDUTYPERSON', 0, 0, 'MR_BasePurchaseProgrammeNodeLine_dutyPerson', 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_BasePurchaseProgrammeNodeLine_parent', 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_step', 'step', 'step', 1, 0, 1, 0, 1, 'FSTEP', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasePurchaseProgrammeNodeLine_creator', 'MC_BasePurchaseProgrammeNodeLine'),
('MPR_BasePurchaseProgrammeNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasePurchaseProgrammeNodeLine_company', 'MC_BasePurchaseProgrammeNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeContractPlanLine', 'PurchaseProgrammeContractPlanLine', 'PurchaseProgrammeContractPlanLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMECONTRACTPLANLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeContractPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_contractPlanOid', 'contractPlanOid', 'contractPlanOid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_PurchaseProgrammeContractPlanLine_parent', 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PurchaseProgrammeContractPlanLine_project', 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_surplusAmount', 'surplusAmount', 'surplusAmount', 1, 0, 1, 0, 1, 'FSURPLUSAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeContractPlanLine_creator', 'MC_PurchaseProgrammeContractPlanLine'),
('MPR_PurchaseProgrammeContractPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeContractPlanLine_company', 'MC_PurchaseProgrammeContractPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeEditGroupLine', 'PurchaseProgrammeEditGroupLine', 'PurchaseProgrammeEditGroupLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMEEDITGROUPLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeEditGroupLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_business', 'business', 'business', 1, 0, 1, 0, 1, 'FBUSINESS', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_PurchaseProgrammeEditGroupLine_dept', 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_leader', 'leader', 'leader', 1, 0, 1, 0, 1, 'FLEADER', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_PurchaseProgrammeEditGroupLine_parent', 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_PurchaseProgrammeEditGroupLine_staff', 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_tech', 'tech', 'tech', 1, 0, 1, 0, 1, 'FTECH', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeEditGroupLine_creator', 'MC_PurchaseProgrammeEditGroupLine'),
('MPR_PurchaseProgrammeEditGroupLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeEditGroupLine_company', 'MC_PurchaseProgrammeEditGroupLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeEditLine', 'PurchaseProgrammeEditLine', 'PurchaseProgrammeEditLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMEEDITLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeEditLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PurchaseProgrammeEditLine_parent', 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PurchaseProgrammeEditLine_voucher', 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeEditLine_creator', 'MC_PurchaseProgrammeEditLine'),
('MPR_PurchaseProgrammeEditLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeEditLine_company', 'MC_PurchaseProgrammeEditLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeEditNodeLine', 'PurchaseProgrammeEditNodeLine', 'PurchaseProgrammeEditNodeLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMEEDITNODELINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeEditNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_dutyDept', 'dutyDept', 'dutyDept', 1, 0, 1, 0, 1, 'FDUTYDEPT', 0, 0, 'MR_PurchaseProgrammeEditNodeLine_dutyDept', 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, 'FDUTYPERSON', 0, 0, 'MR_PurchaseProgrammeEditNodeLine_dutyPerson', 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_PurchaseProgrammeEditNodeLine_parent', 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_step', 'step', 'step', 1, 0, 1, 0, 1, 'FSTEP', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeEditNodeLine_creator', 'MC_PurchaseProgrammeEditNodeLine'),
('MPR_PurchaseProgrammeEditNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeEditNodeLine_company', 'MC_PurchaseProgrammeEditNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeEditPlanLine', 'PurchaseProgrammeEditPlanLine', 'PurchaseProgrammeEditPlanLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMEEDITPLANLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeEditPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_contractPlanOid', 'contractPlanOid', 'contractPlanOid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_PurchaseProgrammeEditPlanLine_parent', 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PurchaseProgrammeEditPlanLine_project', 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_surplusAmount', 'surplusAmount', 'surplusAmount', 1, 0, 1, 0, 1, 'FSURPLUSAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeEditPlanLine_creator', 'MC_PurchaseProgrammeEditPlanLine'),
('MPR_PurchaseProgrammeEditPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeEditPlanLine_company', 'MC_PurchaseProgrammeEditPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEdit', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMEEDIT', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeEdit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_PurchaseProgrammeEdit_applyDepartment', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_attachments', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_bidBondAmount', 'bidBondAmount', 'bidBondAmount', 1, 0, 1, 0, 1, 'FBIDBONDAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_bidSample', 'bidSample', 'bidSample', 1, 0, 1, 0, 1, 'FBIDSAMPLE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_bidScope', 'bidScope', 'bidScope', 1, 0, 1, 0, 1, 'FBIDSCOPE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_businessTempName', 'businessTempName', 'businessTempName', 1, 0, 1, 0, 1, 'FBUSINESSTEMPNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_businessTempPath', 'businessTempPath', 'businessTempPath', 1, 0, 1, 0, 1, 'FBUSINESSTEMPPATH', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_buyerCategory', 'buyerCategory', 'buyerCategory', 1, 0, 1, 0, 1, 'FBUYERCATEGORY', 0, 0, 'MR_PurchaseProgrammeEdit_buyerCategory', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_collectBank', 'collectBank', 'collectBank', 1, 0, 1, 0, 1, 'FCOLLECTBANK', 0, 0, 'MR_PurchaseProgrammeEdit_collectBank', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_collectBankAccount', 'collectBankAccount', 'collectBankAccount', 1, 0, 1, 0, 1, 'FCOLLECTBANKACCOUNT', 0, 0, 'MR_PurchaseProgrammeEdit_collectBankAccount', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_collectUnit', 'collectUnit', 'collectUnit', 1, 0, 1, 0, 1, 'FCOLLECTUNIT', 0, 0, 'MR_PurchaseProgrammeEdit_collectUnit', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_contractPricingType', 'contractPricingType', 'contractPricingType', 1, 0, 1, 0, 1, 'FCONTRACTPRICINGTYPE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_designSample', 'designSample', 'designSample', 1, 0, 1, 0, 1, 'FDESIGNSAMPLE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_durationRemark', 'durationRemark', 'durationRemark', 1, 0, 1, 0, 1, 'FDURATIONREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_entrustPurchase', 'entrustPurchase', 'entrustPurchase', 1, 0, 1, 0, 1, 'FENTRUSTPURCHASE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_entrustScope', 'entrustScope', 'entrustScope', 1, 0, 1, 0, 1, 'FENTRUSTSCOPE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 0, 1, 0, 1, 'FEVALUATIONMETHOD', 0, 0, 'MR_PurchaseProgrammeEdit_evaluationMethod', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_evaluationType', 'evaluationType', 'evaluationType', 1, 0, 1, 0, 1, 'FEVALUATIONTYPE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_expectToDate', 'expectToDate', 'expectToDate', 1, 0, 1, 0, 1, 'FEXPECTTODATE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PurchaseProgrammeEdit_gestor', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_needName', 'needName', 'needName', 1, 0, 1, 0, 1, 'FNEEDNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_otherRemark', 'otherRemark', 'otherRemark', 1, 0, 1, 0, 1, 'FOTHERREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_PurchaseProgrammeEdit_partA', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_paymodeRemark', 'paymodeRemark', 'paymodeRemark', 1, 0, 1, 0, 1, 'FPAYMODEREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_procureDepartment', 'procureDepartment', 'procureDepartment', 1, 0, 1, 0, 1, 'FPROCUREDEPARTMENT', 0, 0, 'MR_PurchaseProgrammeEdit_procureDepartment', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PurchaseProgrammeEdit_project', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_projectRemark', 'projectRemark', 'projectRemark', 1, 0, 1, 0, 1, 'FPROJECTREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_providerRecommend', 'providerRecommend', 'providerRecommend', 1, 0, 1, 0, 1, 'FPROVIDERRECOMMEND', 0, 0, 'MR_PurchaseProgrammeEdit_providerRecommend', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseChargeMan', 'purchaseChargeMan', 'purchaseChargeMan', 1, 0, 1, 0, 1, 'FPURCHASECHARGEMAN', 0, 0, 'MR_PurchaseProgrammeEdit_purchaseChargeMan', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchasePattern', 'purchasePattern', 'purchasePattern', 1, 0, 1, 0, 1, 'FPURCHASEPATTERN', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchasePatternD', 'purchasePatternD', 'purchasePatternD', 1, 0, 1, 0, 1, 'FPURCHASEPATTERND', 0, 0, 'MR_PurchaseProgrammeEdit_purchasePatternD', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, 'MR_PurchaseProgrammeEdit_purchasePlan', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeContractPlanLine', 'purchaseProgrammeContractPlanLine', 'purchaseProgrammeContractPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeContractPlanLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeEditGroupLine', 'purchaseProgrammeEditGroupLine', 'purchaseProgrammeEditGroupLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeEditGroupLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeEditLine', 'purchaseProgrammeEditLine', 'purchaseProgrammeEditLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeEditLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeEditNodeLine', 'purchaseProgrammeEditNodeLine', 'purchaseProgrammeEditNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeEditNodeLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeEditPlanLine', 'purchaseProgrammeEditPlanLine', 'purchaseProgrammeEditPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeEditPlanLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeGroupLine', 'purchaseProgrammeGroupLine', 'purchaseProgrammeGroupLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeGroupLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purchaseProgrammeNodeLine', 'purchaseProgrammeNodeLine', 'purchaseProgrammeNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgrammeEdit_purchaseProgrammeNodeLine', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_purcureAmount', 'purcureAmount', 'purcureAmount', 1, 0, 1, 0, 1, 'FPURCUREAMOUNT', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_sectionDivision', 'sectionDivision', 'sectionDivision', 1, 0, 1, 0, 1, 'FSECTIONDIVISION', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_PurchaseProgrammeEdit_supplier', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_techTempName', 'techTempName', 'techTempName', 1, 0, 1, 0, 1, 'FTECHTEMPNAME', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_techTempPath', 'techTempPath', 'techTempPath', 1, 0, 1, 0, 1, 'FTECHTEMPPATH', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_usePortal', 'usePortal', 'usePortal', 1, 0, 1, 0, 1, 'FUSEPORTAL', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_whetherContract', 'whetherContract', 'whetherContract', 1, 0, 1, 0, 1, 'FWHETHERCONTRACT', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_winnerRemark', 'winnerRemark', 'winnerRemark', 1, 0, 1, 0, 1, 'FWINNERREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeEdit_creator', 'MC_PurchaseProgrammeEdit'),
('MPR_PurchaseProgrammeEdit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeEdit_company', 'MC_PurchaseProgrammeEdit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeGroupLine', 'PurchaseProgrammeGroupLine', 'PurchaseProgrammeGroupLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMEGROUPLINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeGroupLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_business', 'business', 'business', 1, 0, 1, 0, 1, 'FBUSINESS', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_PurchaseProgrammeGroupLine_dept', 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_leader', 'leader', 'leader', 1, 0, 1, 0, 1, 'FLEADER', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_PurchaseProgrammeGroupLine_parent', 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_PurchaseProgrammeGroupLine_staff', 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_tech', 'tech', 'tech', 1, 0, 1, 0, 1, 'FTECH', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeGroupLine_creator', 'MC_PurchaseProgrammeGroupLine'),
('MPR_PurchaseProgrammeGroupLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeGroupLine_company', 'MC_PurchaseProgrammeGroupLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeLine', 'PurchaseProgrammeLine', 'PurchaseProgrammeLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMELINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PurchaseProgrammeLine_parent', 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PurchaseProgrammeLine_voucher', 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeLine_creator', 'MC_PurchaseProgrammeLine'),
('MPR_PurchaseProgrammeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeLine_company', 'MC_PurchaseProgrammeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgrammeNodeLine', 'PurchaseProgrammeNodeLine', 'PurchaseProgrammeNodeLine', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMMENODELINE', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgrammeNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_dutyDept', 'dutyDept', 'dutyDept', 1, 0, 1, 0, 1, 'FDUTYDEPT', 0, 0, 'MR_PurchaseProgrammeNodeLine_dutyDept', 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, 'FDUTYPERSON', 0, 0, 'MR_PurchaseProgrammeNodeLine_dutyPerson', 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, 'MR_PurchaseProgrammeNodeLine_parent', 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_step', 'step', 'step', 1, 0, 1, 0, 1, 'FSTEP', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgrammeNodeLine_creator', 'MC_PurchaseProgrammeNodeLine'),
('MPR_PurchaseProgrammeNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgrammeNodeLine_company', 'MC_PurchaseProgrammeNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PurchaseProgramme', 'PurchaseProgramme', 'PurchaseProgramme', 'org.evlaren.purchasemanagement.purchaseprogrammemanagement', 'TPURCHASEPROGRAMME', 'MK_org_evlaren_purchasemanagement_purchaseprogrammemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgramme_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_amountDifference', 'amountDifference', 'amountDifference', 1, 0, 1, 0, 1, 'FAMOUNTDIFFERENCE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_answerToTime', 'answerToTime', 'answerToTime', 1, 0, 1, 0, 1, 'FANSWERTOTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_PurchaseProgramme_applyDepartment', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgramme_attachments', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_bidBondAmount', 'bidBondAmount', 'bidBondAmount', 1, 0, 1, 0, 1, 'FBIDBONDAMOUNT', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_bidSample', 'bidSample', 'bidSample', 1, 0, 1, 0, 1, 'FBIDSAMPLE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_bidScope', 'bidScope', 'bidScope', 1, 0, 1, 0, 1, 'FBIDSCOPE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_bookLogo', 'bookLogo', 'bookLogo', 1, 0, 1, 0, 1, 'FBOOKLOGO', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_businessTempName', 'businessTempName', 'businessTempName', 1, 0, 1, 0, 1, 'FBUSINESSTEMPNAME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_businessTempPath', 'businessTempPath', 'businessTempPath', 1, 0, 1, 0, 1, 'FBUSINESSTEMPPATH', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_buyerCategory', 'buyerCategory', 'buyerCategory', 1, 0, 1, 0, 1, 'FBUYERCATEGORY', 0, 0, 'MR_PurchaseProgramme_buyerCategory', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_checkSupplier', 'checkSupplier', 'checkSupplier', 1, 0, 1, 0, 1, 'FCHECKSUPPLIER', 0, 0, 'MR_PurchaseProgramme_checkSupplier', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_collectBank', 'collectBank', 'collectBank', 1, 0, 1, 0, 1, 'FCOLLECTBANK', 0, 0, 'MR_PurchaseProgramme_collectBank', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_collectBankAccount', 'collectBankAccount', 'collectBankAccount', 1, 0, 1, 0, 1, 'FCOLLECTBANKACCOUNT', 0, 0, 'MR_PurchaseProgramme_collectBankAccount', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_collectUnit', 'collectUnit', 'collectUnit', 1, 0, 1, 0, 1, 'FCOLLECTUNIT', 0, 0, 'MR_PurchaseProgramme_collectUnit', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_contractPricingType', 'contractPricingType', 'contractPricingType', 1, 0, 1, 0, 1, 'FCONTRACTPRICINGTYPE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_designSample', 'designSample', 'designSample', 1, 0, 1, 0, 1, 'FDESIGNSAMPLE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_differenceRate', 'differenceRate', 'differenceRate', 1, 0, 1, 0, 1, 'FDIFFERENCERATE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_durationRemark', 'durationRemark', 'durationRemark', 1, 0, 1, 0, 1, 'FDURATIONREMARK', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_entrustPurchase', 'entrustPurchase', 'entrustPurchase', 1, 0, 1, 0, 1, 'FENTRUSTPURCHASE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_entrustScope', 'entrustScope', 'entrustScope', 1, 0, 1, 0, 1, 'FENTRUSTSCOPE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 0, 1, 0, 1, 'FEVALUATIONMETHOD', 0, 0, 'MR_PurchaseProgramme_evaluationMethod', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_evaluationType', 'evaluationType', 'evaluationType', 1, 0, 1, 0, 1, 'FEVALUATIONTYPE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_executionStatus', 'executionStatus', 'executionStatus', 1, 0, 1, 0, 1, 'FEXECUTIONSTATUS', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_expectToDate', 'expectToDate', 'expectToDate', 1, 0, 1, 0, 1, 'FEXPECTTODATE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PurchaseProgramme_gestor', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_giveStandardTime', 'giveStandardTime', 'giveStandardTime', 1, 0, 1, 0, 1, 'FGIVESTANDARDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_lastVersion', 'lastVersion', 'lastVersion', 1, 0, 1, 0, 1, 'FLASTVERSION', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_needName', 'needName', 'needName', 1, 0, 1, 0, 1, 'FNEEDNAME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_otherRemark', 'otherRemark', 'otherRemark', 1, 0, 1, 0, 1, 'FOTHERREMARK', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_overStandardTime', 'overStandardTime', 'overStandardTime', 1, 0, 1, 0, 1, 'FOVERSTANDARDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_PurchaseProgramme_partA', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_paymodeRemark', 'paymodeRemark', 'paymodeRemark', 1, 0, 1, 0, 1, 'FPAYMODEREMARK', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_pitchProvider', 'pitchProvider', 'pitchProvider', 1, 0, 1, 0, 1, 'FPITCHPROVIDER', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_planContractTime', 'planContractTime', 'planContractTime', 1, 0, 1, 0, 1, 'FPLANCONTRACTTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_planContractTime1', 'planContractTime1', 'planContractTime1', 1, 0, 1, 0, 1, 'FPLANCONTRACTTIME1', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_planNoticeDate', 'planNoticeDate', 'planNoticeDate', 1, 0, 1, 0, 1, 'FPLANNOTICEDATE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_procureDepartment', 'procureDepartment', 'procureDepartment', 1, 0, 1, 0, 1, 'FPROCUREDEPARTMENT', 0, 0, 'MR_PurchaseProgramme_procureDepartment', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PurchaseProgramme_project', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_projectRemark', 'projectRemark', 'projectRemark', 1, 0, 1, 0, 1, 'FPROJECTREMARK', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_providerRecommend', 'providerRecommend', 'providerRecommend', 1, 0, 1, 0, 1, 'FPROVIDERRECOMMEND', 0, 0, 'MR_PurchaseProgramme_providerRecommend', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchaseChargeMan', 'purchaseChargeMan', 'purchaseChargeMan', 1, 0, 1, 0, 1, 'FPURCHASECHARGEMAN', 0, 0, 'MR_PurchaseProgramme_purchaseChargeMan', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchasePattern', 'purchasePattern', 'purchasePattern', 1, 0, 1, 0, 1, 'FPURCHASEPATTERN', 0, 0, NULL, 'MC_PurchaseProgramme');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PurchaseProgramme_purchasePatternD', 'purchasePatternD', 'purchasePatternD', 1, 0, 1, 0, 1, 'FPURCHASEPATTERND', 0, 0, 'MR_PurchaseProgramme_purchasePatternD', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, 'MR_PurchaseProgramme_purchasePlan', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchaseProgrammeContractPlanLine', 'purchaseProgrammeContractPlanLine', 'purchaseProgrammeContractPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgramme_purchaseProgrammeContractPlanLine', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchaseProgrammeGroupLine', 'purchaseProgrammeGroupLine', 'purchaseProgrammeGroupLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgramme_purchaseProgrammeGroupLine', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchaseProgrammeLine', 'purchaseProgrammeLine', 'purchaseProgrammeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgramme_purchaseProgrammeLine', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purchaseProgrammeNodeLine', 'purchaseProgrammeNodeLine', 'purchaseProgrammeNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgramme_purchaseProgrammeNodeLine', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_purcureAmount', 'purcureAmount', 'purcureAmount', 1, 0, 1, 0, 1, 'FPURCUREAMOUNT', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_ratingStandardTime', 'ratingStandardTime', 'ratingStandardTime', 1, 0, 1, 0, 1, 'FRATINGSTANDARDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_returnStandardTime', 'returnStandardTime', 'returnStandardTime', 1, 0, 1, 0, 1, 'FRETURNSTANDARDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_sectionDivision', 'sectionDivision', 'sectionDivision', 1, 0, 1, 0, 1, 'FSECTIONDIVISION', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_setStandardTime', 'setStandardTime', 'setStandardTime', 1, 0, 1, 0, 1, 'FSETSTANDARDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_sourceProject', 'sourceProject', 'sourceProject', 1, 0, 1, 0, 1, 'FSOURCEPROJECT', 0, 0, 'MR_PurchaseProgramme_sourceProject', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_startStandardTime', 'startStandardTime', 'startStandardTime', 1, 0, 1, 0, 1, 'FSTARTSTANDARDTIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_PurchaseProgramme_supplier', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_supplierProvider', 'supplierProvider', 'supplierProvider', 1, 0, 1, 0, 1, 'FSUPPLIERPROVIDER', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_techTempName', 'techTempName', 'techTempName', 1, 0, 1, 0, 1, 'FTECHTEMPNAME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_techTempPath', 'techTempPath', 'techTempPath', 1, 0, 1, 0, 1, 'FTECHTEMPPATH', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_tenderFileTime', 'tenderFileTime', 'tenderFileTime', 1, 0, 1, 0, 1, 'FTENDERFILETIME', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_usePortal', 'usePortal', 'usePortal', 1, 0, 1, 0, 1, 'FUSEPORTAL', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_whetherContract', 'whetherContract', 'whetherContract', 1, 0, 1, 0, 1, 'FWHETHERCONTRACT', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_winnerRemark', 'winnerRemark', 'winnerRemark', 1, 0, 1, 0, 1, 'FWINNERREMARK', 0, 0, NULL, 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PurchaseProgramme_creator', 'MC_PurchaseProgramme'),
('MPR_PurchaseProgramme_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PurchaseProgramme_company', 'MC_PurchaseProgramme');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DecideMarkedContractPlanLine', 'DecideMarkedContractPlanLine', 'DecideMarkedContractPlanLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TDECIDEMARKEDCONTRACTPLANLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DecideMarkedContractPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_contractPlanOid', 'contractPlanOid', 'contractPlanOid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DecideMarkedContractPlanLine_parent', 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DecideMarkedContractPlanLine_project', 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_surplusAmount', 'surplusAmount', 'surplusAmount', 1, 0, 1, 0, 1, 'FSURPLUSAMOUNT', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DecideMarkedContractPlanLine_creator', 'MC_DecideMarkedContractPlanLine'),
('MPR_DecideMarkedContractPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DecideMarkedContractPlanLine_company', 'MC_DecideMarkedContractPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DecideMarkedLine', 'DecideMarkedLine', 'DecideMarkedLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TDECIDEMARKEDLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DecideMarkedLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DecideMarkedLine_parent', 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_DecideMarkedLine_voucher', 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DecideMarkedLine_creator', 'MC_DecideMarkedLine'),
('MPR_DecideMarkedLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DecideMarkedLine_company', 'MC_DecideMarkedLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DecideMarkedSubjectLine', 'DecideMarkedSubjectLine', 'DecideMarkedSubjectLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TDECIDEMARKEDSUBJECTLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DecideMarkedSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_companySubjectCode', 'companySubjectCode', 'companySubjectCode', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECTCODE', 0, 0, 'MR_DecideMarkedSubjectLine_companySubjectCode', 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DecideMarkedSubjectLine_parent', 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_projectSubjectCode', 'projectSubjectCode', 'projectSubjectCode', 1, 0, 1, 0, 1, 'FPROJECTSUBJECTCODE', 0, 0, 'MR_DecideMarkedSubjectLine_projectSubjectCode', 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_subjectMoney', 'subjectMoney', 'subjectMoney', 1, 0, 1, 0, 1, 'FSUBJECTMONEY', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DecideMarkedSubjectLine_creator', 'MC_DecideMarkedSubjectLine'),
('MPR_DecideMarkedSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DecideMarkedSubjectLine_company', 'MC_DecideMarkedSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DecideMarked', 'DecideMarked', 'DecideMarked', 'org.evlaren.purchasemanagement.tendermanagement', 'TDECIDEMARKED', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DecideMarked_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DecideMarked_attachments', 'MC_DecideMarked'),
('MPR_DecideMarked_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_contractPricingType', 'contractPricingType', 'contractPricingType', 1, 0, 1, 0, 1, 'FCONTRACTPRICINGTYPE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_conventionSignDate', 'conventionSignDate', 'conventionSignDate', 1, 0, 1, 0, 1, 'FCONVENTIONSIGNDATE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_decideMarkedContractPlanLine', 'decideMarkedContractPlanLine', 'decideMarkedContractPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DecideMarked_decideMarkedContractPlanLine', 'MC_DecideMarked'),
('MPR_DecideMarked_decideMarkedLine', 'decideMarkedLine', 'decideMarkedLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DecideMarked_decideMarkedLine', 'MC_DecideMarked'),
('MPR_DecideMarked_decideMarkedSubjectLine', 'decideMarkedSubjectLine', 'decideMarkedSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DecideMarked_decideMarkedSubjectLine', 'MC_DecideMarked'),
('MPR_DecideMarked_decideTime', 'decideTime', 'decideTime', 1, 0, 1, 0, 1, 'FDECIDETIME', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_DecideMarked_developProcess', 'MC_DecideMarked'),
('MPR_DecideMarked_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 0, 1, 0, 1, 'FEVALUATIONMETHOD', 0, 0, 'MR_DecideMarked_evaluationMethod', 'MC_DecideMarked'),
('MPR_DecideMarked_exegeticEndDate', 'exegeticEndDate', 'exegeticEndDate', 1, 0, 1, 0, 1, 'FEXEGETICENDDATE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_exegeticMarkedResult', 'exegeticMarkedResult', 'exegeticMarkedResult', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDRESULT', 0, 0, 'MR_DecideMarked_exegeticMarkedResult', 'MC_DecideMarked'),
('MPR_DecideMarked_exegeticOpinion', 'exegeticOpinion', 'exegeticOpinion', 1, 0, 1, 0, 1, 'FEXEGETICOPINION', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_exegeticPerson', 'exegeticPerson', 'exegeticPerson', 1, 0, 1, 0, 1, 'FEXEGETICPERSON', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_exegiticExplain', 'exegiticExplain', 'exegiticExplain', 1, 0, 1, 0, 1, 'FEXEGITICEXPLAIN', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_formulateDepart', 'formulateDepart', 'formulateDepart', 1, 0, 1, 0, 1, 'FFORMULATEDEPART', 0, 0, 'MR_DecideMarked_formulateDepart', 'MC_DecideMarked'),
('MPR_DecideMarked_formulateDepartOid', 'formulateDepartOid', 'formulateDepartOid', 1, 0, 1, 0, 1, 'FFORMULATEDEPARTOID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DecideMarked_gestor', 'MC_DecideMarked'),
('MPR_DecideMarked_getAmount', 'getAmount', 'getAmount', 1, 0, 1, 0, 1, 'FGETAMOUNT', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_keepMarked', 'keepMarked', 'keepMarked', 1, 0, 1, 0, 1, 'FKEEPMARKED', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_multiMarked', 'multiMarked', 'multiMarked', 1, 0, 1, 0, 1, 'FMULTIMARKED', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_openMarkedDate', 'openMarkedDate', 'openMarkedDate', 1, 0, 1, 0, 1, 'FOPENMARKEDDATE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_partnerExplain', 'partnerExplain', 'partnerExplain', 1, 0, 1, 0, 1, 'FPARTNEREXPLAIN', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_pitchExplain', 'pitchExplain', 'pitchExplain', 1, 0, 1, 0, 1, 'FPITCHEXPLAIN', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_pitchProvider', 'pitchProvider', 'pitchProvider', 1, 0, 1, 0, 1, 'FPITCHPROVIDER', 0, 0, 'MR_DecideMarked_pitchProvider', 'MC_DecideMarked'),
('MPR_DecideMarked_pitchProviderPrice', 'pitchProviderPrice', 'pitchProviderPrice', 1, 0, 1, 0, 1, 'FPITCHPROVIDERPRICE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_priceExplain', 'priceExplain', 'priceExplain', 1, 0, 1, 0, 1, 'FPRICEEXPLAIN', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DecideMarked_project', 'MC_DecideMarked'),
('MPR_DecideMarked_projectPartner', 'projectPartner', 'projectPartner', 1, 0, 1, 0, 1, 'FPROJECTPARTNER', 0, 0, 'MR_DecideMarked_projectPartner', 'MC_DecideMarked'),
('MPR_DecideMarked_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_purchasePlanOid', 'purchasePlanOid', 'purchasePlanOid', 1, 0, 1, 0, 1, 'FPURCHASEPLANOID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_DecideMarked_purchaseProgramme', 'MC_DecideMarked'),
('MPR_DecideMarked_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_purchaseform', 'purchaseform', 'purchaseform', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_range', 'range', 'range', 1, 0, 1, 0, 1, 'FRANGE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_realExegeticDate', 'realExegeticDate', 'realExegeticDate', 1, 0, 1, 0, 1, 'FREALEXEGETICDATE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_realOpenMarked', 'realOpenMarked', 'realOpenMarked', 1, 0, 1, 0, 1, 'FREALOPENMARKED', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_reason', 'reason', 'reason', 1, 0, 1, 0, 1, 'FREASON', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_relative', 'relative', 'relative', 1, 0, 1, 0, 1, 'FRELATIVEOID', 0, 0, 'MR_DecideMarked_relative', 'MC_DecideMarked'),
('MPR_DecideMarked_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_signName', 'signName', 'signName', 1, 0, 1, 0, 1, 'FSIGNNAME', 0, 0, NULL, 'MC_DecideMarked');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DecideMarked_signboard', 'signboard', 'signboard', 1, 0, 1, 0, 1, 'FSIGNBOARD', 0, 0, 'MR_DecideMarked_signboard', 'MC_DecideMarked'),
('MPR_DecideMarked_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_tenderDepartmentList', 'tenderDepartmentList', 'tenderDepartmentList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DecideMarked_tenderDepartmentList', 'MC_DecideMarked'),
('MPR_DecideMarked_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DecideMarked'),
('MPR_DecideMarked_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DecideMarked_creator', 'MC_DecideMarked'),
('MPR_DecideMarked_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DecideMarked_company', 'MC_DecideMarked');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExegeticList', 'ExegeticList', 'ExegeticList', 'org.evlaren.purchasemanagement.tendermanagement', 'TEXEGETICLIST', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_artExegetic', 'artExegetic', 'artExegetic', 1, 0, 1, 0, 1, 'FARTEXEGETIC', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_businessExegetic', 'businessExegetic', 'businessExegetic', 1, 0, 1, 0, 1, 'FBUSINESSEXEGETIC', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ExegeticList_parent', 'MC_ExegeticList'),
('MPR_ExegeticList_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_syndic', 'syndic', 'syndic', 1, 0, 1, 0, 1, 'FSYNDIC', 0, 0, NULL, 'MC_ExegeticList'),
('MPR_ExegeticList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExegeticList_creator', 'MC_ExegeticList'),
('MPR_ExegeticList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExegeticList_company', 'MC_ExegeticList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExegeticMarkedLine', 'ExegeticMarkedLine', 'ExegeticMarkedLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TEXEGETICMARKEDLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticMarkedLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ExegeticMarkedLine_parent', 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ExegeticMarkedLine_voucher', 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExegeticMarkedLine_creator', 'MC_ExegeticMarkedLine'),
('MPR_ExegeticMarkedLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExegeticMarkedLine_company', 'MC_ExegeticMarkedLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExegeticMarked', 'ExegeticMarked', 'ExegeticMarked', 'org.evlaren.purchasemanagement.tendermanagement', 'TEXEGETICMARKED', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticMarked_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_againOutMarked', 'againOutMarked', 'againOutMarked', 1, 0, 1, 0, 1, 'FAGAINOUTMARKED', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarked_attachments', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_bail', 'bail', 'bail', 1, 0, 1, 0, 1, 'FBAIL', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ExegeticMarked_developProcess', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 0, 1, 0, 1, 'FEVALUATIONMETHOD', 0, 0, 'MR_ExegeticMarked_evaluationMethod', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_evaluationType', 'evaluationType', 'evaluationType', 1, 0, 1, 0, 1, 'FEVALUATIONTYPE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_exegeticEndDate', 'exegeticEndDate', 'exegeticEndDate', 1, 0, 1, 0, 1, 'FEXEGETICENDDATE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_exegeticList', 'exegeticList', 'exegeticList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarked_exegeticList', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_exegeticMarkedResult', 'exegeticMarkedResult', 'exegeticMarkedResult', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDRESULT', 0, 0, 'MR_ExegeticMarked_exegeticMarkedResult', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_exegeticPerson', 'exegeticPerson', 'exegeticPerson', 1, 0, 1, 0, 1, 'FEXEGETICPERSON', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ExegeticMarked_gestor', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_getAmount', 'getAmount', 'getAmount', 1, 0, 1, 0, 1, 'FGETAMOUNT', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 0, 1, 0, 1, 'FINMARKEDASSURE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_inMarkedaegisBook', 'inMarkedaegisBook', 'inMarkedaegisBook', 1, 0, 1, 0, 1, 'FINMARKEDAEGISBOOK', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_markBookPrice', 'markBookPrice', 'markBookPrice', 1, 0, 1, 0, 1, 'FMARKBOOKPRICE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_multiMarked', 'multiMarked', 'multiMarked', 1, 0, 1, 0, 1, 'FMULTIMARKED', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_openMarkedDate', 'openMarkedDate', 'openMarkedDate', 1, 0, 1, 0, 1, 'FOPENMARKEDDATE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_outMarkedProvidera', 'outMarkedProvidera', 'outMarkedProvidera', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarked_outMarkedProvidera', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_outMarkedTpye', 'outMarkedTpye', 'outMarkedTpye', 1, 0, 1, 0, 1, 'FOUTMARKEDTPYE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_productaList', 'productaList', 'productaList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExegeticMarked_productaList', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ExegeticMarked_project', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_ExegeticMarked_purchaseProgramme', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 0, 1, 0, 1, 'FPURCHASEPLANOID', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_realExegeticDate', 'realExegeticDate', 'realExegeticDate', 1, 0, 1, 0, 1, 'FREALEXEGETICDATE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_realOpenMarked', 'realOpenMarked', 'realOpenMarked', 1, 0, 1, 0, 1, 'FREALOPENMARKED', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_realOutMarkedDate', 'realOutMarkedDate', 'realOutMarkedDate', 1, 0, 1, 0, 1, 'FREALOUTMARKEDDATE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_signName', 'signName', 'signName', 1, 0, 1, 0, 1, 'FSIGNNAME', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_signboard', 'signboard', 'signboard', 1, 0, 1, 0, 1, 'FSIGNBOARD', 0, 0, 'MR_ExegeticMarked_signboard', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_tenderExegeticType', 'tenderExegeticType', 'tenderExegeticType', 1, 0, 1, 0, 1, 'FTENDEREXEGETICTYPE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ExegeticMarked');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExegeticMarked_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExegeticMarked_creator', 'MC_ExegeticMarked'),
('MPR_ExegeticMarked_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExegeticMarked_company', 'MC_ExegeticMarked');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FailMarked', 'FailMarked', 'FailMarked', 'org.evlaren.purchasemanagement.tendermanagement', 'TFAILMARKED', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FailMarked_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FailMarked_attachments', 'MC_FailMarked'),
('MPR_FailMarked_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FailMarked_gestor', 'MC_FailMarked'),
('MPR_FailMarked_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FailMarked_project', 'MC_FailMarked'),
('MPR_FailMarked_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_FailMarked_purchaseProgramme', 'MC_FailMarked'),
('MPR_FailMarked_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FailMarked'),
('MPR_FailMarked_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FailMarked_creator', 'MC_FailMarked'),
('MPR_FailMarked_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FailMarked_company', 'MC_FailMarked');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InMarkedList', 'InMarkedList', 'InMarkedList', 'org.evlaren.purchasemanagement.tendermanagement', 'TINMARKEDLIST', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InMarkedList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_achieveBook', 'achieveBook', 'achieveBook', 1, 0, 1, 0, 1, 'FACHIEVEBOOK', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_achieveDate', 'achieveDate', 'achieveDate', 1, 0, 1, 0, 1, 'FACHIEVEDATE', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_downloadIP', 'downloadIP', 'downloadIP', 1, 0, 1, 0, 1, 'FDOWNLOADIP', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_downloadTime', 'downloadTime', 'downloadTime', 1, 0, 1, 0, 1, 'FDOWNLOADTIME', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_linkMan', 'linkMan', 'linkMan', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, 'MR_InMarkedList_mapper', 'MC_InMarkedList'),
('MPR_InMarkedList_negotiation', 'negotiation', 'negotiation', 1, 0, 1, 0, 1, 'FNEGOTIATION', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_outMarkedProvider', 'outMarkedProvider', 'outMarkedProvider', 1, 0, 1, 0, 1, 'FOUTMARKEDPROVIDER', 0, 0, 'MR_InMarkedList_outMarkedProvider', 'MC_InMarkedList'),
('MPR_InMarkedList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_InMarkedList_parent', 'MC_InMarkedList'),
('MPR_InMarkedList_phone', 'phone', 'phone', 1, 0, 1, 0, 1, 'FPHONE', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_providerClass', 'providerClass', 'providerClass', 1, 0, 1, 0, 1, 'FPROVIDERCLASS', 0, 0, 'MR_InMarkedList_providerClass', 'MC_InMarkedList'),
('MPR_InMarkedList_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_srcMClassCode', 'srcMClassCode', 'srcMClassCode', 1, 0, 1, 0, 1, 'FSRCMCLASSCODE', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_suppliersLevel', 'suppliersLevel', 'suppliersLevel', 1, 0, 1, 0, 1, 'FSUPPLIERSLEVEL', 0, 0, 'MR_InMarkedList_suppliersLevel', 'MC_InMarkedList'),
('MPR_InMarkedList_tenderState', 'tenderState', 'tenderState', 1, 0, 1, 0, 1, 'FTENDERSTATE', 0, 0, NULL, 'MC_InMarkedList'),
('MPR_InMarkedList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InMarkedList_creator', 'MC_InMarkedList'),
('MPR_InMarkedList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InMarkedList_company', 'MC_InMarkedList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MarkedClose', 'MarkedClose', 'MarkedClose', 'org.evlaren.purchasemanagement.tendermanagement', 'TMARKEDCLOSE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MarkedClose_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_administer', 'administer', 'administer', 1, 0, 1, 0, 1, 'FADMINISTER', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MarkedClose_attachments', 'MC_MarkedClose'),
('MPR_MarkedClose_closeCause', 'closeCause', 'closeCause', 1, 0, 1, 0, 1, 'FCLOSECAUSE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_contactPhone', 'contactPhone', 'contactPhone', 1, 0, 1, 0, 1, 'FCONTACTPHONE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_contactTelephone', 'contactTelephone', 'contactTelephone', 1, 0, 1, 0, 1, 'FCONTACTTELEPHONE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_MarkedClose_developProcess', 'MC_MarkedClose'),
('MPR_MarkedClose_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MarkedClose_gestor', 'MC_MarkedClose'),
('MPR_MarkedClose_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_postbox', 'postbox', 'postbox', 1, 0, 1, 0, 1, 'FPOSTBOX', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MarkedClose_project', 'MC_MarkedClose'),
('MPR_MarkedClose_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_MarkedClose_purchaseProgramme', 'MC_MarkedClose'),
('MPR_MarkedClose_purchaseStatus', 'purchaseStatus', 'purchaseStatus', 1, 0, 1, 0, 1, 'FPURCHASESTATUS', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_signName', 'signName', 'signName', 1, 0, 1, 0, 1, 'FSIGNNAME', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_signboard', 'signboard', 'signboard', 1, 0, 1, 0, 1, 'FSIGNBOARD', 0, 0, 'MR_MarkedClose_signboard', 'MC_MarkedClose'),
('MPR_MarkedClose_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MarkedClose'),
('MPR_MarkedClose_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MarkedClose_creator', 'MC_MarkedClose'),
('MPR_MarkedClose_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MarkedClose_company', 'MC_MarkedClose');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OtherFilesLine', 'OtherFilesLine', 'OtherFilesLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TOTHERFILESLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OtherFilesLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OtherFilesLine_parent', 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_OtherFilesLine_voucher', 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OtherFilesLine_creator', 'MC_OtherFilesLine'),
('MPR_OtherFilesLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OtherFilesLine_company', 'MC_OtherFilesLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OtherFiles', 'OtherFiles', 'OtherFiles', 'org.evlaren.purchasemanagement.tendermanagement', 'TOTHERFILES', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OtherFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_adminDate', 'adminDate', 'adminDate', 1, 0, 1, 0, 1, 'FADMINDATE', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_administer', 'administer', 'administer', 1, 0, 1, 0, 1, 'FADMINISTER', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OtherFiles_attachments', 'MC_OtherFiles'),
('MPR_OtherFiles_contactPhone', 'contactPhone', 'contactPhone', 1, 0, 1, 0, 1, 'FCONTACTPHONE', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_contactTelephone', 'contactTelephone', 'contactTelephone', 1, 0, 1, 0, 1, 'FCONTACTTELEPHONE', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OtherFiles_gestor', 'MC_OtherFiles'),
('MPR_OtherFiles_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_otherFilesLine', 'otherFilesLine', 'otherFilesLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OtherFiles_otherFilesLine', 'MC_OtherFiles'),
('MPR_OtherFiles_postbox', 'postbox', 'postbox', 1, 0, 1, 0, 1, 'FPOSTBOX', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OtherFiles_project', 'MC_OtherFiles'),
('MPR_OtherFiles_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_signName', 'signName', 'signName', 1, 0, 1, 0, 1, 'FSIGNNAME', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_signboard', 'signboard', 'signboard', 1, 0, 1, 0, 1, 'FSIGNBOARD', 0, 0, 'MR_OtherFiles_signboard', 'MC_OtherFiles'),
('MPR_OtherFiles_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OtherFiles'),
('MPR_OtherFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OtherFiles_creator', 'MC_OtherFiles'),
('MPR_OtherFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OtherFiles_company', 'MC_OtherFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutMarkedContorlLine', 'OutMarkedContorlLine', 'OutMarkedContorlLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TOUTMARKEDCONTORLLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutMarkedContorlLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutMarkedContorlLine_parent', 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_OutMarkedContorlLine_voucher', 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutMarkedContorlLine_creator', 'MC_OutMarkedContorlLine'),
('MPR_OutMarkedContorlLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutMarkedContorlLine_company', 'MC_OutMarkedContorlLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutMarkedContorl', 'OutMarkedContorl', 'OutMarkedContorl', 'org.evlaren.purchasemanagement.tendermanagement', 'TOUTMARKEDCONTORL', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutMarkedContorl_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_againOutMarked', 'againOutMarked', 'againOutMarked', 1, 0, 1, 0, 1, 'FAGAINOUTMARKED', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_answerTime', 'answerTime', 'answerTime', 1, 0, 1, 0, 1, 'FANSWERTIME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutMarkedContorl_attachments', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_bail', 'bail', 'bail', 1, 0, 1, 0, 1, 'FBAIL', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_OutMarkedContorl_developProcess', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_failMarked', 'failMarked', 'failMarked', 1, 0, 1, 0, 1, 'FFAILMARKED', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OutMarkedContorl_gestor', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_getAmount', 'getAmount', 'getAmount', 1, 0, 1, 0, 1, 'FGETAMOUNT', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 0, 1, 0, 1, 'FINMARKEDASSURE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_inMarkedList', 'inMarkedList', 'inMarkedList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutMarkedContorl_inMarkedList', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_inMarkedaegisBook', 'inMarkedaegisBook', 'inMarkedaegisBook', 1, 0, 1, 0, 1, 'FINMARKEDAEGISBOOK', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, 'MR_OutMarkedContorl_mapper', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_markBookPrice', 'markBookPrice', 'markBookPrice', 1, 0, 1, 0, 1, 'FMARKBOOKPRICE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_outMarkedContorlLine', 'outMarkedContorlLine', 'outMarkedContorlLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutMarkedContorl_outMarkedContorlLine', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_outMarkedTpye', 'outMarkedTpye', 'outMarkedTpye', 1, 0, 1, 0, 1, 'FOUTMARKEDTPYE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_outMarkedexplain', 'outMarkedexplain', 'outMarkedexplain', 1, 0, 1, 0, 1, 'FOUTMARKEDEXPLAIN', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OutMarkedContorl_project', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_providerChange', 'providerChange', 'providerChange', 1, 0, 1, 0, 1, 'FPROVIDERCHANGE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_OutMarkedContorl_purchaseProgramme', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_purchaseform', 'purchaseform', 'purchaseform', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 0, 1, 0, 1, 'FPURCHASEPLANOID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_realOutMarkedTime', 'realOutMarkedTime', 'realOutMarkedTime', 1, 0, 1, 0, 1, 'FREALOUTMARKEDTIME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_sendMarkedFile', 'sendMarkedFile', 'sendMarkedFile', 1, 0, 1, 0, 1, 'FSENDMARKEDFILE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_sendMarkedTime', 'sendMarkedTime', 'sendMarkedTime', 1, 0, 1, 0, 1, 'FSENDMARKEDTIME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_signName', 'signName', 'signName', 1, 0, 1, 0, 1, 'FSIGNNAME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_signboard', 'signboard', 'signboard', 1, 0, 1, 0, 1, 'FSIGNBOARD', 0, 0, 'MR_OutMarkedContorl_signboard', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_supplierQualification', 'supplierQualification', 'supplierQualification', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATION', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutMarkedContorl_creator', 'MC_OutMarkedContorl'),
('MPR_OutMarkedContorl_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutMarkedContorl_company', 'MC_OutMarkedContorl');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutMarkedProvider', 'OutMarkedProvider', 'OutMarkedProvider', 'org.evlaren.purchasemanagement.tendermanagement', 'TOUTMARKEDPROVIDER', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutMarkedProvider_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_businessTenderDate', 'businessTenderDate', 'businessTenderDate', 1, 0, 1, 0, 1, 'FBUSINESSTENDERDATE', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_ifMarked', 'ifMarked', 'ifMarked', 1, 0, 1, 0, 1, 'FIFMARKED', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 0, 1, 0, 1, 'FINMARKEDASSURE', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_inMarkedAssureWays', 'inMarkedAssureWays', 'inMarkedAssureWays', 1, 0, 1, 0, 1, 'FINMARKEDASSUREWAYS', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_outMarkedProvider', 'outMarkedProvider', 'outMarkedProvider', 1, 0, 1, 0, 1, 'FOUTMARKEDPROVIDER', 0, 0, 'MR_OutMarkedProvider_outMarkedProvider', 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutMarkedProvider_parent', 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_realInMarkedDate', 'realInMarkedDate', 'realInMarkedDate', 1, 0, 1, 0, 1, 'FREALINMARKEDDATE', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_srcMClassCode', 'srcMClassCode', 'srcMClassCode', 1, 0, 1, 0, 1, 'FSRCMCLASSCODE', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_technologyTenderDate', 'technologyTenderDate', 'technologyTenderDate', 1, 0, 1, 0, 1, 'FTECHNOLOGYTENDERDATE', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_tenderMoney', 'tenderMoney', 'tenderMoney', 1, 0, 1, 0, 1, 'FTENDERMONEY', 0, 0, NULL, 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutMarkedProvider_creator', 'MC_OutMarkedProvider'),
('MPR_OutMarkedProvider_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutMarkedProvider_company', 'MC_OutMarkedProvider');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutMarkedProvidera', 'OutMarkedProvidera', 'OutMarkedProvidera', 'org.evlaren.purchasemanagement.tendermanagement', 'TOUTMARKEDPROVIDERA', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutMarkedProvidera_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_artExegetic', 'artExegetic', 'artExegetic', 1, 0, 1, 0, 1, 'FARTEXEGETIC', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_bizRate', 'bizRate', 'bizRate', 1, 0, 1, 0, 1, 'FBIZRATE', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_businessExegetic', 'businessExegetic', 'businessExegetic', 1, 0, 1, 0, 1, 'FBUSINESSEXEGETIC', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_businessTenderDate', 'businessTenderDate', 'businessTenderDate', 1, 0, 1, 0, 1, 'FBUSINESSTENDERDATE', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_candidate', 'candidate', 'candidate', 1, 0, 1, 0, 1, 'FCANDIDATE', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_colligateExegetic', 'colligateExegetic', 'colligateExegetic', 1, 0, 1, 0, 1, 'FCOLLIGATEEXEGETIC', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_exegeticMarkedResult', 'exegeticMarkedResult', 'exegeticMarkedResult', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDRESULT', 0, 0, 'MR_OutMarkedProvidera_exegeticMarkedResult', 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_failMarked', 'failMarked', 'failMarked', 1, 0, 1, 0, 1, 'FFAILMARKED', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_finalQuotation', 'finalQuotation', 'finalQuotation', 1, 0, 1, 0, 1, 'FFINALQUOTATION', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_ifMarked', 'ifMarked', 'ifMarked', 1, 0, 1, 0, 1, 'FIFMARKED', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_indexForm', 'indexForm', 'indexForm', 1, 0, 1, 0, 1, 'FINDEXFORM', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_outMarkedPrice', 'outMarkedPrice', 'outMarkedPrice', 1, 0, 1, 0, 1, 'FOUTMARKEDPRICE', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_outMarkedProvider', 'outMarkedProvider', 'outMarkedProvider', 1, 0, 1, 0, 1, 'FOUTMARKEDPROVIDER', 0, 0, 'MR_OutMarkedProvidera_outMarkedProvider', 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutMarkedProvidera_parent', 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_technologyTenderDate', 'technologyTenderDate', 'technologyTenderDate', 1, 0, 1, 0, 1, 'FTECHNOLOGYTENDERDATE', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_whetherImp', 'whetherImp', 'whetherImp', 1, 0, 1, 0, 1, 'FWHETHERIMP', 0, 0, NULL, 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutMarkedProvidera_creator', 'MC_OutMarkedProvidera'),
('MPR_OutMarkedProvidera_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutMarkedProvidera_company', 'MC_OutMarkedProvidera');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductaList', 'ProductaList', 'ProductaList', 'org.evlaren.purchasemanagement.tendermanagement', 'TPRODUCTALIST', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductaList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_basisPrice', 'basisPrice', 'basisPrice', 1, 0, 1, 0, 1, 'FBASISPRICE', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_format', 'format', 'format', 1, 0, 1, 0, 1, 'FFORMAT', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ProductaList_measureUnit', 'MC_ProductaList'),
('MPR_ProductaList_outMarkedProvider', 'outMarkedProvider', 'outMarkedProvider', 1, 0, 1, 0, 1, 'FOUTMARKEDPROVIDER', 0, 0, 'MR_ProductaList_outMarkedProvider', 'MC_ProductaList'),
('MPR_ProductaList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductaList_parent', 'MC_ProductaList'),
('MPR_ProductaList_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_productClass', 'productClass', 'productClass', 1, 0, 1, 0, 1, 'FPRODUCTCLASS', 0, 0, 'MR_ProductaList_productClass', 'MC_ProductaList'),
('MPR_ProductaList_productName', 'productName', 'productName', 1, 0, 1, 0, 1, 'FPRODUCTNAME', 0, 0, 'MR_ProductaList_productName', 'MC_ProductaList'),
('MPR_ProductaList_remake', 'remake', 'remake', 1, 0, 1, 0, 1, 'FREMAKE', 0, 0, NULL, 'MC_ProductaList'),
('MPR_ProductaList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductaList_creator', 'MC_ProductaList'),
('MPR_ProductaList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductaList_company', 'MC_ProductaList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderTenderQuestion', 'ProviderTenderQuestion', 'ProviderTenderQuestion', 'org.evlaren.purchasemanagement.tendermanagement', 'TPROVIDERTENDERQUESTION', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderTenderQuestion_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderTenderQuestion_attachments', 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProviderTenderQuestion_gestor', 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProviderTenderQuestion_project', 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_ProviderTenderQuestion_providerDirectory', 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_ProviderTenderQuestion_purchaseProgramme', 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderTenderQuestion_creator', 'MC_ProviderTenderQuestion'),
('MPR_ProviderTenderQuestion_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderTenderQuestion_company', 'MC_ProviderTenderQuestion');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProviderTender', 'ProviderTender', 'ProviderTender', 'org.evlaren.purchasemanagement.tendermanagement', 'TPROVIDERTENDER', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProviderTender_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_amount2', 'amount2', 'amount2', 1, 0, 1, 0, 1, 'FAMOUNT2', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProviderTender_attachments', 'MC_ProviderTender'),
('MPR_ProviderTender_backTime', 'backTime', 'backTime', 1, 0, 1, 0, 1, 'FBACKTIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_businessTender', 'businessTender', 'businessTender', 1, 0, 1, 0, 1, 'FBUSINESSTENDER', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_businessTenderDate', 'businessTenderDate', 'businessTenderDate', 1, 0, 1, 0, 1, 'FBUSINESSTENDERDATE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_downloadIP', 'downloadIP', 'downloadIP', 1, 0, 1, 0, 1, 'FDOWNLOADIP', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_downloadTime', 'downloadTime', 'downloadTime', 1, 0, 1, 0, 1, 'FDOWNLOADTIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_earnestMoney', 'earnestMoney', 'earnestMoney', 1, 0, 1, 0, 1, 'FEARNESTMONEY', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProviderTender_gestor', 'MC_ProviderTender'),
('MPR_ProviderTender_giveUpTime', 'giveUpTime', 'giveUpTime', 1, 0, 1, 0, 1, 'FGIVEUPTIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_manager', 'manager', 'manager', 1, 0, 1, 0, 1, 'FMANAGER', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_modifyDate', 'modifyDate', 'modifyDate', 1, 0, 1, 0, 1, 'FMODIFYDATE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_modifyUser', 'modifyUser', 'modifyUser', 1, 0, 1, 0, 1, 'FMODIFYUSER', 0, 0, 'MR_ProviderTender_modifyUser', 'MC_ProviderTender'),
('MPR_ProviderTender_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_noTaxAmount2', 'noTaxAmount2', 'noTaxAmount2', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT2', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_outproviderDirectory', 'outproviderDirectory', 'outproviderDirectory', 1, 0, 1, 0, 1, 'FOUTPROVIDERDIRECTORY', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProviderTender_project', 'MC_ProviderTender'),
('MPR_ProviderTender_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_ProviderTender_providerDirectory', 'MC_ProviderTender'),
('MPR_ProviderTender_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_ProviderTender_purchaseProgramme', 'MC_ProviderTender'),
('MPR_ProviderTender_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_taxAmount', 'taxAmount', 'taxAmount', 1, 0, 1, 0, 1, 'FTAXAMOUNT', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_taxAmount2', 'taxAmount2', 'taxAmount2', 1, 0, 1, 0, 1, 'FTAXAMOUNT2', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_taxRate', 'taxRate', 'taxRate', 1, 0, 1, 0, 1, 'FTAXRATE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_taxRate2', 'taxRate2', 'taxRate2', 1, 0, 1, 0, 1, 'FTAXRATE2', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_technologyTender', 'technologyTender', 'technologyTender', 1, 0, 1, 0, 1, 'FTECHNOLOGYTENDER', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_technologyTenderDate', 'technologyTenderDate', 'technologyTenderDate', 1, 0, 1, 0, 1, 'FTECHNOLOGYTENDERDATE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_tenderIP', 'tenderIP', 'tenderIP', 1, 0, 1, 0, 1, 'FTENDERIP', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_tenderState', 'tenderState', 'tenderState', 1, 0, 1, 0, 1, 'FTENDERSTATE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_tenderTime', 'tenderTime', 'tenderTime', 1, 0, 1, 0, 1, 'FTENDERTIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProviderTender'),
('MPR_ProviderTender_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProviderTender_creator', 'MC_ProviderTender'),
('MPR_ProviderTender_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProviderTender_company', 'MC_ProviderTender');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SendMarkedLine', 'SendMarkedLine', 'SendMarkedLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TSENDMARKEDLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SendMarkedLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SendMarkedLine_parent', 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SendMarkedLine_voucher', 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SendMarkedLine_creator', 'MC_SendMarkedLine'),
('MPR_SendMarkedLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SendMarkedLine_company', 'MC_SendMarkedLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SendMarked', 'SendMarked', 'SendMarked', 'org.evlaren.purchasemanagement.tendermanagement', 'TSENDMARKED', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SendMarked_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_againOutMarked', 'againOutMarked', 'againOutMarked', 1, 0, 1, 0, 1, 'FAGAINOUTMARKED', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SendMarked_attachments', 'MC_SendMarked'),
('MPR_SendMarked_bail', 'bail', 'bail', 1, 0, 1, 0, 1, 'FBAIL', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_SendMarked_developProcess', 'MC_SendMarked'),
('MPR_SendMarked_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SendMarked_gestor', 'MC_SendMarked'),
('MPR_SendMarked_getAmount', 'getAmount', 'getAmount', 1, 0, 1, 0, 1, 'FGETAMOUNT', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_inMarkedAssure', 'inMarkedAssure', 'inMarkedAssure', 1, 0, 1, 0, 1, 'FINMARKEDASSURE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_inMarkedaegisBook', 'inMarkedaegisBook', 'inMarkedaegisBook', 1, 0, 1, 0, 1, 'FINMARKEDAEGISBOOK', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_mapper', 'mapper', 'mapper', 1, 0, 1, 0, 1, 'FMAPPER', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_markBookPrice', 'markBookPrice', 'markBookPrice', 1, 0, 1, 0, 1, 'FMARKBOOKPRICE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_outMarkedProvider', 'outMarkedProvider', 'outMarkedProvider', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SendMarked_outMarkedProvider', 'MC_SendMarked'),
('MPR_SendMarked_outMarkedTpye', 'outMarkedTpye', 'outMarkedTpye', 1, 0, 1, 0, 1, 'FOUTMARKEDTPYE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SendMarked_project', 'MC_SendMarked'),
('MPR_SendMarked_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_SendMarked_purchaseProgramme', 'MC_SendMarked'),
('MPR_SendMarked_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 0, 1, 0, 1, 'FPURCHASEPLANOID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_realOutMarkedDate', 'realOutMarkedDate', 'realOutMarkedDate', 1, 0, 1, 0, 1, 'FREALOUTMARKEDDATE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_sendClear', 'sendClear', 'sendClear', 1, 0, 1, 0, 1, 'FSENDCLEAR', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_sendMarkedLine', 'sendMarkedLine', 'sendMarkedLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SendMarked_sendMarkedLine', 'MC_SendMarked'),
('MPR_SendMarked_signName', 'signName', 'signName', 1, 0, 1, 0, 1, 'FSIGNNAME', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_signboard', 'signboard', 'signboard', 1, 0, 1, 0, 1, 'FSIGNBOARD', 0, 0, 'MR_SendMarked_signboard', 'MC_SendMarked'),
('MPR_SendMarked_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_tenderAnswer', 'tenderAnswer', 'tenderAnswer', 1, 0, 1, 0, 1, 'FTENDERANSWER', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SendMarked'),
('MPR_SendMarked_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SendMarked_creator', 'MC_SendMarked'),
('MPR_SendMarked_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SendMarked_company', 'MC_SendMarked');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierQualificationPredictLine', 'SupplierQualificationPredictLine', 'SupplierQualificationPredictLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TSUPPLIERQUALIFICATIONPREDICTLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierQualificationPredictLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplierQualificationPredictLine_parent', 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SupplierQualificationPredictLine_voucher', 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierQualificationPredictLine_creator', 'MC_SupplierQualificationPredictLine'),
('MPR_SupplierQualificationPredictLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierQualificationPredictLine_company', 'MC_SupplierQualificationPredictLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierQualificationPredict', 'SupplierQualificationPredict', 'SupplierQualificationPredict', 'org.evlaren.purchasemanagement.tendermanagement', 'TSUPPLIERQUALIFICATIONPREDICT', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierQualificationPredict_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierQualificationPredict_attachments', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_SupplierQualificationPredict_developProcess', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplierQualificationPredict_gestor', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_getAmount', 'getAmount', 'getAmount', 1, 0, 1, 0, 1, 'FGETAMOUNT', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_planName', 'planName', 'planName', 1, 0, 1, 0, 1, 'FPLANNAME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_predictCloseTime', 'predictCloseTime', 'predictCloseTime', 1, 0, 1, 0, 1, 'FPREDICTCLOSETIME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_predictEndTime', 'predictEndTime', 'predictEndTime', 1, 0, 1, 0, 1, 'FPREDICTENDTIME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_predictExplain', 'predictExplain', 'predictExplain', 1, 0, 1, 0, 1, 'FPREDICTEXPLAIN', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_predictPrice', 'predictPrice', 'predictPrice', 1, 0, 1, 0, 1, 'FPREDICTPRICE', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_predictStartTime', 'predictStartTime', 'predictStartTime', 1, 0, 1, 0, 1, 'FPREDICTSTARTTIME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplierQualificationPredict_project', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_SupplierQualificationPredict_purchaseProgramme', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_purchaseplanoid', 'purchaseplanoid', 'purchaseplanoid', 1, 0, 1, 0, 1, 'FPURCHASEPLANOID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_tenderDocumentsNumber', 'tenderDocumentsNumber', 'tenderDocumentsNumber', 1, 0, 1, 0, 1, 'FTENDERDOCUMENTSNUMBER', 0, 0, 'MR_SupplierQualificationPredict_tenderDocumentsNumber', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_tenderName', 'tenderName', 'tenderName', 1, 0, 1, 0, 1, 'FTENDERNAME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_tenderUnitList', 'tenderUnitList', 'tenderUnitList', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierQualificationPredict_tenderUnitList', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierQualificationPredict_creator', 'MC_SupplierQualificationPredict'),
('MPR_SupplierQualificationPredict_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierQualificationPredict_company', 'MC_SupplierQualificationPredict');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderAnswer', 'TenderAnswer', 'TenderAnswer', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERANSWER', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderAnswer_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderAnswer_attachments', 'MC_TenderAnswer'),
('MPR_TenderAnswer_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderAnswer_gestor', 'MC_TenderAnswer'),
('MPR_TenderAnswer_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderAnswer_project', 'MC_TenderAnswer'),
('MPR_TenderAnswer_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderAnswer_purchaseProgramme', 'MC_TenderAnswer'),
('MPR_TenderAnswer_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_sended', 'sended', 'sended', 1, 0, 1, 0, 1, 'FSENDED', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderAnswer'),
('MPR_TenderAnswer_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderAnswer_creator', 'MC_TenderAnswer'),
('MPR_TenderAnswer_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderAnswer_company', 'MC_TenderAnswer');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderChangeTime', 'TenderChangeTime', 'TenderChangeTime', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERCHANGETIME', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderChangeTime_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderChangeTime_attachments', 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderChangeTime_gestor', 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_oldtenderEndTime', 'oldtenderEndTime', 'oldtenderEndTime', 1, 0, 1, 0, 1, 'FOLDTENDERENDTIME', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderChangeTime_project', 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderChangeTime_purchaseProgramme', 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_tenderEndTime', 'tenderEndTime', 'tenderEndTime', 1, 0, 1, 0, 1, 'FTENDERENDTIME', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderChangeTime_creator', 'MC_TenderChangeTime'),
('MPR_TenderChangeTime_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderChangeTime_company', 'MC_TenderChangeTime');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderDepartmentList', 'TenderDepartmentList', 'TenderDepartmentList', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERDEPARTMENTLIST', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderDepartmentList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_bizRate', 'bizRate', 'bizRate', 1, 0, 1, 0, 1, 'FBIZRATE', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_businessScore', 'businessScore', 'businessScore', 1, 0, 1, 0, 1, 'FBUSINESSSCORE', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_candidate', 'candidate', 'candidate', 1, 0, 1, 0, 1, 'FCANDIDATE', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_exegeticMarkedResult', 'exegeticMarkedResult', 'exegeticMarkedResult', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDRESULT', 0, 0, 'MR_TenderDepartmentList_exegeticMarkedResult', 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_finalQuotation', 'finalQuotation', 'finalQuotation', 1, 0, 1, 0, 1, 'FFINALQUOTATION', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_ifMarked', 'ifMarked', 'ifMarked', 1, 0, 1, 0, 1, 'FIFMARKED', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_indexForm', 'indexForm', 'indexForm', 1, 0, 1, 0, 1, 'FINDEXFORM', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_outimp', 'outimp', 'outimp', 1, 0, 1, 0, 1, 'FOUTIMP', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_overallScore', 'overallScore', 'overallScore', 1, 0, 1, 0, 1, 'FOVERALLSCORE', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderDepartmentList_parent', 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_srcMClassCode', 'srcMClassCode', 'srcMClassCode', 1, 0, 1, 0, 1, 'FSRCMCLASSCODE', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_technicalScore', 'technicalScore', 'technicalScore', 1, 0, 1, 0, 1, 'FTECHNICALSCORE', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_tenderMoney', 'tenderMoney', 'tenderMoney', 1, 0, 1, 0, 1, 'FTENDERMONEY', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_tenderProvider', 'tenderProvider', 'tenderProvider', 1, 0, 1, 0, 1, 'FTENDERPROVIDER', 0, 0, 'MR_TenderDepartmentList_tenderProvider', 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderDepartmentList_creator', 'MC_TenderDepartmentList'),
('MPR_TenderDepartmentList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderDepartmentList_company', 'MC_TenderDepartmentList');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderExegeticLine', 'TenderExegeticLine', 'TenderExegeticLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDEREXEGETICLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderExegeticLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_TenderExegeticLine_department', 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderExegeticLine_parent', 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_TenderExegeticLine_staff', 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_staffCompany', 'staffCompany', 'staffCompany', 1, 0, 1, 0, 1, 'FSTAFFCOMPANY', 0, 0, 'MR_TenderExegeticLine_staffCompany', 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderExegeticLine_creator', 'MC_TenderExegeticLine'),
('MPR_TenderExegeticLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderExegeticLine_company', 'MC_TenderExegeticLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderExegeticOnlineLine', 'TenderExegeticOnlineLine', 'TenderExegeticOnlineLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDEREXEGETICONLINELINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderExegeticOnlineLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_exegeticMarkedResult', 'exegeticMarkedResult', 'exegeticMarkedResult', 1, 0, 1, 0, 1, 'FEXEGETICMARKEDRESULT', 0, 0, 'MR_TenderExegeticOnlineLine_exegeticMarkedResult', 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderExegeticOnlineLine_parent', 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_TenderExegeticOnlineLine_providerDirectory', 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_scoreIndex', 'scoreIndex', 'scoreIndex', 1, 0, 1, 0, 1, 'FSCOREINDEX', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderExegeticOnlineLine_creator', 'MC_TenderExegeticOnlineLine'),
('MPR_TenderExegeticOnlineLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderExegeticOnlineLine_company', 'MC_TenderExegeticOnlineLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderExegeticOnline', 'TenderExegeticOnline', 'TenderExegeticOnline', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDEREXEGETICONLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderExegeticOnline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderExegeticOnline_attachments', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_evaluationMethod', 'evaluationMethod', 'evaluationMethod', 1, 0, 1, 0, 1, 'FEVALUATIONMETHOD', 0, 0, 'MR_TenderExegeticOnline_evaluationMethod', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_evaluationType', 'evaluationType', 'evaluationType', 1, 0, 1, 0, 1, 'FEVALUATIONTYPE', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderExegeticOnline_gestor', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderExegeticOnline_project', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderExegeticOnline_purchaseProgramme', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_tenderExegeticOnlineLine', 'tenderExegeticOnlineLine', 'tenderExegeticOnlineLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderExegeticOnline_tenderExegeticOnlineLine', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_tenderExegeticType', 'tenderExegeticType', 'tenderExegeticType', 1, 0, 1, 0, 1, 'FTENDEREXEGETICTYPE', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderExegeticOnline_creator', 'MC_TenderExegeticOnline'),
('MPR_TenderExegeticOnline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderExegeticOnline_company', 'MC_TenderExegeticOnline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderExegetic', 'TenderExegetic', 'TenderExegetic', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDEREXEGETIC', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderExegetic_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderExegetic_attachments', 'MC_TenderExegetic'),
('MPR_TenderExegetic_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderExegetic_gestor', 'MC_TenderExegetic'),
('MPR_TenderExegetic_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderExegetic_project', 'MC_TenderExegetic'),
('MPR_TenderExegetic_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderExegetic_purchaseProgramme', 'MC_TenderExegetic'),
('MPR_TenderExegetic_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_tenderExegeticLine', 'tenderExegeticLine', 'tenderExegeticLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderExegetic_tenderExegeticLine', 'MC_TenderExegetic'),
('MPR_TenderExegetic_tenderExegeticType', 'tenderExegeticType', 'tenderExegeticType', 1, 0, 1, 0, 1, 'FTENDEREXEGETICTYPE', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderExegetic'),
('MPR_TenderExegetic_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderExegetic_creator', 'MC_TenderExegetic'),
('MPR_TenderExegetic_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderExegetic_company', 'MC_TenderExegetic');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderFileLine', 'TenderFileLine', 'TenderFileLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERFILELINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_deliverTime', 'deliverTime', 'deliverTime', 1, 0, 1, 0, 1, 'FDELIVERTIME', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderFileLine_parent', 'MC_TenderFileLine'),
('MPR_TenderFileLine_preparePeople', 'preparePeople', 'preparePeople', 1, 0, 1, 0, 1, 'FPREPAREPEOPLE', 0, 0, 'MR_TenderFileLine_preparePeople', 'MC_TenderFileLine'),
('MPR_TenderFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_reviewers', 'reviewers', 'reviewers', 1, 0, 1, 0, 1, 'FREVIEWERS', 0, 0, 'MR_TenderFileLine_reviewers', 'MC_TenderFileLine'),
('MPR_TenderFileLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_trustDepartment', 'trustDepartment', 'trustDepartment', 1, 0, 1, 0, 1, 'FTRUSTDEPARTMENT', 0, 0, 'MR_TenderFileLine_trustDepartment', 'MC_TenderFileLine'),
('MPR_TenderFileLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderFileLine'),
('MPR_TenderFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderFileLine_creator', 'MC_TenderFileLine'),
('MPR_TenderFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderFileLine_company', 'MC_TenderFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderFileListLine', 'TenderFileListLine', 'TenderFileListLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERFILELISTLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderFileListLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_deliverTime', 'deliverTime', 'deliverTime', 1, 0, 1, 0, 1, 'FDELIVERTIME', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderFileListLine_parent', 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_preparePeople', 'preparePeople', 'preparePeople', 1, 0, 1, 0, 1, 'FPREPAREPEOPLE', 0, 0, 'MR_TenderFileListLine_preparePeople', 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_reviewers', 'reviewers', 'reviewers', 1, 0, 1, 0, 1, 'FREVIEWERS', 0, 0, 'MR_TenderFileListLine_reviewers', 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_trustDepartment', 'trustDepartment', 'trustDepartment', 1, 0, 1, 0, 1, 'FTRUSTDEPARTMENT', 0, 0, 'MR_TenderFileListLine_trustDepartment', 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderFileListLine_creator', 'MC_TenderFileListLine'),
('MPR_TenderFileListLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderFileListLine_company', 'MC_TenderFileListLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderFileNewLine', 'TenderFileNewLine', 'TenderFileNewLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERFILENEWLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderFileNewLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderFileNewLine_parent', 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TenderFileNewLine_voucher', 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderFileNewLine_creator', 'MC_TenderFileNewLine'),
('MPR_TenderFileNewLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderFileNewLine_company', 'MC_TenderFileNewLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderFileNew', 'TenderFileNew', 'TenderFileNew', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERFILENEW', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderFileNew_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_agent', 'agent', 'agent', 1, 0, 1, 0, 1, 'FAGENT', 0, 0, 'MR_TenderFileNew_agent', 'MC_TenderFileNew'),
('MPR_TenderFileNew_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderFileNew_attachments', 'MC_TenderFileNew'),
('MPR_TenderFileNew_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_TenderFileNew_developProcess', 'MC_TenderFileNew'),
('MPR_TenderFileNew_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderFileNew_gestor', 'MC_TenderFileNew'),
('MPR_TenderFileNew_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderFileNew_project', 'MC_TenderFileNew'),
('MPR_TenderFileNew_purchaseApply', 'purchaseApply', 'purchaseApply', 1, 0, 1, 0, 1, 'FPURCHASEAPPLY', 0, 0, 'MR_TenderFileNew_purchaseApply', 'MC_TenderFileNew'),
('MPR_TenderFileNew_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_registeredDate', 'registeredDate', 'registeredDate', 1, 0, 1, 0, 1, 'FREGISTEREDDATE', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_scaling', 'scaling', 'scaling', 1, 0, 1, 0, 1, 'FSCALING', 0, 0, 'MR_TenderFileNew_scaling', 'MC_TenderFileNew'),
('MPR_TenderFileNew_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_tenderDocumentsNumber', 'tenderDocumentsNumber', 'tenderDocumentsNumber', 1, 0, 1, 0, 1, 'FTENDERDOCUMENTSNUMBER', 0, 0, 'MR_TenderFileNew_tenderDocumentsNumber', 'MC_TenderFileNew'),
('MPR_TenderFileNew_tenderFileListLine', 'tenderFileListLine', 'tenderFileListLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderFileNew_tenderFileListLine', 'MC_TenderFileNew'),
('MPR_TenderFileNew_tenderFileNewLine', 'tenderFileNewLine', 'tenderFileNewLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderFileNew_tenderFileNewLine', 'MC_TenderFileNew'),
('MPR_TenderFileNew_tenderName', 'tenderName', 'tenderName', 1, 0, 1, 0, 1, 'FTENDERNAME', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderFileNew'),
('MPR_TenderFileNew_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderFileNew_creator', 'MC_TenderFileNew'),
('MPR_TenderFileNew_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderFileNew_company', 'MC_TenderFileNew');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderFile', 'TenderFile', 'TenderFile', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERFILE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderFile_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderFile_attachments', 'MC_TenderFile'),
('MPR_TenderFile_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_TenderFile_developProcess', 'MC_TenderFile'),
('MPR_TenderFile_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderFile_gestor', 'MC_TenderFile'),
('MPR_TenderFile_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_nodeName', 'nodeName', 'nodeName', 1, 0, 1, 0, 1, 'FNODENAME', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_nodeOid', 'nodeOid', 'nodeOid', 1, 0, 1, 0, 1, 'FNODEOID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderFile_project', 'MC_TenderFile'),
('MPR_TenderFile_purchaseApply', 'purchaseApply', 'purchaseApply', 1, 0, 1, 0, 1, 'FPURCHASEAPPLY', 0, 0, 'MR_TenderFile_purchaseApply', 'MC_TenderFile'),
('MPR_TenderFile_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 0, 1, 0, 1, 'FPURCHASEFORM', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderFile_purchaseProgramme', 'MC_TenderFile'),
('MPR_TenderFile_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_registeredDate', 'registeredDate', 'registeredDate', 1, 0, 1, 0, 1, 'FREGISTEREDDATE', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_tenderDocumentsNumber', 'tenderDocumentsNumber', 'tenderDocumentsNumber', 1, 0, 1, 0, 1, 'FTENDERDOCUMENTSNUMBER', 0, 0, 'MR_TenderFile_tenderDocumentsNumber', 'MC_TenderFile'),
('MPR_TenderFile_tenderName', 'tenderName', 'tenderName', 1, 0, 1, 0, 1, 'FTENDERNAME', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderFile'),
('MPR_TenderFile_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderFile_creator', 'MC_TenderFile'),
('MPR_TenderFile_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderFile_company', 'MC_TenderFile');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderFiles', 'TenderFiles', 'TenderFiles', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERFILES', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderFiles_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderFiles_attachments', 'MC_TenderFiles'),
('MPR_TenderFiles_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderFiles_gestor', 'MC_TenderFiles'),
('MPR_TenderFiles_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderFiles_project', 'MC_TenderFiles'),
('MPR_TenderFiles_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderFiles_purchaseProgramme', 'MC_TenderFiles'),
('MPR_TenderFiles_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderFiles'),
('MPR_TenderFiles_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderFiles_creator', 'MC_TenderFiles'),
('MPR_TenderFiles_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderFiles_company', 'MC_TenderFiles');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderGiveup', 'TenderGiveup', 'TenderGiveup', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERGIVEUP', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderGiveup_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderGiveup_attachments', 'MC_TenderGiveup'),
('MPR_TenderGiveup_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderGiveup_gestor', 'MC_TenderGiveup'),
('MPR_TenderGiveup_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderGiveup_project', 'MC_TenderGiveup'),
('MPR_TenderGiveup_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_TenderGiveup_providerDirectory', 'MC_TenderGiveup'),
('MPR_TenderGiveup_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderGiveup_purchaseProgramme', 'MC_TenderGiveup'),
('MPR_TenderGiveup_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderGiveup'),
('MPR_TenderGiveup_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderGiveup_creator', 'MC_TenderGiveup'),
('MPR_TenderGiveup_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderGiveup_company', 'MC_TenderGiveup');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNegotiationLine', 'TenderNegotiationLine', 'TenderNegotiationLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERNEGOTIATIONLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNegotiationLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderNegotiationLine_parent', 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_TenderNegotiationLine_providerDirectory', 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNegotiationLine_creator', 'MC_TenderNegotiationLine'),
('MPR_TenderNegotiationLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNegotiationLine_company', 'MC_TenderNegotiationLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNegotiation', 'TenderNegotiation', 'TenderNegotiation', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERNEGOTIATION', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNegotiation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNegotiation_attachments', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderNegotiation_gestor', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderNegotiation_project', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_TenderNegotiation_providerDirectory', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderNegotiation_purchaseProgramme', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_tenderNegotiationLine', 'tenderNegotiationLine', 'tenderNegotiationLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNegotiation_tenderNegotiationLine', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNegotiation_creator', 'MC_TenderNegotiation'),
('MPR_TenderNegotiation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNegotiation_company', 'MC_TenderNegotiation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNoticeLine', 'TenderNoticeLine', 'TenderNoticeLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERNOTICELINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNoticeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderNoticeLine_parent', 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TenderNoticeLine_voucher', 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNoticeLine_creator', 'MC_TenderNoticeLine'),
('MPR_TenderNoticeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNoticeLine_company', 'MC_TenderNoticeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNoticeSupplierLine', 'TenderNoticeSupplierLine', 'TenderNoticeSupplierLine', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERNOTICESUPPLIERLINE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNoticeSupplierLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderNoticeSupplierLine_parent', 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_TenderNoticeSupplierLine_supplier', 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNoticeSupplierLine_creator', 'MC_TenderNoticeSupplierLine'),
('MPR_TenderNoticeSupplierLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNoticeSupplierLine_company', 'MC_TenderNoticeSupplierLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNotice', 'TenderNotice', 'TenderNotice', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERNOTICE', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNotice_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNotice_attachments', 'MC_TenderNotice'),
('MPR_TenderNotice_bulletinTime', 'bulletinTime', 'bulletinTime', 1, 0, 1, 0, 1, 'FBULLETINTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_contactPhone', 'contactPhone', 'contactPhone', 1, 0, 1, 0, 1, 'FCONTACTPHONE', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_TenderNotice_developProcess', 'MC_TenderNotice'),
('MPR_TenderNotice_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderNotice_gestor', 'MC_TenderNotice'),
('MPR_TenderNotice_giveStandardTime', 'giveStandardTime', 'giveStandardTime', 1, 0, 1, 0, 1, 'FGIVESTANDARDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_noticeTitle', 'noticeTitle', 'noticeTitle', 1, 0, 1, 0, 1, 'FNOTICETITLE', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_overStandardTime', 'overStandardTime', 'overStandardTime', 1, 0, 1, 0, 1, 'FOVERSTANDARDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderNotice_project', 'MC_TenderNotice'),
('MPR_TenderNotice_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 0, 1, 0, 1, 'FPURCHASEDEPT', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_purchaseMan', 'purchaseMan', 'purchaseMan', 1, 0, 1, 0, 1, 'FPURCHASEMAN', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_purchasePlan', 'purchasePlan', 'purchasePlan', 1, 0, 1, 0, 1, 'FPURCHASEPLAN', 0, 0, 'MR_TenderNotice_purchasePlan', 'MC_TenderNotice'),
('MPR_TenderNotice_purchaseType', 'purchaseType', 'purchaseType', 1, 0, 1, 0, 1, 'FPURCHASETYPE', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_purchasefrom', 'purchasefrom', 'purchasefrom', 1, 0, 1, 0, 1, 'FPURCHASEFROM', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_qualificationTime', 'qualificationTime', 'qualificationTime', 1, 0, 1, 0, 1, 'FQUALIFICATIONTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_ratingStandardTime', 'ratingStandardTime', 'ratingStandardTime', 1, 0, 1, 0, 1, 'FRATINGSTANDARDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_returnStandardTime', 'returnStandardTime', 'returnStandardTime', 1, 0, 1, 0, 1, 'FRETURNSTANDARDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_setStandardTime', 'setStandardTime', 'setStandardTime', 1, 0, 1, 0, 1, 'FSETSTANDARDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_startStandardTime', 'startStandardTime', 'startStandardTime', 1, 0, 1, 0, 1, 'FSTARTSTANDARDTIME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_stop', 'stop', 'stop', 1, 0, 1, 0, 1, 'FSTOP', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_summary', 'summary', 'summary', 1, 0, 1, 0, 1, 'FSUMMARY', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_supplierQualification', 'supplierQualification', 'supplierQualification', 1, 0, 1, 0, 1, 'FSUPPLIERQUALIFICATION', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_tel', 'tel', 'tel', 1, 0, 1, 0, 1, 'FTEL', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_tenderCharger', 'tenderCharger', 'tenderCharger', 1, 0, 1, 0, 1, 'FTENDERCHARGER', 0, 0, 'MR_TenderNotice_tenderCharger', 'MC_TenderNotice'),
('MPR_TenderNotice_tenderDepartment', 'tenderDepartment', 'tenderDepartment', 1, 0, 1, 0, 1, 'FTENDERDEPARTMENT', 0, 0, 'MR_TenderNotice_tenderDepartment', 'MC_TenderNotice'),
('MPR_TenderNotice_tenderName', 'tenderName', 'tenderName', 1, 0, 1, 0, 1, 'FTENDERNAME', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_tenderNoticeLine', 'tenderNoticeLine', 'tenderNoticeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNotice_tenderNoticeLine', 'MC_TenderNotice'),
('MPR_TenderNotice_tenderNoticeSupplierLine', 'tenderNoticeSupplierLine', 'tenderNoticeSupplierLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNotice_tenderNoticeSupplierLine', 'MC_TenderNotice'),
('MPR_TenderNotice_tenderStatus', 'tenderStatus', 'tenderStatus', 1, 0, 1, 0, 1, 'FTENDERSTATUS', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderNotice'),
('MPR_TenderNotice_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNotice_creator', 'MC_TenderNotice'),
('MPR_TenderNotice_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNotice_company', 'MC_TenderNotice');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderNotification', 'TenderNotification', 'TenderNotification', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERNOTIFICATION', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderNotification_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderNotification_attachments', 'MC_TenderNotification'),
('MPR_TenderNotification_downloadIP', 'downloadIP', 'downloadIP', 1, 0, 1, 0, 1, 'FDOWNLOADIP', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_downloadTime', 'downloadTime', 'downloadTime', 1, 0, 1, 0, 1, 'FDOWNLOADTIME', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderNotification_gestor', 'MC_TenderNotification'),
('MPR_TenderNotification_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_ifMarked', 'ifMarked', 'ifMarked', 1, 0, 1, 0, 1, 'FIFMARKED', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_notification', 'notification', 'notification', 1, 0, 1, 0, 1, 'FNOTIFICATION', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderNotification_project', 'MC_TenderNotification'),
('MPR_TenderNotification_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_TenderNotification_providerDirectory', 'MC_TenderNotification'),
('MPR_TenderNotification_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderNotification_purchaseProgramme', 'MC_TenderNotification'),
('MPR_TenderNotification_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_sendTime', 'sendTime', 'sendTime', 1, 0, 1, 0, 1, 'FSENDTIME', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_sender', 'sender', 'sender', 1, 0, 1, 0, 1, 'FSENDER', 0, 0, 'MR_TenderNotification_sender', 'MC_TenderNotification'),
('MPR_TenderNotification_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_uploadTime', 'uploadTime', 'uploadTime', 1, 0, 1, 0, 1, 'FUPLOADTIME', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_uploader', 'uploader', 'uploader', 1, 0, 1, 0, 1, 'FUPLOADER', 0, 0, 'MR_TenderNotification_uploader', 'MC_TenderNotification'),
('MPR_TenderNotification_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderNotification'),
('MPR_TenderNotification_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderNotification_creator', 'MC_TenderNotification'),
('MPR_TenderNotification_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderNotification_company', 'MC_TenderNotification');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderOpenning', 'TenderOpenning', 'TenderOpenning', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDEROPENNING', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderOpenning_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TenderOpenning_attachments', 'MC_TenderOpenning'),
('MPR_TenderOpenning_bizDate', 'bizDate', 'bizDate', 1, 0, 1, 0, 1, 'FBIZDATE', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_bizGestor', 'bizGestor', 'bizGestor', 1, 0, 1, 0, 1, 'FBIZGESTOR', 0, 0, 'MR_TenderOpenning_bizGestor', 'MC_TenderOpenning'),
('MPR_TenderOpenning_bizTime', 'bizTime', 'bizTime', 1, 0, 1, 0, 1, 'FBIZTIME', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TenderOpenning_gestor', 'MC_TenderOpenning'),
('MPR_TenderOpenning_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TenderOpenning_project', 'MC_TenderOpenning'),
('MPR_TenderOpenning_purchaseProgramme', 'purchaseProgramme', 'purchaseProgramme', 1, 0, 1, 0, 1, 'FPURCHASEPROGRAMME', 0, 0, 'MR_TenderOpenning_purchaseProgramme', 'MC_TenderOpenning'),
('MPR_TenderOpenning_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_techDate', 'techDate', 'techDate', 1, 0, 1, 0, 1, 'FTECHDATE', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_techGestor', 'techGestor', 'techGestor', 1, 0, 1, 0, 1, 'FTECHGESTOR', 0, 0, 'MR_TenderOpenning_techGestor', 'MC_TenderOpenning'),
('MPR_TenderOpenning_techTime', 'techTime', 'techTime', 1, 0, 1, 0, 1, 'FTECHTIME', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TenderOpenning'),
('MPR_TenderOpenning_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderOpenning_creator', 'MC_TenderOpenning'),
('MPR_TenderOpenning_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderOpenning_company', 'MC_TenderOpenning');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenderUnitList', 'TenderUnitList', 'TenderUnitList', 'org.evlaren.purchasemanagement.tendermanagement', 'TTENDERUNITLIST', 'MK_org_evlaren_purchasemanagement_tendermanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenderUnitList_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_fraction', 'fraction', 'fraction', 1, 0, 1, 0, 1, 'FFRACTION', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_linkMan', 'linkMan', 'linkMan', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TenderUnitList_parent', 'MC_TenderUnitList'),
('MPR_TenderUnitList_phone', 'phone', 'phone', 1, 0, 1, 0, 1, 'FPHONE', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_predictResult', 'predictResult', 'predictResult', 1, 0, 1, 0, 1, 'FPREDICTRESULT', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_providerClass', 'providerClass', 'providerClass', 1, 0, 1, 0, 1, 'FPROVIDERCLASS', 0, 0, 'MR_TenderUnitList_providerClass', 'MC_TenderUnitList'),
('MPR_TenderUnitList_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_selected', 'selected', 'selected', 1, 0, 1, 0, 1, 'FSELECTED', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_submitTime', 'submitTime', 'submitTime', 1, 0, 1, 0, 1, 'FSUBMITTIME', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_suppliersLevel', 'suppliersLevel', 'suppliersLevel', 1, 0, 1, 0, 1, 'FSUPPLIERSLEVEL', 0, 0, 'MR_TenderUnitList_suppliersLevel', 'MC_TenderUnitList'),
('MPR_TenderUnitList_tenderUnit', 'tenderUnit', 'tenderUnit', 1, 0, 1, 0, 1, 'FTENDERUNIT', 0, 0, 'MR_TenderUnitList_tenderUnit', 'MC_TenderUnitList'),
('MPR_TenderUnitList_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TenderUnitList'),
('MPR_TenderUnitList_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenderUnitList_creator', 'MC_TenderUnitList'),
('MPR_TenderUnitList_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenderUnitList_company', 'MC_TenderUnitList');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_TemplateAnnex_versionDate', 'MPR_ExegeticMarkedAuditingLine_versionDate', 'MPR_ExegeticMarkedAuditing_openingTime', 'MPR_ExegeticMarkedAuditing_voucherDate', 'MPR_TenderAgentAppLine_versionDate', 'MPR_TenderAgentApp_produceDate',
'MPR_TenderAgentApp_voucherDate', 'MPR_TenderNoticeAuditingLine_versionDate', 'MPR_TenderNoticeAuditing_voucherDate', 'MPR_AptitudEvaluateLine_evaluateDate', 'MPR_AptitudEvaluateOnline_voucherDate', 'MPR_AptitudEvaluate_aptituDate',
'MPR_AptitudEvaluate_voucherDate', 'MPR_AptitudInfo_aptitudValidity', 'MPR_Aptitud_aptitudValidity', 'MPR_DirectoryAttach_versionDate', 'MPR_PerformEvaluateLine_versionDate', 'MPR_PerformEvaluate_scoreDate',
'MPR_PerformEvaluate_voucherDate', 'MPR_ProductListInfo_priceDate', 'MPR_ProductList_priceDate', 'MPR_ProductPriceLine_beginDate', 'MPR_ProductPriceList_efficientDate', 'MPR_ProductPrice_mapperDate',
'MPR_ProductPrice_priceDate', 'MPR_ProviderDirectory_levelValidity', 'MPR_ProviderDirectory_loginDate', 'MPR_ProviderRankEvaluate_handleDate', 'MPR_ProviderRankEvaluate_voucherDate', 'MPR_ProviderRecommend_levelValidity',
'MPR_ProviderRecommend_loginDate', 'MPR_ProviderRecommend_voucherDate', 'MPR_RecommendAttach_versionDate', 'MPR_Registered_loginDate', 'MPR_BizItem_voucherDate', 'MPR_DirectPurchaseApply_arriveDate',
'MPR_DirectPurchaseApply_enquiryDate', 'MPR_DirectPurchaseApply_voucherDate', 'MPR_DirectPurchaseApplyattachments_versionDate', 'MPR_InquiryPurchasingLine_enquiryDate', 'MPR_PurchasePlanAnnex_versionDate', 'MPR_PurchasePlan_bulletinTime',
'MPR_PurchasePlan_demandTime', 'MPR_PurchasePlan_expectToDate', 'MPR_PurchasePlan_formulateTime', 'MPR_PurchasePlan_giveStandardTime', 'MPR_PurchasePlan_overStandardTime', 'MPR_PurchasePlan_pitchProviderDate',
'MPR_PurchasePlan_planContractTime', 'MPR_PurchasePlan_planNoticeDate', 'MPR_PurchasePlan_qualificationTime', 'MPR_PurchasePlan_ratingStandardTime', 'MPR_PurchasePlan_returnStandardTime', 'MPR_PurchasePlan_setStandardTime',
'MPR_PurchasePlan_startStandardTime', 'MPR_PurchasePlan_tenderFileTime', 'MPR_PurchasePlan_voucherDate', 'MPR_PurchaseProgrammeEditLine_versionDate', 'MPR_PurchaseProgrammeEdit_expectToDate', 'MPR_PurchaseProgrammeEdit_voucherDate',
'MPR_PurchaseProgrammeLine_versionDate', 'MPR_PurchaseProgramme_expectToDate', 'MPR_PurchaseProgramme_planContractTime', 'MPR_PurchaseProgramme_planContractTime1', 'MPR_PurchaseProgramme_planNoticeDate', 'MPR_PurchaseProgramme_tenderFileTime',
'MPR_PurchaseProgramme_voucherDate', 'MPR_DecideMarkedLine_versionDate', 'MPR_DecideMarked_conventionSignDate', 'MPR_DecideMarked_exegeticEndDate', 'MPR_DecideMarked_realExegeticDate', 'MPR_DecideMarked_realOpenMarked',
'MPR_DecideMarked_voucherDate', 'MPR_ExegeticMarkedLine_versionDate', 'MPR_ExegeticMarked_exegeticEndDate', 'MPR_ExegeticMarked_openMarkedDate', 'MPR_ExegeticMarked_realExegeticDate', 'MPR_ExegeticMarked_realOpenMarked',
'MPR_ExegeticMarked_realOutMarkedDate', 'MPR_ExegeticMarked_voucherDate', 'MPR_FailMarked_voucherDate', 'MPR_InMarkedList_achieveDate', 'MPR_MarkedClose_closeDate', 'MPR_MarkedClose_voucherDate',
'MPR_OtherFilesLine_versionDate', 'MPR_OtherFiles_adminDate', 'MPR_OtherFiles_voucherDate', 'MPR_OutMarkedContorlLine_versionDate', 'MPR_OutMarkedContorl_voucherDate', 'MPR_OutMarkedProvider_businessTenderDate',
'MPR_OutMarkedProvider_realInMarkedDate', 'MPR_OutMarkedProvider_technologyTenderDate', 'MPR_OutMarkedProvidera_businessTenderDate', 'MPR_OutMarkedProvidera_technologyTenderDate', 'MPR_ProviderTenderQuestion_voucherDate', 'MPR_ProviderTender_modifyDate',
'MPR_ProviderTender_voucherDate', 'MPR_SendMarkedLine_versionDate', 'MPR_SendMarked_startDate', 'MPR_SendMarked_voucherDate', 'MPR_SupplierQualificationPredictLine_versionDate', 'MPR_SupplierQualificationPredict_predictCloseTime',
'MPR_SupplierQualificationPredict_predictEndTime', 'MPR_SupplierQualificationPredict_predictStartTime', 'MPR_SupplierQualificationPredict_voucherDate', 'MPR_TenderAnswer_voucherDate', 'MPR_TenderChangeTime_voucherDate', 'MPR_TenderExegeticOnline_voucherDate',
'MPR_TenderExegetic_voucherDate', 'MPR_TenderFileLine_deliverTime', 'MPR_TenderFileListLine_deliverTime', 'MPR_TenderFileNewLine_versionDate', 'MPR_TenderFileNew_registeredDate', 'MPR_TenderFileNew_voucherDate',
'MPR_TenderFile_registeredDate', 'MPR_TenderFile_voucherDate', 'MPR_TenderFiles_voucherDate', 'MPR_TenderGiveup_voucherDate', 'MPR_TenderNegotiation_voucherDate', 'MPR_TenderNoticeLine_versionDate',
'MPR_TenderNotice_bulletinTime', 'MPR_TenderNotice_giveStandardTime', 'MPR_TenderNotice_overStandardTime', 'MPR_TenderNotice_qualificationTime', 'MPR_TenderNotice_ratingStandardTime', 'MPR_TenderNotice_returnStandardTime',
'MPR_TenderNotice_setStandardTime', 'MPR_TenderNotice_startStandardTime', 'MPR_TenderNotice_voucherDate', 'MPR_TenderNotification_voucherDate', 'MPR_TenderOpenning_bizDate', 'MPR_TenderOpenning_techDate',
'MPR_TenderOpenning_voucherDate', 'MPR_TenderUnitList_submitTime');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AptitudStickType_createTime', 'MPR_AptitudStickType_lastUpdTime', 'MPR_BizItemType_createTime', 'MPR_BizItemType_lastUpdTime', 'MPR_BuyerCategory_createTime', 'MPR_BuyerCategory_lastUpdTime',
'MPR_EngineeringProperties_createTime', 'MPR_EngineeringProperties_lastUpdTime', 'MPR_EvaluationMethod_createTime', 'MPR_EvaluationMethod_lastUpdTime', 'MPR_ExegeticMarkedResult_createTime', 'MPR_ExegeticMarkedResult_lastUpdTime',
'MPR_ProductClass_createTime', 'MPR_ProductClass_lastUpdTime', 'MPR_Product_createTime', 'MPR_Product_lastUpdTime', 'MPR_PurchaseForm_createTime', 'MPR_PurchaseForm_lastUpdTime',
'MPR_PurchaseSettingNodeLine_createTime', 'MPR_PurchaseSettingNodeLine_lastUpdTime', 'MPR_PurchaseSetting_createTime', 'MPR_PurchaseSetting_lastUpdTime', 'MPR_SupplierQualificationDirectory_createTime', 'MPR_SupplierQualificationDirectory_lastUpdTime',
'MPR_SupplierQualification_createTime', 'MPR_SupplierQualification_lastUpdTime', 'MPR_SuppliersLevel_createTime', 'MPR_SuppliersLevel_lastUpdTime', 'MPR_TemplateAnnex_createTime', 'MPR_TemplateAnnex_lastUpdTime',
'MPR_TemplateAnnex_completeTime', 'MPR_TemplateFile_createTime', 'MPR_TemplateFile_lastUpdTime', 'MPR_TenderTemplate_createTime', 'MPR_TenderTemplate_lastUpdTime', 'MPR_TenderType_createTime',
'MPR_TenderType_lastUpdTime', 'MPR_BlockedBidderList_createTime', 'MPR_BlockedBidderList_lastUpdTime', 'MPR_ExegeticMarkedAuditingLine_createTime', 'MPR_ExegeticMarkedAuditingLine_lastUpdTime', 'MPR_ExegeticMarkedAuditingLine_completeTime',
'MPR_ExegeticMarkedAuditing_createTime', 'MPR_ExegeticMarkedAuditing_lastUpdTime', 'MPR_TenderAgentAppLine_createTime', 'MPR_TenderAgentAppLine_lastUpdTime', 'MPR_TenderAgentAppLine_completeTime', 'MPR_TenderAgentApp_createTime',
'MPR_TenderAgentApp_lastUpdTime', 'MPR_TenderNoticeAuditingLine_createTime', 'MPR_TenderNoticeAuditingLine_lastUpdTime', 'MPR_TenderNoticeAuditingLine_completeTime', 'MPR_TenderNoticeAuditing_createTime', 'MPR_TenderNoticeAuditing_lastUpdTime',
'MPR_AptitudEvaluateLine_createTime', 'MPR_AptitudEvaluateLine_lastUpdTime', 'MPR_AptitudEvaluateOnline_createTime', 'MPR_AptitudEvaluateOnline_lastUpdTime', 'MPR_AptitudEvaluate_createTime', 'MPR_AptitudEvaluate_lastUpdTime',
'MPR_AptitudEvaluate_mapperDate', 'MPR_AptitudInfo_createTime', 'MPR_AptitudInfo_lastUpdTime', 'MPR_Aptitud_createTime', 'MPR_Aptitud_lastUpdTime', 'MPR_DirectoryAttach_createTime',
'MPR_DirectoryAttach_lastUpdTime', 'MPR_DirectoryAttach_completeTime', 'MPR_IinkMan_createTime', 'MPR_IinkMan_lastUpdTime', 'MPR_LinkManInfo_createTime', 'MPR_LinkManInfo_lastUpdTime',
'MPR_PerformEvaluateLine_createTime', 'MPR_PerformEvaluateLine_lastUpdTime', 'MPR_PerformEvaluateLine_completeTime', 'MPR_PerformEvaluate_createTime', 'MPR_PerformEvaluate_lastUpdTime', 'MPR_ProductListInfo_createTime',
'MPR_ProductListInfo_lastUpdTime', 'MPR_ProductList_createTime', 'MPR_ProductList_lastUpdTime', 'MPR_ProductPriceLine_createTime', 'MPR_ProductPriceLine_lastUpdTime', 'MPR_ProductPriceList_createTime',
'MPR_ProductPriceList_lastUpdTime', 'MPR_ProductPrice_createTime', 'MPR_ProductPrice_lastUpdTime', 'MPR_ProviderClass_createTime', 'MPR_ProviderClass_lastUpdTime', 'MPR_ProviderDirectoryLine_createTime',
'MPR_ProviderDirectoryLine_lastUpdTime', 'MPR_ProviderDirectory_createTime', 'MPR_ProviderDirectory_lastUpdTime', 'MPR_ProviderRankEvaluateLine_createTime', 'MPR_ProviderRankEvaluateLine_lastUpdTime', 'MPR_ProviderRankEvaluate_createTime',
'MPR_ProviderRankEvaluate_lastUpdTime', 'MPR_ProviderRecommend_createTime', 'MPR_ProviderRecommend_lastUpdTime', 'MPR_RecommendAttach_createTime', 'MPR_RecommendAttach_lastUpdTime', 'MPR_RecommendAttach_completeTime',
'MPR_Registered_createTime', 'MPR_Registered_lastUpdTime', 'MPR_BizItem_createTime', 'MPR_BizItem_lastUpdTime', 'MPR_DirectPurchaseApply_createTime', 'MPR_DirectPurchaseApply_lastUpdTime',
'MPR_DirectPurchaseApplyattachments_createTime', 'MPR_DirectPurchaseApplyattachments_lastUpdTime', 'MPR_DirectPurchaseApplyattachments_completeTime', 'MPR_DirectPurchaseSubjectLine_createTime', 'MPR_DirectPurchaseSubjectLine_lastUpdTime', 'MPR_InquiryPurchasingLine_createTime',
'MPR_InquiryPurchasingLine_lastUpdTime', 'MPR_ProductInfo_createTime', 'MPR_ProductInfo_lastUpdTime', 'MPR_PurchasePlanAnnex_createTime', 'MPR_PurchasePlanAnnex_lastUpdTime', 'MPR_PurchasePlanAnnex_completeTime',
'MPR_PurchasePlan_createTime', 'MPR_PurchasePlan_lastUpdTime', 'MPR_PurchaseSubjectLine_createTime', 'MPR_PurchaseSubjectLine_lastUpdTime', 'MPR_BasePurchaseProgrammeContractPlanLine_createTime', 'MPR_BasePurchaseProgrammeContractPlanLine_lastUpdTime',
'MPR_BasePurchaseProgrammeGroupLine_createTime', 'MPR_BasePurchaseProgrammeGroupLine_lastUpdTime', 'MPR_BasePurchaseProgrammeNodeLine_createTime', 'MPR_BasePurchaseProgrammeNodeLine_lastUpdTime', 'MPR_BasePurchaseProgrammeNodeLine_planEndDate', 'MPR_BasePurchaseProgrammeNodeLine_planStartDate',
'MPR_PurchaseProgrammeContractPlanLine_createTime', 'MPR_PurchaseProgrammeContractPlanLine_lastUpdTime', 'MPR_PurchaseProgrammeEditGroupLine_createTime', 'MPR_PurchaseProgrammeEditGroupLine_lastUpdTime', 'MPR_PurchaseProgrammeEditLine_createTime', 'MPR_PurchaseProgrammeEditLine_lastUpdTime',
'MPR_PurchaseProgrammeEditLine_completeTime', 'MPR_PurchaseProgrammeEditNodeLine_createTime', 'MPR_PurchaseProgrammeEditNodeLine_lastUpdTime', 'MPR_PurchaseProgrammeEditNodeLine_planEndDate', 'MPR_PurchaseProgrammeEditNodeLine_planStartDate', 'MPR_PurchaseProgrammeEditPlanLine_createTime',
'MPR_PurchaseProgrammeEditPlanLine_lastUpdTime', 'MPR_PurchaseProgrammeEdit_createTime', 'MPR_PurchaseProgrammeEdit_lastUpdTime', 'MPR_PurchaseProgrammeGroupLine_createTime', 'MPR_PurchaseProgrammeGroupLine_lastUpdTime', 'MPR_PurchaseProgrammeLine_createTime',
'MPR_PurchaseProgrammeLine_lastUpdTime', 'MPR_PurchaseProgrammeLine_completeTime', 'MPR_PurchaseProgrammeNodeLine_createTime', 'MPR_PurchaseProgrammeNodeLine_lastUpdTime', 'MPR_PurchaseProgrammeNodeLine_planEndDate', 'MPR_PurchaseProgrammeNodeLine_planStartDate',
'MPR_PurchaseProgramme_createTime', 'MPR_PurchaseProgramme_lastUpdTime', 'MPR_PurchaseProgramme_answerToTime', 'MPR_PurchaseProgramme_giveStandardTime', 'MPR_PurchaseProgramme_overStandardTime', 'MPR_PurchaseProgramme_ratingStandardTime',
'MPR_PurchaseProgramme_returnStandardTime', 'MPR_PurchaseProgramme_setStandardTime', 'MPR_PurchaseProgramme_startStandardTime', 'MPR_DecideMarkedContractPlanLine_createTime', 'MPR_DecideMarkedContractPlanLine_lastUpdTime', 'MPR_DecideMarkedLine_createTime',
'MPR_DecideMarkedLine_lastUpdTime', 'MPR_DecideMarkedLine_completeTime', 'MPR_DecideMarkedSubjectLine_createTime', 'MPR_DecideMarkedSubjectLine_lastUpdTime', 'MPR_DecideMarked_createTime', 'MPR_DecideMarked_lastUpdTime',
'MPR_DecideMarked_decideTime', 'MPR_DecideMarked_openMarkedDate', 'MPR_DecideMarked_validTime', 'MPR_ExegeticList_createTime', 'MPR_ExegeticList_lastUpdTime', 'MPR_ExegeticMarkedLine_createTime',
'MPR_ExegeticMarkedLine_lastUpdTime', 'MPR_ExegeticMarkedLine_completeTime', 'MPR_ExegeticMarked_createTime', 'MPR_ExegeticMarked_lastUpdTime', 'MPR_ExegeticMarked_validTime', 'MPR_FailMarked_createTime',
'MPR_FailMarked_lastUpdTime', 'MPR_InMarkedList_createTime', 'MPR_InMarkedList_lastUpdTime', 'MPR_InMarkedList_downloadTime', 'MPR_MarkedClose_createTime', 'MPR_MarkedClose_lastUpdTime',
'MPR_OtherFilesLine_createTime', 'MPR_OtherFilesLine_lastUpdTime', 'MPR_OtherFilesLine_completeTime', 'MPR_OtherFiles_createTime', 'MPR_OtherFiles_lastUpdTime', 'MPR_OutMarkedContorlLine_createTime',
'MPR_OutMarkedContorlLine_lastUpdTime', 'MPR_OutMarkedContorlLine_completeTime', 'MPR_OutMarkedContorl_createTime', 'MPR_OutMarkedContorl_lastUpdTime', 'MPR_OutMarkedContorl_answerTime', 'MPR_OutMarkedContorl_realOutMarkedTime',
'MPR_OutMarkedContorl_sendMarkedTime', 'MPR_OutMarkedContorl_validTime', 'MPR_OutMarkedProvider_createTime', 'MPR_OutMarkedProvider_lastUpdTime', 'MPR_OutMarkedProvidera_createTime', 'MPR_OutMarkedProvidera_lastUpdTime',
'MPR_ProductaList_createTime', 'MPR_ProductaList_lastUpdTime', 'MPR_ProviderTenderQuestion_createTime', 'MPR_ProviderTenderQuestion_lastUpdTime', 'MPR_ProviderTender_createTime', 'MPR_ProviderTender_lastUpdTime',
'MPR_ProviderTender_backTime', 'MPR_ProviderTender_businessTenderDate', 'MPR_ProviderTender_downloadTime', 'MPR_ProviderTender_giveUpTime', 'MPR_ProviderTender_technologyTenderDate', 'MPR_ProviderTender_tenderTime',
'MPR_ProviderTender_validTime', 'MPR_SendMarkedLine_createTime', 'MPR_SendMarkedLine_lastUpdTime', 'MPR_SendMarkedLine_completeTime', 'MPR_SendMarked_createTime', 'MPR_SendMarked_lastUpdTime',
'MPR_SendMarked_closeDate', 'MPR_SendMarked_realOutMarkedDate', 'MPR_SupplierQualificationPredictLine_createTime', 'MPR_SupplierQualificationPredictLine_lastUpdTime', 'MPR_SupplierQualificationPredictLine_completeTime', 'MPR_SupplierQualificationPredict_createTime',
'MPR_SupplierQualificationPredict_lastUpdTime', 'MPR_SupplierQualificationPredict_validTime', 'MPR_TenderAnswer_createTime', 'MPR_TenderAnswer_lastUpdTime', 'MPR_TenderAnswer_validTime', 'MPR_TenderChangeTime_createTime',
'MPR_TenderChangeTime_lastUpdTime', 'MPR_TenderChangeTime_oldtenderEndTime', 'MPR_TenderChangeTime_tenderEndTime', 'MPR_TenderChangeTime_validTime', 'MPR_TenderDepartmentList_createTime', 'MPR_TenderDepartmentList_lastUpdTime',
'MPR_TenderExegeticLine_createTime', 'MPR_TenderExegeticLine_lastUpdTime', 'MPR_TenderExegeticOnlineLine_createTime', 'MPR_TenderExegeticOnlineLine_lastUpdTime', 'MPR_TenderExegeticOnline_createTime', 'MPR_TenderExegeticOnline_lastUpdTime',
'MPR_TenderExegeticOnline_completeTime', 'MPR_TenderExegeticOnline_endTime', 'MPR_TenderExegetic_createTime', 'MPR_TenderExegetic_lastUpdTime', 'MPR_TenderExegetic_endTime', 'MPR_TenderFileLine_createTime',
'MPR_TenderFileLine_lastUpdTime', 'MPR_TenderFileListLine_createTime', 'MPR_TenderFileListLine_lastUpdTime', 'MPR_TenderFileNewLine_createTime', 'MPR_TenderFileNewLine_lastUpdTime', 'MPR_TenderFileNewLine_completeTime',
'MPR_TenderFileNew_createTime', 'MPR_TenderFileNew_lastUpdTime', 'MPR_TenderFile_createTime', 'MPR_TenderFile_lastUpdTime', 'MPR_TenderFile_validTime', 'MPR_TenderFiles_createTime',
'MPR_TenderFiles_lastUpdTime', 'MPR_TenderFiles_validTime', 'MPR_TenderGiveup_createTime', 'MPR_TenderGiveup_lastUpdTime', 'MPR_TenderNegotiationLine_createTime', 'MPR_TenderNegotiationLine_lastUpdTime',
'MPR_TenderNegotiation_createTime', 'MPR_TenderNegotiation_lastUpdTime', 'MPR_TenderNegotiation_validTime', 'MPR_TenderNoticeLine_createTime', 'MPR_TenderNoticeLine_lastUpdTime', 'MPR_TenderNoticeLine_completeTime',
'MPR_TenderNoticeSupplierLine_createTime', 'MPR_TenderNoticeSupplierLine_lastUpdTime', 'MPR_TenderNotice_createTime', 'MPR_TenderNotice_lastUpdTime', 'MPR_TenderNotification_createTime', 'MPR_TenderNotification_lastUpdTime',
'MPR_TenderNotification_downloadTime', 'MPR_TenderNotification_sendTime', 'MPR_TenderNotification_uploadTime', 'MPR_TenderNotification_validTime', 'MPR_TenderOpenning_createTime', 'MPR_TenderOpenning_lastUpdTime',
'MPR_TenderOpenning_bizTime', 'MPR_TenderOpenning_techTime', 'MPR_TenderOpenning_validTime', 'MPR_TenderUnitList_createTime', 'MPR_TenderUnitList_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudStickType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudStickType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItemType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItemType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuyerCategory_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuyerCategory_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringProperties_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringProperties_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EvaluationMethod_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EvaluationMethod_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedResult_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedResult_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductClass_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductClass_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Product_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Product_productClass', 1, 1, 'MC_ProductClass', 'MPR_ProductClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Product_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Product_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseForm_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseForm_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSettingNodeLine_parent', 1, 1, 'MC_PurchaseSetting', 'MPR_PurchaseSetting_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSettingNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSettingNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSetting_purchaseSettingNodeLine', 2, 2, 'MC_PurchaseSettingNodeLine', 'MPR_PurchaseSettingNodeLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationDirectory_supplierQualification', 1, 1, 'MC_SupplierQualification', 'MPR_SupplierQualification_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationDirectory_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationDirectory_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualification_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualification_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuppliersLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuppliersLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateAnnex_parent', 1, 1, 'MC_TenderTemplate', 'MPR_TenderTemplate_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateAnnex_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateAnnex_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateAnnex_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateFile_parent', 1, 1, 'MC_TenderTemplate', 'MPR_TenderTemplate_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateFile_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateFile_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderTemplate_templateAnnex', 2, 2, 'MC_TemplateAnnex', 'MPR_TemplateAnnex_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderTemplate_templateFile', 2, 2, 'MC_TemplateFile', 'MPR_TemplateFile_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlockedBidderList_parent', 1, 1, 'MC_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlockedBidderList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlockedBidderList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditingLine_parent', 1, 1, 'MC_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditingLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_agent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_blockedBidderList', 2, 2, 'MC_BlockedBidderList', 'MPR_BlockedBidderList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_exegeticMarkedAuditingLine', 2, 2, 'MC_ExegeticMarkedAuditingLine', 'MPR_ExegeticMarkedAuditingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_purchasePlan', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_tenderAgentApp', 1, 1, 'MC_TenderAgentApp', 'MPR_TenderAgentApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_tenderNoticeAuditing', 1, 1, 'MC_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedAuditing_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentAppLine_parent', 1, 1, 'MC_TenderAgentApp', 'MPR_TenderAgentApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentAppLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentAppLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentAppLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_agent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_entrustName', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_purchasePlan', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_tenderAgentAppLine', 2, 2, 'MC_TenderAgentAppLine', 'MPR_TenderAgentAppLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAgentApp_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditingLine_parent', 1, 1, 'MC_TenderNoticeAuditing', 'MPR_TenderNoticeAuditing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditingLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_purchasePlan', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_tenderAgentApp', 1, 1, 'MC_TenderAgentApp', 'MPR_TenderAgentApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_tenderNoticeAuditingLine', 2, 2, 'MC_TenderNoticeAuditingLine', 'MPR_TenderNoticeAuditingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeAuditing_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateLine_parent', 1, 1, 'MC_AptitudEvaluate', 'MPR_AptitudEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateLine_staffCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_aptitudEvaluate', 1, 1, 'MC_AptitudEvaluate', 'MPR_AptitudEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_provider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluateOnline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_aptitudEvaluateLine', 2, 2, 'MC_AptitudEvaluateLine', 'MPR_AptitudEvaluateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_aptitudLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_aptitudStickType', 1, 1, 'MC_AptitudStickType', 'MPR_AptitudStickType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_mapper', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_provider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudEvaluate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudInfo_aptitudClass', 1, 1, 'MC_SupplierQualification', 'MPR_SupplierQualification_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudInfo_aptitudName', 1, 1, 'MC_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudInfo_parent', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AptitudInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitud_aptitudClass', 1, 1, 'MC_SupplierQualification', 'MPR_SupplierQualification_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitud_aptitudName', 1, 1, 'MC_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitud_parent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitud_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Aptitud_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectoryAttach_parent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectoryAttach_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectoryAttach_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectoryAttach_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IinkMan_parent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IinkMan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IinkMan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LinkManInfo_parent', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LinkManInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LinkManInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluateLine_parent', 1, 1, 'MC_PerformEvaluate', 'MPR_PerformEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluateLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_pactCode', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_performEvaluateLine', 2, 2, 'MC_PerformEvaluateLine', 'MPR_PerformEvaluateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_provider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformEvaluate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductListInfo_parent', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductListInfo_produceName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductListInfo_productClass', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductListInfo_units', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductListInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductListInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductList_parent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductList_produceName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductList_productClass', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductList_units', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceLine_parent', 1, 1, 'MC_ProductPrice', 'MPR_ProductPrice_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceLine_produceName', 1, 1, 'MC_Product', 'MPR_Product_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceLine_productClass', 1, 1, 'MC_ProductClass', 'MPR_ProductClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceLine_units', 1, 1, 'MC_Product', 'MPR_Product_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceList_parent', 1, 1, 'MC_ProductPrice', 'MPR_ProductPrice_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceList_produceName', 1, 1, 'MC_Product', 'MPR_Product_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceList_providerClass', 1, 1, 'MC_ProductClass', 'MPR_ProductClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPriceList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPrice_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPrice_productPriceList', 2, 2, 'MC_ProductPriceList', 'MPR_ProductPriceList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPrice_provider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPrice_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductPrice_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderClass_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderClass_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectoryLine_parent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectoryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectoryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_aptitud', 2, 2, 'MC_Aptitud', 'MPR_Aptitud_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_companyNature', 1, 1, 'MC_CompanyNature', 'MPR_CompanyNature_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_directoryAttach', 2, 2, 'MC_DirectoryAttach', 'MPR_DirectoryAttach_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_iinkMan', 2, 2, 'MC_IinkMan', 'MPR_IinkMan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_productList', 2, 2, 'MC_ProductList', 'MPR_ProductList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_providerClass', 1, 1, 'MC_ProviderClass', 'MPR_ProviderClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_referrer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_supplierQualification', 1, 1, 'MC_SupplierQualification', 'MPR_SupplierQualification_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_supplierQualificationDirectory', 1, 1, 'MC_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_suppliersLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderDirectory_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluateLine_newLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluateLine_oldLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluateLine_parent', 1, 1, 'MC_ProviderRankEvaluate', 'MPR_ProviderRankEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluateLine_provider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluate_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluate_providerRankEvaluateLine', 2, 2, 'MC_ProviderRankEvaluateLine', 'MPR_ProviderRankEvaluateLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRankEvaluate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_aptitudInfo', 2, 2, 'MC_AptitudInfo', 'MPR_AptitudInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_archiveCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_companyNature', 1, 1, 'MC_CompanyNature', 'MPR_CompanyNature_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_linkManInfo', 2, 2, 'MC_LinkManInfo', 'MPR_LinkManInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_productListInfo', 2, 2, 'MC_ProductListInfo', 'MPR_ProductListInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_providerClass', 1, 1, 'MC_ProviderClass', 'MPR_ProviderClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_referrer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_supplierQualification', 1, 1, 'MC_SupplierQualification', 'MPR_SupplierQualification_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_supplierQualificationDirectory', 1, 1, 'MC_SupplierQualificationDirectory', 'MPR_SupplierQualificationDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_suppliersLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderRecommend_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecommendAttach_parent', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecommendAttach_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecommendAttach_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecommendAttach_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Registered_parent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Registered_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Registered_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItem_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItem_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItem_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItem_type', 1, 1, 'MC_BizItemType', 'MPR_BizItemType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItem_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BizItem_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_contractCatalog', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_directPurchaseApplyattachments', 2, 2, 'MC_DirectPurchaseApplyattachments', 'MPR_DirectPurchaseApplyattachments_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_directPurchaseSubjectLine', 2, 2, 'MC_DirectPurchaseSubjectLine', 'MPR_DirectPurchaseSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_inquiryPurchasingLine', 2, 2, 'MC_InquiryPurchasingLine', 'MPR_InquiryPurchasingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_purchaseApply', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_purchaseDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_purchaseMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_relative', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApplyattachments_parent', 1, 1, 'MC_DirectPurchaseApply', 'MPR_DirectPurchaseApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApplyattachments_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApplyattachments_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseApplyattachments_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseSubjectLine_companySubjectCode', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseSubjectLine_parent', 1, 1, 'MC_DirectPurchaseApply', 'MPR_DirectPurchaseApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseSubjectLine_projectSubjectCode', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DirectPurchaseSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InquiryPurchasingLine_parent', 1, 1, 'MC_DirectPurchaseApply', 'MPR_DirectPurchaseApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InquiryPurchasingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InquiryPurchasingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductInfo_parent', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductInfo_productClass', 1, 1, 'MC_ProductClass', 'MPR_ProductClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductInfo_productName', 1, 1, 'MC_Product', 'MPR_Product_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductInfo_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlanAnnex_parent', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlanAnnex_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlanAnnex_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlanAnnex_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_buyerCategory', 1, 1, 'MC_BuyerCategory', 'MPR_BuyerCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_calibrationInfo', 1, 1, 'MC_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_chargeMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_constructionUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_contractCatalog', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_engineeringProperties', 1, 1, 'MC_EngineeringProperties', 'MPR_EngineeringProperties_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_formulateDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_formulateMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_productInfo', 2, 2, 'MC_ProductInfo', 'MPR_ProductInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_proposedProcurementD', 1, 1, 'MC_PurchaseForm', 'MPR_PurchaseForm_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_providerRecommend', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_purchaseDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_purchaseFormD', 1, 1, 'MC_PurchaseForm', 'MPR_PurchaseForm_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_purchaseSubjectLine', 2, 2, 'MC_PurchaseSubjectLine', 'MPR_PurchaseSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_relative', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchasePlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSubjectLine_companySubjectCode', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSubjectLine_parent', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSubjectLine_projectsubjectCode', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeContractPlanLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeContractPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeContractPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeContractPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeGroupLine_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeGroupLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeGroupLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeGroupLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeGroupLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeNodeLine_dutyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeNodeLine_dutyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeNodeLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasePurchaseProgrammeNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeContractPlanLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeContractPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeContractPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeContractPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditGroupLine_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditGroupLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditGroupLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditGroupLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditGroupLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditLine_parent', 1, 1, 'MC_PurchaseProgrammeEdit', 'MPR_PurchaseProgrammeEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditNodeLine_dutyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditNodeLine_dutyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditNodeLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditPlanLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEditPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_buyerCategory', 1, 1, 'MC_BuyerCategory', 'MPR_BuyerCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_collectBank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_collectBankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_collectUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_evaluationMethod', 1, 1, 'MC_EvaluationMethod', 'MPR_EvaluationMethod_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_procureDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_providerRecommend', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseChargeMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchasePatternD', 1, 1, 'MC_PurchaseForm', 'MPR_PurchaseForm_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchasePlan', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeContractPlanLine', 2, 2, 'MC_PurchaseProgrammeContractPlanLine', 'MPR_PurchaseProgrammeContractPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeEditGroupLine', 2, 2, 'MC_PurchaseProgrammeEditGroupLine', 'MPR_PurchaseProgrammeEditGroupLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeEditLine', 2, 2, 'MC_PurchaseProgrammeEditLine', 'MPR_PurchaseProgrammeEditLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeEditNodeLine', 2, 2, 'MC_PurchaseProgrammeEditNodeLine', 'MPR_PurchaseProgrammeEditNodeLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeEditPlanLine', 2, 2, 'MC_PurchaseProgrammeEditPlanLine', 'MPR_PurchaseProgrammeEditPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeGroupLine', 2, 2, 'MC_PurchaseProgrammeGroupLine', 'MPR_PurchaseProgrammeGroupLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_purchaseProgrammeNodeLine', 2, 2, 'MC_PurchaseProgrammeNodeLine', 'MPR_PurchaseProgrammeNodeLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeEdit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeGroupLine_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeGroupLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeGroupLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeGroupLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeGroupLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeLine_parent', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeNodeLine_dutyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeNodeLine_dutyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeNodeLine_parent', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgrammeNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_buyerCategory', 1, 1, 'MC_BuyerCategory', 'MPR_BuyerCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_checkSupplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_collectBank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_collectBankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_collectUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_evaluationMethod', 1, 1, 'MC_EvaluationMethod', 'MPR_EvaluationMethod_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_procureDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_providerRecommend', 1, 1, 'MC_ProviderRecommend', 'MPR_ProviderRecommend_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchaseChargeMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchasePatternD', 1, 1, 'MC_PurchaseForm', 'MPR_PurchaseForm_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchasePlan', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchaseProgrammeContractPlanLine', 2, 2, 'MC_PurchaseProgrammeContractPlanLine', 'MPR_PurchaseProgrammeContractPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchaseProgrammeGroupLine', 2, 2, 'MC_PurchaseProgrammeGroupLine', 'MPR_PurchaseProgrammeGroupLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchaseProgrammeLine', 2, 2, 'MC_PurchaseProgrammeLine', 'MPR_PurchaseProgrammeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_purchaseProgrammeNodeLine', 2, 2, 'MC_PurchaseProgrammeNodeLine', 'MPR_PurchaseProgrammeNodeLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_sourceProject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedContractPlanLine_parent', 1, 1, 'MC_DecideMarked', 'MPR_DecideMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedContractPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedContractPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedContractPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedLine_parent', 1, 1, 'MC_DecideMarked', 'MPR_DecideMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedSubjectLine_companySubjectCode', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedSubjectLine_parent', 1, 1, 'MC_DecideMarked', 'MPR_DecideMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedSubjectLine_projectSubjectCode', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarkedSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_decideMarkedContractPlanLine', 2, 2, 'MC_DecideMarkedContractPlanLine', 'MPR_DecideMarkedContractPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_decideMarkedLine', 2, 2, 'MC_DecideMarkedLine', 'MPR_DecideMarkedLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_decideMarkedSubjectLine', 2, 2, 'MC_DecideMarkedSubjectLine', 'MPR_DecideMarkedSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_evaluationMethod', 1, 1, 'MC_EvaluationMethod', 'MPR_EvaluationMethod_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_exegeticMarkedResult', 1, 1, 'MC_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_formulateDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_pitchProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_projectPartner', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_relative', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_signboard', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_tenderDepartmentList', 2, 2, 'MC_TenderDepartmentList', 'MPR_TenderDepartmentList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticList_parent', 1, 1, 'MC_ExegeticMarked', 'MPR_ExegeticMarked_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedLine_parent', 1, 1, 'MC_ExegeticMarked', 'MPR_ExegeticMarked_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarkedLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_evaluationMethod', 1, 1, 'MC_EvaluationMethod', 'MPR_EvaluationMethod_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_exegeticList', 2, 2, 'MC_ExegeticList', 'MPR_ExegeticList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_exegeticMarkedResult', 1, 1, 'MC_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_outMarkedProvidera', 2, 2, 'MC_OutMarkedProvidera', 'MPR_OutMarkedProvidera_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_productaList', 2, 2, 'MC_ProductaList', 'MPR_ProductaList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_signboard', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExegeticMarked_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FailMarked_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FailMarked_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FailMarked_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FailMarked_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FailMarked_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FailMarked_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_mapper', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_outMarkedProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_parent', 1, 1, 'MC_OutMarkedContorl', 'MPR_OutMarkedContorl_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_providerClass', 1, 1, 'MC_ProviderClass', 'MPR_ProviderClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_suppliersLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InMarkedList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_signboard', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarkedClose_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFilesLine_parent', 1, 1, 'MC_OtherFiles', 'MPR_OtherFiles_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFilesLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFilesLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFilesLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_otherFilesLine', 2, 2, 'MC_OtherFilesLine', 'MPR_OtherFilesLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_signboard', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorlLine_parent', 1, 1, 'MC_OutMarkedContorl', 'MPR_OutMarkedContorl_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorlLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorlLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorlLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_inMarkedList', 2, 2, 'MC_InMarkedList', 'MPR_InMarkedList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_mapper', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_outMarkedContorlLine', 2, 2, 'MC_OutMarkedContorlLine', 'MPR_OutMarkedContorlLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_signboard', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedContorl_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvider_outMarkedProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvider_parent', 1, 1, 'MC_SendMarked', 'MPR_SendMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvider_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvider_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvidera_exegeticMarkedResult', 1, 1, 'MC_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvidera_outMarkedProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvidera_parent', 1, 1, 'MC_ExegeticMarked', 'MPR_ExegeticMarked_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvidera_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutMarkedProvidera_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_outMarkedProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_parent', 1, 1, 'MC_ExegeticMarked', 'MPR_ExegeticMarked_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_productClass', 1, 1, 'MC_ProductClass', 'MPR_ProductClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_productName', 1, 1, 'MC_Product', 'MPR_Product_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductaList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTenderQuestion_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_modifyUser', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProviderTender_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarkedLine_parent', 1, 1, 'MC_SendMarked', 'MPR_SendMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarkedLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarkedLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarkedLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_outMarkedProvider', 2, 2, 'MC_OutMarkedProvider', 'MPR_OutMarkedProvider_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_sendMarkedLine', 2, 2, 'MC_SendMarkedLine', 'MPR_SendMarkedLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_signboard', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMarked_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredictLine_parent', 1, 1, 'MC_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredictLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredictLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredictLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_tenderDocumentsNumber', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_tenderUnitList', 2, 2, 'MC_TenderUnitList', 'MPR_TenderUnitList_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierQualificationPredict_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAnswer_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAnswer_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAnswer_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAnswer_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAnswer_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderAnswer_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderChangeTime_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderChangeTime_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderChangeTime_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderChangeTime_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderChangeTime_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderChangeTime_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderDepartmentList_exegeticMarkedResult', 1, 1, 'MC_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderDepartmentList_parent', 1, 1, 'MC_DecideMarked', 'MPR_DecideMarked_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderDepartmentList_tenderProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderDepartmentList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderDepartmentList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticLine_parent', 1, 1, 'MC_TenderExegetic', 'MPR_TenderExegetic_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticLine_staffCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnlineLine_exegeticMarkedResult', 1, 1, 'MC_ExegeticMarkedResult', 'MPR_ExegeticMarkedResult_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnlineLine_parent', 1, 1, 'MC_TenderExegeticOnline', 'MPR_TenderExegeticOnline_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnlineLine_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnlineLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnlineLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_evaluationMethod', 1, 1, 'MC_EvaluationMethod', 'MPR_EvaluationMethod_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_tenderExegeticOnlineLine', 2, 2, 'MC_TenderExegeticOnlineLine', 'MPR_TenderExegeticOnlineLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegeticOnline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_tenderExegeticLine', 2, 2, 'MC_TenderExegeticLine', 'MPR_TenderExegeticLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderExegetic_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileLine_parent', 1, 1, 'MC_TenderFileNew', 'MPR_TenderFileNew_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileLine_preparePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileLine_reviewers', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileLine_trustDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileListLine_parent', 1, 1, 'MC_TenderFileNew', 'MPR_TenderFileNew_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileListLine_preparePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileListLine_reviewers', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileListLine_trustDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileListLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileListLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNewLine_parent', 1, 1, 'MC_TenderFileNew', 'MPR_TenderFileNew_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNewLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNewLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNewLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_agent', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_purchaseApply', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_scaling', 1, 1, 'MC_ExegeticMarkedAuditing', 'MPR_ExegeticMarkedAuditing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_tenderDocumentsNumber', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_tenderFileListLine', 2, 2, 'MC_TenderFileListLine', 'MPR_TenderFileListLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_tenderFileNewLine', 2, 2, 'MC_TenderFileNewLine', 'MPR_TenderFileNewLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFileNew_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_purchaseApply', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_tenderDocumentsNumber', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFile_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFiles_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFiles_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFiles_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFiles_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFiles_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderFiles_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderGiveup_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiationLine_parent', 1, 1, 'MC_TenderNegotiation', 'MPR_TenderNegotiation_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiationLine_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiationLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiationLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_tenderNegotiationLine', 2, 2, 'MC_TenderNegotiationLine', 'MPR_TenderNegotiationLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNegotiation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeLine_parent', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeSupplierLine_parent', 1, 1, 'MC_TenderNotice', 'MPR_TenderNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeSupplierLine_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeSupplierLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNoticeSupplierLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_purchasePlan', 1, 1, 'MC_PurchasePlan', 'MPR_PurchasePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_tenderCharger', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_tenderDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_tenderNoticeLine', 2, 2, 'MC_TenderNoticeLine', 'MPR_TenderNoticeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_tenderNoticeSupplierLine', 2, 2, 'MC_TenderNoticeSupplierLine', 'MPR_TenderNoticeSupplierLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotice_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_sender', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_uploader', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderNotification_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_bizGestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_purchaseProgramme', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_techGestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderOpenning_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderUnitList_parent', 1, 1, 'MC_SupplierQualificationPredict', 'MPR_SupplierQualificationPredict_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderUnitList_providerClass', 1, 1, 'MC_ProviderClass', 'MPR_ProviderClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderUnitList_suppliersLevel', 1, 1, 'MC_SuppliersLevel', 'MPR_SuppliersLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderUnitList_tenderUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderUnitList_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenderUnitList_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DecideMarked_bizItems', 'bizItems', 'bizItems', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DecideMarked_bizItems', 'MC_DecideMarked'),
('MPR_PurchaseProgramme_productType', 'productType', 'productType', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PurchaseProgramme_productType', 'MC_PurchaseProgramme');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DecideMarked_bizItems', 1, 2, 'MC_BizItem', 'MPR_BizItem_title');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PurchaseProgramme_productType', 1, 2, 'MC_SupplyType', 'MPR_SupplyType_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_AptitudEvaluate_aptitudResult', 'MPR_AptitudStickType_interiorerformStick', 'MPR_BasePurchaseProgrammeGroupLine_business',
'MPR_BasePurchaseProgrammeGroupLine_leader', 'MPR_BasePurchaseProgrammeGroupLine_tech', 'MPR_DecideMarkedLine_filing',
'MPR_DecideMarkedLine_upload', 'MPR_DecideMarked_keepMarked', 'MPR_DecideMarked_multiMarked',
'MPR_DirectPurchaseApply_whetherExecuteFinish', 'MPR_DirectPurchaseApply_whetherSign',
'MPR_DirectPurchaseApplyattachments_filing', 'MPR_DirectPurchaseApplyattachments_upload', 'MPR_DirectoryAttach_filing',
'MPR_DirectoryAttach_upload', 'MPR_ExegeticMarkedLine_filing', 'MPR_ExegeticMarkedLine_upload',
'MPR_ExegeticMarkedResult_produceUnit', 'MPR_ExegeticMarked_againOutMarked', 'MPR_ExegeticMarked_multiMarked',
'MPR_OtherFilesLine_filing', 'MPR_OtherFilesLine_upload', 'MPR_OutMarkedContorlLine_filing', 'MPR_OutMarkedContorlLine_upload',
'MPR_OutMarkedContorl_againOutMarked', 'MPR_OutMarkedContorl_failMarked', 'MPR_OutMarkedContorl_providerChange',
'MPR_OutMarkedContorl_supplierQualification', 'MPR_PerformEvaluateLine_filing', 'MPR_PerformEvaluateLine_upload',
'MPR_ProductClass_leaf', 'MPR_ProviderClass_leaf', 'MPR_ProviderDirectory_certifiedProvider',
'MPR_ProviderRecommend_certifiedProvider', 'MPR_ProviderRecommend_improve', 'MPR_ProviderTender_outproviderDirectory',
'MPR_PurchasePlanAnnex_filing', 'MPR_PurchasePlanAnnex_upload', 'MPR_PurchasePlan_entrustPurchase',
'MPR_PurchasePlan_qualification', 'MPR_PurchasePlan_tender', 'MPR_PurchasePlan_whetherSign',
'MPR_PurchaseProgrammeEditLine_filing', 'MPR_PurchaseProgrammeEditLine_upload', 'MPR_PurchaseProgrammeEdit_entrustPurchase',
'MPR_PurchaseProgrammeEdit_usePortal', 'MPR_PurchaseProgrammeEdit_whetherContract', 'MPR_PurchaseProgrammeLine_filing',
'MPR_PurchaseProgrammeLine_upload', 'MPR_PurchaseProgramme_bookLogo', 'MPR_PurchaseProgramme_entrustPurchase',
'MPR_PurchaseProgramme_usePortal', 'MPR_PurchaseProgramme_whetherContract', 'MPR_PurchaseSettingNodeLine_bidinviting',
'MPR_PurchaseSettingNodeLine_direct', 'MPR_PurchaseSetting_canAssociatedContract',
'MPR_PurchaseSetting_decideMarkedCanAddSupplier', 'MPR_PurchaseSetting_exegeticMarkedCanAddSupplier',
'MPR_PurchaseSetting_exegeticMarkedCanProduceUnit', 'MPR_PurchaseSetting_exegeticMarkedChangeUser',
'MPR_PurchaseSetting_inviteDecideB', 'MPR_PurchaseSetting_inviteDecideK', 'MPR_PurchaseSetting_inviteExegeticB',
'MPR_PurchaseSetting_inviteExegeticK', 'MPR_PurchaseSetting_inviteOutMarkedB', 'MPR_PurchaseSetting_inviteOutMarkedK',
'MPR_PurchaseSetting_invitePredictB', 'MPR_PurchaseSetting_invitePredictK', 'MPR_PurchaseSetting_inviteSendB',
'MPR_PurchaseSetting_inviteSendK', 'MPR_PurchaseSetting_inviteTenderFileB', 'MPR_PurchaseSetting_inviteTenderFileK',
'MPR_PurchaseSetting_mustCompileTenderDocument', 'MPR_PurchaseSetting_mustPreQualification', 'MPR_PurchaseSetting_openDecideB',
'MPR_PurchaseSetting_openDecideK', 'MPR_PurchaseSetting_openExegeticB', 'MPR_PurchaseSetting_openExegeticK',
'MPR_PurchaseSetting_openOutMarkedB', 'MPR_PurchaseSetting_openOutMarkedK', 'MPR_PurchaseSetting_openPredictB',
'MPR_PurchaseSetting_openPredictK', 'MPR_PurchaseSetting_openSendB', 'MPR_PurchaseSetting_openSendK',
'MPR_PurchaseSetting_openTenderFileB', 'MPR_PurchaseSetting_openTenderFileK', 'MPR_PurchaseSetting_outMarkedlCanAddSupplier',
'MPR_PurchaseSetting_registerPurchaseScheme', 'MPR_PurchaseSetting_sendMarkedCanAddSupplier',
'MPR_PurchaseSetting_useContractPlan', 'MPR_PurchaseSetting_usePortal', 'MPR_RecommendAttach_filing',
'MPR_RecommendAttach_upload', 'MPR_SendMarkedLine_filing', 'MPR_SendMarkedLine_upload', 'MPR_SendMarked_againOutMarked',
'MPR_SupplierQualificationPredictLine_filing', 'MPR_SupplierQualificationPredictLine_upload', 'MPR_SupplierQualification_leaf',
'MPR_SuppliersLevel_hardcore', 'MPR_SuppliersLevel_qualified', 'MPR_TemplateAnnex_filing', 'MPR_TemplateAnnex_upload',
'MPR_TenderAgentAppLine_filing', 'MPR_TenderAgentAppLine_upload', 'MPR_TenderDepartmentList_candidate',
'MPR_TenderDepartmentList_ifMarked', 'MPR_TenderDepartmentList_outimp', 'MPR_TenderFileNewLine_filing',
'MPR_TenderFileNewLine_upload', 'MPR_TenderNoticeAuditingLine_filing', 'MPR_TenderNoticeAuditingLine_upload',
'MPR_TenderNoticeAuditing_calibrationisi', 'MPR_TenderNoticeLine_filing', 'MPR_TenderNoticeLine_upload', 'MPR_TenderNotice_stop',
'MPR_TenderNotice_supplierQualification', 'MPR_TenderNotification_ifMarked');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AptitudEvaluateLine_rate', 'MPR_AptitudEvaluateLine_score', 'MPR_AptitudEvaluateLine_usedQty',
'MPR_AptitudEvaluateOnline_score', 'MPR_AptitudEvaluate_buckleNumeric', 'MPR_AptitudEvaluate_score', 'MPR_AptitudInfo_usedQty',
'MPR_BasePurchaseProgrammeContractPlanLine_amount', 'MPR_BasePurchaseProgrammeContractPlanLine_planAmount',
'MPR_BasePurchaseProgrammeContractPlanLine_surplusAmount', 'MPR_BasePurchaseProgrammeContractPlanLine_usedQty',
'MPR_BasePurchaseProgrammeGroupLine_usedQty', 'MPR_BasePurchaseProgrammeNodeLine_usedQty',
'MPR_BlockedBidderList_compositeScore', 'MPR_BlockedBidderList_quotation', 'MPR_BlockedBidderList_usedQty',
'MPR_DecideMarkedContractPlanLine_amount', 'MPR_DecideMarkedContractPlanLine_planAmount',
'MPR_DecideMarkedContractPlanLine_surplusAmount', 'MPR_DecideMarkedContractPlanLine_usedQty',
'MPR_DecideMarkedSubjectLine_amount', 'MPR_DecideMarkedSubjectLine_noTaxAmount', 'MPR_DecideMarkedSubjectLine_subjectMoney',
'MPR_DecideMarkedSubjectLine_usedQty', 'MPR_DecideMarked_amount', 'MPR_DecideMarked_pitchProviderPrice',
'MPR_DirectPurchaseApply_budgetcost', 'MPR_DirectPurchaseSubjectLine_amount', 'MPR_DirectPurchaseSubjectLine_noTaxAmount',
'MPR_DirectPurchaseSubjectLine_subjectMoney', 'MPR_DirectPurchaseSubjectLine_usedQty', 'MPR_ExegeticList_artExegetic',
'MPR_ExegeticList_businessExegetic', 'MPR_ExegeticMarkedAuditing_pitchProviderPrice', 'MPR_ExegeticMarked_bail',
'MPR_ExegeticMarked_getAmount', 'MPR_ExegeticMarked_inMarkedaegisBook', 'MPR_ExegeticMarked_markBookPrice',
'MPR_InquiryPurchasingLine_quotationAmount', 'MPR_InquiryPurchasingLine_usedQty', 'MPR_LinkManInfo_usedQty',
'MPR_OutMarkedContorl_bail', 'MPR_OutMarkedContorl_getAmount', 'MPR_OutMarkedContorl_inMarkedaegisBook',
'MPR_OutMarkedContorl_markBookPrice', 'MPR_OutMarkedProvider_tenderMoney', 'MPR_OutMarkedProvidera_artExegetic',
'MPR_OutMarkedProvidera_bizRate', 'MPR_OutMarkedProvidera_businessExegetic', 'MPR_OutMarkedProvidera_colligateExegetic',
'MPR_OutMarkedProvidera_finalQuotation', 'MPR_OutMarkedProvidera_outMarkedPrice', 'MPR_ProductInfo_amount',
'MPR_ProductInfo_basisMoney', 'MPR_ProductInfo_basisPrice', 'MPR_ProductInfo_usedQty', 'MPR_ProductListInfo_hotPrice',
'MPR_ProductListInfo_usedQty', 'MPR_ProductList_hotPrice', 'MPR_ProductPriceLine_price', 'MPR_ProductPriceList_price',
'MPR_Product_basisPrice', 'MPR_ProductaList_basisPrice', 'MPR_ProductaList_count', 'MPR_ProductaList_price',
'MPR_ProviderDirectoryLine_adminCount', 'MPR_ProviderDirectoryLine_boffinCount', 'MPR_ProviderDirectoryLine_contractCount',
'MPR_ProviderDirectoryLine_employeCount', 'MPR_ProviderDirectory_loginPrincipal', 'MPR_ProviderDirectory_score',
'MPR_ProviderRankEvaluateLine_buckleNumeric', 'MPR_ProviderRankEvaluateLine_oldScore', 'MPR_ProviderRankEvaluateLine_score',
'MPR_ProviderRankEvaluateLine_usedQty', 'MPR_ProviderRecommend_loginPrincipal', 'MPR_ProviderTender_amount',
'MPR_ProviderTender_amount2', 'MPR_ProviderTender_noTaxAmount', 'MPR_ProviderTender_noTaxAmount2',
'MPR_ProviderTender_taxAmount', 'MPR_ProviderTender_taxAmount2', 'MPR_ProviderTender_taxRate', 'MPR_ProviderTender_taxRate2',
'MPR_PurchasePlan_amount', 'MPR_PurchasePlan_differencePitchPrice', 'MPR_PurchasePlan_getAmount',
'MPR_PurchasePlan_pitchProviderPrice', 'MPR_PurchaseProgrammeContractPlanLine_amount',
'MPR_PurchaseProgrammeContractPlanLine_planAmount', 'MPR_PurchaseProgrammeContractPlanLine_surplusAmount',
'MPR_PurchaseProgrammeContractPlanLine_usedQty', 'MPR_PurchaseProgrammeEditGroupLine_usedQty',
'MPR_PurchaseProgrammeEditNodeLine_usedQty', 'MPR_PurchaseProgrammeEditPlanLine_amount',
'MPR_PurchaseProgrammeEditPlanLine_planAmount', 'MPR_PurchaseProgrammeEditPlanLine_surplusAmount',
'MPR_PurchaseProgrammeEditPlanLine_usedQty', 'MPR_PurchaseProgrammeEdit_bidBondAmount',
'MPR_PurchaseProgrammeEdit_purcureAmount', 'MPR_PurchaseProgrammeGroupLine_usedQty', 'MPR_PurchaseProgrammeNodeLine_usedQty',
'MPR_PurchaseProgramme_amount', 'MPR_PurchaseProgramme_amountDifference', 'MPR_PurchaseProgramme_bidBondAmount',
'MPR_PurchaseProgramme_differenceRate', 'MPR_PurchaseProgramme_purcureAmount', 'MPR_PurchaseSubjectLine_amount',
'MPR_PurchaseSubjectLine_noTaxAmount', 'MPR_PurchaseSubjectLine_subjectMoney', 'MPR_PurchaseSubjectLine_usedQty',
'MPR_Registered_loginPrincipal', 'MPR_SendMarked_bail', 'MPR_SendMarked_inMarkedaegisBook', 'MPR_SendMarked_markBookPrice',
'MPR_SupplierQualificationPredict_predictPrice', 'MPR_TenderDepartmentList_bizRate', 'MPR_TenderDepartmentList_businessScore',
'MPR_TenderDepartmentList_finalQuotation', 'MPR_TenderDepartmentList_overallScore', 'MPR_TenderDepartmentList_technicalScore',
'MPR_TenderDepartmentList_tenderMoney', 'MPR_TenderExegeticLine_usedQty', 'MPR_TenderExegeticOnlineLine_score',
'MPR_TenderExegeticOnlineLine_usedQty', 'MPR_TenderExegeticOnline_score', 'MPR_TenderFileLine_usedQty',
'MPR_TenderFileListLine_usedQty', 'MPR_TenderNegotiationLine_usedQty', 'MPR_TenderNoticeSupplierLine_usedQty',
'MPR_TenderUnitList_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AptitudEvaluateLine_index', 'MPR_AptitudEvaluateLine_status', 'MPR_AptitudEvaluateOnline_status',
'MPR_AptitudEvaluateOnline_vocherSource', 'MPR_AptitudEvaluate_billStats', 'MPR_AptitudEvaluate_status',
'MPR_AptitudEvaluate_vocherSource', 'MPR_AptitudInfo_index', 'MPR_AptitudInfo_status', 'MPR_AptitudStickType_status',
'MPR_Aptitud_index', 'MPR_Aptitud_status', 'MPR_BasePurchaseProgrammeContractPlanLine_index',
'MPR_BasePurchaseProgrammeContractPlanLine_status', 'MPR_BasePurchaseProgrammeGroupLine_index',
'MPR_BasePurchaseProgrammeGroupLine_status', 'MPR_BasePurchaseProgrammeNodeLine_index',
'MPR_BasePurchaseProgrammeNodeLine_status', 'MPR_BasePurchaseProgrammeNodeLine_step', 'MPR_BizItemType_status',
'MPR_BizItem_status', 'MPR_BizItem_vocherSource', 'MPR_BlockedBidderList_index', 'MPR_BlockedBidderList_status',
'MPR_BuyerCategory_status', 'MPR_DecideMarkedContractPlanLine_index', 'MPR_DecideMarkedContractPlanLine_status',
'MPR_DecideMarkedLine_fileSize', 'MPR_DecideMarkedLine_index', 'MPR_DecideMarkedLine_status', 'MPR_DecideMarkedLine_voucherCode',
'MPR_DecideMarkedSubjectLine_index', 'MPR_DecideMarkedSubjectLine_month', 'MPR_DecideMarkedSubjectLine_status',
'MPR_DecideMarkedSubjectLine_year', 'MPR_DecideMarked_contractPricingType', 'MPR_DecideMarked_purchaseType',
'MPR_DecideMarked_stage', 'MPR_DecideMarked_status', 'MPR_DecideMarked_vocherSource', 'MPR_DirectPurchaseApply_purchaseForm',
'MPR_DirectPurchaseApply_purchaseType', 'MPR_DirectPurchaseApply_status', 'MPR_DirectPurchaseApply_vocherSource',
'MPR_DirectPurchaseApplyattachments_fileSize', 'MPR_DirectPurchaseApplyattachments_index',
'MPR_DirectPurchaseApplyattachments_status', 'MPR_DirectPurchaseApplyattachments_voucherCode',
'MPR_DirectPurchaseSubjectLine_index', 'MPR_DirectPurchaseSubjectLine_month', 'MPR_DirectPurchaseSubjectLine_status',
'MPR_DirectPurchaseSubjectLine_year', 'MPR_DirectoryAttach_fileSize', 'MPR_DirectoryAttach_index', 'MPR_DirectoryAttach_status',
'MPR_DirectoryAttach_voucherCode', 'MPR_EngineeringProperties_status', 'MPR_EvaluationMethod_status',
'MPR_EvaluationMethod_type', 'MPR_ExegeticList_index', 'MPR_ExegeticList_status', 'MPR_ExegeticMarkedAuditingLine_fileSize',
'MPR_ExegeticMarkedAuditingLine_index', 'MPR_ExegeticMarkedAuditingLine_status', 'MPR_ExegeticMarkedAuditingLine_voucherCode',
'MPR_ExegeticMarkedAuditing_evaluationMethod', 'MPR_ExegeticMarkedAuditing_openingResult', 'MPR_ExegeticMarkedAuditing_status',
'MPR_ExegeticMarkedAuditing_vocherSource', 'MPR_ExegeticMarkedLine_fileSize', 'MPR_ExegeticMarkedLine_index',
'MPR_ExegeticMarkedLine_status', 'MPR_ExegeticMarkedLine_voucherCode', 'MPR_ExegeticMarkedResult_status',
'MPR_ExegeticMarked_evaluationType', 'MPR_ExegeticMarked_inMarkedAssure', 'MPR_ExegeticMarked_outMarkedTpye',
'MPR_ExegeticMarked_status', 'MPR_ExegeticMarked_tenderExegeticType', 'MPR_ExegeticMarked_version',
'MPR_ExegeticMarked_vocherSource', 'MPR_FailMarked_status', 'MPR_FailMarked_version', 'MPR_FailMarked_vocherSource',
'MPR_IinkMan_index', 'MPR_IinkMan_sex', 'MPR_IinkMan_status', 'MPR_InMarkedList_index', 'MPR_InMarkedList_status',
'MPR_InMarkedList_tenderState', 'MPR_InquiryPurchasingLine_index', 'MPR_InquiryPurchasingLine_status', 'MPR_LinkManInfo_index',
'MPR_LinkManInfo_sex', 'MPR_LinkManInfo_status', 'MPR_MarkedClose_purchaseStatus', 'MPR_MarkedClose_status',
'MPR_MarkedClose_vocherSource', 'MPR_OtherFilesLine_fileSize', 'MPR_OtherFilesLine_index', 'MPR_OtherFilesLine_status',
'MPR_OtherFilesLine_voucherCode', 'MPR_OtherFiles_status', 'MPR_OtherFiles_vocherSource', 'MPR_OutMarkedContorlLine_fileSize',
'MPR_OutMarkedContorlLine_index', 'MPR_OutMarkedContorlLine_status', 'MPR_OutMarkedContorlLine_voucherCode',
'MPR_OutMarkedContorl_inMarkedAssure', 'MPR_OutMarkedContorl_outMarkedTpye', 'MPR_OutMarkedContorl_sendMarkedFile',
'MPR_OutMarkedContorl_status', 'MPR_OutMarkedContorl_version', 'MPR_OutMarkedContorl_vocherSource',
'MPR_OutMarkedProvider_index', 'MPR_OutMarkedProvider_status', 'MPR_OutMarkedProvidera_index',
'MPR_OutMarkedProvidera_indexForm', 'MPR_OutMarkedProvidera_status', 'MPR_PerformEvaluateLine_fileSize',
'MPR_PerformEvaluateLine_index', 'MPR_PerformEvaluateLine_status', 'MPR_PerformEvaluateLine_voucherCode',
'MPR_PerformEvaluate_billStats', 'MPR_PerformEvaluate_status', 'MPR_PerformEvaluate_vocherSource', 'MPR_ProductClass_status',
'MPR_ProductInfo_index', 'MPR_ProductInfo_status', 'MPR_ProductListInfo_index', 'MPR_ProductListInfo_status',
'MPR_ProductList_index', 'MPR_ProductList_status', 'MPR_ProductPriceLine_index', 'MPR_ProductPriceLine_status',
'MPR_ProductPriceList_index', 'MPR_ProductPriceList_status', 'MPR_ProductPrice_status', 'MPR_Product_status',
'MPR_ProductaList_index', 'MPR_ProductaList_status', 'MPR_ProviderClass_status', 'MPR_ProviderDirectoryLine_index',
'MPR_ProviderDirectoryLine_status', 'MPR_ProviderDirectory_adminCount', 'MPR_ProviderDirectory_boffinCount',
'MPR_ProviderDirectory_contractCount', 'MPR_ProviderDirectory_employeCount', 'MPR_ProviderDirectory_status',
'MPR_ProviderDirectory_taxsType', 'MPR_ProviderRankEvaluateLine_index', 'MPR_ProviderRankEvaluateLine_status',
'MPR_ProviderRankEvaluate_status', 'MPR_ProviderRankEvaluate_vocherSource', 'MPR_ProviderRecommend_adminCount',
'MPR_ProviderRecommend_boffinCount', 'MPR_ProviderRecommend_contractCount', 'MPR_ProviderRecommend_employeCount',
'MPR_ProviderRecommend_providerSource', 'MPR_ProviderRecommend_status', 'MPR_ProviderRecommend_taxsType',
'MPR_ProviderRecommend_vocherSource', 'MPR_ProviderTenderQuestion_status', 'MPR_ProviderTenderQuestion_version',
'MPR_ProviderTenderQuestion_vocherSource', 'MPR_ProviderTender_duration', 'MPR_ProviderTender_status',
'MPR_ProviderTender_tenderState', 'MPR_ProviderTender_version', 'MPR_ProviderTender_vocherSource', 'MPR_PurchaseForm_status',
'MPR_PurchaseForm_type', 'MPR_PurchasePlanAnnex_fileSize', 'MPR_PurchasePlanAnnex_index', 'MPR_PurchasePlanAnnex_status',
'MPR_PurchasePlanAnnex_voucherCode', 'MPR_PurchasePlan_executionStatus', 'MPR_PurchasePlan_oldExecutionStatus',
'MPR_PurchasePlan_proposedProcurement', 'MPR_PurchasePlan_purchaseForm', 'MPR_PurchasePlan_purchaseStruts',
'MPR_PurchasePlan_purchaseType', 'MPR_PurchasePlan_status', 'MPR_PurchasePlan_tenderStatus', 'MPR_PurchasePlan_vocherSource',
'MPR_PurchaseProgrammeContractPlanLine_index', 'MPR_PurchaseProgrammeContractPlanLine_status',
'MPR_PurchaseProgrammeEditGroupLine_index', 'MPR_PurchaseProgrammeEditGroupLine_status',
'MPR_PurchaseProgrammeEditLine_fileSize', 'MPR_PurchaseProgrammeEditLine_index', 'MPR_PurchaseProgrammeEditLine_status',
'MPR_PurchaseProgrammeEditLine_voucherCode', 'MPR_PurchaseProgrammeEditNodeLine_index',
'MPR_PurchaseProgrammeEditNodeLine_status', 'MPR_PurchaseProgrammeEditNodeLine_step', 'MPR_PurchaseProgrammeEditPlanLine_index',
'MPR_PurchaseProgrammeEditPlanLine_status', 'MPR_PurchaseProgrammeEdit_bidSample',
'MPR_PurchaseProgrammeEdit_contractPricingType', 'MPR_PurchaseProgrammeEdit_designSample',
'MPR_PurchaseProgrammeEdit_evaluationType', 'MPR_PurchaseProgrammeEdit_purchasePattern', 'MPR_PurchaseProgrammeEdit_status',
'MPR_PurchaseProgrammeEdit_versionNum', 'MPR_PurchaseProgrammeEdit_vocherSource', 'MPR_PurchaseProgrammeGroupLine_index',
'MPR_PurchaseProgrammeGroupLine_status', 'MPR_PurchaseProgrammeLine_fileSize', 'MPR_PurchaseProgrammeLine_index',
'MPR_PurchaseProgrammeLine_status', 'MPR_PurchaseProgrammeLine_voucherCode', 'MPR_PurchaseProgrammeNodeLine_index',
'MPR_PurchaseProgrammeNodeLine_status', 'MPR_PurchaseProgrammeNodeLine_step', 'MPR_PurchaseProgramme_bidSample',
'MPR_PurchaseProgramme_contractPricingType', 'MPR_PurchaseProgramme_designSample', 'MPR_PurchaseProgramme_evaluationType',
'MPR_PurchaseProgramme_executionStatus', 'MPR_PurchaseProgramme_lastVersion', 'MPR_PurchaseProgramme_purchasePattern',
'MPR_PurchaseProgramme_status', 'MPR_PurchaseProgramme_versionNum', 'MPR_PurchaseProgramme_vocherSource',
'MPR_PurchaseSettingNodeLine_index', 'MPR_PurchaseSettingNodeLine_status', 'MPR_PurchaseSettingNodeLine_step',
'MPR_PurchaseSetting_controlLevel', 'MPR_PurchaseSetting_evaluationType', 'MPR_PurchaseSetting_status',
'MPR_PurchaseSubjectLine_index', 'MPR_PurchaseSubjectLine_month', 'MPR_PurchaseSubjectLine_status',
'MPR_PurchaseSubjectLine_year', 'MPR_RecommendAttach_fileSize', 'MPR_RecommendAttach_index', 'MPR_RecommendAttach_status',
'MPR_RecommendAttach_voucherCode', 'MPR_Registered_index', 'MPR_Registered_status', 'MPR_SendMarkedLine_fileSize',
'MPR_SendMarkedLine_index', 'MPR_SendMarkedLine_status', 'MPR_SendMarkedLine_voucherCode', 'MPR_SendMarked_inMarkedAssure',
'MPR_SendMarked_outMarkedTpye', 'MPR_SendMarked_status', 'MPR_SendMarked_version', 'MPR_SendMarked_vocherSource',
'MPR_SupplierQualificationDirectory_status', 'MPR_SupplierQualificationPredictLine_fileSize',
'MPR_SupplierQualificationPredictLine_index', 'MPR_SupplierQualificationPredictLine_status',
'MPR_SupplierQualificationPredictLine_voucherCode', 'MPR_SupplierQualificationPredict_status',
'MPR_SupplierQualificationPredict_vocherSource', 'MPR_SupplierQualification_status', 'MPR_SuppliersLevel_status',
'MPR_TemplateAnnex_fileSize', 'MPR_TemplateAnnex_index', 'MPR_TemplateAnnex_status', 'MPR_TemplateAnnex_voucherCode',
'MPR_TemplateFile_index', 'MPR_TemplateFile_status', 'MPR_TenderAgentAppLine_fileSize', 'MPR_TenderAgentAppLine_index',
'MPR_TenderAgentAppLine_status', 'MPR_TenderAgentAppLine_voucherCode', 'MPR_TenderAgentApp_agentForm',
'MPR_TenderAgentApp_entrustForm', 'MPR_TenderAgentApp_status', 'MPR_TenderAgentApp_vocherSource', 'MPR_TenderAnswer_status',
'MPR_TenderAnswer_version', 'MPR_TenderAnswer_vocherSource', 'MPR_TenderChangeTime_status', 'MPR_TenderChangeTime_version',
'MPR_TenderChangeTime_vocherSource', 'MPR_TenderDepartmentList_index', 'MPR_TenderDepartmentList_indexForm',
'MPR_TenderDepartmentList_status', 'MPR_TenderDepartmentList_version', 'MPR_TenderExegeticLine_index',
'MPR_TenderExegeticLine_status', 'MPR_TenderExegeticOnlineLine_index', 'MPR_TenderExegeticOnlineLine_scoreIndex',
'MPR_TenderExegeticOnlineLine_status', 'MPR_TenderExegeticOnline_evaluationType', 'MPR_TenderExegeticOnline_status',
'MPR_TenderExegeticOnline_tenderExegeticType', 'MPR_TenderExegeticOnline_version', 'MPR_TenderExegeticOnline_vocherSource',
'MPR_TenderExegetic_status', 'MPR_TenderExegetic_tenderExegeticType', 'MPR_TenderExegetic_version',
'MPR_TenderExegetic_vocherSource', 'MPR_TenderFileLine_index', 'MPR_TenderFileLine_status', 'MPR_TenderFileListLine_index',
'MPR_TenderFileListLine_status', 'MPR_TenderFileNewLine_fileSize', 'MPR_TenderFileNewLine_index', 'MPR_TenderFileNewLine_status',
'MPR_TenderFileNewLine_voucherCode', 'MPR_TenderFileNew_status', 'MPR_TenderFileNew_vocherSource', 'MPR_TenderFile_status',
'MPR_TenderFile_vocherSource', 'MPR_TenderFiles_status', 'MPR_TenderFiles_vocherSource', 'MPR_TenderGiveup_status',
'MPR_TenderGiveup_version', 'MPR_TenderGiveup_vocherSource', 'MPR_TenderNegotiationLine_index',
'MPR_TenderNegotiationLine_status', 'MPR_TenderNegotiation_status', 'MPR_TenderNegotiation_version',
'MPR_TenderNegotiation_vocherSource', 'MPR_TenderNoticeAuditingLine_fileSize', 'MPR_TenderNoticeAuditingLine_index',
'MPR_TenderNoticeAuditingLine_status', 'MPR_TenderNoticeAuditingLine_voucherCode', 'MPR_TenderNoticeAuditing_openingResult',
'MPR_TenderNoticeAuditing_status', 'MPR_TenderNoticeAuditing_vocherSource', 'MPR_TenderNoticeLine_fileSize',
'MPR_TenderNoticeLine_index', 'MPR_TenderNoticeLine_status', 'MPR_TenderNoticeLine_voucherCode',
'MPR_TenderNoticeSupplierLine_index', 'MPR_TenderNoticeSupplierLine_status', 'MPR_TenderNotice_purchasefrom',
'MPR_TenderNotice_status', 'MPR_TenderNotice_tenderStatus', 'MPR_TenderNotice_vocherSource', 'MPR_TenderNotification_status',
'MPR_TenderNotification_vocherSource', 'MPR_TenderOpenning_status', 'MPR_TenderOpenning_version',
'MPR_TenderOpenning_vocherSource', 'MPR_TenderTemplate_status', 'MPR_TenderType_status', 'MPR_TenderUnitList_fraction',
'MPR_TenderUnitList_index', 'MPR_TenderUnitList_predictResult', 'MPR_TenderUnitList_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AptitudEvaluateLine_result', 'MPR_AptitudEvaluateLine_srcVoucherLineOid', 'MPR_AptitudEvaluateLine_template',
'MPR_AptitudEvaluateOnline_handler', 'MPR_AptitudEvaluateOnline_remark', 'MPR_AptitudEvaluateOnline_result',
'MPR_AptitudEvaluateOnline_srcMActivityOid', 'MPR_AptitudEvaluateOnline_srcMClassOid', 'MPR_AptitudEvaluateOnline_srcVoucherID',
'MPR_AptitudEvaluateOnline_srcVoucherOid', 'MPR_AptitudEvaluateOnline_template', 'MPR_AptitudEvaluateOnline_voucherID',
'MPR_AptitudEvaluate_aptituAttitude', 'MPR_AptitudEvaluate_contractExecute', 'MPR_AptitudEvaluate_contractParty',
'MPR_AptitudEvaluate_handler', 'MPR_AptitudEvaluate_oldAptitudLevel', 'MPR_AptitudEvaluate_remark',
'MPR_AptitudEvaluate_srcMActivityOid', 'MPR_AptitudEvaluate_srcMClassOid', 'MPR_AptitudEvaluate_srcVoucherID',
'MPR_AptitudEvaluate_srcVoucherOid', 'MPR_AptitudEvaluate_voucherID', 'MPR_AptitudInfo_aptitudCode', 'MPR_AptitudInfo_remark',
'MPR_AptitudInfo_srcVoucherLineOid', 'MPR_AptitudStickType_code', 'MPR_AptitudStickType_englishName',
'MPR_AptitudStickType_name', 'MPR_AptitudStickType_remark', 'MPR_Aptitud_aptitudCode',
'MPR_BasePurchaseProgrammeContractPlanLine_contractPlan', 'MPR_BasePurchaseProgrammeContractPlanLine_contractPlanOid',
'MPR_BasePurchaseProgrammeContractPlanLine_srcVoucherLineOid', 'MPR_BasePurchaseProgrammeGroupLine_srcVoucherLineOid',
'MPR_BasePurchaseProgrammeNodeLine_name', 'MPR_BasePurchaseProgrammeNodeLine_srcVoucherLineOid', 'MPR_BizItemType_code',
'MPR_BizItemType_englishName', 'MPR_BizItemType_name', 'MPR_BizItemType_remark', 'MPR_BizItem_handler', 'MPR_BizItem_remark',
'MPR_BizItem_srcMActivityOid', 'MPR_BizItem_srcMClassOid', 'MPR_BizItem_srcVoucherID', 'MPR_BizItem_srcVoucherOid',
'MPR_BizItem_title', 'MPR_BizItem_voucherID', 'MPR_BlockedBidderList_bidderName', 'MPR_BlockedBidderList_srcVoucherLineOid',
'MPR_BuyerCategory_code', 'MPR_BuyerCategory_englishName', 'MPR_BuyerCategory_name', 'MPR_BuyerCategory_remark',
'MPR_DecideMarkedContractPlanLine_contractPlan', 'MPR_DecideMarkedContractPlanLine_contractPlanOid',
'MPR_DecideMarkedContractPlanLine_srcVoucherLineOid', 'MPR_DecideMarkedLine_activitycode', 'MPR_DecideMarkedLine_auditMan',
'MPR_DecideMarkedLine_auditOrg', 'MPR_DecideMarkedLine_directory', 'MPR_DecideMarkedLine_documentCode',
'MPR_DecideMarkedLine_documentGrade', 'MPR_DecideMarkedLine_documentType', 'MPR_DecideMarkedLine_editOrg',
'MPR_DecideMarkedLine_fileExt', 'MPR_DecideMarkedLine_fileName', 'MPR_DecideMarkedLine_ftp', 'MPR_DecideMarkedLine_gestorName',
'MPR_DecideMarkedLine_md5', 'MPR_DecideMarkedLine_realName', 'MPR_DecideMarkedLine_relClassCode', 'MPR_DecideMarkedLine_relOid',
'MPR_DecideMarkedLine_remark', 'MPR_DecideMarkedLine_source', 'MPR_DecideMarkedLine_srcDoc', 'MPR_DecideMarkedLine_stockTime',
'MPR_DecideMarkedLine_tabName', 'MPR_DecideMarkedSubjectLine_remark', 'MPR_DecideMarkedSubjectLine_srcVoucherLineOid',
'MPR_DecideMarkedSubjectLine_subjectName', 'MPR_DecideMarked_contractCatalog', 'MPR_DecideMarked_duration',
'MPR_DecideMarked_exegeticPerson', 'MPR_DecideMarked_formulateDepartOid', 'MPR_DecideMarked_getAmount',
'MPR_DecideMarked_handler', 'MPR_DecideMarked_mapper', 'MPR_DecideMarked_paymentMode', 'MPR_DecideMarked_purchasePlan',
'MPR_DecideMarked_purchasePlanOid', 'MPR_DecideMarked_purchaseform', 'MPR_DecideMarked_range', 'MPR_DecideMarked_reason',
'MPR_DecideMarked_remark', 'MPR_DecideMarked_signName', 'MPR_DecideMarked_srcMActivityOid', 'MPR_DecideMarked_srcMClassOid',
'MPR_DecideMarked_srcVoucherID', 'MPR_DecideMarked_srcVoucherOid', 'MPR_DecideMarked_voucherID',
'MPR_DirectPurchaseApply_handler', 'MPR_DirectPurchaseApply_pdeptcompany', 'MPR_DirectPurchaseApply_remark',
'MPR_DirectPurchaseApply_srcMActivityOid', 'MPR_DirectPurchaseApply_srcMClassOid', 'MPR_DirectPurchaseApply_srcVoucherID',
'MPR_DirectPurchaseApply_srcVoucherOid', 'MPR_DirectPurchaseApply_supplierName', 'MPR_DirectPurchaseApply_unitPrice',
'MPR_DirectPurchaseApply_voucherID', 'MPR_DirectPurchaseApplyattachments_activitycode',
'MPR_DirectPurchaseApplyattachments_auditMan', 'MPR_DirectPurchaseApplyattachments_auditOrg',
'MPR_DirectPurchaseApplyattachments_directory', 'MPR_DirectPurchaseApplyattachments_documentCode',
'MPR_DirectPurchaseApplyattachments_documentGrade', 'MPR_DirectPurchaseApplyattachments_documentType',
'MPR_DirectPurchaseApplyattachments_editOrg', 'MPR_DirectPurchaseApplyattachments_fileExt',
'MPR_DirectPurchaseApplyattachments_fileName', 'MPR_DirectPurchaseApplyattachments_ftp',
'MPR_DirectPurchaseApplyattachments_gestorName', 'MPR_DirectPurchaseApplyattachments_md5',
'MPR_DirectPurchaseApplyattachments_realName', 'MPR_DirectPurchaseApplyattachments_relClassCode',
'MPR_DirectPurchaseApplyattachments_relOid', 'MPR_DirectPurchaseApplyattachments_remark',
'MPR_DirectPurchaseApplyattachments_source', 'MPR_DirectPurchaseApplyattachments_srcDoc',
'MPR_DirectPurchaseApplyattachments_stockTime', 'MPR_DirectPurchaseApplyattachments_tabName',
'MPR_DirectPurchaseSubjectLine_remark', 'MPR_DirectPurchaseSubjectLine_srcVoucherLineOid',
'MPR_DirectPurchaseSubjectLine_subjectName', 'MPR_DirectoryAttach_activitycode', 'MPR_DirectoryAttach_auditMan',
'MPR_DirectoryAttach_auditOrg', 'MPR_DirectoryAttach_directory', 'MPR_DirectoryAttach_documentCode',
'MPR_DirectoryAttach_documentGrade', 'MPR_DirectoryAttach_documentType', 'MPR_DirectoryAttach_editOrg',
'MPR_DirectoryAttach_fileExt', 'MPR_DirectoryAttach_fileName', 'MPR_DirectoryAttach_ftp', 'MPR_DirectoryAttach_gestorName',
'MPR_DirectoryAttach_md5', 'MPR_DirectoryAttach_realName', 'MPR_DirectoryAttach_relClassCode', 'MPR_DirectoryAttach_relOid',
'MPR_DirectoryAttach_remark', 'MPR_DirectoryAttach_source', 'MPR_DirectoryAttach_srcDoc', 'MPR_DirectoryAttach_stockTime',
'MPR_DirectoryAttach_tabName', 'MPR_EngineeringProperties_code', 'MPR_EngineeringProperties_englishName',
'MPR_EngineeringProperties_name', 'MPR_EngineeringProperties_remark', 'MPR_EvaluationMethod_code',
'MPR_EvaluationMethod_englishName', 'MPR_EvaluationMethod_name', 'MPR_EvaluationMethod_remark', 'MPR_ExegeticList_remark',
'MPR_ExegeticList_syndic', 'MPR_ExegeticMarkedAuditingLine_activitycode', 'MPR_ExegeticMarkedAuditingLine_auditMan',
'MPR_ExegeticMarkedAuditingLine_auditOrg', 'MPR_ExegeticMarkedAuditingLine_directory',
'MPR_ExegeticMarkedAuditingLine_documentCode', 'MPR_ExegeticMarkedAuditingLine_documentGrade',
'MPR_ExegeticMarkedAuditingLine_documentType', 'MPR_ExegeticMarkedAuditingLine_editOrg',
'MPR_ExegeticMarkedAuditingLine_fileExt', 'MPR_ExegeticMarkedAuditingLine_fileName', 'MPR_ExegeticMarkedAuditingLine_ftp',
'MPR_ExegeticMarkedAuditingLine_gestorName', 'MPR_ExegeticMarkedAuditingLine_md5', 'MPR_ExegeticMarkedAuditingLine_realName',
'MPR_ExegeticMarkedAuditingLine_relClassCode', 'MPR_ExegeticMarkedAuditingLine_relOid', 'MPR_ExegeticMarkedAuditingLine_remark',
'MPR_ExegeticMarkedAuditingLine_source', 'MPR_ExegeticMarkedAuditingLine_srcDoc', 'MPR_ExegeticMarkedAuditingLine_stockTime',
'MPR_ExegeticMarkedAuditingLine_tabName', 'MPR_ExegeticMarkedAuditing_handler', 'MPR_ExegeticMarkedAuditing_openingPlace',
'MPR_ExegeticMarkedAuditing_pitchProvider', 'MPR_ExegeticMarkedAuditing_remark', 'MPR_ExegeticMarkedAuditing_srcMActivityOid',
'MPR_ExegeticMarkedAuditing_srcMClassOid', 'MPR_ExegeticMarkedAuditing_srcVoucherID', 'MPR_ExegeticMarkedAuditing_srcVoucherOid',
'MPR_ExegeticMarkedAuditing_voucherID', 'MPR_ExegeticMarkedLine_activitycode', 'MPR_ExegeticMarkedLine_auditMan',
'MPR_ExegeticMarkedLine_auditOrg', 'MPR_ExegeticMarkedLine_directory', 'MPR_ExegeticMarkedLine_documentCode',
'MPR_ExegeticMarkedLine_documentGrade', 'MPR_ExegeticMarkedLine_documentType', 'MPR_ExegeticMarkedLine_editOrg',
'MPR_ExegeticMarkedLine_fileExt', 'MPR_ExegeticMarkedLine_fileName', 'MPR_ExegeticMarkedLine_ftp',
'MPR_ExegeticMarkedLine_gestorName', 'MPR_ExegeticMarkedLine_md5', 'MPR_ExegeticMarkedLine_realName',
'MPR_ExegeticMarkedLine_relClassCode', 'MPR_ExegeticMarkedLine_relOid', 'MPR_ExegeticMarkedLine_remark',
'MPR_ExegeticMarkedLine_source', 'MPR_ExegeticMarkedLine_srcDoc', 'MPR_ExegeticMarkedLine_stockTime',
'MPR_ExegeticMarkedLine_tabName', 'MPR_ExegeticMarkedResult_code', 'MPR_ExegeticMarkedResult_englishName',
'MPR_ExegeticMarkedResult_name', 'MPR_ExegeticMarkedResult_remark', 'MPR_ExegeticMarked_contractCatalog',
'MPR_ExegeticMarked_exegeticPerson', 'MPR_ExegeticMarked_handler', 'MPR_ExegeticMarked_mapper', 'MPR_ExegeticMarked_name',
'MPR_ExegeticMarked_purchaseForm', 'MPR_ExegeticMarked_purchasePlan', 'MPR_ExegeticMarked_purchaseType',
'MPR_ExegeticMarked_purchaseplanoid', 'MPR_ExegeticMarked_remark', 'MPR_ExegeticMarked_signName',
'MPR_ExegeticMarked_srcMActivityOid', 'MPR_ExegeticMarked_srcMClassOid', 'MPR_ExegeticMarked_srcVoucherID',
'MPR_ExegeticMarked_srcVoucherOid', 'MPR_ExegeticMarked_voucherID', 'MPR_FailMarked_handler', 'MPR_FailMarked_remark',
'MPR_FailMarked_srcMActivityOid', 'MPR_FailMarked_srcMClassOid', 'MPR_FailMarked_srcVoucherID', 'MPR_FailMarked_srcVoucherOid',
'MPR_FailMarked_voucherID', 'MPR_IinkMan_linkTelphone', 'MPR_IinkMan_name', 'MPR_IinkMan_password', 'MPR_IinkMan_position',
'MPR_IinkMan_postbox', 'MPR_IinkMan_remark', 'MPR_IinkMan_telphone', 'MPR_IinkMan_userOid', 'MPR_IinkMan_username',
'MPR_InMarkedList_downloadIP', 'MPR_InMarkedList_linkMan', 'MPR_InMarkedList_negotiation', 'MPR_InMarkedList_phone',
'MPR_InMarkedList_remark', 'MPR_InMarkedList_srcMClassCode', 'MPR_InMarkedList_srcOid', 'MPR_InquiryPurchasingLine_commitment',
'MPR_InquiryPurchasingLine_remarks', 'MPR_InquiryPurchasingLine_srcVoucherLineOid', 'MPR_InquiryPurchasingLine_supplier',
'MPR_LinkManInfo_linkTelphone', 'MPR_LinkManInfo_name', 'MPR_LinkManInfo_password', 'MPR_LinkManInfo_position',
'MPR_LinkManInfo_postbox', 'MPR_LinkManInfo_remark', 'MPR_LinkManInfo_srcVoucherLineOid', 'MPR_LinkManInfo_telphone',
'MPR_LinkManInfo_userOid', 'MPR_LinkManInfo_username', 'MPR_MarkedClose_administer', 'MPR_MarkedClose_closeCause',
'MPR_MarkedClose_contactPhone', 'MPR_MarkedClose_contactTelephone', 'MPR_MarkedClose_contractType', 'MPR_MarkedClose_handler',
'MPR_MarkedClose_postbox', 'MPR_MarkedClose_principal', 'MPR_MarkedClose_purchaseForm', 'MPR_MarkedClose_purchasePlan',
'MPR_MarkedClose_purchaseType', 'MPR_MarkedClose_remark', 'MPR_MarkedClose_signName', 'MPR_MarkedClose_srcMActivityOid',
'MPR_MarkedClose_srcMClassOid', 'MPR_MarkedClose_srcVoucherID', 'MPR_MarkedClose_srcVoucherOid', 'MPR_MarkedClose_voucherID',
'MPR_OtherFilesLine_activitycode', 'MPR_OtherFilesLine_auditMan', 'MPR_OtherFilesLine_auditOrg', 'MPR_OtherFilesLine_directory',
'MPR_OtherFilesLine_documentCode', 'MPR_OtherFilesLine_documentGrade', 'MPR_OtherFilesLine_documentType',
'MPR_OtherFilesLine_editOrg', 'MPR_OtherFilesLine_fileExt', 'MPR_OtherFilesLine_fileName', 'MPR_OtherFilesLine_ftp',
'MPR_OtherFilesLine_gestorName', 'MPR_OtherFilesLine_md5', 'MPR_OtherFilesLine_realName', 'MPR_OtherFilesLine_relClassCode',
'MPR_OtherFilesLine_relOid', 'MPR_OtherFilesLine_remark', 'MPR_OtherFilesLine_source', 'MPR_OtherFilesLine_srcDoc',
'MPR_OtherFilesLine_stockTime', 'MPR_OtherFilesLine_tabName', 'MPR_OtherFiles_administer', 'MPR_OtherFiles_contactPhone',
'MPR_OtherFiles_contactTelephone', 'MPR_OtherFiles_handler', 'MPR_OtherFiles_postbox', 'MPR_OtherFiles_principal',
'MPR_OtherFiles_purchasePlan', 'MPR_OtherFiles_remark', 'MPR_OtherFiles_signName', 'MPR_OtherFiles_srcMActivityOid',
'MPR_OtherFiles_srcMClassOid', 'MPR_OtherFiles_srcVoucherID', 'MPR_OtherFiles_srcVoucherOid', 'MPR_OtherFiles_voucherID',
'MPR_OutMarkedContorlLine_activitycode', 'MPR_OutMarkedContorlLine_auditMan', 'MPR_OutMarkedContorlLine_auditOrg',
'MPR_OutMarkedContorlLine_directory', 'MPR_OutMarkedContorlLine_documentCode', 'MPR_OutMarkedContorlLine_documentGrade',
'MPR_OutMarkedContorlLine_documentType', 'MPR_OutMarkedContorlLine_editOrg', 'MPR_OutMarkedContorlLine_fileExt',
'MPR_OutMarkedContorlLine_fileName', 'MPR_OutMarkedContorlLine_ftp', 'MPR_OutMarkedContorlLine_gestorName',
'MPR_OutMarkedContorlLine_md5', 'MPR_OutMarkedContorlLine_realName', 'MPR_OutMarkedContorlLine_relClassCode',
'MPR_OutMarkedContorlLine_relOid', 'MPR_OutMarkedContorlLine_remark', 'MPR_OutMarkedContorlLine_source',
'MPR_OutMarkedContorlLine_srcDoc', 'MPR_OutMarkedContorlLine_stockTime', 'MPR_OutMarkedContorlLine_tabName',
'MPR_OutMarkedContorl_contractCatalog', 'MPR_OutMarkedContorl_handler', 'MPR_OutMarkedContorl_purchasePlan',
'MPR_OutMarkedContorl_purchaseType', 'MPR_OutMarkedContorl_purchaseform', 'MPR_OutMarkedContorl_purchaseplanoid',
'MPR_OutMarkedContorl_remark', 'MPR_OutMarkedContorl_signName', 'MPR_OutMarkedContorl_srcMActivityOid',
'MPR_OutMarkedContorl_srcMClassOid', 'MPR_OutMarkedContorl_srcVoucherID', 'MPR_OutMarkedContorl_srcVoucherOid',
'MPR_OutMarkedContorl_voucherID', 'MPR_OutMarkedProvider_inMarkedAssureWays', 'MPR_OutMarkedProvider_remark',
'MPR_OutMarkedProvider_srcMClassCode', 'MPR_OutMarkedProvider_srcOid', 'MPR_OutMarkedProvidera_remark',
'MPR_PerformEvaluateLine_activitycode', 'MPR_PerformEvaluateLine_auditMan', 'MPR_PerformEvaluateLine_auditOrg',
'MPR_PerformEvaluateLine_directory', 'MPR_PerformEvaluateLine_documentCode', 'MPR_PerformEvaluateLine_documentGrade',
'MPR_PerformEvaluateLine_documentType', 'MPR_PerformEvaluateLine_editOrg', 'MPR_PerformEvaluateLine_fileExt',
'MPR_PerformEvaluateLine_fileName', 'MPR_PerformEvaluateLine_ftp', 'MPR_PerformEvaluateLine_gestorName',
'MPR_PerformEvaluateLine_md5', 'MPR_PerformEvaluateLine_realName', 'MPR_PerformEvaluateLine_relClassCode',
'MPR_PerformEvaluateLine_relOid', 'MPR_PerformEvaluateLine_remark', 'MPR_PerformEvaluateLine_source',
'MPR_PerformEvaluateLine_srcDoc', 'MPR_PerformEvaluateLine_stockTime', 'MPR_PerformEvaluateLine_tabName',
'MPR_PerformEvaluate_handler', 'MPR_PerformEvaluate_mapper', 'MPR_PerformEvaluate_pactLeft', 'MPR_PerformEvaluate_pactName',
'MPR_PerformEvaluate_pactRun', 'MPR_PerformEvaluate_remark', 'MPR_PerformEvaluate_scoreAttitude', 'MPR_PerformEvaluate_scoreMan',
'MPR_PerformEvaluate_srcMActivityOid', 'MPR_PerformEvaluate_srcMClassOid', 'MPR_PerformEvaluate_srcVoucherID',
'MPR_PerformEvaluate_srcVoucherOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_PerformEvaluate_voucherID', 'MPR_ProductClass_code', 'MPR_ProductClass_englishName', 'MPR_ProductClass_name',
'MPR_ProductClass_remark', 'MPR_ProductClass_struId', 'MPR_ProductClass_subOid', 'MPR_ProductInfo_srcVoucherLineOid',
'MPR_ProductListInfo_priceWord', 'MPR_ProductListInfo_srcVoucherLineOid', 'MPR_ProductList_priceWord',
'MPR_ProductPrice_codeWord', 'MPR_ProductPrice_mapper', 'MPR_Product_code', 'MPR_Product_englishName', 'MPR_Product_format',
'MPR_Product_name', 'MPR_Product_remark', 'MPR_ProductaList_format', 'MPR_ProductaList_remake', 'MPR_ProviderClass_code',
'MPR_ProviderClass_englishName', 'MPR_ProviderClass_name', 'MPR_ProviderClass_remark', 'MPR_ProviderClass_struId',
'MPR_ProviderDirectory_bankAccount', 'MPR_ProviderDirectory_bankName', 'MPR_ProviderDirectory_businessArea',
'MPR_ProviderDirectory_code', 'MPR_ProviderDirectory_communAddress', 'MPR_ProviderDirectory_companyFax',
'MPR_ProviderDirectory_companyTelphone', 'MPR_ProviderDirectory_corporateMan', 'MPR_ProviderDirectory_englishName',
'MPR_ProviderDirectory_linkman', 'MPR_ProviderDirectory_linkmanPost', 'MPR_ProviderDirectory_linkmanTelphone',
'MPR_ProviderDirectory_loginAddress', 'MPR_ProviderDirectory_name', 'MPR_ProviderDirectory_otherLinkman',
'MPR_ProviderDirectory_outID', 'MPR_ProviderDirectory_paymentBank', 'MPR_ProviderDirectory_postWord',
'MPR_ProviderDirectory_referrerDept', 'MPR_ProviderDirectory_remark', 'MPR_ProviderDirectory_revenueWord',
'MPR_ProviderDirectory_scc', 'MPR_ProviderDirectory_shopcard', 'MPR_ProviderDirectory_shortened', 'MPR_ProviderDirectory_srcOid',
'MPR_ProviderDirectory_supplierQualificationStr', 'MPR_ProviderDirectory_supplyPint', 'MPR_ProviderDirectory_website',
'MPR_ProviderRankEvaluateLine_buckleName', 'MPR_ProviderRankEvaluateLine_code', 'MPR_ProviderRankEvaluateLine_remark',
'MPR_ProviderRankEvaluateLine_srcVoucherLineOid', 'MPR_ProviderRankEvaluateLine_type', 'MPR_ProviderRankEvaluate_handler',
'MPR_ProviderRankEvaluate_remark', 'MPR_ProviderRankEvaluate_srcMActivityOid', 'MPR_ProviderRankEvaluate_srcMClassOid',
'MPR_ProviderRankEvaluate_srcVoucherID', 'MPR_ProviderRankEvaluate_srcVoucherOid', 'MPR_ProviderRankEvaluate_voucherID',
'MPR_ProviderRecommend_bankAccount', 'MPR_ProviderRecommend_bankName', 'MPR_ProviderRecommend_businessArea',
'MPR_ProviderRecommend_code', 'MPR_ProviderRecommend_communAddress', 'MPR_ProviderRecommend_companyFax',
'MPR_ProviderRecommend_companyTelphone', 'MPR_ProviderRecommend_corporateMan', 'MPR_ProviderRecommend_handler',
'MPR_ProviderRecommend_linkman', 'MPR_ProviderRecommend_linkmanPost', 'MPR_ProviderRecommend_linkmanTelphone',
'MPR_ProviderRecommend_loginAddress', 'MPR_ProviderRecommend_name', 'MPR_ProviderRecommend_otherLinkman',
'MPR_ProviderRecommend_paymentBank', 'MPR_ProviderRecommend_postWord', 'MPR_ProviderRecommend_providerId',
'MPR_ProviderRecommend_referrerDept', 'MPR_ProviderRecommend_remark', 'MPR_ProviderRecommend_revenueWord',
'MPR_ProviderRecommend_scc', 'MPR_ProviderRecommend_shopcard', 'MPR_ProviderRecommend_shortened',
'MPR_ProviderRecommend_srcMActivityOid', 'MPR_ProviderRecommend_srcMClassOid', 'MPR_ProviderRecommend_srcOid',
'MPR_ProviderRecommend_srcVoucherID', 'MPR_ProviderRecommend_srcVoucherOid', 'MPR_ProviderRecommend_supplierQualificationStr',
'MPR_ProviderRecommend_supplyPint', 'MPR_ProviderRecommend_voucherID', 'MPR_ProviderRecommend_website',
'MPR_ProviderTenderQuestion_file', 'MPR_ProviderTenderQuestion_handler', 'MPR_ProviderTenderQuestion_remark',
'MPR_ProviderTenderQuestion_srcMActivityOid', 'MPR_ProviderTenderQuestion_srcMClassOid',
'MPR_ProviderTenderQuestion_srcVoucherID', 'MPR_ProviderTenderQuestion_srcVoucherOid', 'MPR_ProviderTenderQuestion_voucherID',
'MPR_ProviderTender_businessTender', 'MPR_ProviderTender_downloadIP', 'MPR_ProviderTender_earnestMoney',
'MPR_ProviderTender_handler', 'MPR_ProviderTender_manager', 'MPR_ProviderTender_paymentMode', 'MPR_ProviderTender_remark',
'MPR_ProviderTender_srcMActivityOid', 'MPR_ProviderTender_srcMClassOid', 'MPR_ProviderTender_srcVoucherID',
'MPR_ProviderTender_srcVoucherOid', 'MPR_ProviderTender_technologyTender', 'MPR_ProviderTender_tenderIP',
'MPR_ProviderTender_voucherID', 'MPR_PurchaseForm_code', 'MPR_PurchaseForm_englishName', 'MPR_PurchaseForm_name',
'MPR_PurchaseForm_remark', 'MPR_PurchasePlanAnnex_activitycode', 'MPR_PurchasePlanAnnex_auditMan',
'MPR_PurchasePlanAnnex_auditOrg', 'MPR_PurchasePlanAnnex_directory', 'MPR_PurchasePlanAnnex_documentCode',
'MPR_PurchasePlanAnnex_documentGrade', 'MPR_PurchasePlanAnnex_documentType', 'MPR_PurchasePlanAnnex_editOrg',
'MPR_PurchasePlanAnnex_fileExt', 'MPR_PurchasePlanAnnex_fileName', 'MPR_PurchasePlanAnnex_ftp',
'MPR_PurchasePlanAnnex_gestorName', 'MPR_PurchasePlanAnnex_md5', 'MPR_PurchasePlanAnnex_realName',
'MPR_PurchasePlanAnnex_relClassCode', 'MPR_PurchasePlanAnnex_relOid', 'MPR_PurchasePlanAnnex_remark',
'MPR_PurchasePlanAnnex_source', 'MPR_PurchasePlanAnnex_srcDoc', 'MPR_PurchasePlanAnnex_stockTime',
'MPR_PurchasePlanAnnex_tabName', 'MPR_PurchasePlan_code', 'MPR_PurchasePlan_companyandDept',
'MPR_PurchasePlan_executionStatusStr', 'MPR_PurchasePlan_handler', 'MPR_PurchasePlan_linkMail', 'MPR_PurchasePlan_linkMobile',
'MPR_PurchasePlan_linkPhone', 'MPR_PurchasePlan_name', 'MPR_PurchasePlan_nameNo', 'MPR_PurchasePlan_pitchProvider',
'MPR_PurchasePlan_pricePlanRemark', 'MPR_PurchasePlan_purchaseProgrammeRemark', 'MPR_PurchasePlan_recommendation',
'MPR_PurchasePlan_remark', 'MPR_PurchasePlan_srcMActivityOid', 'MPR_PurchasePlan_srcMClassOid', 'MPR_PurchasePlan_srcVoucherID',
'MPR_PurchasePlan_srcVoucherOid', 'MPR_PurchasePlan_supplierProvider', 'MPR_PurchasePlan_voucherID',
'MPR_PurchaseProgrammeContractPlanLine_contractPlan', 'MPR_PurchaseProgrammeContractPlanLine_contractPlanOid',
'MPR_PurchaseProgrammeContractPlanLine_srcVoucherLineOid', 'MPR_PurchaseProgrammeEditGroupLine_srcVoucherLineOid',
'MPR_PurchaseProgrammeEditLine_activitycode', 'MPR_PurchaseProgrammeEditLine_auditMan', 'MPR_PurchaseProgrammeEditLine_auditOrg',
'MPR_PurchaseProgrammeEditLine_directory', 'MPR_PurchaseProgrammeEditLine_documentCode',
'MPR_PurchaseProgrammeEditLine_documentGrade', 'MPR_PurchaseProgrammeEditLine_documentType',
'MPR_PurchaseProgrammeEditLine_editOrg', 'MPR_PurchaseProgrammeEditLine_fileExt', 'MPR_PurchaseProgrammeEditLine_fileName',
'MPR_PurchaseProgrammeEditLine_ftp', 'MPR_PurchaseProgrammeEditLine_gestorName', 'MPR_PurchaseProgrammeEditLine_md5',
'MPR_PurchaseProgrammeEditLine_realName', 'MPR_PurchaseProgrammeEditLine_relClassCode', 'MPR_PurchaseProgrammeEditLine_relOid',
'MPR_PurchaseProgrammeEditLine_remark', 'MPR_PurchaseProgrammeEditLine_source', 'MPR_PurchaseProgrammeEditLine_srcDoc',
'MPR_PurchaseProgrammeEditLine_stockTime', 'MPR_PurchaseProgrammeEditLine_tabName', 'MPR_PurchaseProgrammeEditNodeLine_name',
'MPR_PurchaseProgrammeEditNodeLine_srcVoucherLineOid', 'MPR_PurchaseProgrammeEditPlanLine_contractPlan',
'MPR_PurchaseProgrammeEditPlanLine_contractPlanOid', 'MPR_PurchaseProgrammeEditPlanLine_srcVoucherLineOid',
'MPR_PurchaseProgrammeEdit_bidScope', 'MPR_PurchaseProgrammeEdit_businessTempName', 'MPR_PurchaseProgrammeEdit_durationRemark',
'MPR_PurchaseProgrammeEdit_entrustScope', 'MPR_PurchaseProgrammeEdit_handler', 'MPR_PurchaseProgrammeEdit_needName',
'MPR_PurchaseProgrammeEdit_otherRemark', 'MPR_PurchaseProgrammeEdit_paymodeRemark', 'MPR_PurchaseProgrammeEdit_projectRemark',
'MPR_PurchaseProgrammeEdit_remark', 'MPR_PurchaseProgrammeEdit_sectionDivision', 'MPR_PurchaseProgrammeEdit_srcMActivityOid',
'MPR_PurchaseProgrammeEdit_srcMClassOid', 'MPR_PurchaseProgrammeEdit_srcVoucherID', 'MPR_PurchaseProgrammeEdit_srcVoucherOid',
'MPR_PurchaseProgrammeEdit_struId', 'MPR_PurchaseProgrammeEdit_techTempName', 'MPR_PurchaseProgrammeEdit_version',
'MPR_PurchaseProgrammeEdit_voucherID', 'MPR_PurchaseProgrammeEdit_winnerRemark',
'MPR_PurchaseProgrammeGroupLine_srcVoucherLineOid', 'MPR_PurchaseProgrammeLine_activitycode',
'MPR_PurchaseProgrammeLine_auditMan', 'MPR_PurchaseProgrammeLine_auditOrg', 'MPR_PurchaseProgrammeLine_directory',
'MPR_PurchaseProgrammeLine_documentCode', 'MPR_PurchaseProgrammeLine_documentGrade', 'MPR_PurchaseProgrammeLine_documentType',
'MPR_PurchaseProgrammeLine_editOrg', 'MPR_PurchaseProgrammeLine_fileExt', 'MPR_PurchaseProgrammeLine_fileName',
'MPR_PurchaseProgrammeLine_ftp', 'MPR_PurchaseProgrammeLine_gestorName', 'MPR_PurchaseProgrammeLine_md5',
'MPR_PurchaseProgrammeLine_realName', 'MPR_PurchaseProgrammeLine_relClassCode', 'MPR_PurchaseProgrammeLine_relOid',
'MPR_PurchaseProgrammeLine_remark', 'MPR_PurchaseProgrammeLine_source', 'MPR_PurchaseProgrammeLine_srcDoc',
'MPR_PurchaseProgrammeLine_stockTime', 'MPR_PurchaseProgrammeLine_tabName', 'MPR_PurchaseProgrammeNodeLine_name',
'MPR_PurchaseProgrammeNodeLine_srcVoucherLineOid', 'MPR_PurchaseProgramme_bidScope', 'MPR_PurchaseProgramme_businessTempName',
'MPR_PurchaseProgramme_durationRemark', 'MPR_PurchaseProgramme_entrustScope', 'MPR_PurchaseProgramme_handler',
'MPR_PurchaseProgramme_needName', 'MPR_PurchaseProgramme_operationStatus', 'MPR_PurchaseProgramme_otherRemark',
'MPR_PurchaseProgramme_paymodeRemark', 'MPR_PurchaseProgramme_pitchProvider', 'MPR_PurchaseProgramme_projectRemark',
'MPR_PurchaseProgramme_remark', 'MPR_PurchaseProgramme_sectionDivision', 'MPR_PurchaseProgramme_srcMActivityOid',
'MPR_PurchaseProgramme_srcMClassOid', 'MPR_PurchaseProgramme_srcVoucherID', 'MPR_PurchaseProgramme_srcVoucherOid',
'MPR_PurchaseProgramme_struId', 'MPR_PurchaseProgramme_supplierProvider', 'MPR_PurchaseProgramme_techTempName',
'MPR_PurchaseProgramme_version', 'MPR_PurchaseProgramme_voucherID', 'MPR_PurchaseProgramme_winnerRemark',
'MPR_PurchaseSettingNodeLine_name', 'MPR_PurchaseSetting_code', 'MPR_PurchaseSetting_englishName', 'MPR_PurchaseSetting_name',
'MPR_PurchaseSetting_remark', 'MPR_PurchaseSubjectLine_remark', 'MPR_PurchaseSubjectLine_srcVoucherLineOid',
'MPR_PurchaseSubjectLine_subjectName', 'MPR_RecommendAttach_activitycode', 'MPR_RecommendAttach_auditMan',
'MPR_RecommendAttach_auditOrg', 'MPR_RecommendAttach_directory', 'MPR_RecommendAttach_documentCode',
'MPR_RecommendAttach_documentGrade', 'MPR_RecommendAttach_documentType', 'MPR_RecommendAttach_editOrg',
'MPR_RecommendAttach_fileExt', 'MPR_RecommendAttach_fileName', 'MPR_RecommendAttach_ftp', 'MPR_RecommendAttach_gestorName',
'MPR_RecommendAttach_md5', 'MPR_RecommendAttach_realName', 'MPR_RecommendAttach_relClassCode', 'MPR_RecommendAttach_relOid',
'MPR_RecommendAttach_remark', 'MPR_RecommendAttach_source', 'MPR_RecommendAttach_srcDoc', 'MPR_RecommendAttach_stockTime',
'MPR_RecommendAttach_tabName', 'MPR_Registered_businessArea', 'MPR_Registered_corporateMan', 'MPR_Registered_loginAddress',
'MPR_Registered_remark', 'MPR_Registered_revenueWord', 'MPR_Registered_shopcard', 'MPR_Registered_supplyPint',
'MPR_SendMarkedLine_activitycode', 'MPR_SendMarkedLine_auditMan', 'MPR_SendMarkedLine_auditOrg', 'MPR_SendMarkedLine_directory',
'MPR_SendMarkedLine_documentCode', 'MPR_SendMarkedLine_documentGrade', 'MPR_SendMarkedLine_documentType',
'MPR_SendMarkedLine_editOrg', 'MPR_SendMarkedLine_fileExt', 'MPR_SendMarkedLine_fileName', 'MPR_SendMarkedLine_ftp',
'MPR_SendMarkedLine_gestorName', 'MPR_SendMarkedLine_md5', 'MPR_SendMarkedLine_realName', 'MPR_SendMarkedLine_relClassCode',
'MPR_SendMarkedLine_relOid', 'MPR_SendMarkedLine_remark', 'MPR_SendMarkedLine_source', 'MPR_SendMarkedLine_srcDoc',
'MPR_SendMarkedLine_stockTime', 'MPR_SendMarkedLine_tabName', 'MPR_SendMarked_contractCatalog', 'MPR_SendMarked_getAmount',
'MPR_SendMarked_handler', 'MPR_SendMarked_mapper', 'MPR_SendMarked_purchaseForm', 'MPR_SendMarked_purchasePlan',
'MPR_SendMarked_purchaseType', 'MPR_SendMarked_purchaseplanoid', 'MPR_SendMarked_remark', 'MPR_SendMarked_sendClear',
'MPR_SendMarked_signName', 'MPR_SendMarked_srcMActivityOid', 'MPR_SendMarked_srcMClassOid', 'MPR_SendMarked_srcVoucherID',
'MPR_SendMarked_srcVoucherOid', 'MPR_SendMarked_tenderAnswer', 'MPR_SendMarked_voucherID',
'MPR_SupplierQualificationDirectory_code', 'MPR_SupplierQualificationDirectory_englishName',
'MPR_SupplierQualificationDirectory_name', 'MPR_SupplierQualificationDirectory_remark',
'MPR_SupplierQualificationPredictLine_activitycode', 'MPR_SupplierQualificationPredictLine_auditMan',
'MPR_SupplierQualificationPredictLine_auditOrg', 'MPR_SupplierQualificationPredictLine_directory',
'MPR_SupplierQualificationPredictLine_documentCode', 'MPR_SupplierQualificationPredictLine_documentGrade',
'MPR_SupplierQualificationPredictLine_documentType', 'MPR_SupplierQualificationPredictLine_editOrg',
'MPR_SupplierQualificationPredictLine_fileExt', 'MPR_SupplierQualificationPredictLine_fileName',
'MPR_SupplierQualificationPredictLine_ftp', 'MPR_SupplierQualificationPredictLine_gestorName',
'MPR_SupplierQualificationPredictLine_md5', 'MPR_SupplierQualificationPredictLine_realName',
'MPR_SupplierQualificationPredictLine_relClassCode', 'MPR_SupplierQualificationPredictLine_relOid',
'MPR_SupplierQualificationPredictLine_remark', 'MPR_SupplierQualificationPredictLine_source',
'MPR_SupplierQualificationPredictLine_srcDoc', 'MPR_SupplierQualificationPredictLine_stockTime',
'MPR_SupplierQualificationPredictLine_tabName', 'MPR_SupplierQualificationPredict_contractCatalog',
'MPR_SupplierQualificationPredict_getAmount', 'MPR_SupplierQualificationPredict_handler',
'MPR_SupplierQualificationPredict_planName', 'MPR_SupplierQualificationPredict_purchaseType',
'MPR_SupplierQualificationPredict_purchaseplanoid', 'MPR_SupplierQualificationPredict_remark',
'MPR_SupplierQualificationPredict_srcMActivityOid', 'MPR_SupplierQualificationPredict_srcMClassOid',
'MPR_SupplierQualificationPredict_srcVoucherID', 'MPR_SupplierQualificationPredict_srcVoucherOid',
'MPR_SupplierQualificationPredict_tenderName', 'MPR_SupplierQualificationPredict_voucherID', 'MPR_SupplierQualification_code',
'MPR_SupplierQualification_englishName', 'MPR_SupplierQualification_name', 'MPR_SupplierQualification_remark',
'MPR_SupplierQualification_struId', 'MPR_SupplierQualification_subOid', 'MPR_SuppliersLevel_code',
'MPR_SuppliersLevel_englishName', 'MPR_SuppliersLevel_name', 'MPR_SuppliersLevel_remark', 'MPR_TemplateAnnex_activitycode',
'MPR_TemplateAnnex_auditMan', 'MPR_TemplateAnnex_auditOrg', 'MPR_TemplateAnnex_directory', 'MPR_TemplateAnnex_documentCode',
'MPR_TemplateAnnex_documentGrade', 'MPR_TemplateAnnex_documentType', 'MPR_TemplateAnnex_editOrg', 'MPR_TemplateAnnex_fileExt',
'MPR_TemplateAnnex_fileName', 'MPR_TemplateAnnex_ftp', 'MPR_TemplateAnnex_gestorName', 'MPR_TemplateAnnex_md5',
'MPR_TemplateAnnex_realName', 'MPR_TemplateAnnex_relClassCode', 'MPR_TemplateAnnex_relOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_TemplateAnnex_remark', 'MPR_TemplateAnnex_source', 'MPR_TemplateAnnex_srcDoc', 'MPR_TemplateAnnex_stockTime',
'MPR_TemplateAnnex_tabName', 'MPR_TemplateFile_templateName', 'MPR_TenderAgentAppLine_activitycode',
'MPR_TenderAgentAppLine_auditMan', 'MPR_TenderAgentAppLine_auditOrg', 'MPR_TenderAgentAppLine_directory',
'MPR_TenderAgentAppLine_documentCode', 'MPR_TenderAgentAppLine_documentGrade', 'MPR_TenderAgentAppLine_documentType',
'MPR_TenderAgentAppLine_editOrg', 'MPR_TenderAgentAppLine_fileExt', 'MPR_TenderAgentAppLine_fileName',
'MPR_TenderAgentAppLine_ftp', 'MPR_TenderAgentAppLine_gestorName', 'MPR_TenderAgentAppLine_md5',
'MPR_TenderAgentAppLine_realName', 'MPR_TenderAgentAppLine_relClassCode', 'MPR_TenderAgentAppLine_relOid',
'MPR_TenderAgentAppLine_remark', 'MPR_TenderAgentAppLine_source', 'MPR_TenderAgentAppLine_srcDoc',
'MPR_TenderAgentAppLine_stockTime', 'MPR_TenderAgentAppLine_tabName', 'MPR_TenderAgentApp_agentName',
'MPR_TenderAgentApp_handler', 'MPR_TenderAgentApp_remark', 'MPR_TenderAgentApp_srcMActivityOid',
'MPR_TenderAgentApp_srcMClassOid', 'MPR_TenderAgentApp_srcVoucherID', 'MPR_TenderAgentApp_srcVoucherOid',
'MPR_TenderAgentApp_voucherID', 'MPR_TenderAnswer_file', 'MPR_TenderAnswer_handler', 'MPR_TenderAnswer_remark',
'MPR_TenderAnswer_sended', 'MPR_TenderAnswer_srcMActivityOid', 'MPR_TenderAnswer_srcMClassOid', 'MPR_TenderAnswer_srcVoucherID',
'MPR_TenderAnswer_srcVoucherOid', 'MPR_TenderAnswer_voucherID', 'MPR_TenderChangeTime_file', 'MPR_TenderChangeTime_handler',
'MPR_TenderChangeTime_remark', 'MPR_TenderChangeTime_srcMActivityOid', 'MPR_TenderChangeTime_srcMClassOid',
'MPR_TenderChangeTime_srcVoucherID', 'MPR_TenderChangeTime_srcVoucherOid', 'MPR_TenderChangeTime_voucherID',
'MPR_TenderDepartmentList_remark', 'MPR_TenderDepartmentList_srcMClassCode', 'MPR_TenderDepartmentList_srcOid',
'MPR_TenderExegeticLine_srcVoucherLineOid', 'MPR_TenderExegeticOnlineLine_remark',
'MPR_TenderExegeticOnlineLine_srcVoucherLineOid', 'MPR_TenderExegeticOnline_handler', 'MPR_TenderExegeticOnline_remark',
'MPR_TenderExegeticOnline_srcMActivityOid', 'MPR_TenderExegeticOnline_srcMClassOid', 'MPR_TenderExegeticOnline_srcVoucherID',
'MPR_TenderExegeticOnline_srcVoucherOid', 'MPR_TenderExegeticOnline_voucherID', 'MPR_TenderExegetic_handler',
'MPR_TenderExegetic_remark', 'MPR_TenderExegetic_srcMActivityOid', 'MPR_TenderExegetic_srcMClassOid',
'MPR_TenderExegetic_srcVoucherID', 'MPR_TenderExegetic_srcVoucherOid', 'MPR_TenderExegetic_template',
'MPR_TenderExegetic_voucherID', 'MPR_TenderFileLine_fileName', 'MPR_TenderFileLine_remark',
'MPR_TenderFileLine_srcVoucherLineOid', 'MPR_TenderFileListLine_fileName', 'MPR_TenderFileListLine_remark',
'MPR_TenderFileListLine_srcVoucherLineOid', 'MPR_TenderFileNewLine_activitycode', 'MPR_TenderFileNewLine_auditMan',
'MPR_TenderFileNewLine_auditOrg', 'MPR_TenderFileNewLine_directory', 'MPR_TenderFileNewLine_documentCode',
'MPR_TenderFileNewLine_documentGrade', 'MPR_TenderFileNewLine_documentType', 'MPR_TenderFileNewLine_editOrg',
'MPR_TenderFileNewLine_fileExt', 'MPR_TenderFileNewLine_fileName', 'MPR_TenderFileNewLine_ftp',
'MPR_TenderFileNewLine_gestorName', 'MPR_TenderFileNewLine_md5', 'MPR_TenderFileNewLine_realName',
'MPR_TenderFileNewLine_relClassCode', 'MPR_TenderFileNewLine_relOid', 'MPR_TenderFileNewLine_remark',
'MPR_TenderFileNewLine_source', 'MPR_TenderFileNewLine_srcDoc', 'MPR_TenderFileNewLine_stockTime',
'MPR_TenderFileNewLine_tabName', 'MPR_TenderFileNew_handler', 'MPR_TenderFileNew_purchaseForm', 'MPR_TenderFileNew_purchaseType',
'MPR_TenderFileNew_remark', 'MPR_TenderFileNew_srcMActivityOid', 'MPR_TenderFileNew_srcMClassOid',
'MPR_TenderFileNew_srcVoucherID', 'MPR_TenderFileNew_srcVoucherOid', 'MPR_TenderFileNew_tenderName',
'MPR_TenderFileNew_voucherID', 'MPR_TenderFile_handler', 'MPR_TenderFile_nodeName', 'MPR_TenderFile_nodeOid',
'MPR_TenderFile_purchaseForm', 'MPR_TenderFile_purchaseType', 'MPR_TenderFile_remark', 'MPR_TenderFile_srcMActivityOid',
'MPR_TenderFile_srcMClassOid', 'MPR_TenderFile_srcVoucherID', 'MPR_TenderFile_srcVoucherOid', 'MPR_TenderFile_tenderName',
'MPR_TenderFile_voucherID', 'MPR_TenderFiles_handler', 'MPR_TenderFiles_remark', 'MPR_TenderFiles_srcMActivityOid',
'MPR_TenderFiles_srcMClassOid', 'MPR_TenderFiles_srcVoucherID', 'MPR_TenderFiles_srcVoucherOid', 'MPR_TenderFiles_voucherID',
'MPR_TenderGiveup_file', 'MPR_TenderGiveup_handler', 'MPR_TenderGiveup_remark', 'MPR_TenderGiveup_srcMActivityOid',
'MPR_TenderGiveup_srcMClassOid', 'MPR_TenderGiveup_srcVoucherID', 'MPR_TenderGiveup_srcVoucherOid', 'MPR_TenderGiveup_voucherID',
'MPR_TenderNegotiationLine_file', 'MPR_TenderNegotiationLine_srcVoucherLineOid', 'MPR_TenderNegotiation_file',
'MPR_TenderNegotiation_handler', 'MPR_TenderNegotiation_remark', 'MPR_TenderNegotiation_srcMActivityOid',
'MPR_TenderNegotiation_srcMClassOid', 'MPR_TenderNegotiation_srcVoucherID', 'MPR_TenderNegotiation_srcVoucherOid',
'MPR_TenderNegotiation_voucherID', 'MPR_TenderNoticeAuditingLine_activitycode', 'MPR_TenderNoticeAuditingLine_auditMan',
'MPR_TenderNoticeAuditingLine_auditOrg', 'MPR_TenderNoticeAuditingLine_directory', 'MPR_TenderNoticeAuditingLine_documentCode',
'MPR_TenderNoticeAuditingLine_documentGrade', 'MPR_TenderNoticeAuditingLine_documentType',
'MPR_TenderNoticeAuditingLine_editOrg', 'MPR_TenderNoticeAuditingLine_fileExt', 'MPR_TenderNoticeAuditingLine_fileName',
'MPR_TenderNoticeAuditingLine_ftp', 'MPR_TenderNoticeAuditingLine_gestorName', 'MPR_TenderNoticeAuditingLine_md5',
'MPR_TenderNoticeAuditingLine_realName', 'MPR_TenderNoticeAuditingLine_relClassCode', 'MPR_TenderNoticeAuditingLine_relOid',
'MPR_TenderNoticeAuditingLine_remark', 'MPR_TenderNoticeAuditingLine_source', 'MPR_TenderNoticeAuditingLine_srcDoc',
'MPR_TenderNoticeAuditingLine_stockTime', 'MPR_TenderNoticeAuditingLine_tabName', 'MPR_TenderNoticeAuditing_handler',
'MPR_TenderNoticeAuditing_remark', 'MPR_TenderNoticeAuditing_srcMActivityOid', 'MPR_TenderNoticeAuditing_srcMClassOid',
'MPR_TenderNoticeAuditing_srcVoucherID', 'MPR_TenderNoticeAuditing_srcVoucherOid', 'MPR_TenderNoticeAuditing_voucherID',
'MPR_TenderNoticeLine_activitycode', 'MPR_TenderNoticeLine_auditMan', 'MPR_TenderNoticeLine_auditOrg',
'MPR_TenderNoticeLine_directory', 'MPR_TenderNoticeLine_documentCode', 'MPR_TenderNoticeLine_documentGrade',
'MPR_TenderNoticeLine_documentType', 'MPR_TenderNoticeLine_editOrg', 'MPR_TenderNoticeLine_fileExt',
'MPR_TenderNoticeLine_fileName', 'MPR_TenderNoticeLine_ftp', 'MPR_TenderNoticeLine_gestorName', 'MPR_TenderNoticeLine_md5',
'MPR_TenderNoticeLine_realName', 'MPR_TenderNoticeLine_relClassCode', 'MPR_TenderNoticeLine_relOid',
'MPR_TenderNoticeLine_remark', 'MPR_TenderNoticeLine_source', 'MPR_TenderNoticeLine_srcDoc', 'MPR_TenderNoticeLine_stockTime',
'MPR_TenderNoticeLine_tabName', 'MPR_TenderNoticeSupplierLine_srcVoucherLineOid', 'MPR_TenderNotice_contactPhone',
'MPR_TenderNotice_contractType', 'MPR_TenderNotice_email', 'MPR_TenderNotice_handler', 'MPR_TenderNotice_noticeTitle',
'MPR_TenderNotice_purchaseDept', 'MPR_TenderNotice_purchaseMan', 'MPR_TenderNotice_purchaseType', 'MPR_TenderNotice_remark',
'MPR_TenderNotice_srcMActivityOid', 'MPR_TenderNotice_srcMClassOid', 'MPR_TenderNotice_srcVoucherID',
'MPR_TenderNotice_srcVoucherOid', 'MPR_TenderNotice_tel', 'MPR_TenderNotice_tenderName', 'MPR_TenderNotice_voucherID',
'MPR_TenderNotification_downloadIP', 'MPR_TenderNotification_handler', 'MPR_TenderNotification_notification',
'MPR_TenderNotification_remark', 'MPR_TenderNotification_srcMActivityOid', 'MPR_TenderNotification_srcMClassOid',
'MPR_TenderNotification_srcVoucherID', 'MPR_TenderNotification_srcVoucherOid', 'MPR_TenderNotification_voucherID',
'MPR_TenderOpenning_handler', 'MPR_TenderOpenning_remark', 'MPR_TenderOpenning_srcMActivityOid',
'MPR_TenderOpenning_srcMClassOid', 'MPR_TenderOpenning_srcVoucherID', 'MPR_TenderOpenning_srcVoucherOid',
'MPR_TenderOpenning_voucherID', 'MPR_TenderType_code', 'MPR_TenderType_englishName', 'MPR_TenderType_name',
'MPR_TenderType_remark', 'MPR_TenderUnitList_linkMan', 'MPR_TenderUnitList_phone', 'MPR_TenderUnitList_remark',
'MPR_TenderUnitList_srcVoucherLineOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_BlockedBidderList_explain', 'MPR_DecideMarkedLine_info', 'MPR_DecideMarkedLine_path', 'MPR_DecideMarked_exegeticOpinion',
'MPR_DecideMarked_exegiticExplain', 'MPR_DecideMarked_partnerExplain', 'MPR_DecideMarked_pitchExplain',
'MPR_DecideMarked_priceExplain', 'MPR_DirectPurchaseApplyattachments_info', 'MPR_DirectPurchaseApplyattachments_path',
'MPR_DirectoryAttach_info', 'MPR_DirectoryAttach_path', 'MPR_ExegeticMarkedAuditingLine_info',
'MPR_ExegeticMarkedAuditingLine_path', 'MPR_ExegeticMarkedLine_info', 'MPR_ExegeticMarkedLine_path', 'MPR_MarkedClose_explain',
'MPR_OtherFilesLine_info', 'MPR_OtherFilesLine_path', 'MPR_OtherFiles_explain', 'MPR_OutMarkedContorlLine_info',
'MPR_OutMarkedContorlLine_path', 'MPR_OutMarkedContorl_outMarkedexplain', 'MPR_PerformEvaluateLine_info',
'MPR_PerformEvaluateLine_path', 'MPR_ProductListInfo_explain', 'MPR_ProductList_explain', 'MPR_ProductPriceLine_explain',
'MPR_ProductPriceList_explain', 'MPR_PurchasePlanAnnex_info', 'MPR_PurchasePlanAnnex_path', 'MPR_PurchasePlan_explain',
'MPR_PurchaseProgrammeEditLine_info', 'MPR_PurchaseProgrammeEditLine_path', 'MPR_PurchaseProgrammeEdit_businessTempPath',
'MPR_PurchaseProgrammeEdit_techTempPath', 'MPR_PurchaseProgrammeLine_info', 'MPR_PurchaseProgrammeLine_path',
'MPR_PurchaseProgramme_businessTempPath', 'MPR_PurchaseProgramme_techTempPath', 'MPR_RecommendAttach_info',
'MPR_RecommendAttach_path', 'MPR_SendMarkedLine_info', 'MPR_SendMarkedLine_path', 'MPR_SendMarked_explain',
'MPR_SupplierQualificationPredictLine_info', 'MPR_SupplierQualificationPredictLine_path',
'MPR_SupplierQualificationPredict_predictExplain', 'MPR_TemplateAnnex_info', 'MPR_TemplateAnnex_path',
'MPR_TemplateFile_explain', 'MPR_TenderAgentAppLine_info', 'MPR_TenderAgentAppLine_path', 'MPR_TenderFileNewLine_info',
'MPR_TenderFileNewLine_path', 'MPR_TenderNoticeAuditingLine_info', 'MPR_TenderNoticeAuditingLine_path',
'MPR_TenderNoticeLine_info', 'MPR_TenderNoticeLine_path', 'MPR_TenderNotice_summary');
