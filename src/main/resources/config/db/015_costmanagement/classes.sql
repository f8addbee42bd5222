-- Class metadata of 015_costmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_costmanagement', 'costmanagement', 'costmanagement', 'costmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement', 'org.evlaren.costmanagement', 'costmanagement', '1009', 'MP_costmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement_basedata', 'org.evlaren.costmanagement.basedata', 'basedata', '10090001', 'MP_costmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement_contractplan', 'org.evlaren.costmanagement.contractplan', 'contractplan', '10090002', 'MP_costmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement_costobject', 'org.evlaren.costmanagement.costobject', 'costobject', '10090003', 'MP_costmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement_costsystemestablishment', 'org.evlaren.costmanagement.costsystemestablishment', 'costsystemestablishment', '10090004', 'MP_costmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement_dynamicscost', 'org.evlaren.costmanagement.dynamicscost', 'dynamicscost', '10090005', 'MP_costmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_costmanagement_supplymanagement', 'org.evlaren.costmanagement.supplymanagement', 'supplymanagement', '10090006', 'MP_costmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostSubjectC', 'CostSubjectC', 'CostSubjectC', 'org.evlaren.costmanagement.basedata', 'TCOSTSUBJECTC', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostSubjectC_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_isCompanySubject', 'isCompanySubject', 'isCompanySubject', 1, 0, 1, 0, 1, 'FISCOMPANYSUBJECT', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_stopPayAmount', 'stopPayAmount', 'stopPayAmount', 1, 0, 1, 0, 1, 'FSTOPPAYAMOUNT', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_stopPayControlType', 'stopPayControlType', 'stopPayControlType', 1, 0, 1, 0, 1, 'FSTOPPAYCONTROLTYPE', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_stopPayLine', 'stopPayLine', 'stopPayLine', 1, 0, 1, 0, 1, 'FSTOPPAYLINE', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_warnAmount', 'warnAmount', 'warnAmount', 1, 0, 1, 0, 1, 'FWARNAMOUNT', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_warnControlType', 'warnControlType', 'warnControlType', 1, 0, 1, 0, 1, 'FWARNCONTROLTYPE', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_warnLine', 'warnLine', 'warnLine', 1, 0, 1, 0, 1, 'FWARNLINE', 0, 0, NULL, 'MC_CostSubjectC'),
('MPR_CostSubjectC_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostSubjectC_creator', 'MC_CostSubjectC'),
('MPR_CostSubjectC_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostSubjectC_company', 'MC_CostSubjectC');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostSubjectP', 'CostSubjectP', 'CostSubjectP', 'org.evlaren.costmanagement.basedata', 'TCOSTSUBJECTP', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostSubjectP_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_costSubjectC', 'costSubjectC', 'costSubjectC', 1, 0, 1, 0, 1, 'FCOSTSUBJECTC', 0, 0, 'MR_CostSubjectP_costSubjectC', 'MC_CostSubjectP'),
('MPR_CostSubjectP_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_isCompanySubject', 'isCompanySubject', 'isCompanySubject', 1, 0, 1, 0, 1, 'FISCOMPANYSUBJECT', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostSubjectP_project', 'MC_CostSubjectP'),
('MPR_CostSubjectP_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_stopPayAmount', 'stopPayAmount', 'stopPayAmount', 1, 0, 1, 0, 1, 'FSTOPPAYAMOUNT', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_stopPayControlType', 'stopPayControlType', 'stopPayControlType', 1, 0, 1, 0, 1, 'FSTOPPAYCONTROLTYPE', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_stopPayLine', 'stopPayLine', 'stopPayLine', 1, 0, 1, 0, 1, 'FSTOPPAYLINE', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_warnAmount', 'warnAmount', 'warnAmount', 1, 0, 1, 0, 1, 'FWARNAMOUNT', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_warnLine', 'warnLine', 'warnLine', 1, 0, 1, 0, 1, 'FWARNLINE', 0, 0, NULL, 'MC_CostSubjectP'),
('MPR_CostSubjectP_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostSubjectP_creator', 'MC_CostSubjectP'),
('MPR_CostSubjectP_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostSubjectP_company', 'MC_CostSubjectP');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DynamicOutputSummaryLine', 'DynamicOutputSummaryLine', 'DynamicOutputSummaryLine', 'org.evlaren.costmanagement.basedata', 'TDYNAMICOUTPUTSUMMARYLINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DynamicOutputSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_buildAreaPrice', 'buildAreaPrice', 'buildAreaPrice', 1, 0, 1, 0, 1, 'FBUILDAREAPRICE', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_dynamicCostAmountAfterTax', 'dynamicCostAmountAfterTax', 'dynamicCostAmountAfterTax', 1, 0, 1, 0, 1, 'FDYNAMICCOSTAMOUNTAFTERTAX', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_dynamicCostAmountBeforeTax', 'dynamicCostAmountBeforeTax', 'dynamicCostAmountBeforeTax', 1, 0, 1, 0, 1, 'FDYNAMICCOSTAMOUNTBEFORETAX', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_dynamicCostInputTax', 'dynamicCostInputTax', 'dynamicCostInputTax', 1, 0, 1, 0, 1, 'FDYNAMICCOSTINPUTTAX', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DynamicOutputSummaryLine_parent', 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_projectAccountLine', 'projectAccountLine', 'projectAccountLine', 1, 0, 1, 0, 1, 'FPROJECTACCOUNTLINE', 0, 0, 'MR_DynamicOutputSummaryLine_projectAccountLine', 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_proportion', 'proportion', 'proportion', 1, 0, 1, 0, 1, 'FPROPORTION', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_saleArea', 'saleArea', 'saleArea', 1, 0, 1, 0, 1, 'FSALEAREA', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_saleAreaPrice', 'saleAreaPrice', 'saleAreaPrice', 1, 0, 1, 0, 1, 'FSALEAREAPRICE', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DynamicOutputSummaryLine_creator', 'MC_DynamicOutputSummaryLine'),
('MPR_DynamicOutputSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DynamicOutputSummaryLine_company', 'MC_DynamicOutputSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasuringModelLine', 'MeasuringModelLine', 'MeasuringModelLine', 'org.evlaren.costmanagement.basedata', 'TMEASURINGMODELLINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasuringModelLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_accCode', 'accCode', 'accCode', 1, 0, 1, 0, 1, 'FACCCODE', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_accName', 'accName', 'accName', 1, 0, 1, 0, 1, 'FACCNAME', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_buildUnit', 'buildUnit', 'buildUnit', 1, 0, 1, 0, 1, 'FBUILDUNIT', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeasuringModelLine_parent', 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_MeasuringModelLine_subject', 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasuringModelLine_creator', 'MC_MeasuringModelLine'),
('MPR_MeasuringModelLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasuringModelLine_company', 'MC_MeasuringModelLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasuringModel', 'MeasuringModel', 'MeasuringModel', 'org.evlaren.costmanagement.basedata', 'TMEASURINGMODEL', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasuringModel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasuringModel_attachments', 'MC_MeasuringModel'),
('MPR_MeasuringModel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_measuringModelLine', 'measuringModelLine', 'measuringModelLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasuringModel_measuringModelLine', 'MC_MeasuringModel'),
('MPR_MeasuringModel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_productClassify', 'productClassify', 'productClassify', 1, 0, 1, 0, 1, 'FPRODUCTCLASSIFY', 0, 0, 'MR_MeasuringModel_productClassify', 'MC_MeasuringModel'),
('MPR_MeasuringModel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasuringModel'),
('MPR_MeasuringModel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasuringModel_creator', 'MC_MeasuringModel'),
('MPR_MeasuringModel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasuringModel_company', 'MC_MeasuringModel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasuringPhase', 'MeasuringPhase', 'MeasuringPhase', 'org.evlaren.costmanagement.basedata', 'TMEASURINGPHASE', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasuringPhase_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_aggregate', 'aggregate', 'aggregate', 1, 0, 1, 0, 1, 'FAGGREGATE', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_finalcost', 'finalcost', 'finalcost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasuringPhase_creator', 'MC_MeasuringPhase'),
('MPR_MeasuringPhase_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasuringPhase_company', 'MC_MeasuringPhase');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductAreaLine', 'ProductAreaLine', 'ProductAreaLine', 'org.evlaren.costmanagement.basedata', 'TPRODUCTAREALINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductAreaLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_occupyArea', 'occupyArea', 'occupyArea', 1, 0, 1, 0, 1, 'FOCCUPYAREA', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_otherArea', 'otherArea', 'otherArea', 1, 0, 1, 0, 1, 'FOTHERAREA', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductAreaLine_parent', 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProductAreaLine_project', 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_saleableArea', 'saleableArea', 'saleableArea', 1, 0, 1, 0, 1, 'FSALEABLEAREA', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_usableArea', 'usableArea', 'usableArea', 1, 0, 1, 0, 1, 'FUSABLEAREA', 0, 0, NULL, 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductAreaLine_creator', 'MC_ProductAreaLine'),
('MPR_ProductAreaLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductAreaLine_company', 'MC_ProductAreaLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductArea', 'ProductArea', 'ProductArea', 'org.evlaren.costmanagement.basedata', 'TPRODUCTAREA', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductArea_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_areaType', 'areaType', 'areaType', 1, 0, 1, 0, 1, 'FAREATYPE', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProductArea_attachments', 'MC_ProductArea'),
('MPR_ProductArea_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_productAreaLine', 'productAreaLine', 'productAreaLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProductArea_productAreaLine', 'MC_ProductArea'),
('MPR_ProductArea_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProductArea_project', 'MC_ProductArea'),
('MPR_ProductArea_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductArea'),
('MPR_ProductArea_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductArea_creator', 'MC_ProductArea'),
('MPR_ProductArea_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductArea_company', 'MC_ProductArea');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductClassify', 'ProductClassify', 'ProductClassify', 'org.evlaren.costmanagement.basedata', 'TPRODUCTCLASSIFY', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductClassify_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductClassify'),
('MPR_ProductClassify_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductClassify_creator', 'MC_ProductClassify'),
('MPR_ProductClassify_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductClassify_company', 'MC_ProductClassify');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductStructLine', 'ProductStructLine', 'ProductStructLine', 'org.evlaren.costmanagement.basedata', 'TPRODUCTSTRUCTLINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductStructLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_occupyArea', 'occupyArea', 'occupyArea', 1, 0, 1, 0, 1, 'FOCCUPYAREA', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductStructLine_parent', 'MC_ProductStructLine'),
('MPR_ProductStructLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_saleableArea', 'saleableArea', 'saleableArea', 1, 0, 1, 0, 1, 'FSALEABLEAREA', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_undergroundArea', 'undergroundArea', 'undergroundArea', 1, 0, 1, 0, 1, 'FUNDERGROUNDAREA', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_usableArea', 'usableArea', 'usableArea', 1, 0, 1, 0, 1, 'FUSABLEAREA', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProductStructLine'),
('MPR_ProductStructLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductStructLine_creator', 'MC_ProductStructLine'),
('MPR_ProductStructLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductStructLine_company', 'MC_ProductStructLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductStruct', 'ProductStruct', 'ProductStruct', 'org.evlaren.costmanagement.basedata', 'TPRODUCTSTRUCT', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductStruct_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProductStruct_attachments', 'MC_ProductStruct'),
('MPR_ProductStruct_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProductStruct_gestor', 'MC_ProductStruct'),
('MPR_ProductStruct_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_newVer', 'newVer', 'newVer', 1, 0, 1, 0, 1, 'FNEWVER', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_productStructLine', 'productStructLine', 'productStructLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProductStruct_productStructLine', 'MC_ProductStruct'),
('MPR_ProductStruct_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProductStruct_project', 'MC_ProductStruct'),
('MPR_ProductStruct_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_saleArea', 'saleArea', 'saleArea', 1, 0, 1, 0, 1, 'FSALEAREA', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProductStruct'),
('MPR_ProductStruct_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductStruct_creator', 'MC_ProductStruct'),
('MPR_ProductStruct_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductStruct_company', 'MC_ProductStruct');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 'ProjectDynamicProfitRegister', 'org.evlaren.costmanagement.basedata', 'TPROJECTDYNAMICPROFITREGISTER', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectDynamicProfitRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDynamicProfitRegister_attachments', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_dynamicNetProfit', 'dynamicNetProfit', 'dynamicNetProfit', 1, 0, 1, 0, 1, 'FDYNAMICNETPROFIT', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_dynamicOutputSummaryLine', 'dynamicOutputSummaryLine', 'dynamicOutputSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDynamicProfitRegister_dynamicOutputSummaryLine', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_dynamicProfit', 'dynamicProfit', 'dynamicProfit', 1, 0, 1, 0, 1, 'FDYNAMICPROFIT', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_dynamicValueBTax', 'dynamicValueBTax', 'dynamicValueBTax', 1, 0, 1, 0, 1, 'FDYNAMICVALUEBTAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_esOutputBTax', 'esOutputBTax', 'esOutputBTax', 1, 0, 1, 0, 1, 'FESOUTPUTBTAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_gestDate', 'gestDate', 'gestDate', 1, 0, 1, 0, 1, 'FGESTDATE', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_gestDept', 'gestDept', 'gestDept', 1, 0, 1, 0, 1, 'FGESTDEPT', 0, 0, 'MR_ProjectDynamicProfitRegister_gestDept', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectDynamicProfitRegister_gestor', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_incomeOutOfBusiness', 'incomeOutOfBusiness', 'incomeOutOfBusiness', 1, 0, 1, 0, 1, 'FINCOMEOUTOFBUSINESS', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_landPremiumOfNoBill', 'landPremiumOfNoBill', 'landPremiumOfNoBill', 1, 0, 1, 0, 1, 'FLANDPREMIUMOFNOBILL', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_landTransfer', 'landTransfer', 'landTransfer', 1, 0, 1, 0, 1, 'FLANDTRANSFER', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_landTransferTax', 'landTransferTax', 'landTransferTax', 1, 0, 1, 0, 1, 'FLANDTRANSFERTAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_measuringPhase', 'measuringPhase', 'measuringPhase', 1, 0, 1, 0, 1, 'FMEASURINGPHASE', 0, 0, 'MR_ProjectDynamicProfitRegister_measuringPhase', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectDynamicProfitRegister_project', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_projectAddTax', 'projectAddTax', 'projectAddTax', 1, 0, 1, 0, 1, 'FPROJECTADDTAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_proportionOfEquity', 'proportionOfEquity', 'proportionOfEquity', 1, 0, 1, 0, 1, 'FPROPORTIONOFEQUITY', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_reportMonth', 'reportMonth', 'reportMonth', 1, 0, 1, 0, 1, 'FREPORTMONTH', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_reportYear', 'reportYear', 'reportYear', 1, 0, 1, 0, 1, 'FREPORTYEAR', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_saleIncomeSummaryLine', 'saleIncomeSummaryLine', 'saleIncomeSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDynamicProfitRegister_saleIncomeSummaryLine', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_saleProfitRateAfterTax', 'saleProfitRateAfterTax', 'saleProfitRateAfterTax', 1, 0, 1, 0, 1, 'FSALEPROFITRATEAFTERTAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 1, 0, 1, 0, 1, 'FSALEPROFITRATEBEFORETAX', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_totalBuildArea', 'totalBuildArea', 'totalBuildArea', 1, 0, 1, 0, 1, 'FTOTALBUILDAREA', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_totalCanSaleArea', 'totalCanSaleArea', 'totalCanSaleArea', 1, 0, 1, 0, 1, 'FTOTALCANSALEAREA', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectDynamicProfitRegister_creator', 'MC_ProjectDynamicProfitRegister'),
('MPR_ProjectDynamicProfitRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectDynamicProfitRegister_company', 'MC_ProjectDynamicProfitRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectParam', 'ProjectParam', 'ProjectParam', 'org.evlaren.costmanagement.basedata', 'TPROJECTPARAM', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectParam_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_contractCountRightType', 'contractCountRightType', 'contractCountRightType', 1, 0, 1, 0, 1, 'FCONTRACTCOUNTRIGHTTYPE', 0, 0, 'MR_ProjectParam_contractCountRightType', 'MC_ProjectParam'),
('MPR_ProjectParam_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_contractShare', 'contractShare', 'contractShare', 1, 0, 1, 0, 1, 'FCONTRACTSHARE', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_enableContractPlan', 'enableContractPlan', 'enableContractPlan', 1, 0, 1, 0, 1, 'FENABLECONTRACTPLAN', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_fillCostsSubject', 'fillCostsSubject', 'fillCostsSubject', 1, 0, 1, 0, 1, 'FFILLCOSTSSUBJECT', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_finalcostEdit', 'finalcostEdit', 'finalcostEdit', 1, 0, 1, 0, 1, 'FFINALCOSTEDIT', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_forbidscale', 'forbidscale', 'forbidscale', 1, 0, 1, 0, 1, 'FFORBIDSCALE', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_productAssign', 'productAssign', 'productAssign', 1, 0, 1, 0, 1, 'FPRODUCTASSIGN', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectParam_project', 'MC_ProjectParam'),
('MPR_ProjectParam_purchaseEnable', 'purchaseEnable', 'purchaseEnable', 1, 0, 1, 0, 1, 'FPURCHASEENABLE', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_subjectNot', 'subjectNot', 'subjectNot', 1, 0, 1, 0, 1, 'FSUBJECTNOT', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_warnscale', 'warnscale', 'warnscale', 1, 0, 1, 0, 1, 'FWARNSCALE', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_whetherCheckOutOccur', 'whetherCheckOutOccur', 'whetherCheckOutOccur', 1, 0, 1, 0, 1, 'FWHETHERCHECKOUTOCCUR', 0, 0, NULL, 'MC_ProjectParam'),
('MPR_ProjectParam_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectParam_creator', 'MC_ProjectParam'),
('MPR_ProjectParam_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectParam_company', 'MC_ProjectParam');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectProduct', 'ProjectProduct', 'ProjectProduct', 'org.evlaren.costmanagement.basedata', 'TPROJECTPRODUCT', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectProduct_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectProduct_project', 'MC_ProjectProduct'),
('MPR_ProjectProduct_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectProduct'),
('MPR_ProjectProduct_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectProduct_creator', 'MC_ProjectProduct'),
('MPR_ProjectProduct_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectProduct_company', 'MC_ProjectProduct');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 'ProjectTargetProfitRegister', 'org.evlaren.costmanagement.basedata', 'TPROJECTTARGETPROFITREGISTER', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectTargetProfitRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectTargetProfitRegister_attachments', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_forecastDate', 'forecastDate', 'forecastDate', 1, 0, 1, 0, 1, 'FFORECASTDATE', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_gestDate', 'gestDate', 'gestDate', 1, 0, 1, 0, 1, 'FGESTDATE', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_gestDept', 'gestDept', 'gestDept', 1, 0, 1, 0, 1, 'FGESTDEPT', 0, 0, 'MR_ProjectTargetProfitRegister_gestDept', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectTargetProfitRegister_gestor', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_incomeOutOfBusiness', 'incomeOutOfBusiness', 'incomeOutOfBusiness', 1, 0, 1, 0, 1, 'FINCOMEOUTOFBUSINESS', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_landPremiumOfNoBill', 'landPremiumOfNoBill', 'landPremiumOfNoBill', 1, 0, 1, 0, 1, 'FLANDPREMIUMOFNOBILL', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_landTransfer', 'landTransfer', 'landTransfer', 1, 0, 1, 0, 1, 'FLANDTRANSFER', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_landTransferTax', 'landTransferTax', 'landTransferTax', 1, 0, 1, 0, 1, 'FLANDTRANSFERTAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_measuringPhase', 'measuringPhase', 'measuringPhase', 1, 0, 1, 0, 1, 'FMEASURINGPHASE', 0, 0, 'MR_ProjectTargetProfitRegister_measuringPhase', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectTargetProfitRegister_project', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_projectAddTax', 'projectAddTax', 'projectAddTax', 1, 0, 1, 0, 1, 'FPROJECTADDTAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_saleProfitRateAfterTax', 'saleProfitRateAfterTax', 'saleProfitRateAfterTax', 1, 0, 1, 0, 1, 'FSALEPROFITRATEAFTERTAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 'saleProfitRateBeforeTax', 1, 0, 1, 0, 1, 'FSALEPROFITRATEBEFORETAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_targetIncomeSummaryLine', 'targetIncomeSummaryLine', 'targetIncomeSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectTargetProfitRegister_targetIncomeSummaryLine', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_targetNetProfit', 'targetNetProfit', 'targetNetProfit', 1, 0, 1, 0, 1, 'FTARGETNETPROFIT', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_targetOutputSummaryLine', 'targetOutputSummaryLine', 'targetOutputSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectTargetProfitRegister_targetOutputSummaryLine', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_targetProfit', 'targetProfit', 'targetProfit', 1, 0, 1, 0, 1, 'FTARGETPROFIT', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_targetTotalOutputBTax', 'targetTotalOutputBTax', 'targetTotalOutputBTax', 1, 0, 1, 0, 1, 'FTARGETTOTALOUTPUTBTAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_targetValueBeforeTax', 'targetValueBeforeTax', 'targetValueBeforeTax', 1, 0, 1, 0, 1, 'FTARGETVALUEBEFORETAX', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_totalBuildArea', 'totalBuildArea', 'totalBuildArea', 1, 0, 1, 0, 1, 'FTOTALBUILDAREA', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_totalCanSaleArea', 'totalCanSaleArea', 'totalCanSaleArea', 1, 0, 1, 0, 1, 'FTOTALCANSALEAREA', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectTargetProfitRegister_creator', 'MC_ProjectTargetProfitRegister'),
('MPR_ProjectTargetProfitRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectTargetProfitRegister_company', 'MC_ProjectTargetProfitRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleIncomeSummaryLine', 'SaleIncomeSummaryLine', 'SaleIncomeSummaryLine', 'org.evlaren.costmanagement.basedata', 'TSALEINCOMESUMMARYLINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleIncomeSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_dynamicValueAfterTax', 'dynamicValueAfterTax', 'dynamicValueAfterTax', 1, 0, 1, 0, 1, 'FDYNAMICVALUEAFTERTAX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_dynamicValueBeforeTax', 'dynamicValueBeforeTax', 'dynamicValueBeforeTax', 1, 0, 1, 0, 1, 'FDYNAMICVALUEBEFORETAX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_dynamicValueOutputTax', 'dynamicValueOutputTax', 'dynamicValueOutputTax', 1, 0, 1, 0, 1, 'FDYNAMICVALUEOUTPUTTAX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SaleIncomeSummaryLine_parent', 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_SaleIncomeSummaryLine_propertyType', 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_remainValue', 'remainValue', 'remainValue', 1, 0, 1, 0, 1, 'FREMAINVALUE', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_remainValueArea', 'remainValueArea', 'remainValueArea', 1, 0, 1, 0, 1, 'FREMAINVALUEAREA', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_remainValuePrice', 'remainValuePrice', 'remainValuePrice', 1, 0, 1, 0, 1, 'FREMAINVALUEPRICE', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_soldAmountAfterTax', 'soldAmountAfterTax', 'soldAmountAfterTax', 1, 0, 1, 0, 1, 'FSOLDAMOUNTAFTERTAX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_soldAmountBeforeTax', 'soldAmountBeforeTax', 'soldAmountBeforeTax', 1, 0, 1, 0, 1, 'FSOLDAMOUNTBEFORETAX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_soldArea', 'soldArea', 'soldArea', 1, 0, 1, 0, 1, 'FSOLDAREA', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_soldOutputTax', 'soldOutputTax', 'soldOutputTax', 1, 0, 1, 0, 1, 'FSOLDOUTPUTTAX', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_soldPrice', 'soldPrice', 'soldPrice', 1, 0, 1, 0, 1, 'FSOLDPRICE', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleIncomeSummaryLine_creator', 'MC_SaleIncomeSummaryLine'),
('MPR_SaleIncomeSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleIncomeSummaryLine_company', 'MC_SaleIncomeSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SubjectParam', 'SubjectParam', 'SubjectParam', 'org.evlaren.costmanagement.basedata', 'TSUBJECTPARAM', 'MK_org_evlaren_costmanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SubjectParam_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_lowlevel', 'lowlevel', 'lowlevel', 1, 0, 1, 0, 1, 'FLOWLEVEL', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_purchaseEnable', 'purchaseEnable', 'purchaseEnable', 1, 0, 1, 0, 1, 'FPURCHASEENABLE', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_toplevel', 'toplevel', 'toplevel', 1, 0, 1, 0, 1, 'FTOPLEVEL', 0, 0, NULL, 'MC_SubjectParam'),
('MPR_SubjectParam_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SubjectParam_creator', 'MC_SubjectParam'),
('MPR_SubjectParam_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SubjectParam_company', 'MC_SubjectParam');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetIncomeSummaryLine', 'TargetIncomeSummaryLine', 'TargetIncomeSummaryLine', 'org.evlaren.costmanagement.basedata', 'TTARGETINCOMESUMMARYLINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetIncomeSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetIncomeSummaryLine_parent', 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_TargetIncomeSummaryLine_propertyType', 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_targetOutputTax', 'targetOutputTax', 'targetOutputTax', 1, 0, 1, 0, 1, 'FTARGETOUTPUTTAX', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_targetSaleAmountAfterTax', 'targetSaleAmountAfterTax', 'targetSaleAmountAfterTax', 1, 0, 1, 0, 1, 'FTARGETSALEAMOUNTAFTERTAX', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_targetSaleAmountBeforeTax', 'targetSaleAmountBeforeTax', 'targetSaleAmountBeforeTax', 1, 0, 1, 0, 1, 'FTARGETSALEAMOUNTBEFORETAX', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_targetSaleArea', 'targetSaleArea', 'targetSaleArea', 1, 0, 1, 0, 1, 'FTARGETSALEAREA', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_targetSalePrice', 'targetSalePrice', 'targetSalePrice', 1, 0, 1, 0, 1, 'FTARGETSALEPRICE', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetIncomeSummaryLine_creator', 'MC_TargetIncomeSummaryLine'),
('MPR_TargetIncomeSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetIncomeSummaryLine_company', 'MC_TargetIncomeSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetOutputSummaryLine', 'TargetOutputSummaryLine', 'TargetOutputSummaryLine', 'org.evlaren.costmanagement.basedata', 'TTARGETOUTPUTSUMMARYLINE', 'MK_org_evlaren_costmanagement_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetOutputSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_buildAreaPrice', 'buildAreaPrice', 'buildAreaPrice', 1, 0, 1, 0, 1, 'FBUILDAREAPRICE', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetOutputSummaryLine_parent', 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_projectAccountLine', 'projectAccountLine', 'projectAccountLine', 1, 0, 1, 0, 1, 'FPROJECTACCOUNTLINE', 0, 0, 'MR_TargetOutputSummaryLine_projectAccountLine', 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_proportion', 'proportion', 'proportion', 1, 0, 1, 0, 1, 'FPROPORTION', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_saleArea', 'saleArea', 'saleArea', 1, 0, 1, 0, 1, 'FSALEAREA', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_saleAreaPrice', 'saleAreaPrice', 'saleAreaPrice', 1, 0, 1, 0, 1, 'FSALEAREAPRICE', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_targetCostAmountAfterTax', 'targetCostAmountAfterTax', 'targetCostAmountAfterTax', 1, 0, 1, 0, 1, 'FTARGETCOSTAMOUNTAFTERTAX', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_targetCostAmountBeforeTax', 'targetCostAmountBeforeTax', 'targetCostAmountBeforeTax', 1, 0, 1, 0, 1, 'FTARGETCOSTAMOUNTBEFORETAX', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_targetCostInputTax', 'targetCostInputTax', 'targetCostInputTax', 1, 0, 1, 0, 1, 'FTARGETCOSTINPUTTAX', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetOutputSummaryLine_creator', 'MC_TargetOutputSummaryLine'),
('MPR_TargetOutputSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetOutputSummaryLine_company', 'MC_TargetOutputSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanAdjust', 'ContractPlanAdjust', 'ContractPlanAdjust', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANADJUST', 'MK_org_evlaren_costmanagement_contractplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_adjustDept', 'adjustDept', 'adjustDept', 1, 0, 1, 0, 1, 'FADJUSTDEPT', 0, 0, 'MR_ContractPlanAdjust_adjustDept', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_adjustor', 'adjustor', 'adjustor', 1, 0, 1, 0, 1, 'FADJUSTOR', 0, 0, 'MR_ContractPlanAdjust_adjustor', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_afterAdjust', 'afterAdjust', 'afterAdjust', 1, 0, 1, 0, 1, 'FAFTERADJUST', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanAdjust_attachments', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, 'MR_ContractPlanAdjust_contractPlan', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPlanAdjust_gestor', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPlanAdjust_project', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_targetAdjust', 'targetAdjust', 'targetAdjust', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanAdjust_targetAdjust', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_versionNumber', 'versionNumber', 'versionNumber', 1, 0, 1, 0, 1, 'FVERSIONNUMBER', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanAdjust_creator', 'MC_ContractPlanAdjust'),
('MPR_ContractPlanAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanAdjust_company', 'MC_ContractPlanAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanApprovalLine', 'ContractPlanApprovalLine', 'ContractPlanApprovalLine', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANAPPROVALLINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanApprovalLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_adjustAfter', 'adjustAfter', 'adjustAfter', 1, 0, 1, 0, 1, 'FADJUSTAFTER', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_adjustBefore', 'adjustBefore', 'adjustBefore', 1, 0, 1, 0, 1, 'FADJUSTBEFORE', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_adjustType', 'adjustType', 'adjustType', 1, 0, 1, 0, 1, 'FADJUSTTYPE', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_bookOid', 'bookOid', 'bookOid', 1, 0, 1, 0, 1, 'FBOOKOID', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_contractPlanbook', 'contractPlanbook', 'contractPlanbook', 1, 0, 1, 0, 1, 'FCONTRACTPLANBOOK', 0, 0, 'MR_ContractPlanApprovalLine_contractPlanbook', 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_diff', 'diff', 'diff', 1, 0, 1, 0, 1, 'FDIFF', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPlanApprovalLine_parent', 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanApprovalLine_creator', 'MC_ContractPlanApprovalLine'),
('MPR_ContractPlanApprovalLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanApprovalLine_company', 'MC_ContractPlanApprovalLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanApproval', 'ContractPlanApproval', 'ContractPlanApproval', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANAPPROVAL', 'MK_org_evlaren_costmanagement_contractplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanApproval_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanApproval_attachments', 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_contractPlanApprovalLine', 'contractPlanApprovalLine', 'contractPlanApprovalLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanApproval_contractPlanApprovalLine', 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_diffAmount', 'diffAmount', 'diffAmount', 1, 0, 1, 0, 1, 'FDIFFAMOUNT', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPlanApproval_gestor', 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPlanApproval_project', 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanApproval_creator', 'MC_ContractPlanApproval'),
('MPR_ContractPlanApproval_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanApproval_company', 'MC_ContractPlanApproval');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanBookPayPlanLine', 'ContractPlanBookPayPlanLine', 'ContractPlanBookPayPlanLine', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANBOOKPAYPLANLINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanBookPayPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_ContractPlanBookPayPlanLine_moneyName', 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPlanBookPayPlanLine_parent', 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_planScale', 'planScale', 'planScale', 1, 0, 1, 0, 1, 'FPLANSCALE', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanBookPayPlanLine_creator', 'MC_ContractPlanBookPayPlanLine'),
('MPR_ContractPlanBookPayPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanBookPayPlanLine_company', 'MC_ContractPlanBookPayPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanBookProductShareLine', 'ContractPlanBookProductShareLine', 'ContractPlanBookProductShareLine', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANBOOKPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanBookProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPlanBookProductShareLine_parent', 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractPlanBookProductShareLine_product', 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_ContractPlanBookProductShareLine_productStruct', 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanBookProductShareLine_creator', 'MC_ContractPlanBookProductShareLine'),
('MPR_ContractPlanBookProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanBookProductShareLine_company', 'MC_ContractPlanBookProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanBookSubjectLine', 'ContractPlanBookSubjectLine', 'ContractPlanBookSubjectLine', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANBOOKSUBJECTLINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanBookSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_balanceHandleMode', 'balanceHandleMode', 'balanceHandleMode', 1, 0, 1, 0, 1, 'FBALANCEHANDLEMODE', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_companyAccount', 'companyAccount', 'companyAccount', 1, 0, 1, 0, 1, 'FCOMPANYACCOUNT', 0, 0, 'MR_ContractPlanBookSubjectLine_companyAccount', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_ContractPlanBookSubjectLine_companySubject', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_contractPlanBookProductShareLine', 'contractPlanBookProductShareLine', 'contractPlanBookProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanBookSubjectLine_contractPlanBookProductShareLine', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_costNoSurplus', 'costNoSurplus', 'costNoSurplus', 1, 0, 1, 0, 1, 'FCOSTNOSURPLUS', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_ContractPlanBookSubjectLine_costproject', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_incrAmount', 'incrAmount', 'incrAmount', 1, 0, 1, 0, 1, 'FINCRAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_ContractPlanBookSubjectLine_measureUnit', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPlanBookSubjectLine_parent', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_planNoAmount', 'planNoAmount', 'planNoAmount', 1, 0, 1, 0, 1, 'FPLANNOAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_projectAccount', 'projectAccount', 'projectAccount', 1, 0, 1, 0, 1, 'FPROJECTACCOUNT', 0, 0, 'MR_ContractPlanBookSubjectLine_projectAccount', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_ContractPlanBookSubjectLine_projectSubject', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_savingsNoTax', 'savingsNoTax', 'savingsNoTax', 1, 0, 1, 0, 1, 'FSAVINGSNOTAX', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_savingsTax', 'savingsTax', 'savingsTax', 1, 0, 1, 0, 1, 'FSAVINGSTAX', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_stayPlan', 'stayPlan', 'stayPlan', 1, 0, 1, 0, 1, 'FSTAYPLAN', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_subAmount', 'subAmount', 'subAmount', 1, 0, 1, 0, 1, 'FSUBAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_subNoAmount', 'subNoAmount', 'subNoAmount', 1, 0, 1, 0, 1, 'FSUBNOAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_ContractPlanBookSubjectLine_taxs', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_totalPlaned', 'totalPlaned', 'totalPlaned', 1, 0, 1, 0, 1, 'FTOTALPLANED', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_unShareProduct', 'unShareProduct', 'unShareProduct', 1, 0, 1, 0, 1, 'FUNSHAREPRODUCT', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ContractPlanBookSubjectLine_unit', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractPlanBookSubjectLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanBookSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanBookSubjectLine_creator', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBookSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanBookSubjectLine_company', 'MC_ContractPlanBookSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlanBook', 'ContractPlanBook', 'ContractPlanBook', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLANBOOK', 'MK_org_evlaren_costmanagement_contractplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_adjustType', 'adjustType', 'adjustType', 1, 0, 1, 0, 1, 'FADJUSTTYPE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_amountTax', 'amountTax', 'amountTax', 1, 0, 1, 0, 1, 'FAMOUNTTAX', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_approvOid', 'approvOid', 'approvOid', 1, 0, 1, 0, 1, 'FAPPROVOID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanBook_attachments', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_contractAlterationAmount', 'contractAlterationAmount', 'contractAlterationAmount', 1, 0, 1, 0, 1, 'FCONTRACTALTERATIONAMOUNT', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_contractCatalog', 'contractCatalog', 'contractCatalog', 1, 0, 1, 0, 1, 'FCONTRACTCATALOG', 0, 0, 'MR_ContractPlanBook_contractCatalog', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_contractPlanBookPayPlanLine', 'contractPlanBookPayPlanLine', 'contractPlanBookPayPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanBook_contractPlanBookPayPlanLine', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_contractPlanBookSubjectLine', 'contractPlanBookSubjectLine', 'contractPlanBookSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanBook_contractPlanBookSubjectLine', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_costMeasure', 'costMeasure', 'costMeasure', 1, 0, 1, 0, 1, 'FCOSTMEASURE', 0, 0, 'MR_ContractPlanBook_costMeasure', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractPlanBook_department', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_discCode', 'discCode', 'discCode', 1, 0, 1, 0, 1, 'FDISCCODE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_executeStatus', 'executeStatus', 'executeStatus', 1, 0, 1, 0, 1, 'FEXECUTESTATUS', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_expectedDate', 'expectedDate', 'expectedDate', 1, 0, 1, 0, 1, 'FEXPECTEDDATE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_firstPlan', 'firstPlan', 'firstPlan', 1, 0, 1, 0, 1, 'FFIRSTPLAN', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPlanBook_gestor', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_lastPlan', 'lastPlan', 'lastPlan', 1, 0, 1, 0, 1, 'FLASTPLAN', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_modifyCon', 'modifyCon', 'modifyCon', 1, 0, 1, 0, 1, 'FMODIFYCON', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_modifyOpen', 'modifyOpen', 'modifyOpen', 1, 0, 1, 0, 1, 'FMODIFYOPEN', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_modifyPerson', 'modifyPerson', 'modifyPerson', 1, 0, 1, 0, 1, 'FMODIFYPERSON', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_oldAmount', 'oldAmount', 'oldAmount', 1, 0, 1, 0, 1, 'FOLDAMOUNT', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_parentNode', 'parentNode', 'parentNode', 1, 0, 1, 0, 1, 'FPARENTNODE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_planBalance', 'planBalance', 'planBalance', 1, 0, 1, 0, 1, 'FPLANBALANCE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPlanBook_project', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 0, 1, 0, 1, 'FPURCHASEDEPT', 0, 0, 'MR_ContractPlanBook_purchaseDept', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 0, 1, 0, 1, 'FPURCHASEWAY', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlanBook_creator', 'MC_ContractPlanBook'),
('MPR_ContractPlanBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlanBook_company', 'MC_ContractPlanBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPlan', 'ContractPlan', 'ContractPlan', 'org.evlaren.costmanagement.contractplan', 'TCONTRACTPLAN', 'MK_org_evlaren_costmanagement_contractplan', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlan_attachments', 'MC_ContractPlan'),
('MPR_ContractPlan_costMeasure', 'costMeasure', 'costMeasure', 1, 0, 1, 0, 1, 'FCOSTMEASURE', 0, 0, 'MR_ContractPlan_costMeasure', 'MC_ContractPlan'),
('MPR_ContractPlan_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractPlan_department', 'MC_ContractPlan'),
('MPR_ContractPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPlan_gestor', 'MC_ContractPlan'),
('MPR_ContractPlan_handlDate', 'handlDate', 'handlDate', 1, 0, 1, 0, 1, 'FHANDLDATE', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_newVer', 'newVer', 'newVer', 1, 0, 1, 0, 1, 'FNEWVER', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_preparer', 'preparer', 'preparer', 1, 0, 1, 0, 1, 'FPREPARER', 0, 0, 'MR_ContractPlan_preparer', 'MC_ContractPlan'),
('MPR_ContractPlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPlan_project', 'MC_ContractPlan'),
('MPR_ContractPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_target', 'target', 'target', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlan_target', 'MC_ContractPlan'),
('MPR_ContractPlan_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_versionNumber', 'versionNumber', 'versionNumber', 1, 0, 1, 0, 1, 'FVERSIONNUMBER', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPlan'),
('MPR_ContractPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPlan_creator', 'MC_ContractPlan'),
('MPR_ContractPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPlan_company', 'MC_ContractPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetAdjust', 'TargetAdjust', 'TargetAdjust', 'org.evlaren.costmanagement.contractplan', 'TTARGETADJUST', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_afterAdjust', 'afterAdjust', 'afterAdjust', 1, 0, 1, 0, 1, 'FAFTERADJUST', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_contractAlterationAmount', 'contractAlterationAmount', 'contractAlterationAmount', 1, 0, 1, 0, 1, 'FCONTRACTALTERATIONAMOUNT', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_executeStatus', 'executeStatus', 'executeStatus', 1, 0, 1, 0, 1, 'FEXECUTESTATUS', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetAdjust_parent', 'MC_TargetAdjust'),
('MPR_TargetAdjust_parentNode', 'parentNode', 'parentNode', 1, 0, 1, 0, 1, 'FPARENTNODE', 0, 0, 'MR_TargetAdjust_parentNode', 'MC_TargetAdjust'),
('MPR_TargetAdjust_planBalance', 'planBalance', 'planBalance', 1, 0, 1, 0, 1, 'FPLANBALANCE', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_planBookRel', 'planBookRel', 'planBookRel', 1, 0, 1, 0, 1, 'FPLANBOOKREL', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 0, 1, 0, 1, 'FPURCHASEDEPT', 0, 0, 'MR_TargetAdjust_purchaseDept', 'MC_TargetAdjust'),
('MPR_TargetAdjust_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 0, 1, 0, 1, 'FPURCHASEWAY', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_targetPayPlanLineAdjust', 'targetPayPlanLineAdjust', 'targetPayPlanLineAdjust', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TargetAdjust_targetPayPlanLineAdjust', 'MC_TargetAdjust'),
('MPR_TargetAdjust_targetResolveAdjust', 'targetResolveAdjust', 'targetResolveAdjust', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TargetAdjust_targetResolveAdjust', 'MC_TargetAdjust'),
('MPR_TargetAdjust_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetAdjust'),
('MPR_TargetAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetAdjust_creator', 'MC_TargetAdjust'),
('MPR_TargetAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetAdjust_company', 'MC_TargetAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetPayPlanLineAdjust', 'TargetPayPlanLineAdjust', 'TargetPayPlanLineAdjust', 'org.evlaren.costmanagement.contractplan', 'TTARGETPAYPLANLINEADJUST', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetPayPlanLineAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_TargetPayPlanLineAdjust_moneyName', 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetPayPlanLineAdjust_parent', 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_planScale', 'planScale', 'planScale', 1, 0, 1, 0, 1, 'FPLANSCALE', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetPayPlanLineAdjust_creator', 'MC_TargetPayPlanLineAdjust'),
('MPR_TargetPayPlanLineAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetPayPlanLineAdjust_company', 'MC_TargetPayPlanLineAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetPayPlanLine', 'TargetPayPlanLine', 'TargetPayPlanLine', 'org.evlaren.costmanagement.contractplan', 'TTARGETPAYPLANLINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetPayPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_TargetPayPlanLine_moneyName', 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetPayPlanLine_parent', 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_planScale', 'planScale', 'planScale', 1, 0, 1, 0, 1, 'FPLANSCALE', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetPayPlanLine_creator', 'MC_TargetPayPlanLine'),
('MPR_TargetPayPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetPayPlanLine_company', 'MC_TargetPayPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetProductShareAdjustLine', 'TargetProductShareAdjustLine', 'TargetProductShareAdjustLine', 'org.evlaren.costmanagement.contractplan', 'TTARGETPRODUCTSHAREADJUSTLINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetProductShareAdjustLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetProductShareAdjustLine_parent', 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_TargetProductShareAdjustLine_product', 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetProductShareAdjustLine_creator', 'MC_TargetProductShareAdjustLine'),
('MPR_TargetProductShareAdjustLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetProductShareAdjustLine_company', 'MC_TargetProductShareAdjustLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetProductShareLine', 'TargetProductShareLine', 'TargetProductShareLine', 'org.evlaren.costmanagement.contractplan', 'TTARGETPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetProductShareLine_parent', 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_TargetProductShareLine_product', 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetProductShareLine_creator', 'MC_TargetProductShareLine'),
('MPR_TargetProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetProductShareLine_company', 'MC_TargetProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetResolveAdjust', 'TargetResolveAdjust', 'TargetResolveAdjust', 'org.evlaren.costmanagement.contractplan', 'TTARGETRESOLVEADJUST', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetResolveAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_companyAccount', 'companyAccount', 'companyAccount', 1, 0, 1, 0, 1, 'FCOMPANYACCOUNT', 0, 0, 'MR_TargetResolveAdjust_companyAccount', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetResolveAdjust_parent', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_projectAccount', 'projectAccount', 'projectAccount', 1, 0, 1, 0, 1, 'FPROJECTACCOUNT', 0, 0, 'MR_TargetResolveAdjust_projectAccount', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_stayPlan', 'stayPlan', 'stayPlan', 1, 0, 1, 0, 1, 'FSTAYPLAN', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_target', 'target', 'target', 1, 0, 1, 0, 1, 'FTARGET', 0, 0, 'MR_TargetResolveAdjust_target', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_targetProductShareAdjustLine', 'targetProductShareAdjustLine', 'targetProductShareAdjustLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TargetResolveAdjust_targetProductShareAdjustLine', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_totalPlaned', 'totalPlaned', 'totalPlaned', 1, 0, 1, 0, 1, 'FTOTALPLANED', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_unShareProduct', 'unShareProduct', 'unShareProduct', 1, 0, 1, 0, 1, 'FUNSHAREPRODUCT', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_TargetResolveAdjust_unit', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetResolveAdjust_creator', 'MC_TargetResolveAdjust'),
('MPR_TargetResolveAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetResolveAdjust_company', 'MC_TargetResolveAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetResolve', 'TargetResolve', 'TargetResolve', 'org.evlaren.costmanagement.contractplan', 'TTARGETRESOLVE', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetResolve_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_compantAccount', 'compantAccount', 'compantAccount', 1, 0, 1, 0, 1, 'FCOMPANTACCOUNT', 0, 0, 'MR_TargetResolve_compantAccount', 'MC_TargetResolve'),
('MPR_TargetResolve_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_TargetResolve_costSubject', 'MC_TargetResolve'),
('MPR_TargetResolve_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TargetResolve_parent', 'MC_TargetResolve'),
('MPR_TargetResolve_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_projectAccount', 'projectAccount', 'projectAccount', 1, 0, 1, 0, 1, 'FPROJECTACCOUNT', 0, 0, 'MR_TargetResolve_projectAccount', 'MC_TargetResolve'),
('MPR_TargetResolve_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_stayPlan', 'stayPlan', 'stayPlan', 1, 0, 1, 0, 1, 'FSTAYPLAN', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_target', 'target', 'target', 1, 0, 1, 0, 1, 'FTARGET', 0, 0, 'MR_TargetResolve_target', 'MC_TargetResolve'),
('MPR_TargetResolve_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_targetProductShareLine', 'targetProductShareLine', 'targetProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TargetResolve_targetProductShareLine', 'MC_TargetResolve'),
('MPR_TargetResolve_totalPlaned', 'totalPlaned', 'totalPlaned', 1, 0, 1, 0, 1, 'FTOTALPLANED', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_unShareProduct', 'unShareProduct', 'unShareProduct', 1, 0, 1, 0, 1, 'FUNSHAREPRODUCT', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_TargetResolve_unit', 'MC_TargetResolve'),
('MPR_TargetResolve_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TargetResolve'),
('MPR_TargetResolve_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetResolve_creator', 'MC_TargetResolve'),
('MPR_TargetResolve_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetResolve_company', 'MC_TargetResolve');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Target', 'Target', 'Target', 'org.evlaren.costmanagement.contractplan', 'TTARGET', 'MK_org_evlaren_costmanagement_contractplan', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Target_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Target'),
('MPR_Target_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Target'),
('MPR_Target_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Target'),
('MPR_Target_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Target'),
('MPR_Target_alterationAmount', 'alterationAmount', 'alterationAmount', 1, 0, 1, 0, 1, 'FALTERATIONAMOUNT', 0, 0, NULL, 'MC_Target'),
('MPR_Target_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_Target'),
('MPR_Target_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Target'),
('MPR_Target_contractAlterationAmount', 'contractAlterationAmount', 'contractAlterationAmount', 1, 0, 1, 0, 1, 'FCONTRACTALTERATIONAMOUNT', 0, 0, NULL, 'MC_Target'),
('MPR_Target_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_Target'),
('MPR_Target_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_Target_contractType', 'MC_Target'),
('MPR_Target_executeStatus', 'executeStatus', 'executeStatus', 1, 0, 1, 0, 1, 'FEXECUTESTATUS', 0, 0, NULL, 'MC_Target'),
('MPR_Target_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Target'),
('MPR_Target_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_Target'),
('MPR_Target_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Target'),
('MPR_Target_oldAmount', 'oldAmount', 'oldAmount', 1, 0, 1, 0, 1, 'FOLDAMOUNT', 0, 0, NULL, 'MC_Target'),
('MPR_Target_oldExecuteStatus', 'oldExecuteStatus', 'oldExecuteStatus', 1, 0, 1, 0, 1, 'FOLDEXECUTESTATUS', 0, 0, NULL, 'MC_Target'),
('MPR_Target_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Target_parent', 'MC_Target'),
('MPR_Target_parentNode', 'parentNode', 'parentNode', 1, 0, 1, 0, 1, 'FPARENTNODE', 0, 0, 'MR_Target_parentNode', 'MC_Target'),
('MPR_Target_planBalance', 'planBalance', 'planBalance', 1, 0, 1, 0, 1, 'FPLANBALANCE', 0, 0, NULL, 'MC_Target'),
('MPR_Target_planBookRel', 'planBookRel', 'planBookRel', 1, 0, 1, 0, 1, 'FPLANBOOKREL', 0, 0, NULL, 'MC_Target'),
('MPR_Target_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 0, 1, 0, 1, 'FPURCHASEDEPT', 0, 0, 'MR_Target_purchaseDept', 'MC_Target'),
('MPR_Target_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 0, 1, 0, 1, 'FPURCHASEWAY', 0, 0, NULL, 'MC_Target'),
('MPR_Target_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Target'),
('MPR_Target_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Target'),
('MPR_Target_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_Target'),
('MPR_Target_targetPayPlanLine', 'targetPayPlanLine', 'targetPayPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Target_targetPayPlanLine', 'MC_Target'),
('MPR_Target_targetResolve', 'targetResolve', 'targetResolve', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Target_targetResolve', 'MC_Target'),
('MPR_Target_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Target'),
('MPR_Target_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Target_creator', 'MC_Target'),
('MPR_Target_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Target_company', 'MC_Target');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BillVoucherManagerLine', 'BillVoucherManagerLine', 'BillVoucherManagerLine', 'org.evlaren.costmanagement.costobject', 'TBILLVOUCHERMANAGERLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BillVoucherManagerLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_billVoucherManagerShareLine', 'billVoucherManagerShareLine', 'billVoucherManagerShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BillVoucherManagerLine_billVoucherManagerShareLine', 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_BillVoucherManagerLine_measureUnit', 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BillVoucherManagerLine_parent', 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_BillVoucherManagerLine_taxs', 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BillVoucherManagerLine_creator', 'MC_BillVoucherManagerLine'),
('MPR_BillVoucherManagerLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BillVoucherManagerLine_company', 'MC_BillVoucherManagerLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BillVoucherManagerShareLine', 'BillVoucherManagerShareLine', 'BillVoucherManagerShareLine', 'org.evlaren.costmanagement.costobject', 'TBILLVOUCHERMANAGERSHARELINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BillVoucherManagerShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_BillVoucherManagerShareLine_companySubject', 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BillVoucherManagerShareLine_parent', 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_BillVoucherManagerShareLine_projectSubject', 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_taxRefer', 'taxRefer', 'taxRefer', 1, 0, 1, 0, 1, 'FTAXREFER', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_BillVoucherManagerShareLine_taxs', 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_taxsCode', 'taxsCode', 'taxsCode', 1, 0, 1, 0, 1, 'FTAXSCODE', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_taxsRate', 'taxsRate', 'taxsRate', 1, 0, 1, 0, 1, 'FTAXSRATE', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BillVoucherManagerShareLine_creator', 'MC_BillVoucherManagerShareLine'),
('MPR_BillVoucherManagerShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BillVoucherManagerShareLine_company', 'MC_BillVoucherManagerShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BillVoucherManagerSharelLine', 'BillVoucherManagerSharelLine', 'BillVoucherManagerSharelLine', 'org.evlaren.costmanagement.costobject', 'TBILLVOUCHERMANAGERSHARELLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BillVoucherManagerSharelLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_BillVoucherManagerSharelLine_companySubject', 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BillVoucherManagerSharelLine_parent', 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_BillVoucherManagerSharelLine_projectSubject', 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_taxRefer', 'taxRefer', 'taxRefer', 1, 0, 1, 0, 1, 'FTAXREFER', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_BillVoucherManagerSharelLine_taxs', 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_taxsCode', 'taxsCode', 'taxsCode', 1, 0, 1, 0, 1, 'FTAXSCODE', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_taxsRate', 'taxsRate', 'taxsRate', 1, 0, 1, 0, 1, 'FTAXSRATE', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BillVoucherManagerSharelLine_creator', 'MC_BillVoucherManagerSharelLine'),
('MPR_BillVoucherManagerSharelLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BillVoucherManagerSharelLine_company', 'MC_BillVoucherManagerSharelLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BillVoucherManager', 'BillVoucherManager', 'BillVoucherManager', 'org.evlaren.costmanagement.costobject', 'TBILLVOUCHERMANAGER', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BillVoucherManager_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BillVoucherManager_attachments', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_bankAccountK', 'bankAccountK', 'bankAccountK', 1, 0, 1, 0, 1, 'FBANKACCOUNTK', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_bankAccountKID', 'bankAccountKID', 'bankAccountKID', 1, 0, 1, 0, 1, 'FBANKACCOUNTKID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_bankAccountS', 'bankAccountS', 'bankAccountS', 1, 0, 1, 0, 1, 'FBANKACCOUNTS', 0, 0, 'MR_BillVoucherManager_bankAccountS', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_bankAccountSID', 'bankAccountSID', 'bankAccountSID', 1, 0, 1, 0, 1, 'FBANKACCOUNTSID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_billBelong', 'billBelong', 'billBelong', 1, 0, 1, 0, 1, 'FBILLBELONG', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_billType', 'billType', 'billType', 1, 0, 1, 0, 1, 'FBILLTYPE', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_billVoucherManagerLine', 'billVoucherManagerLine', 'billVoucherManagerLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BillVoucherManager_billVoucherManagerLine', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_billVoucherManagerSharelLine', 'billVoucherManagerSharelLine', 'billVoucherManagerSharelLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BillVoucherManager_billVoucherManagerSharelLine', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_checkContract', 'checkContract', 'checkContract', 1, 0, 1, 0, 1, 'FCHECKCONTRACT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_checkSupply', 'checkSupply', 'checkSupply', 1, 0, 1, 0, 1, 'FCHECKSUPPLY', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_codeType', 'codeType', 'codeType', 1, 0, 1, 0, 1, 'FCODETYPE', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_BillVoucherManager_contract', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_contractPaymentPlan', 'contractPaymentPlan', 'contractPaymentPlan', 1, 0, 1, 0, 1, 'FCONTRACTPAYMENTPLAN', 0, 0, 'MR_BillVoucherManager_contractPaymentPlan', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_BillVoucherManager_dept', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BillVoucherManager_gestor', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_noInVoucher', 'noInVoucher', 'noInVoucher', 1, 0, 1, 0, 1, 'FNOINVOUCHER', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_operationDate', 'operationDate', 'operationDate', 1, 0, 1, 0, 1, 'FOPERATIONDATE', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_BillVoucherManager_partA', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_partB', 'partB', 'partB', 1, 0, 1, 0, 1, 'FPARTB', 0, 0, 'MR_BillVoucherManager_partB', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BillVoucherManager_project', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_sumAlreadyAmount', 'sumAlreadyAmount', 'sumAlreadyAmount', 1, 0, 1, 0, 1, 'FSUMALREADYAMOUNT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_supplyCheckLine', 'supplyCheckLine', 'supplyCheckLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BillVoucherManager_supplyCheckLine', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_unAmount', 'unAmount', 'unAmount', 1, 0, 1, 0, 1, 'FUNAMOUNT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_unCheckContract', 'unCheckContract', 'unCheckContract', 1, 0, 1, 0, 1, 'FUNCHECKCONTRACT', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_voucherName', 'voucherName', 'voucherName', 1, 0, 1, 0, 1, 'FVOUCHERNAME', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_voucherOid', 'voucherOid', 'voucherOid', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, NULL, 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BillVoucherManager_creator', 'MC_BillVoucherManager'),
('MPR_BillVoucherManager_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BillVoucherManager_company', 'MC_BillVoucherManager');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostMeasureGatherLineInfo', 'CostMeasureGatherLineInfo', 'CostMeasureGatherLineInfo', 'org.evlaren.costmanagement.costobject', 'TCOSTMEASUREGATHERLINEINFO', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostMeasureGatherLineInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_buildUnit', 'buildUnit', 'buildUnit', 1, 0, 1, 0, 1, 'FBUILDUNIT', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostMeasureGatherLineInfo_parent', 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_CostMeasureGatherLineInfo_product', 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostMeasureGatherLineInfo_creator', 'MC_CostMeasureGatherLineInfo'),
('MPR_CostMeasureGatherLineInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostMeasureGatherLineInfo_company', 'MC_CostMeasureGatherLineInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostMeasureGatherLine', 'CostMeasureGatherLine', 'CostMeasureGatherLine', 'org.evlaren.costmanagement.costobject', 'TCOSTMEASUREGATHERLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostMeasureGatherLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_alreadyAmt', 'alreadyAmt', 'alreadyAmt', 1, 0, 1, 0, 1, 'FALREADYAMT', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_buildUnit', 'buildUnit', 'buildUnit', 1, 0, 1, 0, 1, 'FBUILDUNIT', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_costMeasureGatherLineInfo', 'costMeasureGatherLineInfo', 'costMeasureGatherLineInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostMeasureGatherLine_costMeasureGatherLineInfo', 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostMeasureGatherLine_parent', 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CostMeasureGatherLine_subject', 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostMeasureGatherLine_creator', 'MC_CostMeasureGatherLine'),
('MPR_CostMeasureGatherLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostMeasureGatherLine_company', 'MC_CostMeasureGatherLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostMeasureGather', 'CostMeasureGather', 'CostMeasureGather', 'org.evlaren.costmanagement.costobject', 'TCOSTMEASUREGATHER', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostMeasureGather_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostMeasureGather_attachments', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_depart', 'depart', 'depart', 1, 0, 1, 0, 1, 'FDEPART', 0, 0, 'MR_CostMeasureGather_depart', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_gatherPerson', 'gatherPerson', 'gatherPerson', 1, 0, 1, 0, 1, 'FGATHERPERSON', 0, 0, 'MR_CostMeasureGather_gatherPerson', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostMeasureGather_gestor', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_handlerDate', 'handlerDate', 'handlerDate', 1, 0, 1, 0, 1, 'FHANDLERDATE', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostMeasureGather_project', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, 'MR_CostMeasureGather_stage', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_totalAmt', 'totalAmt', 'totalAmt', 1, 0, 1, 0, 1, 'FTOTALAMT', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostMeasureGather_creator', 'MC_CostMeasureGather'),
('MPR_CostMeasureGather_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostMeasureGather_company', 'MC_CostMeasureGather');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostMeasureLine', 'CostMeasureLine', 'CostMeasureLine', 'org.evlaren.costmanagement.costobject', 'TCOSTMEASURELINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostMeasureLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_costSubjectProductLine', 'costSubjectProductLine', 'costSubjectProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostMeasureLine_costSubjectProductLine', 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_costTax', 'costTax', 'costTax', 1, 0, 1, 0, 1, 'FCOSTTAX', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostMeasureLine_parent', 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostMeasureLine_project', 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_shareType', 'shareType', 'shareType', 1, 0, 1, 0, 1, 'FSHARETYPE', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_singleBuild', 'singleBuild', 'singleBuild', 1, 0, 1, 0, 1, 'FSINGLEBUILD', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_singleSale', 'singleSale', 'singleSale', 1, 0, 1, 0, 1, 'FSINGLESALE', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CostMeasureLine_subject', 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_unShareAmt', 'unShareAmt', 'unShareAmt', 1, 0, 1, 0, 1, 'FUNSHAREAMT', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_unShareTax', 'unShareTax', 'unShareTax', 1, 0, 1, 0, 1, 'FUNSHARETAX', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_CostMeasureLine_unit', 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostMeasureLine_creator', 'MC_CostMeasureLine'),
('MPR_CostMeasureLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostMeasureLine_company', 'MC_CostMeasureLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostMeasure', 'CostMeasure', 'CostMeasure', 'org.evlaren.costmanagement.costobject', 'TCOSTMEASURE', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostMeasure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostMeasure_attachments', 'MC_CostMeasure'),
('MPR_CostMeasure_costMeasureLine', 'costMeasureLine', 'costMeasureLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostMeasure_costMeasureLine', 'MC_CostMeasure'),
('MPR_CostMeasure_dep', 'dep', 'dep', 1, 0, 1, 0, 1, 'FDEP', 0, 0, 'MR_CostMeasure_dep', 'MC_CostMeasure'),
('MPR_CostMeasure_editPerson', 'editPerson', 'editPerson', 1, 0, 1, 0, 1, 'FEDITPERSON', 0, 0, 'MR_CostMeasure_editPerson', 'MC_CostMeasure'),
('MPR_CostMeasure_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostMeasure_gestor', 'MC_CostMeasure'),
('MPR_CostMeasure_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_handlerDate', 'handlerDate', 'handlerDate', 1, 0, 1, 0, 1, 'FHANDLERDATE', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostMeasure_project', 'MC_CostMeasure'),
('MPR_CostMeasure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, 'MR_CostMeasure_stage', 'MC_CostMeasure'),
('MPR_CostMeasure_totalAmt', 'totalAmt', 'totalAmt', 1, 0, 1, 0, 1, 'FTOTALAMT', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostMeasure'),
('MPR_CostMeasure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostMeasure_creator', 'MC_CostMeasure'),
('MPR_CostMeasure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostMeasure_company', 'MC_CostMeasure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostSubjectProductLine', 'CostSubjectProductLine', 'CostSubjectProductLine', 'org.evlaren.costmanagement.costobject', 'TCOSTSUBJECTPRODUCTLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostSubjectProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_costTax', 'costTax', 'costTax', 1, 0, 1, 0, 1, 'FCOSTTAX', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostSubjectProductLine_parent', 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_CostSubjectProductLine_product', 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_sortArea', 'sortArea', 'sortArea', 1, 0, 1, 0, 1, 'FSORTAREA', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostSubjectProductLine_creator', 'MC_CostSubjectProductLine'),
('MPR_CostSubjectProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostSubjectProductLine_company', 'MC_CostSubjectProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ECostLine', 'ECostLine', 'ECostLine', 'org.evlaren.costmanagement.costobject', 'TECOSTLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ECostLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_arithmetic', 'arithmetic', 'arithmetic', 1, 0, 1, 0, 1, 'FARITHMETIC', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_buildingUnit', 'buildingUnit', 'buildingUnit', 1, 0, 1, 0, 1, 'FBUILDINGUNIT', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_ECostLine_costSubjectP', 'MC_ECostLine'),
('MPR_ECostLine_distribution', 'distribution', 'distribution', 1, 0, 1, 0, 1, 'FDISTRIBUTION', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_distributionType', 'distributionType', 'distributionType', 1, 0, 1, 0, 1, 'FDISTRIBUTIONTYPE', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ECostLine_parent', 'MC_ECostLine'),
('MPR_ECostLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ECostLine_product', 'MC_ECostLine'),
('MPR_ECostLine_productCostInfo', 'productCostInfo', 'productCostInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ECostLine_productCostInfo', 'MC_ECostLine'),
('MPR_ECostLine_sellUnit', 'sellUnit', 'sellUnit', 1, 0, 1, 0, 1, 'FSELLUNIT', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_sumOfMoney', 'sumOfMoney', 'sumOfMoney', 1, 0, 1, 0, 1, 'FSUMOFMONEY', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ECostLine_unit', 'MC_ECostLine'),
('MPR_ECostLine_workload', 'workload', 'workload', 1, 0, 1, 0, 1, 'FWORKLOAD', 0, 0, NULL, 'MC_ECostLine'),
('MPR_ECostLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ECostLine_creator', 'MC_ECostLine'),
('MPR_ECostLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ECostLine_company', 'MC_ECostLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ECost', 'ECost', 'ECost', 'org.evlaren.costmanagement.costobject', 'TECOST', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ECost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_ECostLine', 'ECostLine', 'ECostLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ECost_ECostLine', 'MC_ECost'),
('MPR_ECost_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ECost_attachments', 'MC_ECost'),
('MPR_ECost_calculator', 'calculator', 'calculator', 1, 0, 1, 0, 1, 'FCALCULATOR', 0, 0, 'MR_ECost_calculator', 'MC_ECost'),
('MPR_ECost_calculatorDate', 'calculatorDate', 'calculatorDate', 1, 0, 1, 0, 1, 'FCALCULATORDATE', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ECost_department', 'MC_ECost'),
('MPR_ECost_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ECost_gestor', 'MC_ECost'),
('MPR_ECost_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ECost_project', 'MC_ECost'),
('MPR_ECost_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_sumCost', 'sumCost', 'sumCost', 1, 0, 1, 0, 1, 'FSUMCOST', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ECost'),
('MPR_ECost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ECost_creator', 'MC_ECost'),
('MPR_ECost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ECost_company', 'MC_ECost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalCostAdjustLineInfo', 'FinalCostAdjustLineInfo', 'FinalCostAdjustLineInfo', 'org.evlaren.costmanagement.costobject', 'TFINALCOSTADJUSTLINEINFO', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalCostAdjustLineInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_adjust', 'adjust', 'adjust', 1, 0, 1, 0, 1, 'FADJUST', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_adjustCount', 'adjustCount', 'adjustCount', 1, 0, 1, 0, 1, 'FADJUSTCOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_adjustUnitPrice', 'adjustUnitPrice', 'adjustUnitPrice', 1, 0, 1, 0, 1, 'FADJUSTUNITPRICE', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_afterAdjustCost', 'afterAdjustCost', 'afterAdjustCost', 1, 0, 1, 0, 1, 'FAFTERADJUSTCOST', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_costTax', 'costTax', 'costTax', 1, 0, 1, 0, 1, 'FCOSTTAX', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_currentCount', 'currentCount', 'currentCount', 1, 0, 1, 0, 1, 'FCURRENTCOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_currentUnitPrice', 'currentUnitPrice', 'currentUnitPrice', 1, 0, 1, 0, 1, 'FCURRENTUNITPRICE', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_finalcost', 'finalcost', 'finalcost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_originalCount', 'originalCount', 'originalCount', 1, 0, 1, 0, 1, 'FORIGINALCOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_originalUnitPrice', 'originalUnitPrice', 'originalUnitPrice', 1, 0, 1, 0, 1, 'FORIGINALUNITPRICE', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinalCostAdjustLineInfo_parent', 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalCostAdjustLineInfo_product', 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_productArea', 'productArea', 'productArea', 1, 0, 1, 0, 1, 'FPRODUCTAREA', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalCostAdjustLineInfo_creator', 'MC_FinalCostAdjustLineInfo'),
('MPR_FinalCostAdjustLineInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalCostAdjustLineInfo_company', 'MC_FinalCostAdjustLineInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalCostAdjustLine', 'FinalCostAdjustLine', 'FinalCostAdjustLine', 'org.evlaren.costmanagement.costobject', 'TFINALCOSTADJUSTLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalCostAdjustLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_adjust', 'adjust', 'adjust', 1, 0, 1, 0, 1, 'FADJUST', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_adjustCount', 'adjustCount', 'adjustCount', 1, 0, 1, 0, 1, 'FADJUSTCOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_adjustMentCost', 'adjustMentCost', 'adjustMentCost', 1, 0, 1, 0, 1, 'FADJUSTMENTCOST', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_adjustUnitPrice', 'adjustUnitPrice', 'adjustUnitPrice', 1, 0, 1, 0, 1, 'FADJUSTUNITPRICE', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_alreadyAmt', 'alreadyAmt', 'alreadyAmt', 1, 0, 1, 0, 1, 'FALREADYAMT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_costTax', 'costTax', 'costTax', 1, 0, 1, 0, 1, 'FCOSTTAX', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_currentCount', 'currentCount', 'currentCount', 1, 0, 1, 0, 1, 'FCURRENTCOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_currentUnitPrice', 'currentUnitPrice', 'currentUnitPrice', 1, 0, 1, 0, 1, 'FCURRENTUNITPRICE', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_finalCostAdjustLineInfo', 'finalCostAdjustLineInfo', 'finalCostAdjustLineInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalCostAdjustLine_finalCostAdjustLineInfo', 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_notStandAmount', 'notStandAmount', 'notStandAmount', 1, 0, 1, 0, 1, 'FNOTSTANDAMOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_originalCount', 'originalCount', 'originalCount', 1, 0, 1, 0, 1, 'FORIGINALCOUNT', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_originalUnitPrice', 'originalUnitPrice', 'originalUnitPrice', 1, 0, 1, 0, 1, 'FORIGINALUNITPRICE', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinalCostAdjustLine_parent', 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_FinalCostAdjustLine_subject', 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_sumRate', 'sumRate', 'sumRate', 1, 0, 1, 0, 1, 'FSUMRATE', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_targetAndAlreadHappenCost', 'targetAndAlreadHappenCost', 'targetAndAlreadHappenCost', 1, 0, 1, 0, 1, 'FTARGETANDALREADHAPPENCOST', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_targetCost', 'targetCost', 'targetCost', 1, 0, 1, 0, 1, 'FTARGETCOST', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_targetCostTax', 'targetCostTax', 'targetCostTax', 1, 0, 1, 0, 1, 'FTARGETCOSTTAX', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_FinalCostAdjustLine_unit', 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalCostAdjustLine_creator', 'MC_FinalCostAdjustLine'),
('MPR_FinalCostAdjustLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalCostAdjustLine_company', 'MC_FinalCostAdjustLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalCostAdjust', 'FinalCostAdjust', 'FinalCostAdjust', 'org.evlaren.costmanagement.costobject', 'TFINALCOSTADJUST', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalCostAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalCostAdjust_attachments', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_FinalCostAdjust_developProcess', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, 'FDUTYPERSON', 0, 0, 'MR_FinalCostAdjust_dutyPerson', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_finalCostAdjustLine', 'finalCostAdjustLine', 'finalCostAdjustLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalCostAdjust_finalCostAdjustLine', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinalCostAdjust_gestor', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_gestorDep', 'gestorDep', 'gestorDep', 1, 0, 1, 0, 1, 'FGESTORDEP', 0, 0, 'MR_FinalCostAdjust_gestorDep', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_handDate', 'handDate', 'handDate', 1, 0, 1, 0, 1, 'FHANDDATE', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_handPerson', 'handPerson', 'handPerson', 1, 0, 1, 0, 1, 'FHANDPERSON', 0, 0, 'MR_FinalCostAdjust_handPerson', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_orginFinalcost', 'orginFinalcost', 'orginFinalcost', 1, 0, 1, 0, 1, 'FORGINFINALCOST', 0, 0, 'MR_FinalCostAdjust_orginFinalcost', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_planPhase', 'planPhase', 'planPhase', 1, 0, 1, 0, 1, 'FPLANPHASE', 0, 0, 'MR_FinalCostAdjust_planPhase', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalCostAdjust_product', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinalCostAdjust_project', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_FinalCostAdjust_subject', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_totalAdjust', 'totalAdjust', 'totalAdjust', 1, 0, 1, 0, 1, 'FTOTALADJUST', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalCostAdjust_creator', 'MC_FinalCostAdjust'),
('MPR_FinalCostAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalCostAdjust_company', 'MC_FinalCostAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalECostLineSelect', 'FinalECostLineSelect', 'FinalECostLineSelect', 'org.evlaren.costmanagement.costobject', 'TFINALECOSTLINESELECT', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalECostLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_arithmetic', 'arithmetic', 'arithmetic', 1, 0, 1, 0, 1, 'FARITHMETIC', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_buildingUnit', 'buildingUnit', 'buildingUnit', 1, 0, 1, 0, 1, 'FBUILDINGUNIT', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_FinalECostLineSelect_costSubjectP', 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_distribution', 'distribution', 'distribution', 1, 0, 1, 0, 1, 'FDISTRIBUTION', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_distributionType', 'distributionType', 'distributionType', 1, 0, 1, 0, 1, 'FDISTRIBUTIONTYPE', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_finalProductCostInfo', 'finalProductCostInfo', 'finalProductCostInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalECostLineSelect_finalProductCostInfo', 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinalECostLineSelect_parent', 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalECostLineSelect_product', 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_sellUnit', 'sellUnit', 'sellUnit', 1, 0, 1, 0, 1, 'FSELLUNIT', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_sumOfMoney', 'sumOfMoney', 'sumOfMoney', 1, 0, 1, 0, 1, 'FSUMOFMONEY', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_FinalECostLineSelect_unit', 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_workload', 'workload', 'workload', 1, 0, 1, 0, 1, 'FWORKLOAD', 0, 0, NULL, 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalECostLineSelect_creator', 'MC_FinalECostLineSelect'),
('MPR_FinalECostLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalECostLineSelect_company', 'MC_FinalECostLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalECostLine', 'FinalECostLine', 'FinalECostLine', 'org.evlaren.costmanagement.costobject', 'TFINALECOSTLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalECostLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_alreadyHappenAmt', 'alreadyHappenAmt', 'alreadyHappenAmt', 1, 0, 1, 0, 1, 'FALREADYHAPPENAMT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_arithmetic', 'arithmetic', 'arithmetic', 1, 0, 1, 0, 1, 'FARITHMETIC', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_auditAmount', 'auditAmount', 'auditAmount', 1, 0, 1, 0, 1, 'FAUDITAMOUNT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_buildingUnit', 'buildingUnit', 'buildingUnit', 1, 0, 1, 0, 1, 'FBUILDINGUNIT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_FinalECostLine_costSubjectP', 'MC_FinalECostLine'),
('MPR_FinalECostLine_distribution', 'distribution', 'distribution', 1, 0, 1, 0, 1, 'FDISTRIBUTION', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_distributionType', 'distributionType', 'distributionType', 1, 0, 1, 0, 1, 'FDISTRIBUTIONTYPE', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_finalProductCostInfo', 'finalProductCostInfo', 'finalProductCostInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalECostLine_finalProductCostInfo', 'MC_FinalECostLine'),
('MPR_FinalECostLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_lockAmount', 'lockAmount', 'lockAmount', 1, 0, 1, 0, 1, 'FLOCKAMOUNT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinalECostLine_parent', 'MC_FinalECostLine'),
('MPR_FinalECostLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalECostLine_product', 'MC_FinalECostLine'),
('MPR_FinalECostLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_sellUnit', 'sellUnit', 'sellUnit', 1, 0, 1, 0, 1, 'FSELLUNIT', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_sumOfMoney', 'sumOfMoney', 'sumOfMoney', 1, 0, 1, 0, 1, 'FSUMOFMONEY', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_FinalECostLine_unit', 'MC_FinalECostLine'),
('MPR_FinalECostLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_workload', 'workload', 'workload', 1, 0, 1, 0, 1, 'FWORKLOAD', 0, 0, NULL, 'MC_FinalECostLine'),
('MPR_FinalECostLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalECostLine_creator', 'MC_FinalECostLine'),
('MPR_FinalECostLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalECostLine_company', 'MC_FinalECostLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalECostSelect', 'FinalECostSelect', 'FinalECostSelect', 'org.evlaren.costmanagement.costobject', 'TFINALECOSTSELECT', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalECostSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalECostSelect_attachments', 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_calculator', 'calculator', 'calculator', 1, 0, 1, 0, 1, 'FCALCULATOR', 0, 0, 'MR_FinalECostSelect_calculator', 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_calculatorDate', 'calculatorDate', 'calculatorDate', 1, 0, 1, 0, 1, 'FCALCULATORDATE', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_FinalECostSelect_department', 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_finalECostLine', 'finalECostLine', 'finalECostLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalECostSelect_finalECostLine', 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_isNew', 'isNew', 'isNew', 1, 0, 1, 0, 1, 'FISNEW', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinalECostSelect_project', 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_sumCost', 'sumCost', 'sumCost', 1, 0, 1, 0, 1, 'FSUMCOST', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_versionNO', 'versionNO', 'versionNO', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalECostSelect_creator', 'MC_FinalECostSelect'),
('MPR_FinalECostSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalECostSelect_company', 'MC_FinalECostSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalECost', 'FinalECost', 'FinalECost', 'org.evlaren.costmanagement.costobject', 'TFINALECOST', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalECost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalECost_attachments', 'MC_FinalECost'),
('MPR_FinalECost_calculator', 'calculator', 'calculator', 1, 0, 1, 0, 1, 'FCALCULATOR', 0, 0, 'MR_FinalECost_calculator', 'MC_FinalECost'),
('MPR_FinalECost_calculatorDate', 'calculatorDate', 'calculatorDate', 1, 0, 1, 0, 1, 'FCALCULATORDATE', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_FinalECost_department', 'MC_FinalECost'),
('MPR_FinalECost_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_finalECostLine', 'finalECostLine', 'finalECostLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinalECost_finalECostLine', 'MC_FinalECost'),
('MPR_FinalECost_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinalECost_gestor', 'MC_FinalECost'),
('MPR_FinalECost_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_isNew', 'isNew', 'isNew', 1, 0, 1, 0, 1, 'FISNEW', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalECost_product', 'MC_FinalECost'),
('MPR_FinalECost_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinalECost_project', 'MC_FinalECost'),
('MPR_FinalECost_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_FinalECost_subject', 'MC_FinalECost'),
('MPR_FinalECost_sumCost', 'sumCost', 'sumCost', 1, 0, 1, 0, 1, 'FSUMCOST', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_versionNO', 'versionNO', 'versionNO', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinalECost'),
('MPR_FinalECost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalECost_creator', 'MC_FinalECost'),
('MPR_FinalECost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalECost_company', 'MC_FinalECost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalProductCostInfoSelect', 'FinalProductCostInfoSelect', 'FinalProductCostInfoSelect', 'org.evlaren.costmanagement.costobject', 'TFINALPRODUCTCOSTINFOSELECT', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalProductCostInfoSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_FinalProductCostInfoSelect_costSubjectP', 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_distribution', 'distribution', 'distribution', 1, 0, 1, 0, 1, 'FDISTRIBUTION', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinalProductCostInfoSelect_parent', 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalProductCostInfoSelect_product', 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalProductCostInfoSelect_creator', 'MC_FinalProductCostInfoSelect'),
('MPR_FinalProductCostInfoSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalProductCostInfoSelect_company', 'MC_FinalProductCostInfoSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinalProductCostInfo', 'FinalProductCostInfo', 'FinalProductCostInfo', 'org.evlaren.costmanagement.costobject', 'TFINALPRODUCTCOSTINFO', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinalProductCostInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_FinalProductCostInfo_costSubjectP', 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_distribution', 'distribution', 'distribution', 1, 0, 1, 0, 1, 'FDISTRIBUTION', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinalProductCostInfo_parent', 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinalProductCostInfo_product', 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinalProductCostInfo_creator', 'MC_FinalProductCostInfo'),
('MPR_FinalProductCostInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinalProductCostInfo_company', 'MC_FinalProductCostInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeaterAdjustRegistLineH', 'MeaterAdjustRegistLineH', 'MeaterAdjustRegistLineH', 'org.evlaren.costmanagement.costobject', 'TMEATERADJUSTREGISTLINEH', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeaterAdjustRegistLineH_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeaterAdjustRegistLineH_parent', 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_MeaterAdjustRegistLineH_product', 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_riskRange', 'riskRange', 'riskRange', 1, 0, 1, 0, 1, 'FRISKRANGE', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_settlePrice', 'settlePrice', 'settlePrice', 1, 0, 1, 0, 1, 'FSETTLEPRICE', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_standPrice', 'standPrice', 'standPrice', 1, 0, 1, 0, 1, 'FSTANDPRICE', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_MeaterAdjustRegistLineH_unit', 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeaterAdjustRegistLineH_creator', 'MC_MeaterAdjustRegistLineH'),
('MPR_MeaterAdjustRegistLineH_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeaterAdjustRegistLineH_company', 'MC_MeaterAdjustRegistLineH');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeaterAdjustRegistLine', 'MeaterAdjustRegistLine', 'MeaterAdjustRegistLine', 'org.evlaren.costmanagement.costobject', 'TMEATERADJUSTREGISTLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeaterAdjustRegistLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeaterAdjustRegistLine_parent', 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_MeaterAdjustRegistLine_product', 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_riskRange', 'riskRange', 'riskRange', 1, 0, 1, 0, 1, 'FRISKRANGE', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_settlePrice', 'settlePrice', 'settlePrice', 1, 0, 1, 0, 1, 'FSETTLEPRICE', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_standPrice', 'standPrice', 'standPrice', 1, 0, 1, 0, 1, 'FSTANDPRICE', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_MeaterAdjustRegistLine_unit', 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeaterAdjustRegistLine_creator', 'MC_MeaterAdjustRegistLine'),
('MPR_MeaterAdjustRegistLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeaterAdjustRegistLine_company', 'MC_MeaterAdjustRegistLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeaterAdjustRegist', 'MeaterAdjustRegist', 'MeaterAdjustRegist', 'org.evlaren.costmanagement.costobject', 'TMEATERADJUSTREGIST', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeaterAdjustRegist_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_adjustAmount', 'adjustAmount', 'adjustAmount', 1, 0, 1, 0, 1, 'FADJUSTAMOUNT', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeaterAdjustRegist_attachments', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_MeaterAdjustRegist_costSubject', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeaterAdjustRegist_gestor', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_meaterAdjustRegistLine', 'meaterAdjustRegistLine', 'meaterAdjustRegistLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeaterAdjustRegist_meaterAdjustRegistLine', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_meaterAdjustRegistLineH', 'meaterAdjustRegistLineH', 'meaterAdjustRegistLineH', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeaterAdjustRegist_meaterAdjustRegistLineH', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MeaterAdjustRegist_project', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeaterAdjustRegist_creator', 'MC_MeaterAdjustRegist'),
('MPR_MeaterAdjustRegist_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeaterAdjustRegist_company', 'MC_MeaterAdjustRegist');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductCostInfo', 'ProductCostInfo', 'ProductCostInfo', 'org.evlaren.costmanagement.costobject', 'TPRODUCTCOSTINFO', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductCostInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_ProductCostInfo_costSubjectP', 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_distribution', 'distribution', 'distribution', 1, 0, 1, 0, 1, 'FDISTRIBUTION', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductCostInfo_parent', 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ProductCostInfo_product', 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductCostInfo_creator', 'MC_ProductCostInfo'),
('MPR_ProductCostInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductCostInfo_company', 'MC_ProductCostInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectMonthCostHeader', 'ProjectMonthCostHeader', 'ProjectMonthCostHeader', 'org.evlaren.costmanagement.costobject', 'TPROJECTMONTHCOSTHEADER', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectMonthCostHeader_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectMonthCostHeader_project', 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_yearMonth', 'yearMonth', 'yearMonth', 1, 0, 1, 0, 1, 'FYEARMONTH', 0, 0, NULL, 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectMonthCostHeader_creator', 'MC_ProjectMonthCostHeader'),
('MPR_ProjectMonthCostHeader_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectMonthCostHeader_company', 'MC_ProjectMonthCostHeader');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectMonthCost', 'ProjectMonthCost', 'ProjectMonthCost', 'org.evlaren.costmanagement.costobject', 'TPROJECTMONTHCOST', 'MK_org_evlaren_costmanagement_costobject', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectMonthCost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conPay', 'conPay', 'conPay', 1, 0, 1, 0, 1, 'FCONPAY', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conPlan', 'conPlan', 'conPlan', 1, 0, 1, 0, 1, 'FCONPLAN', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conPlanAmount', 'conPlanAmount', 'conPlanAmount', 1, 0, 1, 0, 1, 'FCONPLANAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conSettle', 'conSettle', 'conSettle', 1, 0, 1, 0, 1, 'FCONSETTLE', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conSettleAdjust', 'conSettleAdjust', 'conSettleAdjust', 1, 0, 1, 0, 1, 'FCONSETTLEADJUST', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conSettleAdjustAmt', 'conSettleAdjustAmt', 'conSettleAdjustAmt', 1, 0, 1, 0, 1, 'FCONSETTLEADJUSTAMT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_conSettleAmount', 'conSettleAmount', 'conSettleAmount', 1, 0, 1, 0, 1, 'FCONSETTLEAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_contractChange', 'contractChange', 'contractChange', 1, 0, 1, 0, 1, 'FCONTRACTCHANGE', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_contractChangeAmount', 'contractChangeAmount', 'contractChangeAmount', 1, 0, 1, 0, 1, 'FCONTRACTCHANGEAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_contractPlanAmount', 'contractPlanAmount', 'contractPlanAmount', 1, 0, 1, 0, 1, 'FCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 0, 1, 0, 1, 'FDYNAMICCOST', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_finalCostAmount', 'finalCostAmount', 'finalCostAmount', 1, 0, 1, 0, 1, 'FFINALCOSTAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_modifyContractPlan', 'modifyContractPlan', 'modifyContractPlan', 1, 0, 1, 0, 1, 'FMODIFYCONTRACTPLAN', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_modifyContractPlanAmount', 'modifyContractPlanAmount', 'modifyContractPlanAmount', 1, 0, 1, 0, 1, 'FMODIFYCONTRACTPLANAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_modifyFinalCost', 'modifyFinalCost', 'modifyFinalCost', 1, 0, 1, 0, 1, 'FMODIFYFINALCOST', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_modifyFinalCostAmount', 'modifyFinalCostAmount', 'modifyFinalCostAmount', 1, 0, 1, 0, 1, 'FMODIFYFINALCOSTAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_nonConPay', 'nonConPay', 'nonConPay', 1, 0, 1, 0, 1, 'FNONCONPAY', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_predictChange', 'predictChange', 'predictChange', 1, 0, 1, 0, 1, 'FPREDICTCHANGE', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_predictChangeAmount', 'predictChangeAmount', 'predictChangeAmount', 1, 0, 1, 0, 1, 'FPREDICTCHANGEAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectMonthCost_project', 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_saveOver', 'saveOver', 'saveOver', 1, 0, 1, 0, 1, 'FSAVEOVER', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_settle', 'settle', 'settle', 1, 0, 1, 0, 1, 'FSETTLE', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_settleAmount', 'settleAmount', 'settleAmount', 1, 0, 1, 0, 1, 'FSETTLEAMOUNT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_yearMonth', 'yearMonth', 'yearMonth', 1, 0, 1, 0, 1, 'FYEARMONTH', 0, 0, NULL, 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectMonthCost_creator', 'MC_ProjectMonthCost'),
('MPR_ProjectMonthCost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectMonthCost_company', 'MC_ProjectMonthCost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyCheckLine', 'SupplyCheckLine', 'SupplyCheckLine', 'org.evlaren.costmanagement.costobject', 'TSUPPLYCHECKLINE', 'MK_org_evlaren_costmanagement_costobject', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyCheckLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_constructionName', 'constructionName', 'constructionName', 1, 0, 1, 0, 1, 'FCONSTRUCTIONNAME', 0, 0, 'MR_SupplyCheckLine_constructionName', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_contractPartA', 'contractPartA', 'contractPartA', 1, 0, 1, 0, 1, 'FCONTRACTPARTA', 0, 0, 'MR_SupplyCheckLine_contractPartA', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyCheckLine_parent', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_sumAmount', 'sumAmount', 'sumAmount', 1, 0, 1, 0, 1, 'FSUMAMOUNT', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_supplyAmount', 'supplyAmount', 'supplyAmount', 1, 0, 1, 0, 1, 'FSUPPLYAMOUNT', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_supplyApplication', 'supplyApplication', 'supplyApplication', 1, 0, 1, 0, 1, 'FSUPPLYAPPLICATION', 0, 0, 'MR_SupplyCheckLine_supplyApplication', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_supplyBillType', 'supplyBillType', 'supplyBillType', 1, 0, 1, 0, 1, 'FSUPPLYBILLTYPE', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_supplyDepositBill', 'supplyDepositBill', 'supplyDepositBill', 1, 0, 1, 0, 1, 'FSUPPLYDEPOSITBILL', 0, 0, 'MR_SupplyCheckLine_supplyDepositBill', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_supplyMaterialsCheck', 'supplyMaterialsCheck', 'supplyMaterialsCheck', 1, 0, 1, 0, 1, 'FSUPPLYMATERIALSCHECK', 0, 0, 'MR_SupplyCheckLine_supplyMaterialsCheck', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyCheckLine_creator', 'MC_SupplyCheckLine'),
('MPR_SupplyCheckLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyCheckLine_company', 'MC_SupplyCheckLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractTemplate', 'ContractTemplate', 'ContractTemplate', 'org.evlaren.costmanagement.costsystemestablishment', 'TCONTRACTTEMPLATE', 'MK_org_evlaren_costmanagement_costsystemestablishment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractTemplate'),
('MPR_ContractTemplate_subjectTemplate', 'subjectTemplate', 'subjectTemplate', 1, 0, 1, 0, 1, 'FSUBJECTTEMPLATE', 0, 0, 'MR_ContractTemplate_subjectTemplate', 'MC_ContractTemplate'),
('MPR_ContractTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractTemplate_creator', 'MC_ContractTemplate'),
('MPR_ContractTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractTemplate_company', 'MC_ContractTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationProductShareLineSelect', 'AlterationProductShareLineSelect', 'AlterationProductShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TALTERATIONPRODUCTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationProductShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AlterationProductShareLineSelect_parent', 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_AlterationProductShareLineSelect_product', 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_AlterationProductShareLineSelect_subject', 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationProductShareLineSelect_creator', 'MC_AlterationProductShareLineSelect'),
('MPR_AlterationProductShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationProductShareLineSelect_company', 'MC_AlterationProductShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationProductShareLine', 'AlterationProductShareLine', 'AlterationProductShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TALTERATIONPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AlterationProductShareLine_parent', 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_AlterationProductShareLine_product', 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_AlterationProductShareLine_subject', 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationProductShareLine_creator', 'MC_AlterationProductShareLine'),
('MPR_AlterationProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationProductShareLine_company', 'MC_AlterationProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationShareLineSelect', 'AlterationShareLineSelect', 'AlterationShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TALTERATIONSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_alterationProductShareLine', 'alterationProductShareLine', 'alterationProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AlterationShareLineSelect_alterationProductShareLine', 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_AlterationShareLineSelect_costSubject', 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AlterationShareLineSelect_parent', 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_AlterationShareLineSelect_product', 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationShareLineSelect_creator', 'MC_AlterationShareLineSelect'),
('MPR_AlterationShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationShareLineSelect_company', 'MC_AlterationShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationShareLine', 'AlterationShareLine', 'AlterationShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TALTERATIONSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_alterationProductShareLine', 'alterationProductShareLine', 'alterationProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AlterationShareLine_alterationProductShareLine', 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_AlterationShareLine_costSubject', 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AlterationShareLine_parent', 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_AlterationShareLine_product', 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationShareLine_creator', 'MC_AlterationShareLine'),
('MPR_AlterationShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationShareLine_company', 'MC_AlterationShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationShareSelect', 'AlterationShareSelect', 'AlterationShareSelect', 'org.evlaren.costmanagement.dynamicscost', 'TALTERATIONSHARESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationShareSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_alteration', 'alteration', 'alteration', 1, 0, 1, 0, 1, 'FALTERATION', 0, 0, 'MR_AlterationShareSelect_alteration', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_alterationShareLine', 'alterationShareLine', 'alterationShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AlterationShareSelect_alterationShareLine', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AlterationShareSelect_attachments', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AlterationShareSelect_department', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_AlterationShareSelect_principal', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AlterationShareSelect_project', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationShareSelect_creator', 'MC_AlterationShareSelect'),
('MPR_AlterationShareSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationShareSelect_company', 'MC_AlterationShareSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationShare', 'AlterationShare', 'AlterationShare', 'org.evlaren.costmanagement.dynamicscost', 'TALTERATIONSHARE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationShare_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_alteration', 'alteration', 'alteration', 1, 0, 1, 0, 1, 'FALTERATION', 0, 0, 'MR_AlterationShare_alteration', 'MC_AlterationShare'),
('MPR_AlterationShare_alterationShareLine', 'alterationShareLine', 'alterationShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AlterationShare_alterationShareLine', 'MC_AlterationShare'),
('MPR_AlterationShare_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AlterationShare_attachments', 'MC_AlterationShare'),
('MPR_AlterationShare_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AlterationShare_department', 'MC_AlterationShare'),
('MPR_AlterationShare_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_AlterationShare_principal', 'MC_AlterationShare'),
('MPR_AlterationShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AlterationShare_project', 'MC_AlterationShare'),
('MPR_AlterationShare_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_AlterationShare'),
('MPR_AlterationShare_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationShare_creator', 'MC_AlterationShare'),
('MPR_AlterationShare_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationShare_company', 'MC_AlterationShare');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentProductShareLineSelect', 'ContractPaymentProductShareLineSelect', 'ContractPaymentProductShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPAYMENTPRODUCTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentProductShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentProductShareLineSelect_parent', 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractPaymentProductShareLineSelect_product', 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ContractPaymentProductShareLineSelect_subject', 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentProductShareLineSelect_creator', 'MC_ContractPaymentProductShareLineSelect'),
('MPR_ContractPaymentProductShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentProductShareLineSelect_company', 'MC_ContractPaymentProductShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentProductShareLine', 'ContractPaymentProductShareLine', 'ContractPaymentProductShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPAYMENTPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentProductShareLine_parent', 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractPaymentProductShareLine_product', 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ContractPaymentProductShareLine_subject', 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentProductShareLine_creator', 'MC_ContractPaymentProductShareLine'),
('MPR_ContractPaymentProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentProductShareLine_company', 'MC_ContractPaymentProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentShareLineSelect', 'ContractPaymentShareLineSelect', 'ContractPaymentShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPAYMENTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_contractPaymentProductShareLine', 'contractPaymentProductShareLine', 'contractPaymentProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentShareLineSelect_contractPaymentProductShareLine', 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_ContractPaymentShareLineSelect_costSubject', 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentShareLineSelect_parent', 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractPaymentShareLineSelect_product', 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentShareLineSelect_creator', 'MC_ContractPaymentShareLineSelect'),
('MPR_ContractPaymentShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentShareLineSelect_company', 'MC_ContractPaymentShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentShareLine', 'ContractPaymentShareLine', 'ContractPaymentShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPAYMENTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_contractPaymentProductShareLine', 'contractPaymentProductShareLine', 'contractPaymentProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentShareLine_contractPaymentProductShareLine', 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_ContractPaymentShareLine_costSubject', 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPaymentShareLine_parent', 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractPaymentShareLine_product', 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentShareLine_creator', 'MC_ContractPaymentShareLine'),
('MPR_ContractPaymentShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentShareLine_company', 'MC_ContractPaymentShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentShareSelect', 'ContractPaymentShareSelect', 'ContractPaymentShareSelect', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPAYMENTSHARESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentShareSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentShareSelect_attachments', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_contractPaymentShareLine', 'contractPaymentShareLine', 'contractPaymentShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentShareSelect_contractPaymentShareLine', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractPaymentShareSelect_department', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, 'MR_ContractPaymentShareSelect_payment', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_ContractPaymentShareSelect_principal', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPaymentShareSelect_project', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentShareSelect_creator', 'MC_ContractPaymentShareSelect'),
('MPR_ContractPaymentShareSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentShareSelect_company', 'MC_ContractPaymentShareSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPaymentShare', 'ContractPaymentShare', 'ContractPaymentShare', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPAYMENTSHARE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPaymentShare_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentShare_attachments', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_contractPaymentShareLine', 'contractPaymentShareLine', 'contractPaymentShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPaymentShare_contractPaymentShareLine', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractPaymentShare_department', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, 'MR_ContractPaymentShare_payment', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_ContractPaymentShare_principal', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPaymentShare_project', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPaymentShare_creator', 'MC_ContractPaymentShare'),
('MPR_ContractPaymentShare_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPaymentShare_company', 'MC_ContractPaymentShare');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProductShareLineSelect', 'ContractProductShareLineSelect', 'ContractProductShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPRODUCTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProductShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProductShareLineSelect_parent', 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractProductShareLineSelect_product', 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ContractProductShareLineSelect_subject', 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProductShareLineSelect_creator', 'MC_ContractProductShareLineSelect'),
('MPR_ContractProductShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProductShareLineSelect_company', 'MC_ContractProductShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractProductShareLine', 'ContractProductShareLine', 'ContractProductShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractProductShareLine_parent', 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractProductShareLine_product', 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ContractProductShareLine_subject', 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractProductShareLine_creator', 'MC_ContractProductShareLine'),
('MPR_ContractProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractProductShareLine_company', 'MC_ContractProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractShareLineSelect', 'ContractShareLineSelect', 'ContractShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_contractProductShareLine', 'contractProductShareLine', 'contractProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractShareLineSelect_contractProductShareLine', 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_ContractShareLineSelect_costSubject', 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractShareLineSelect_parent', 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractShareLineSelect_product', 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractShareLineSelect_creator', 'MC_ContractShareLineSelect'),
('MPR_ContractShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractShareLineSelect_company', 'MC_ContractShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractShareLine', 'ContractShareLine', 'ContractShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_contractProductShareLine', 'contractProductShareLine', 'contractProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractShareLine_contractProductShareLine', 'MC_ContractShareLine'),
('MPR_ContractShareLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_ContractShareLine_costSubject', 'MC_ContractShareLine'),
('MPR_ContractShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractShareLine'),
('MPR_ContractShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractShareLine_parent', 'MC_ContractShareLine'),
('MPR_ContractShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ContractShareLine_product', 'MC_ContractShareLine'),
('MPR_ContractShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractShareLine_creator', 'MC_ContractShareLine'),
('MPR_ContractShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractShareLine_company', 'MC_ContractShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractShareSelect', 'ContractShareSelect', 'ContractShareSelect', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTSHARESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractShareSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractShareSelect_attachments', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractShareSelect_contract', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_contractShareLine', 'contractShareLine', 'contractShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractShareSelect_contractShareLine', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractShareSelect_department', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_ContractShareSelect_principal', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractShareSelect_project', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractShareSelect_creator', 'MC_ContractShareSelect'),
('MPR_ContractShareSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractShareSelect_company', 'MC_ContractShareSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractShare', 'ContractShare', 'ContractShare', 'org.evlaren.costmanagement.dynamicscost', 'TCONTRACTSHARE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractShare_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractShare_attachments', 'MC_ContractShare'),
('MPR_ContractShare_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_ContractShare_contract', 'MC_ContractShare'),
('MPR_ContractShare_contractShareLine', 'contractShareLine', 'contractShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractShare_contractShareLine', 'MC_ContractShare'),
('MPR_ContractShare_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractShare_department', 'MC_ContractShare'),
('MPR_ContractShare_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_ContractShare_principal', 'MC_ContractShare'),
('MPR_ContractShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractShare_project', 'MC_ContractShare'),
('MPR_ContractShare_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_ContractShare'),
('MPR_ContractShare_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractShare_creator', 'MC_ContractShare'),
('MPR_ContractShare_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractShare_company', 'MC_ContractShare');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostPredictionLine', 'CostPredictionLine', 'CostPredictionLine', 'org.evlaren.costmanagement.dynamicscost', 'TCOSTPREDICTIONLINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostPredictionLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_DCostBuildUnit', 'DCostBuildUnit', 'DCostBuildUnit', 1, 0, 1, 0, 1, 'FDCOSTBUILDUNIT', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_DCostSaleUnit', 'DCostSaleUnit', 'DCostSaleUnit', 1, 0, 1, 0, 1, 'FDCOSTSALEUNIT', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_chageCost', 'chageCost', 'chageCost', 1, 0, 1, 0, 1, 'FCHAGECOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_chageCost_noTax', 'chageCost_noTax', 'chageCost_noTax', 1, 0, 1, 0, 1, 'FCHAGECOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_contractChangeCost', 'contractChangeCost', 'contractChangeCost', 1, 0, 1, 0, 1, 'FCONTRACTCHANGECOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_contractChangeCost_noTax', 'contractChangeCost_noTax', 'contractChangeCost_noTax', 1, 0, 1, 0, 1, 'FCONTRACTCHANGECOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_contractCost', 'contractCost', 'contractCost', 1, 0, 1, 0, 1, 'FCONTRACTCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_contractCost_noTax', 'contractCost_noTax', 'contractCost_noTax', 1, 0, 1, 0, 1, 'FCONTRACTCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_costBuildUnit', 'costBuildUnit', 'costBuildUnit', 1, 0, 1, 0, 1, 'FCOSTBUILDUNIT', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_costPredictionProductLine', 'costPredictionProductLine', 'costPredictionProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPredictionLine_costPredictionProductLine', 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_costSaleUnit', 'costSaleUnit', 'costSaleUnit', 1, 0, 1, 0, 1, 'FCOSTSALEUNIT', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_diff', 'diff', 'diff', 1, 0, 1, 0, 1, 'FDIFF', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_diffRate', 'diffRate', 'diffRate', 1, 0, 1, 0, 1, 'FDIFFRATE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 0, 1, 0, 1, 'FDYNAMICCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_dynamicCost_noTax', 'dynamicCost_noTax', 'dynamicCost_noTax', 1, 0, 1, 0, 1, 'FDYNAMICCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_executeRate', 'executeRate', 'executeRate', 1, 0, 1, 0, 1, 'FEXECUTERATE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_expectFinalDiffRemark', 'expectFinalDiffRemark', 'expectFinalDiffRemark', 1, 0, 1, 0, 1, 'FEXPECTFINALDIFFREMARK', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_expectOutBalance', 'expectOutBalance', 'expectOutBalance', 1, 0, 1, 0, 1, 'FEXPECTOUTBALANCE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_expectOutBalanceLine', 'expectOutBalanceLine', 'expectOutBalanceLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPredictionLine_expectOutBalanceLine', 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_expectOutBalanceRate', 'expectOutBalanceRate', 'expectOutBalanceRate', 1, 0, 1, 0, 1, 'FEXPECTOUTBALANCERATE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_expectOutBalance_noTax', 'expectOutBalance_noTax', 'expectOutBalance_noTax', 1, 0, 1, 0, 1, 'FEXPECTOUTBALANCE_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_finalCost_noTax', 'finalCost_noTax', 'finalCost_noTax', 1, 0, 1, 0, 1, 'FFINALCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_forecastAdjustLine', 'forecastAdjustLine', 'forecastAdjustLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPredictionLine_forecastAdjustLine', 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_happenCost', 'happenCost', 'happenCost', 1, 0, 1, 0, 1, 'FHAPPENCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_happenCost_noTax', 'happenCost_noTax', 'happenCost_noTax', 1, 0, 1, 0, 1, 'FHAPPENCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_intendCost', 'intendCost', 'intendCost', 1, 0, 1, 0, 1, 'FINTENDCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_intendCost_noTax', 'intendCost_noTax', 'intendCost_noTax', 1, 0, 1, 0, 1, 'FINTENDCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_leaf_field', 'leaf_field', 'leaf_field', 1, 0, 1, 0, 1, 'FLEAF_FIELD', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_level_field', 'level_field', 'level_field', 1, 0, 1, 0, 1, 'FLEVEL_FIELD', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_noContractCost', 'noContractCost', 'noContractCost', 1, 0, 1, 0, 1, 'FNOCONTRACTCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_noContractCost_noTax', 'noContractCost_noTax', 'noContractCost_noTax', 1, 0, 1, 0, 1, 'FNOCONTRACTCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_origFinalCost', 'origFinalCost', 'origFinalCost', 1, 0, 1, 0, 1, 'FORIGFINALCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_origFinalCost_noTax', 'origFinalCost_noTax', 'origFinalCost_noTax', 1, 0, 1, 0, 1, 'FORIGFINALCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostPredictionLine_parent', 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_paymentCost', 'paymentCost', 'paymentCost', 1, 0, 1, 0, 1, 'FPAYMENTCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_paymentCost_noTax', 'paymentCost_noTax', 'paymentCost_noTax', 1, 0, 1, 0, 1, 'FPAYMENTCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_paymentedCost', 'paymentedCost', 'paymentedCost', 1, 0, 1, 0, 1, 'FPAYMENTEDCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_paymentedCost_noTax', 'paymentedCost_noTax', 'paymentedCost_noTax', 1, 0, 1, 0, 1, 'FPAYMENTEDCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_shareType', 'shareType', 'shareType', 1, 0, 1, 0, 1, 'FSHARETYPE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CostPredictionLine_subject', 'MC_CostPredictionLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostPredictionLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_thisFinalCostChangeLine', 'thisFinalCostChangeLine', 'thisFinalCostChangeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPredictionLine_thisFinalCostChangeLine', 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_thisFinalUpDiff', 'thisFinalUpDiff', 'thisFinalUpDiff', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFF', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_thisFinalUpDiffRate', 'thisFinalUpDiffRate', 'thisFinalUpDiffRate', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFFRATE', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_thisFinalUpDiffRemark', 'thisFinalUpDiffRemark', 'thisFinalUpDiffRemark', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFFREMARK', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_unHappenCost', 'unHappenCost', 'unHappenCost', 1, 0, 1, 0, 1, 'FUNHAPPENCOST', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_unHappenCost_noTax', 'unHappenCost_noTax', 'unHappenCost_noTax', 1, 0, 1, 0, 1, 'FUNHAPPENCOST_NOTAX', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_unitD', 'unitD', 'unitD', 1, 0, 1, 0, 1, 'FUNITD', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_unitT', 'unitT', 'unitT', 1, 0, 1, 0, 1, 'FUNITT', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_upDynamicFinal', 'upDynamicFinal', 'upDynamicFinal', 1, 0, 1, 0, 1, 'FUPDYNAMICFINAL', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostPredictionLine_creator', 'MC_CostPredictionLine'),
('MPR_CostPredictionLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostPredictionLine_company', 'MC_CostPredictionLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostPredictionProductLine', 'CostPredictionProductLine', 'CostPredictionProductLine', 'org.evlaren.costmanagement.dynamicscost', 'TCOSTPREDICTIONPRODUCTLINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostPredictionProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 0, 1, 0, 1, 'FDYNAMICCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_happenCost', 'happenCost', 'happenCost', 1, 0, 1, 0, 1, 'FHAPPENCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_intendCost', 'intendCost', 'intendCost', 1, 0, 1, 0, 1, 'FINTENDCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_leaf_field', 'leaf_field', 'leaf_field', 1, 0, 1, 0, 1, 'FLEAF_FIELD', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_level_field', 'level_field', 'level_field', 1, 0, 1, 0, 1, 'FLEVEL_FIELD', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostPredictionProductLine_parent', 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_paymentCost', 'paymentCost', 'paymentCost', 1, 0, 1, 0, 1, 'FPAYMENTCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_paymentedCost', 'paymentedCost', 'paymentedCost', 1, 0, 1, 0, 1, 'FPAYMENTEDCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_CostPredictionProductLine_product', 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CostPredictionProductLine_subject', 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_unHappenCost', 'unHappenCost', 'unHappenCost', 1, 0, 1, 0, 1, 'FUNHAPPENCOST', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostPredictionProductLine_creator', 'MC_CostPredictionProductLine'),
('MPR_CostPredictionProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostPredictionProductLine_company', 'MC_CostPredictionProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostPrediction', 'CostPrediction', 'CostPrediction', 'org.evlaren.costmanagement.dynamicscost', 'TCOSTPREDICTION', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostPrediction_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPrediction_attachments', 'MC_CostPrediction'),
('MPR_CostPrediction_costPredictionLine', 'costPredictionLine', 'costPredictionLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPrediction_costPredictionLine', 'MC_CostPrediction'),
('MPR_CostPrediction_diff', 'diff', 'diff', 1, 0, 1, 0, 1, 'FDIFF', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_diffRate', 'diffRate', 'diffRate', 1, 0, 1, 0, 1, 'FDIFFRATE', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 0, 1, 0, 1, 'FDYNAMICCOST', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_dynamicCost_noTax', 'dynamicCost_noTax', 'dynamicCost_noTax', 1, 0, 1, 0, 1, 'FDYNAMICCOST_NOTAX', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_finalCost_noTax', 'finalCost_noTax', 'finalCost_noTax', 1, 0, 1, 0, 1, 'FFINALCOST_NOTAX', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_finalbalance', 'finalbalance', 'finalbalance', 1, 0, 1, 0, 1, 'FFINALBALANCE', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_finalbalanceRate', 'finalbalanceRate', 'finalbalanceRate', 1, 0, 1, 0, 1, 'FFINALBALANCERATE', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostPrediction_gestor', 'MC_CostPrediction'),
('MPR_CostPrediction_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_happenCost', 'happenCost', 'happenCost', 1, 0, 1, 0, 1, 'FHAPPENCOST', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_happenCost_noTax', 'happenCost_noTax', 'happenCost_noTax', 1, 0, 1, 0, 1, 'FHAPPENCOST_NOTAX', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_inIntransit', 'inIntransit', 'inIntransit', 1, 0, 1, 0, 1, 'FININTRANSIT', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_paymentCost', 'paymentCost', 'paymentCost', 1, 0, 1, 0, 1, 'FPAYMENTCOST', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_paymentCost_noTax', 'paymentCost_noTax', 'paymentCost_noTax', 1, 0, 1, 0, 1, 'FPAYMENTCOST_NOTAX', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_paymentedCost', 'paymentedCost', 'paymentedCost', 1, 0, 1, 0, 1, 'FPAYMENTEDCOST', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_paymentedCost_noTax', 'paymentedCost_noTax', 'paymentedCost_noTax', 1, 0, 1, 0, 1, 'FPAYMENTEDCOST_NOTAX', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_predictDep', 'predictDep', 'predictDep', 1, 0, 1, 0, 1, 'FPREDICTDEP', 0, 0, 'MR_CostPrediction_predictDep', 'MC_CostPrediction'),
('MPR_CostPrediction_predictionTime', 'predictionTime', 'predictionTime', 1, 0, 1, 0, 1, 'FPREDICTIONTIME', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostPrediction_project', 'MC_CostPrediction'),
('MPR_CostPrediction_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_snapshot', 'snapshot', 'snapshot', 1, 0, 1, 0, 1, 'FSNAPSHOT', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_thisFinalUpDiff', 'thisFinalUpDiff', 'thisFinalUpDiff', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFF', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_thisFinalUpDiffRate', 'thisFinalUpDiffRate', 'thisFinalUpDiffRate', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFFRATE', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_total_noTax', 'total_noTax', 'total_noTax', 1, 0, 1, 0, 1, 'FTOTAL_NOTAX', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostPrediction'),
('MPR_CostPrediction_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostPrediction_creator', 'MC_CostPrediction'),
('MPR_CostPrediction_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostPrediction_company', 'MC_CostPrediction');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExpectOutBalanceLine', 'ExpectOutBalanceLine', 'ExpectOutBalanceLine', 'org.evlaren.costmanagement.dynamicscost', 'TEXPECTOUTBALANCELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExpectOutBalanceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_balanceRate', 'balanceRate', 'balanceRate', 1, 0, 1, 0, 1, 'FBALANCERATE', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_balance_noTax', 'balance_noTax', 'balance_noTax', 1, 0, 1, 0, 1, 'FBALANCE_NOTAX', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ExpectOutBalanceLine_gestor', 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ExpectOutBalanceLine_parent', 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_thisFinalDiffRemark', 'thisFinalDiffRemark', 'thisFinalDiffRemark', 1, 0, 1, 0, 1, 'FTHISFINALDIFFREMARK', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExpectOutBalanceLine_creator', 'MC_ExpectOutBalanceLine'),
('MPR_ExpectOutBalanceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExpectOutBalanceLine_company', 'MC_ExpectOutBalanceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ForecastAdjustLine', 'ForecastAdjustLine', 'ForecastAdjustLine', 'org.evlaren.costmanagement.dynamicscost', 'TFORECASTADJUSTLINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ForecastAdjustLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_forecastAdjustBalance', 'forecastAdjustBalance', 'forecastAdjustBalance', 1, 0, 1, 0, 1, 'FFORECASTADJUSTBALANCE', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_forecastAdjustBalance_noTax', 'forecastAdjustBalance_noTax', 'forecastAdjustBalance_noTax', 1, 0, 1, 0, 1, 'FFORECASTADJUSTBALANCE_NOTAX', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_forecastAdjustRemark', 'forecastAdjustRemark', 'forecastAdjustRemark', 1, 0, 1, 0, 1, 'FFORECASTADJUSTREMARK', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_forecastAdjustType', 'forecastAdjustType', 'forecastAdjustType', 1, 0, 1, 0, 1, 'FFORECASTADJUSTTYPE', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ForecastAdjustLine_gestor', 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ForecastAdjustLine_parent', 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ForecastAdjustLine_creator', 'MC_ForecastAdjustLine'),
('MPR_ForecastAdjustLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ForecastAdjustLine_company', 'MC_ForecastAdjustLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HappenCost', 'HappenCost', 'HappenCost', 'org.evlaren.costmanagement.dynamicscost', 'THAPPENCOST', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HappenCost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_happen', 'happen', 'happen', 1, 0, 1, 0, 1, 'FHAPPEN', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_happenCost', 'happenCost', 'happenCost', 1, 0, 1, 0, 1, 'FHAPPENCOSTOID', 0, 0, 'MR_HappenCost_happenCost', 'MC_HappenCost'),
('MPR_HappenCost_mactivity', 'mactivity', 'mactivity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_mclassName', 'mclassName', 'mclassName', 1, 0, 1, 0, 1, 'FMCLASSNAME', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_productUnshare', 'productUnshare', 'productUnshare', 1, 0, 1, 0, 1, 'FPRODUCTUNSHARE', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_HappenCost_project', 'MC_HappenCost'),
('MPR_HappenCost_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_subjectUnshare', 'subjectUnshare', 'subjectUnshare', 1, 0, 1, 0, 1, 'FSUBJECTUNSHARE', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HappenCost'),
('MPR_HappenCost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HappenCost_creator', 'MC_HappenCost'),
('MPR_HappenCost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HappenCost_company', 'MC_HappenCost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntendingCostLineSelect', 'IntendingCostLineSelect', 'IntendingCostLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TINTENDINGCOSTLINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntendingCostLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_alreadyCost', 'alreadyCost', 'alreadyCost', 1, 0, 1, 0, 1, 'FALREADYCOST', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_IntendingCostLineSelect_costSubject', 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_intendingCostProductLine', 'intendingCostProductLine', 'intendingCostProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IntendingCostLineSelect_intendingCostProductLine', 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_IntendingCostLineSelect_parent', 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_IntendingCostLineSelect_product', 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_shouldCost', 'shouldCost', 'shouldCost', 1, 0, 1, 0, 1, 'FSHOULDCOST', 0, 0, NULL, 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntendingCostLineSelect_creator', 'MC_IntendingCostLineSelect'),
('MPR_IntendingCostLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntendingCostLineSelect_company', 'MC_IntendingCostLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntendingCostLine', 'IntendingCostLine', 'IntendingCostLine', 'org.evlaren.costmanagement.dynamicscost', 'TINTENDINGCOSTLINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntendingCostLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_alreadyCost', 'alreadyCost', 'alreadyCost', 1, 0, 1, 0, 1, 'FALREADYCOST', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_IntendingCostLine_costSubject', 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_intendingCostProductLine', 'intendingCostProductLine', 'intendingCostProductLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IntendingCostLine_intendingCostProductLine', 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_IntendingCostLine_parent', 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_IntendingCostLine_product', 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_shouldCost', 'shouldCost', 'shouldCost', 1, 0, 1, 0, 1, 'FSHOULDCOST', 0, 0, NULL, 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntendingCostLine_creator', 'MC_IntendingCostLine'),
('MPR_IntendingCostLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntendingCostLine_company', 'MC_IntendingCostLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntendingCostProductLineSelect', 'IntendingCostProductLineSelect', 'IntendingCostProductLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TINTENDINGCOSTPRODUCTLINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntendingCostProductLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_IntendingCostProductLineSelect_parent', 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_IntendingCostProductLineSelect_product', 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_IntendingCostProductLineSelect_subject', 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntendingCostProductLineSelect_creator', 'MC_IntendingCostProductLineSelect'),
('MPR_IntendingCostProductLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntendingCostProductLineSelect_company', 'MC_IntendingCostProductLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntendingCostProductLine', 'IntendingCostProductLine', 'IntendingCostProductLine', 'org.evlaren.costmanagement.dynamicscost', 'TINTENDINGCOSTPRODUCTLINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntendingCostProductLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_IntendingCostProductLine_parent', 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_IntendingCostProductLine_product', 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_IntendingCostProductLine_subject', 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntendingCostProductLine_creator', 'MC_IntendingCostProductLine'),
('MPR_IntendingCostProductLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntendingCostProductLine_company', 'MC_IntendingCostProductLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntendingCostSelect', 'IntendingCostSelect', 'IntendingCostSelect', 'org.evlaren.costmanagement.dynamicscost', 'TINTENDINGCOSTSELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntendingCostSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IntendingCostSelect_attachments', 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_IntendingCostSelect_department', 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_intendingCostLine', 'intendingCostLine', 'intendingCostLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IntendingCostSelect_intendingCostLine', 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_IntendingCostSelect_principal', 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_IntendingCostSelect_project', 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntendingCostSelect_creator', 'MC_IntendingCostSelect'),
('MPR_IntendingCostSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntendingCostSelect_company', 'MC_IntendingCostSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IntendingCost', 'IntendingCost', 'IntendingCost', 'org.evlaren.costmanagement.dynamicscost', 'TINTENDINGCOST', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IntendingCost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IntendingCost_attachments', 'MC_IntendingCost'),
('MPR_IntendingCost_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_IntendingCost_department', 'MC_IntendingCost'),
('MPR_IntendingCost_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_intendingCostLine', 'intendingCostLine', 'intendingCostLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IntendingCost_intendingCostLine', 'MC_IntendingCost'),
('MPR_IntendingCost_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_IntendingCost_principal', 'MC_IntendingCost'),
('MPR_IntendingCost_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_IntendingCost_project', 'MC_IntendingCost'),
('MPR_IntendingCost_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_IntendingCost'),
('MPR_IntendingCost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IntendingCost_creator', 'MC_IntendingCost'),
('MPR_IntendingCost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IntendingCost_company', 'MC_IntendingCost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentProductShareLineSelect', 'NonContractPaymentProductShareLineSelect', 'NonContractPaymentProductShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPAYMENTPRODUCTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentProductShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractPaymentProductShareLineSelect_parent', 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractPaymentProductShareLineSelect_product', 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_NonContractPaymentProductShareLineSelect_subject', 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentProductShareLineSelect_creator', 'MC_NonContractPaymentProductShareLineSelect'),
('MPR_NonContractPaymentProductShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentProductShareLineSelect_company', 'MC_NonContractPaymentProductShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentProductShareLine', 'NonContractPaymentProductShareLine', 'NonContractPaymentProductShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPAYMENTPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractPaymentProductShareLine_parent', 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractPaymentProductShareLine_product', 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_NonContractPaymentProductShareLine_subject', 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentProductShareLine_creator', 'MC_NonContractPaymentProductShareLine'),
('MPR_NonContractPaymentProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentProductShareLine_company', 'MC_NonContractPaymentProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentShareLineSelect', 'NonContractPaymentShareLineSelect', 'NonContractPaymentShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPAYMENTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_NonContractPaymentShareLineSelect_costSubject', 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_nonContractPaymentProductShareLine', 'nonContractPaymentProductShareLine', 'nonContractPaymentProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPaymentShareLineSelect_nonContractPaymentProductShareLine', 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractPaymentShareLineSelect_parent', 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractPaymentShareLineSelect_product', 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentShareLineSelect_creator', 'MC_NonContractPaymentShareLineSelect'),
('MPR_NonContractPaymentShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentShareLineSelect_company', 'MC_NonContractPaymentShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentShareLine', 'NonContractPaymentShareLine', 'NonContractPaymentShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPAYMENTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_NonContractPaymentShareLine_costSubject', 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_nonContractPaymentProductShareLine', 'nonContractPaymentProductShareLine', 'nonContractPaymentProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPaymentShareLine_nonContractPaymentProductShareLine', 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractPaymentShareLine_parent', 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractPaymentShareLine_product', 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentShareLine_creator', 'MC_NonContractPaymentShareLine'),
('MPR_NonContractPaymentShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentShareLine_company', 'MC_NonContractPaymentShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentShareSelect', 'NonContractPaymentShareSelect', 'NonContractPaymentShareSelect', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPAYMENTSHARESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentShareSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPaymentShareSelect_attachments', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_NonContractPaymentShareSelect_department', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_nonContractPaymentShareLine', 'nonContractPaymentShareLine', 'nonContractPaymentShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPaymentShareSelect_nonContractPaymentShareLine', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_NonContractPaymentShareSelect_principal', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_NonContractPaymentShareSelect_project', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_unContractPayment', 'unContractPayment', 'unContractPayment', 1, 0, 1, 0, 1, 'FUNCONTRACTPAYMENT', 0, 0, 'MR_NonContractPaymentShareSelect_unContractPayment', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentShareSelect_creator', 'MC_NonContractPaymentShareSelect'),
('MPR_NonContractPaymentShareSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentShareSelect_company', 'MC_NonContractPaymentShareSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractPaymentShare', 'NonContractPaymentShare', 'NonContractPaymentShare', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPAYMENTSHARE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractPaymentShare_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPaymentShare_attachments', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_NonContractPaymentShare_department', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_nonContractPaymentShareLine', 'nonContractPaymentShareLine', 'nonContractPaymentShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractPaymentShare_nonContractPaymentShareLine', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_NonContractPaymentShare_principal', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_NonContractPaymentShare_project', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_unContractPayment', 'unContractPayment', 'unContractPayment', 1, 0, 1, 0, 1, 'FUNCONTRACTPAYMENT', 0, 0, 'MR_NonContractPaymentShare_unContractPayment', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractPaymentShare_creator', 'MC_NonContractPaymentShare'),
('MPR_NonContractPaymentShare_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractPaymentShare_company', 'MC_NonContractPaymentShare');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractProductShareLineSelect', 'NonContractProductShareLineSelect', 'NonContractProductShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPRODUCTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractProductShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractProductShareLineSelect_parent', 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractProductShareLineSelect_product', 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_NonContractProductShareLineSelect_subject', 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractProductShareLineSelect_creator', 'MC_NonContractProductShareLineSelect'),
('MPR_NonContractProductShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractProductShareLineSelect_company', 'MC_NonContractProductShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractProductShareLine', 'NonContractProductShareLine', 'NonContractProductShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTPRODUCTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractProductShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractProductShareLine_parent', 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractProductShareLine_product', 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_NonContractProductShareLine_subject', 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractProductShareLine_creator', 'MC_NonContractProductShareLine'),
('MPR_NonContractProductShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractProductShareLine_company', 'MC_NonContractProductShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractShareLineSelect', 'NonContractShareLineSelect', 'NonContractShareLineSelect', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTSHARELINESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractShareLineSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_NonContractShareLineSelect_costSubject', 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_nonContractProductShareLine', 'nonContractProductShareLine', 'nonContractProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractShareLineSelect_nonContractProductShareLine', 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractShareLineSelect_parent', 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractShareLineSelect_product', 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractShareLineSelect_creator', 'MC_NonContractShareLineSelect'),
('MPR_NonContractShareLineSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractShareLineSelect_company', 'MC_NonContractShareLineSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractShareLine', 'NonContractShareLine', 'NonContractShareLine', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTSHARELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractShareLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_NonContractShareLine_costSubject', 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_nonContractProductShareLine', 'nonContractProductShareLine', 'nonContractProductShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractShareLine_nonContractProductShareLine', 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NonContractShareLine_parent', 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_NonContractShareLine_product', 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractShareLine_creator', 'MC_NonContractShareLine'),
('MPR_NonContractShareLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractShareLine_company', 'MC_NonContractShareLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractShareSelect', 'NonContractShareSelect', 'NonContractShareSelect', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTSHARESELECT', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractShareSelect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractShareSelect_attachments', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_NonContractShareSelect_department', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_nonContractCost', 'nonContractCost', 'nonContractCost', 1, 0, 1, 0, 1, 'FNONCONTRACTCOST', 0, 0, 'MR_NonContractShareSelect_nonContractCost', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_nonContractShareLine', 'nonContractShareLine', 'nonContractShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractShareSelect_nonContractShareLine', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_NonContractShareSelect_principal', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_NonContractShareSelect_project', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractShareSelect_creator', 'MC_NonContractShareSelect'),
('MPR_NonContractShareSelect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractShareSelect_company', 'MC_NonContractShareSelect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NonContractShare', 'NonContractShare', 'NonContractShare', 'org.evlaren.costmanagement.dynamicscost', 'TNONCONTRACTSHARE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NonContractShare_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractShare_attachments', 'MC_NonContractShare'),
('MPR_NonContractShare_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_NonContractShare_department', 'MC_NonContractShare'),
('MPR_NonContractShare_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_nonContractCost', 'nonContractCost', 'nonContractCost', 1, 0, 1, 0, 1, 'FNONCONTRACTCOST', 0, 0, 'MR_NonContractShare_nonContractCost', 'MC_NonContractShare'),
('MPR_NonContractShare_nonContractShareLine', 'nonContractShareLine', 'nonContractShareLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NonContractShare_nonContractShareLine', 'MC_NonContractShare'),
('MPR_NonContractShare_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, 'MR_NonContractShare_principal', 'MC_NonContractShare'),
('MPR_NonContractShare_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_NonContractShare_project', 'MC_NonContractShare'),
('MPR_NonContractShare_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_shareDate', 'shareDate', 'shareDate', 1, 0, 1, 0, 1, 'FSHAREDATE', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_NonContractShare'),
('MPR_NonContractShare_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NonContractShare_creator', 'MC_NonContractShare'),
('MPR_NonContractShare_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NonContractShare_company', 'MC_NonContractShare');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAllCost', 'ProjectAllCost', 'ProjectAllCost', 'org.evlaren.costmanagement.dynamicscost', 'TPROJECTALLCOST', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAllCost_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAllCost_creator', 'MC_ProjectAllCost'),
('MPR_ProjectAllCost_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAllCost_company', 'MC_ProjectAllCost');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ShareDataLineInfo', 'ShareDataLineInfo', 'ShareDataLineInfo', 'org.evlaren.costmanagement.dynamicscost', 'TSHAREDATALINEINFO', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ShareDataLineInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ShareDataLineInfo_parent', 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ShareDataLineInfo_product', 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ShareDataLineInfo_creator', 'MC_ShareDataLineInfo'),
('MPR_ShareDataLineInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ShareDataLineInfo_company', 'MC_ShareDataLineInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ShareDataLine', 'ShareDataLine', 'ShareDataLine', 'org.evlaren.costmanagement.dynamicscost', 'TSHAREDATALINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ShareDataLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_ShareDataLine_costSubject', 'MC_ShareDataLine'),
('MPR_ShareDataLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ShareDataLine'),
('MPR_ShareDataLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ShareDataLine_parent', 'MC_ShareDataLine'),
('MPR_ShareDataLine_shareDataLineInfo', 'shareDataLineInfo', 'shareDataLineInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ShareDataLine_shareDataLineInfo', 'MC_ShareDataLine'),
('MPR_ShareDataLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ShareDataLine_creator', 'MC_ShareDataLine'),
('MPR_ShareDataLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ShareDataLine_company', 'MC_ShareDataLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ShareData', 'ShareData', 'ShareData', 'org.evlaren.costmanagement.dynamicscost', 'TSHAREDATA', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ShareData_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ShareData_attachments', 'MC_ShareData'),
('MPR_ShareData_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_happen', 'happen', 'happen', 1, 0, 1, 0, 1, 'FHAPPEN', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_ShareData_product', 'MC_ShareData'),
('MPR_ShareData_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ShareData_project', 'MC_ShareData'),
('MPR_ShareData_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_shareDataLine', 'shareDataLine', 'shareDataLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ShareData_shareDataLine', 'MC_ShareData'),
('MPR_ShareData_shareObject', 'shareObject', 'shareObject', 1, 0, 1, 0, 1, 'FSHAREOBJECT', 0, 0, 'MR_ShareData_shareObject', 'MC_ShareData'),
('MPR_ShareData_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ShareData_subject', 'MC_ShareData'),
('MPR_ShareData_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 0, 1, 0, 1, 'FUNPAYMENTAMOUNT', 0, 0, NULL, 'MC_ShareData'),
('MPR_ShareData_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ShareData_creator', 'MC_ShareData'),
('MPR_ShareData_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ShareData_company', 'MC_ShareData');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ThisFinalCostChangeLine', 'ThisFinalCostChangeLine', 'ThisFinalCostChangeLine', 'org.evlaren.costmanagement.dynamicscost', 'TTHISFINALCOSTCHANGELINE', 'MK_org_evlaren_costmanagement_dynamicscost', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ThisFinalCostChangeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_finalCost', 'finalCost', 'finalCost', 1, 0, 1, 0, 1, 'FFINALCOST', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ThisFinalCostChangeLine_gestor', 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ThisFinalCostChangeLine_parent', 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_thisFinalUpDiff', 'thisFinalUpDiff', 'thisFinalUpDiff', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFF', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_thisFinalUpDiffRate', 'thisFinalUpDiffRate', 'thisFinalUpDiffRate', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFFRATE', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_thisFinalUpDiffRemark', 'thisFinalUpDiffRemark', 'thisFinalUpDiffRemark', 1, 0, 1, 0, 1, 'FTHISFINALUPDIFFREMARK', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ThisFinalCostChangeLine_creator', 'MC_ThisFinalCostChangeLine'),
('MPR_ThisFinalCostChangeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ThisFinalCostChangeLine_company', 'MC_ThisFinalCostChangeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutSupplyTransferAssignLine', 'OutSupplyTransferAssignLine', 'OutSupplyTransferAssignLine', 'org.evlaren.costmanagement.supplymanagement', 'TOUTSUPPLYTRANSFERASSIGNLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutSupplyTransferAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutSupplyTransferAssignLine_parent', 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_OutSupplyTransferAssignLine_product', 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_OutSupplyTransferAssignLine_productStruct', 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutSupplyTransferAssignLine_creator', 'MC_OutSupplyTransferAssignLine'),
('MPR_OutSupplyTransferAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutSupplyTransferAssignLine_company', 'MC_OutSupplyTransferAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutSupplyTransferSubjectLine', 'OutSupplyTransferSubjectLine', 'OutSupplyTransferSubjectLine', 'org.evlaren.costmanagement.supplymanagement', 'TOUTSUPPLYTRANSFERSUBJECTLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutSupplyTransferSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_alterationOccupyAmout', 'alterationOccupyAmout', 'alterationOccupyAmout', 1, 0, 1, 0, 1, 'FALTERATIONOCCUPYAMOUT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_assignMoneysum', 'assignMoneysum', 'assignMoneysum', 1, 0, 1, 0, 1, 'FASSIGNMONEYSUM', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_OutSupplyTransferSubjectLine_companySubject', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_OutSupplyTransferSubjectLine_costproject', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNTNOTAX', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_estimateAlterRest', 'estimateAlterRest', 'estimateAlterRest', 1, 0, 1, 0, 1, 'FESTIMATEALTERREST', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_OutSupplyTransferSubjectLine_measureUnit', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_outSupplyTransferAssignLine', 'outSupplyTransferAssignLine', 'outSupplyTransferAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutSupplyTransferSubjectLine_outSupplyTransferAssignLine', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutSupplyTransferSubjectLine_parent', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_OutSupplyTransferSubjectLine_projectSubject', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_OutSupplyTransferSubjectLine_taxs', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutSupplyTransferSubjectLine_creator', 'MC_OutSupplyTransferSubjectLine'),
('MPR_OutSupplyTransferSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutSupplyTransferSubjectLine_company', 'MC_OutSupplyTransferSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyApplicationLine', 'SupplyApplicationLine', 'SupplyApplicationLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYAPPLICATIONLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyApplicationLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_applicationNum', 'applicationNum', 'applicationNum', 1, 0, 1, 0, 1, 'FAPPLICATIONNUM', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, 'MR_SupplyApplicationLine_code', 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_measureUnits', 'measureUnits', 'measureUnits', 1, 0, 1, 0, 1, 'FMEASUREUNITS', 0, 0, 'MR_SupplyApplicationLine_measureUnits', 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyApplicationLine_parent', 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_reachDate', 'reachDate', 'reachDate', 1, 0, 1, 0, 1, 'FREACHDATE', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_supplytype', 'supplytype', 'supplytype', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyApplicationLine_supplytype', 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyApplicationLine_creator', 'MC_SupplyApplicationLine'),
('MPR_SupplyApplicationLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyApplicationLine_company', 'MC_SupplyApplicationLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyApplication', 'SupplyApplication', 'SupplyApplication', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYAPPLICATION', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyApplication_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_applicant', 'applicant', 'applicant', 1, 0, 1, 0, 1, 'FAPPLICANT', 0, 0, 'MR_SupplyApplication_applicant', 'MC_SupplyApplication'),
('MPR_SupplyApplication_applicationDate', 'applicationDate', 'applicationDate', 1, 0, 1, 0, 1, 'FAPPLICATIONDATE', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_applicationDivision', 'applicationDivision', 'applicationDivision', 1, 0, 1, 0, 1, 'FAPPLICATIONDIVISION', 0, 0, 'MR_SupplyApplication_applicationDivision', 'MC_SupplyApplication'),
('MPR_SupplyApplication_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyApplication_attachments', 'MC_SupplyApplication'),
('MPR_SupplyApplication_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplyApplication_contract', 'MC_SupplyApplication'),
('MPR_SupplyApplication_contractPart', 'contractPart', 'contractPart', 1, 0, 1, 0, 1, 'FCONTRACTPART', 0, 0, 'MR_SupplyApplication_contractPart', 'MC_SupplyApplication'),
('MPR_SupplyApplication_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyApplication_gestor', 'MC_SupplyApplication'),
('MPR_SupplyApplication_gestorDate', 'gestorDate', 'gestorDate', 1, 0, 1, 0, 1, 'FGESTORDATE', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_partUsed', 'partUsed', 'partUsed', 1, 0, 1, 0, 1, 'FPARTUSED', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyApplication_project', 'MC_SupplyApplication'),
('MPR_SupplyApplication_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_supplyApplicationLine', 'supplyApplicationLine', 'supplyApplicationLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyApplication_supplyApplicationLine', 'MC_SupplyApplication'),
('MPR_SupplyApplication_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyApplication'),
('MPR_SupplyApplication_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyApplication_creator', 'MC_SupplyApplication'),
('MPR_SupplyApplication_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyApplication_company', 'MC_SupplyApplication');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyDepositBillAssignLine', 'SupplyDepositBillAssignLine', 'SupplyDepositBillAssignLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYDEPOSITBILLASSIGNLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyDepositBillAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyDepositBillAssignLine_parent', 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_SupplyDepositBillAssignLine_product', 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_SupplyDepositBillAssignLine_productStruct', 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyDepositBillAssignLine_creator', 'MC_SupplyDepositBillAssignLine'),
('MPR_SupplyDepositBillAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyDepositBillAssignLine_company', 'MC_SupplyDepositBillAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyDepositBillLine', 'SupplyDepositBillLine', 'SupplyDepositBillLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYDEPOSITBILLLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyDepositBillLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_billAmount', 'billAmount', 'billAmount', 1, 0, 1, 0, 1, 'FBILLAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_billPrice', 'billPrice', 'billPrice', 1, 0, 1, 0, 1, 'FBILLPRICE', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_billSum', 'billSum', 'billSum', 1, 0, 1, 0, 1, 'FBILLSUM', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_checkAmount', 'checkAmount', 'checkAmount', 1, 0, 1, 0, 1, 'FCHECKAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_checkNum', 'checkNum', 'checkNum', 1, 0, 1, 0, 1, 'FCHECKNUM', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_differentNumber', 'differentNumber', 'differentNumber', 1, 0, 1, 0, 1, 'FDIFFERENTNUMBER', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_expectArrivalDate', 'expectArrivalDate', 'expectArrivalDate', 1, 0, 1, 0, 1, 'FEXPECTARRIVALDATE', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_measureUnits', 'measureUnits', 'measureUnits', 1, 0, 1, 0, 1, 'FMEASUREUNITS', 0, 0, 'MR_SupplyDepositBillLine_measureUnits', 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyDepositBillLine_parent', 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_supply', 'supply', 'supply', 1, 0, 1, 0, 1, 'FSUPPLY', 0, 0, 'MR_SupplyDepositBillLine_supply', 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyDepositBillLine_supplyType', 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_unsubscribeNum', 'unsubscribeNum', 'unsubscribeNum', 1, 0, 1, 0, 1, 'FUNSUBSCRIBENUM', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyDepositBillLine_creator', 'MC_SupplyDepositBillLine'),
('MPR_SupplyDepositBillLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyDepositBillLine_company', 'MC_SupplyDepositBillLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyDepositBillSubjectLine', 'SupplyDepositBillSubjectLine', 'SupplyDepositBillSubjectLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYDEPOSITBILLSUBJECTLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyDepositBillSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_alterationOccupyAmout', 'alterationOccupyAmout', 'alterationOccupyAmout', 1, 0, 1, 0, 1, 'FALTERATIONOCCUPYAMOUT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_SupplyDepositBillSubjectLine_companySubject', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_SupplyDepositBillSubjectLine_costproject', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNTNOTAX', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_estimateAlterRest', 'estimateAlterRest', 'estimateAlterRest', 1, 0, 1, 0, 1, 'FESTIMATEALTERREST', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyDepositBillSubjectLine_measureUnit', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyDepositBillSubjectLine_parent', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_SupplyDepositBillSubjectLine_projectSubject', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_supplyDepositBillAssignLine', 'supplyDepositBillAssignLine', 'supplyDepositBillAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyDepositBillSubjectLine_supplyDepositBillAssignLine', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_SupplyDepositBillSubjectLine_taxs', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyDepositBillSubjectLine_creator', 'MC_SupplyDepositBillSubjectLine'),
('MPR_SupplyDepositBillSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyDepositBillSubjectLine_company', 'MC_SupplyDepositBillSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyDepositBill', 'SupplyDepositBill', 'SupplyDepositBill', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYDEPOSITBILL', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyDepositBill_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_applyDepart', 'applyDepart', 'applyDepart', 1, 0, 1, 0, 1, 'FAPPLYDEPART', 0, 0, 'MR_SupplyDepositBill_applyDepart', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SupplyDepositBill_applyMan', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyDepositBill_attachments', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_construction', 'construction', 'construction', 1, 0, 1, 0, 1, 'FCONSTRUCTION', 0, 0, 'MR_SupplyDepositBill_construction', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_constructionName', 'constructionName', 'constructionName', 1, 0, 1, 0, 1, 'FCONSTRUCTIONNAME', 0, 0, 'MR_SupplyDepositBill_constructionName', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_contractPartA', 'contractPartA', 'contractPartA', 1, 0, 1, 0, 1, 'FCONTRACTPARTA', 0, 0, 'MR_SupplyDepositBill_contractPartA', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_depositDate', 'depositDate', 'depositDate', 1, 0, 1, 0, 1, 'FDEPOSITDATE', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_employPosition', 'employPosition', 'employPosition', 1, 0, 1, 0, 1, 'FEMPLOYPOSITION', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyDepositBill_gestor', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyDepositBill_project', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyAdjustment', 'supplyAdjustment', 'supplyAdjustment', 1, 0, 1, 0, 1, 'FSUPPLYADJUSTMENT', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyBillStatus', 'supplyBillStatus', 'supplyBillStatus', 1, 0, 1, 0, 1, 'FSUPPLYBILLSTATUS', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyContract', 'supplyContract', 'supplyContract', 1, 0, 1, 0, 1, 'FSUPPLYCONTRACT', 0, 0, 'MR_SupplyDepositBill_supplyContract', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyDepositBillLine', 'supplyDepositBillLine', 'supplyDepositBillLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyDepositBill_supplyDepositBillLine', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyDepositBillSubjectLine', 'supplyDepositBillSubjectLine', 'supplyDepositBillSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyDepositBill_supplyDepositBillSubjectLine', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_supplyVoucherID', 'supplyVoucherID', 'supplyVoucherID', 1, 0, 1, 0, 1, 'FSUPPLYVOUCHERID', 0, 0, 'MR_SupplyDepositBill_supplyVoucherID', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_totalAmount', 'totalAmount', 'totalAmount', 1, 0, 1, 0, 1, 'FTOTALAMOUNT', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_unContract', 'unContract', 'unContract', 1, 0, 1, 0, 1, 'FUNCONTRACT', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyDepositBill_creator', 'MC_SupplyDepositBill'),
('MPR_SupplyDepositBill_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyDepositBill_company', 'MC_SupplyDepositBill');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyMaterialsCheckAssignLine', 'SupplyMaterialsCheckAssignLine', 'SupplyMaterialsCheckAssignLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYMATERIALSCHECKASSIGNLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyMaterialsCheckAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyMaterialsCheckAssignLine_parent', 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_SupplyMaterialsCheckAssignLine_product', 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_SupplyMaterialsCheckAssignLine_productStruct', 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyMaterialsCheckAssignLine_creator', 'MC_SupplyMaterialsCheckAssignLine'),
('MPR_SupplyMaterialsCheckAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyMaterialsCheckAssignLine_company', 'MC_SupplyMaterialsCheckAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyMaterialsCheckLine', 'SupplyMaterialsCheckLine', 'SupplyMaterialsCheckLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYMATERIALSCHECKLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyMaterialsCheckLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_billPrice', 'billPrice', 'billPrice', 1, 0, 1, 0, 1, 'FBILLPRICE', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_checkNumber', 'checkNumber', 'checkNumber', 1, 0, 1, 0, 1, 'FCHECKNUMBER', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_differentNumber', 'differentNumber', 'differentNumber', 1, 0, 1, 0, 1, 'FDIFFERENTNUMBER', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_model', 'model', 'model', 1, 0, 1, 0, 1, 'FMODEL', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_oddNumber', 'oddNumber', 'oddNumber', 1, 0, 1, 0, 1, 'FODDNUMBER', 0, 0, 'MR_SupplyMaterialsCheckLine_oddNumber', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_orderNumber', 'orderNumber', 'orderNumber', 1, 0, 1, 0, 1, 'FORDERNUMBER', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyMaterialsCheckLine_parent', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_SupplyMaterialsCheckLine_supplier', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_supplyInfo', 'supplyInfo', 'supplyInfo', 1, 0, 1, 0, 1, 'FSUPPLYINFO', 0, 0, 'MR_SupplyMaterialsCheckLine_supplyInfo', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_totalCheckNumber', 'totalCheckNumber', 'totalCheckNumber', 1, 0, 1, 0, 1, 'FTOTALCHECKNUMBER', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_SupplyMaterialsCheckLine_type', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_SupplyMaterialsCheckLine_unit', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_unsubscribeNum', 'unsubscribeNum', 'unsubscribeNum', 1, 0, 1, 0, 1, 'FUNSUBSCRIBENUM', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyMaterialsCheckLine_creator', 'MC_SupplyMaterialsCheckLine'),
('MPR_SupplyMaterialsCheckLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyMaterialsCheckLine_company', 'MC_SupplyMaterialsCheckLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyMaterialsCheckSubjectLine', 'SupplyMaterialsCheckSubjectLine', 'SupplyMaterialsCheckSubjectLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYMATERIALSCHECKSUBJECTLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyMaterialsCheckSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_alterationOccupyAmout', 'alterationOccupyAmout', 'alterationOccupyAmout', 1, 0, 1, 0, 1, 'FALTERATIONOCCUPYAMOUT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_companySubject', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_costproject', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNTNOTAX', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_estimateAlterRest', 'estimateAlterRest', 'estimateAlterRest', 1, 0, 1, 0, 1, 'FESTIMATEALTERREST', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_measureUnit', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_parent', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_projectSubject', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_supplyMaterialsCheckAssignLine', 'supplyMaterialsCheckAssignLine', 'supplyMaterialsCheckAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_supplyMaterialsCheckAssignLine', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_taxs', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_creator', 'MC_SupplyMaterialsCheckSubjectLine'),
('MPR_SupplyMaterialsCheckSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyMaterialsCheckSubjectLine_company', 'MC_SupplyMaterialsCheckSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyMaterialsCheck', 'SupplyMaterialsCheck', 'SupplyMaterialsCheck', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYMATERIALSCHECK', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyMaterialsCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyMaterialsCheck_attachments', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_constructionContract', 'constructionContract', 'constructionContract', 1, 0, 1, 0, 1, 'FCONSTRUCTIONCONTRACT', 0, 0, 'MR_SupplyMaterialsCheck_constructionContract', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTIONUNIT', 0, 0, 'MR_SupplyMaterialsCheck_constructionUnit', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_contractPartA', 'contractPartA', 'contractPartA', 1, 0, 1, 0, 1, 'FCONTRACTPARTA', 0, 0, 'MR_SupplyMaterialsCheck_contractPartA', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_demandName', 'demandName', 'demandName', 1, 0, 1, 0, 1, 'FDEMANDNAME', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_SupplyMaterialsCheck_dept', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyMaterialsCheck_gestor', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_materialTransferList', 'materialTransferList', 'materialTransferList', 1, 0, 1, 0, 1, 'FMATERIALTRANSFERLIST', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_oddNumber', 'oddNumber', 'oddNumber', 1, 0, 1, 0, 1, 'FODDNUMBER', 0, 0, 'MR_SupplyMaterialsCheck_oddNumber', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyMaterialsCheck_project', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_supplyMaterialsCheckLine', 'supplyMaterialsCheckLine', 'supplyMaterialsCheckLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyMaterialsCheck_supplyMaterialsCheckLine', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_supplyMaterialsCheckSubjectLine', 'supplyMaterialsCheckSubjectLine', 'supplyMaterialsCheckSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyMaterialsCheck_supplyMaterialsCheckSubjectLine', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_totalAmount', 'totalAmount', 'totalAmount', 1, 0, 1, 0, 1, 'FTOTALAMOUNT', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyMaterialsCheck_creator', 'MC_SupplyMaterialsCheck'),
('MPR_SupplyMaterialsCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyMaterialsCheck_company', 'MC_SupplyMaterialsCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyRecognitionLine', 'SupplyRecognitionLine', 'SupplyRecognitionLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYRECOGNITIONLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyRecognitionLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_brand', 'brand', 'brand', 1, 0, 1, 0, 1, 'FBRAND', 0, 0, 'MR_SupplyRecognitionLine_brand', 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, 'MR_SupplyRecognitionLine_code', 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_joinDateRemark', 'joinDateRemark', 'joinDateRemark', 1, 0, 1, 0, 1, 'FJOINDATEREMARK', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_measureUnits', 'measureUnits', 'measureUnits', 1, 0, 1, 0, 1, 'FMEASUREUNITS', 0, 0, 'MR_SupplyRecognitionLine_measureUnits', 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyRecognitionLine_parent', 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_remarkA', 'remarkA', 'remarkA', 1, 0, 1, 0, 1, 'FREMARKA', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_supplytype', 'supplytype', 'supplytype', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyRecognitionLine_supplytype', 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_totalPriceA', 'totalPriceA', 'totalPriceA', 1, 0, 1, 0, 1, 'FTOTALPRICEA', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_totalPriceB', 'totalPriceB', 'totalPriceB', 1, 0, 1, 0, 1, 'FTOTALPRICEB', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_unitPriceA', 'unitPriceA', 'unitPriceA', 1, 0, 1, 0, 1, 'FUNITPRICEA', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_unitPriceB', 'unitPriceB', 'unitPriceB', 1, 0, 1, 0, 1, 'FUNITPRICEB', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyRecognitionLine_creator', 'MC_SupplyRecognitionLine'),
('MPR_SupplyRecognitionLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyRecognitionLine_company', 'MC_SupplyRecognitionLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyRecognition', 'SupplyRecognition', 'SupplyRecognition', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYRECOGNITION', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyRecognition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_applicant', 'applicant', 'applicant', 1, 0, 1, 0, 1, 'FAPPLICANT', 0, 0, 'MR_SupplyRecognition_applicant', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_applicationDate', 'applicationDate', 'applicationDate', 1, 0, 1, 0, 1, 'FAPPLICATIONDATE', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_applicationDivision', 'applicationDivision', 'applicationDivision', 1, 0, 1, 0, 1, 'FAPPLICATIONDIVISION', 0, 0, 'MR_SupplyRecognition_applicationDivision', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyRecognition_attachments', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplyRecognition_contract', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_contractPart', 'contractPart', 'contractPart', 1, 0, 1, 0, 1, 'FCONTRACTPART', 0, 0, 'MR_SupplyRecognition_contractPart', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyRecognition_gestor', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_partUsed', 'partUsed', 'partUsed', 1, 0, 1, 0, 1, 'FPARTUSED', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyRecognition_project', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_supplyRecognitionLine', 'supplyRecognitionLine', 'supplyRecognitionLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyRecognition_supplyRecognitionLine', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyRecognition_creator', 'MC_SupplyRecognition'),
('MPR_SupplyRecognition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyRecognition_company', 'MC_SupplyRecognition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyTransferAllocateAssignLine', 'SupplyTransferAllocateAssignLine', 'SupplyTransferAllocateAssignLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYTRANSFERALLOCATEASSIGNLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyTransferAllocateAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyTransferAllocateAssignLine_parent', 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_SupplyTransferAllocateAssignLine_product', 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_SupplyTransferAllocateAssignLine_productStruct', 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyTransferAllocateAssignLine_creator', 'MC_SupplyTransferAllocateAssignLine'),
('MPR_SupplyTransferAllocateAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyTransferAllocateAssignLine_company', 'MC_SupplyTransferAllocateAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyTransferAllocateLine', 'SupplyTransferAllocateLine', 'SupplyTransferAllocateLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYTRANSFERALLOCATELINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyTransferAllocateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_billAmount', 'billAmount', 'billAmount', 1, 0, 1, 0, 1, 'FBILLAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_billPrice', 'billPrice', 'billPrice', 1, 0, 1, 0, 1, 'FBILLPRICE', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_billSum', 'billSum', 'billSum', 1, 0, 1, 0, 1, 'FBILLSUM', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_changeSum', 'changeSum', 'changeSum', 1, 0, 1, 0, 1, 'FCHANGESUM', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplyTransferAllocateLine_contract', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_depositBillVoucherID', 'depositBillVoucherID', 'depositBillVoucherID', 1, 0, 1, 0, 1, 'FDEPOSITBILLVOUCHERID', 0, 0, 'MR_SupplyTransferAllocateLine_depositBillVoucherID', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_measureUnits', 'measureUnits', 'measureUnits', 1, 0, 1, 0, 1, 'FMEASUREUNITS', 0, 0, 'MR_SupplyTransferAllocateLine_measureUnits', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_outSum', 'outSum', 'outSum', 1, 0, 1, 0, 1, 'FOUTSUM', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyTransferAllocateLine_parent', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_supply', 'supply', 'supply', 1, 0, 1, 0, 1, 'FSUPPLY', 0, 0, 'MR_SupplyTransferAllocateLine_supply', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_supplyCheck', 'supplyCheck', 'supplyCheck', 1, 0, 1, 0, 1, 'FSUPPLYCHECK', 0, 0, 'MR_SupplyTransferAllocateLine_supplyCheck', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_supplyCheckStr', 'supplyCheckStr', 'supplyCheckStr', 1, 0, 1, 0, 1, 'FSUPPLYCHECKSTR', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyTransferAllocateLine_supplyType', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_transferAmount', 'transferAmount', 'transferAmount', 1, 0, 1, 0, 1, 'FTRANSFERAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_transferSum', 'transferSum', 'transferSum', 1, 0, 1, 0, 1, 'FTRANSFERSUM', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyTransferAllocateLine_creator', 'MC_SupplyTransferAllocateLine'),
('MPR_SupplyTransferAllocateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyTransferAllocateLine_company', 'MC_SupplyTransferAllocateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyTransferAllocateSubjectLine', 'SupplyTransferAllocateSubjectLine', 'SupplyTransferAllocateSubjectLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYTRANSFERALLOCATESUBJECTLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyTransferAllocateSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_alterationOccupyAmout', 'alterationOccupyAmout', 'alterationOccupyAmout', 1, 0, 1, 0, 1, 'FALTERATIONOCCUPYAMOUT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_companySubject', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_costproject', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNTNOTAX', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_estimateAlterRest', 'estimateAlterRest', 'estimateAlterRest', 1, 0, 1, 0, 1, 'FESTIMATEALTERREST', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_measureUnit', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_parent', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_projectSubject', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_supplyTransferAllocateAssignLine', 'supplyTransferAllocateAssignLine', 'supplyTransferAllocateAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyTransferAllocateSubjectLine_supplyTransferAllocateAssignLine', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_taxs', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_creator', 'MC_SupplyTransferAllocateSubjectLine'),
('MPR_SupplyTransferAllocateSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyTransferAllocateSubjectLine_company', 'MC_SupplyTransferAllocateSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyTransferAllocate', 'SupplyTransferAllocate', 'SupplyTransferAllocate', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYTRANSFERALLOCATE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyTransferAllocate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyTransferAllocate_attachments', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_construction', 'construction', 'construction', 1, 0, 1, 0, 1, 'FCONSTRUCTION', 0, 0, 'MR_SupplyTransferAllocate_construction', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_constructionName', 'constructionName', 'constructionName', 1, 0, 1, 0, 1, 'FCONSTRUCTIONNAME', 0, 0, 'MR_SupplyTransferAllocate_constructionName', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_enterCompany', 'enterCompany', 'enterCompany', 1, 0, 1, 0, 1, 'FENTERCOMPANY', 0, 0, 'MR_SupplyTransferAllocate_enterCompany', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_enterConstructionName', 'enterConstructionName', 'enterConstructionName', 1, 0, 1, 0, 1, 'FENTERCONSTRUCTIONNAME', 0, 0, 'MR_SupplyTransferAllocate_enterConstructionName', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_enterContract', 'enterContract', 'enterContract', 1, 0, 1, 0, 1, 'FENTERCONTRACT', 0, 0, 'MR_SupplyTransferAllocate_enterContract', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_enterProject', 'enterProject', 'enterProject', 1, 0, 1, 0, 1, 'FENTERPROJECT', 0, 0, 'MR_SupplyTransferAllocate_enterProject', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyTransferAllocate_gestor', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_outSupplyTransferSubjectLine', 'outSupplyTransferSubjectLine', 'outSupplyTransferSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyTransferAllocate_outSupplyTransferSubjectLine', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_outTotalAmount', 'outTotalAmount', 'outTotalAmount', 1, 0, 1, 0, 1, 'FOUTTOTALAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyTransferAllocate_project', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_supplyTransferAllocateLine', 'supplyTransferAllocateLine', 'supplyTransferAllocateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyTransferAllocate_supplyTransferAllocateLine', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_supplyTransferAllocateSubjectLine', 'supplyTransferAllocateSubjectLine', 'supplyTransferAllocateSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyTransferAllocate_supplyTransferAllocateSubjectLine', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_supplyVoucherID', 'supplyVoucherID', 'supplyVoucherID', 1, 0, 1, 0, 1, 'FSUPPLYVOUCHERID', 0, 0, 'MR_SupplyTransferAllocate_supplyVoucherID', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_totalAmount', 'totalAmount', 'totalAmount', 1, 0, 1, 0, 1, 'FTOTALAMOUNT', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_transferDate', 'transferDate', 'transferDate', 1, 0, 1, 0, 1, 'FTRANSFERDATE', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyTransferAllocate_creator', 'MC_SupplyTransferAllocate'),
('MPR_SupplyTransferAllocate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyTransferAllocate_company', 'MC_SupplyTransferAllocate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyUnsubscribeAssignLine', 'SupplyUnsubscribeAssignLine', 'SupplyUnsubscribeAssignLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYUNSUBSCRIBEASSIGNLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyUnsubscribeAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyUnsubscribeAssignLine_parent', 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_SupplyUnsubscribeAssignLine_product', 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_SupplyUnsubscribeAssignLine_productStruct', 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyUnsubscribeAssignLine_creator', 'MC_SupplyUnsubscribeAssignLine'),
('MPR_SupplyUnsubscribeAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyUnsubscribeAssignLine_company', 'MC_SupplyUnsubscribeAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyUnsubscribeLine', 'SupplyUnsubscribeLine', 'SupplyUnsubscribeLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYUNSUBSCRIBELINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyUnsubscribeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_checkNumber', 'checkNumber', 'checkNumber', 1, 0, 1, 0, 1, 'FCHECKNUMBER', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, 'MR_SupplyUnsubscribeLine_code', 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_contractPrice', 'contractPrice', 'contractPrice', 1, 0, 1, 0, 1, 'FCONTRACTPRICE', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_materialCode', 'materialCode', 'materialCode', 1, 0, 1, 0, 1, 'FMATERIALCODE', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_materialName', 'materialName', 'materialName', 1, 0, 1, 0, 1, 'FMATERIALNAME', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_model', 'model', 'model', 1, 0, 1, 0, 1, 'FMODEL', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_orderMoney', 'orderMoney', 'orderMoney', 1, 0, 1, 0, 1, 'FORDERMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_orderNumber', 'orderNumber', 'orderNumber', 1, 0, 1, 0, 1, 'FORDERNUMBER', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_orderPrice', 'orderPrice', 'orderPrice', 1, 0, 1, 0, 1, 'FORDERPRICE', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyUnsubscribeLine_parent', 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_remarks', 'remarks', 'remarks', 1, 0, 1, 0, 1, 'FREMARKS', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyUnsubscribeLine_supplyType', 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_thisUnsubscribeNumber', 'thisUnsubscribeNumber', 'thisUnsubscribeNumber', 1, 0, 1, 0, 1, 'FTHISUNSUBSCRIBENUMBER', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_SupplyUnsubscribeLine_unit', 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_unsubscribeMoney', 'unsubscribeMoney', 'unsubscribeMoney', 1, 0, 1, 0, 1, 'FUNSUBSCRIBEMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_unsubscribeNumber', 'unsubscribeNumber', 'unsubscribeNumber', 1, 0, 1, 0, 1, 'FUNSUBSCRIBENUMBER', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyUnsubscribeLine_creator', 'MC_SupplyUnsubscribeLine'),
('MPR_SupplyUnsubscribeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyUnsubscribeLine_company', 'MC_SupplyUnsubscribeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyUnsubscribeSubjectLine', 'SupplyUnsubscribeSubjectLine', 'SupplyUnsubscribeSubjectLine', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYUNSUBSCRIBESUBJECTLINE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyUnsubscribeSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_alterationOccupyAmout', 'alterationOccupyAmout', 'alterationOccupyAmout', 1, 0, 1, 0, 1, 'FALTERATIONOCCUPYAMOUT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_companySubject', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_costproject', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_estimateAlterAmount', 'estimateAlterAmount', 'estimateAlterAmount', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 'estimateAlterAmountNoTax', 1, 0, 1, 0, 1, 'FESTIMATEALTERAMOUNTNOTAX', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_estimateAlterRemark', 'estimateAlterRemark', 'estimateAlterRemark', 1, 0, 1, 0, 1, 'FESTIMATEALTERREMARK', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_estimateAlterRest', 'estimateAlterRest', 'estimateAlterRest', 1, 0, 1, 0, 1, 'FESTIMATEALTERREST', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_measureUnit', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_parent', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_projectSubject', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_referOid', 'referOid', 'referOid', 1, 0, 1, 0, 1, 'FREFEROID', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_supplyUnsubscribeAssignLine', 'supplyUnsubscribeAssignLine', 'supplyUnsubscribeAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyUnsubscribeSubjectLine_supplyUnsubscribeAssignLine', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_taxs', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_totalAlterationAmount', 'totalAlterationAmount', 'totalAlterationAmount', 1, 0, 1, 0, 1, 'FTOTALALTERATIONAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_unAssianMoney', 'unAssianMoney', 'unAssianMoney', 1, 0, 1, 0, 1, 'FUNASSIANMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_creator', 'MC_SupplyUnsubscribeSubjectLine'),
('MPR_SupplyUnsubscribeSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyUnsubscribeSubjectLine_company', 'MC_SupplyUnsubscribeSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyUnsubscribe', 'SupplyUnsubscribe', 'SupplyUnsubscribe', 'org.evlaren.costmanagement.supplymanagement', 'TSUPPLYUNSUBSCRIBE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyUnsubscribe_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_applicant', 'applicant', 'applicant', 1, 0, 1, 0, 1, 'FAPPLICANT', 0, 0, 'MR_SupplyUnsubscribe_applicant', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_applicationDate', 'applicationDate', 'applicationDate', 1, 0, 1, 0, 1, 'FAPPLICATIONDATE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_applicationDepartment', 'applicationDepartment', 'applicationDepartment', 1, 0, 1, 0, 1, 'FAPPLICATIONDEPARTMENT', 0, 0, 'MR_SupplyUnsubscribe_applicationDepartment', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_applicationSite', 'applicationSite', 'applicationSite', 1, 0, 1, 0, 1, 'FAPPLICATIONSITE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyUnsubscribe_attachments', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_constructionContract', 'constructionContract', 'constructionContract', 1, 0, 1, 0, 1, 'FCONSTRUCTIONCONTRACT', 0, 0, 'MR_SupplyUnsubscribe_constructionContract', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_constructionName', 'constructionName', 'constructionName', 1, 0, 1, 0, 1, 'FCONSTRUCTIONNAME', 0, 0, 'MR_SupplyUnsubscribe_constructionName', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_expectedarrivaldate', 'expectedarrivaldate', 'expectedarrivaldate', 1, 0, 1, 0, 1, 'FEXPECTEDARRIVALDATE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyUnsubscribe_gestor', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_materialContract', 'materialContract', 'materialContract', 1, 0, 1, 0, 1, 'FMATERIALCONTRACT', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_materialContractTxt', 'materialContractTxt', 'materialContractTxt', 1, 0, 1, 0, 1, 'FMATERIALCONTRACTTXT', 0, 0, 'MR_SupplyUnsubscribe_materialContractTxt', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_materialSupplier', 'materialSupplier', 'materialSupplier', 1, 0, 1, 0, 1, 'FMATERIALSUPPLIER', 0, 0, 'MR_SupplyUnsubscribe_materialSupplier', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_materialTransferList', 'materialTransferList', 'materialTransferList', 1, 0, 1, 0, 1, 'FMATERIALTRANSFERLIST', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_noMaterialContract', 'noMaterialContract', 'noMaterialContract', 1, 0, 1, 0, 1, 'FNOMATERIALCONTRACT', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_orderNumber', 'orderNumber', 'orderNumber', 1, 0, 1, 0, 1, 'FORDERNUMBER', 0, 0, 'MR_SupplyUnsubscribe_orderNumber', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyUnsubscribe_project', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_purchaseDemandName', 'purchaseDemandName', 'purchaseDemandName', 1, 0, 1, 0, 1, 'FPURCHASEDEMANDNAME', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_purchaseOrderNumber', 'purchaseOrderNumber', 'purchaseOrderNumber', 1, 0, 1, 0, 1, 'FPURCHASEORDERNUMBER', 0, 0, 'MR_SupplyUnsubscribe_purchaseOrderNumber', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_supplyUnsubscribeLine', 'supplyUnsubscribeLine', 'supplyUnsubscribeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyUnsubscribe_supplyUnsubscribeLine', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_supplyUnsubscribeSubjectLine', 'supplyUnsubscribeSubjectLine', 'supplyUnsubscribeSubjectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyUnsubscribe_supplyUnsubscribeSubjectLine', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_totalAmount', 'totalAmount', 'totalAmount', 1, 0, 1, 0, 1, 'FTOTALAMOUNT', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_unsubscribeDate', 'unsubscribeDate', 'unsubscribeDate', 1, 0, 1, 0, 1, 'FUNSUBSCRIBEDATE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_unsubscribeReasons', 'unsubscribeReasons', 'unsubscribeReasons', 1, 0, 1, 0, 1, 'FUNSUBSCRIBEREASONS', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_unsubscribeType', 'unsubscribeType', 'unsubscribeType', 1, 0, 1, 0, 1, 'FUNSUBSCRIBETYPE', 0, 0, 'MR_SupplyUnsubscribe_unsubscribeType', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyUnsubscribe_creator', 'MC_SupplyUnsubscribe'),
('MPR_SupplyUnsubscribe_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyUnsubscribe_company', 'MC_SupplyUnsubscribe');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_UnsubscribeType', 'UnsubscribeType', 'UnsubscribeType', 'org.evlaren.costmanagement.supplymanagement', 'TUNSUBSCRIBETYPE', 'MK_org_evlaren_costmanagement_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_UnsubscribeType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_unsubscribeType', 'unsubscribeType', 'unsubscribeType', 1, 0, 1, 0, 1, 'FUNSUBSCRIBETYPE', 0, 0, NULL, 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_UnsubscribeType_creator', 'MC_UnsubscribeType'),
('MPR_UnsubscribeType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_UnsubscribeType_company', 'MC_UnsubscribeType');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_ProductStruct_voucherDate', 'MPR_ProjectDynamicProfitRegister_gestDate', 'MPR_ProjectDynamicProfitRegister_voucherDate', 'MPR_ProjectTargetProfitRegister_forecastDate', 'MPR_ProjectTargetProfitRegister_gestDate', 'MPR_ProjectTargetProfitRegister_voucherDate',
'MPR_ContractPlanAdjust_handlDate', 'MPR_ContractPlanAdjust_voucherDate', 'MPR_ContractPlanApproval_voucherDate', 'MPR_ContractPlanBookPayPlanLine_planDate', 'MPR_ContractPlanBook_expectedDate', 'MPR_ContractPlanBook_voucherDate',
'MPR_ContractPlan_handlDate', 'MPR_ContractPlan_voucherDate', 'MPR_TargetPayPlanLineAdjust_planDate', 'MPR_TargetPayPlanLine_planDate', 'MPR_BillVoucherManager_operationDate', 'MPR_BillVoucherManager_voucherDate',
'MPR_CostMeasureGather_handlerDate', 'MPR_CostMeasureGather_voucherDate', 'MPR_CostMeasure_handlerDate', 'MPR_CostMeasure_voucherDate', 'MPR_ECost_calculatorDate', 'MPR_ECost_voucherDate',
'MPR_FinalCostAdjust_handDate', 'MPR_FinalCostAdjust_voucherDate', 'MPR_FinalECostSelect_calculatorDate', 'MPR_FinalECost_calculatorDate', 'MPR_FinalECost_voucherDate', 'MPR_MeaterAdjustRegist_voucherDate',
'MPR_ProjectMonthCostHeader_yearMonth', 'MPR_ProjectMonthCost_yearMonth', 'MPR_AlterationShareSelect_shareDate', 'MPR_AlterationShare_shareDate', 'MPR_ContractPaymentShareSelect_shareDate', 'MPR_ContractPaymentShare_shareDate',
'MPR_ContractShareSelect_shareDate', 'MPR_ContractShare_shareDate', 'MPR_CostPrediction_voucherDate', 'MPR_HappenCost_voucherDate', 'MPR_IntendingCostSelect_shareDate', 'MPR_IntendingCost_shareDate',
'MPR_NonContractPaymentShareSelect_shareDate', 'MPR_NonContractPaymentShare_shareDate', 'MPR_NonContractShareSelect_shareDate', 'MPR_NonContractShare_shareDate', 'MPR_SupplyApplicationLine_reachDate', 'MPR_SupplyApplication_applicationDate',
'MPR_SupplyApplication_gestorDate', 'MPR_SupplyApplication_voucherDate', 'MPR_SupplyDepositBillLine_expectArrivalDate', 'MPR_SupplyDepositBill_applyDate', 'MPR_SupplyDepositBill_depositDate', 'MPR_SupplyDepositBill_voucherDate',
'MPR_SupplyMaterialsCheck_voucherDate', 'MPR_SupplyRecognitionLine_joinDate', 'MPR_SupplyRecognition_applicationDate', 'MPR_SupplyRecognition_voucherDate', 'MPR_SupplyTransferAllocate_transferDate', 'MPR_SupplyTransferAllocate_voucherDate',
'MPR_SupplyUnsubscribe_applicationDate', 'MPR_SupplyUnsubscribe_expectedarrivaldate', 'MPR_SupplyUnsubscribe_orderDate', 'MPR_SupplyUnsubscribe_unsubscribeDate', 'MPR_SupplyUnsubscribe_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_CostSubjectC_createTime', 'MPR_CostSubjectC_lastUpdTime', 'MPR_CostSubjectP_createTime', 'MPR_CostSubjectP_lastUpdTime', 'MPR_DynamicOutputSummaryLine_createTime', 'MPR_DynamicOutputSummaryLine_lastUpdTime',
'MPR_MeasuringModelLine_createTime', 'MPR_MeasuringModelLine_lastUpdTime', 'MPR_MeasuringModel_createTime', 'MPR_MeasuringModel_lastUpdTime', 'MPR_MeasuringPhase_createTime', 'MPR_MeasuringPhase_lastUpdTime',
'MPR_ProductAreaLine_createTime', 'MPR_ProductAreaLine_lastUpdTime', 'MPR_ProductArea_createTime', 'MPR_ProductArea_lastUpdTime', 'MPR_ProductClassify_createTime', 'MPR_ProductClassify_lastUpdTime',
'MPR_ProductStructLine_createTime', 'MPR_ProductStructLine_lastUpdTime', 'MPR_ProductStruct_createTime', 'MPR_ProductStruct_lastUpdTime', 'MPR_ProjectDynamicProfitRegister_createTime', 'MPR_ProjectDynamicProfitRegister_lastUpdTime',
'MPR_ProjectParam_createTime', 'MPR_ProjectParam_lastUpdTime', 'MPR_ProjectProduct_createTime', 'MPR_ProjectProduct_lastUpdTime', 'MPR_ProjectTargetProfitRegister_createTime', 'MPR_ProjectTargetProfitRegister_lastUpdTime',
'MPR_SaleIncomeSummaryLine_createTime', 'MPR_SaleIncomeSummaryLine_lastUpdTime', 'MPR_SubjectParam_createTime', 'MPR_SubjectParam_lastUpdTime', 'MPR_TargetIncomeSummaryLine_createTime', 'MPR_TargetIncomeSummaryLine_lastUpdTime',
'MPR_TargetOutputSummaryLine_createTime', 'MPR_TargetOutputSummaryLine_lastUpdTime', 'MPR_ContractPlanAdjust_createTime', 'MPR_ContractPlanAdjust_lastUpdTime', 'MPR_ContractPlanApprovalLine_createTime', 'MPR_ContractPlanApprovalLine_lastUpdTime',
'MPR_ContractPlanApproval_createTime', 'MPR_ContractPlanApproval_lastUpdTime', 'MPR_ContractPlanBookPayPlanLine_createTime', 'MPR_ContractPlanBookPayPlanLine_lastUpdTime', 'MPR_ContractPlanBookProductShareLine_createTime', 'MPR_ContractPlanBookProductShareLine_lastUpdTime',
'MPR_ContractPlanBookSubjectLine_createTime', 'MPR_ContractPlanBookSubjectLine_lastUpdTime', 'MPR_ContractPlanBook_createTime', 'MPR_ContractPlanBook_lastUpdTime', 'MPR_ContractPlan_createTime', 'MPR_ContractPlan_lastUpdTime',
'MPR_TargetAdjust_createTime', 'MPR_TargetAdjust_lastUpdTime', 'MPR_TargetPayPlanLineAdjust_createTime', 'MPR_TargetPayPlanLineAdjust_lastUpdTime', 'MPR_TargetPayPlanLine_createTime', 'MPR_TargetPayPlanLine_lastUpdTime',
'MPR_TargetProductShareAdjustLine_createTime', 'MPR_TargetProductShareAdjustLine_lastUpdTime', 'MPR_TargetProductShareLine_createTime', 'MPR_TargetProductShareLine_lastUpdTime', 'MPR_TargetResolveAdjust_createTime', 'MPR_TargetResolveAdjust_lastUpdTime',
'MPR_TargetResolve_createTime', 'MPR_TargetResolve_lastUpdTime', 'MPR_Target_createTime', 'MPR_Target_lastUpdTime', 'MPR_BillVoucherManagerLine_createTime', 'MPR_BillVoucherManagerLine_lastUpdTime',
'MPR_BillVoucherManagerShareLine_createTime', 'MPR_BillVoucherManagerShareLine_lastUpdTime', 'MPR_BillVoucherManagerSharelLine_createTime', 'MPR_BillVoucherManagerSharelLine_lastUpdTime', 'MPR_BillVoucherManager_createTime', 'MPR_BillVoucherManager_lastUpdTime',
'MPR_CostMeasureGatherLineInfo_createTime', 'MPR_CostMeasureGatherLineInfo_lastUpdTime', 'MPR_CostMeasureGatherLine_createTime', 'MPR_CostMeasureGatherLine_lastUpdTime', 'MPR_CostMeasureGather_createTime', 'MPR_CostMeasureGather_lastUpdTime',
'MPR_CostMeasureLine_createTime', 'MPR_CostMeasureLine_lastUpdTime', 'MPR_CostMeasure_createTime', 'MPR_CostMeasure_lastUpdTime', 'MPR_CostSubjectProductLine_createTime', 'MPR_CostSubjectProductLine_lastUpdTime',
'MPR_ECostLine_createTime', 'MPR_ECostLine_lastUpdTime', 'MPR_ECost_createTime', 'MPR_ECost_lastUpdTime', 'MPR_FinalCostAdjustLineInfo_createTime', 'MPR_FinalCostAdjustLineInfo_lastUpdTime',
'MPR_FinalCostAdjustLine_createTime', 'MPR_FinalCostAdjustLine_lastUpdTime', 'MPR_FinalCostAdjust_createTime', 'MPR_FinalCostAdjust_lastUpdTime', 'MPR_FinalCostAdjust_validTime', 'MPR_FinalECostLineSelect_createTime',
'MPR_FinalECostLineSelect_lastUpdTime', 'MPR_FinalECostLine_createTime', 'MPR_FinalECostLine_lastUpdTime', 'MPR_FinalECostSelect_createTime', 'MPR_FinalECostSelect_lastUpdTime', 'MPR_FinalECost_createTime',
'MPR_FinalECost_lastUpdTime', 'MPR_FinalProductCostInfoSelect_createTime', 'MPR_FinalProductCostInfoSelect_lastUpdTime', 'MPR_FinalProductCostInfo_createTime', 'MPR_FinalProductCostInfo_lastUpdTime', 'MPR_MeaterAdjustRegistLineH_createTime',
'MPR_MeaterAdjustRegistLineH_lastUpdTime', 'MPR_MeaterAdjustRegistLine_createTime', 'MPR_MeaterAdjustRegistLine_lastUpdTime', 'MPR_MeaterAdjustRegist_createTime', 'MPR_MeaterAdjustRegist_lastUpdTime', 'MPR_ProductCostInfo_createTime',
'MPR_ProductCostInfo_lastUpdTime', 'MPR_ProjectMonthCostHeader_createTime', 'MPR_ProjectMonthCostHeader_lastUpdTime', 'MPR_ProjectMonthCost_createTime', 'MPR_ProjectMonthCost_lastUpdTime', 'MPR_SupplyCheckLine_createTime',
'MPR_SupplyCheckLine_lastUpdTime', 'MPR_ContractTemplate_createTime', 'MPR_ContractTemplate_lastUpdTime', 'MPR_AlterationProductShareLineSelect_createTime', 'MPR_AlterationProductShareLineSelect_lastUpdTime', 'MPR_AlterationProductShareLine_createTime',
'MPR_AlterationProductShareLine_lastUpdTime', 'MPR_AlterationShareLineSelect_createTime', 'MPR_AlterationShareLineSelect_lastUpdTime', 'MPR_AlterationShareLine_createTime', 'MPR_AlterationShareLine_lastUpdTime', 'MPR_AlterationShareSelect_createTime',
'MPR_AlterationShareSelect_lastUpdTime', 'MPR_AlterationShare_createTime', 'MPR_AlterationShare_lastUpdTime', 'MPR_ContractPaymentProductShareLineSelect_createTime', 'MPR_ContractPaymentProductShareLineSelect_lastUpdTime', 'MPR_ContractPaymentProductShareLine_createTime',
'MPR_ContractPaymentProductShareLine_lastUpdTime', 'MPR_ContractPaymentShareLineSelect_createTime', 'MPR_ContractPaymentShareLineSelect_lastUpdTime', 'MPR_ContractPaymentShareLine_createTime', 'MPR_ContractPaymentShareLine_lastUpdTime', 'MPR_ContractPaymentShareSelect_createTime',
'MPR_ContractPaymentShareSelect_lastUpdTime', 'MPR_ContractPaymentShare_createTime', 'MPR_ContractPaymentShare_lastUpdTime', 'MPR_ContractProductShareLineSelect_createTime', 'MPR_ContractProductShareLineSelect_lastUpdTime', 'MPR_ContractProductShareLine_createTime',
'MPR_ContractProductShareLine_lastUpdTime', 'MPR_ContractShareLineSelect_createTime', 'MPR_ContractShareLineSelect_lastUpdTime', 'MPR_ContractShareLine_createTime', 'MPR_ContractShareLine_lastUpdTime', 'MPR_ContractShareSelect_createTime',
'MPR_ContractShareSelect_lastUpdTime', 'MPR_ContractShare_createTime', 'MPR_ContractShare_lastUpdTime', 'MPR_CostPredictionLine_createTime', 'MPR_CostPredictionLine_lastUpdTime', 'MPR_CostPredictionProductLine_createTime',
'MPR_CostPredictionProductLine_lastUpdTime', 'MPR_CostPrediction_createTime', 'MPR_CostPrediction_lastUpdTime', 'MPR_CostPrediction_predictionTime', 'MPR_ExpectOutBalanceLine_createTime', 'MPR_ExpectOutBalanceLine_lastUpdTime',
'MPR_ExpectOutBalanceLine_voucherDate', 'MPR_ForecastAdjustLine_createTime', 'MPR_ForecastAdjustLine_lastUpdTime', 'MPR_ForecastAdjustLine_voucherDate', 'MPR_HappenCost_createTime', 'MPR_HappenCost_lastUpdTime',
'MPR_IntendingCostLineSelect_createTime', 'MPR_IntendingCostLineSelect_lastUpdTime', 'MPR_IntendingCostLine_createTime', 'MPR_IntendingCostLine_lastUpdTime', 'MPR_IntendingCostProductLineSelect_createTime', 'MPR_IntendingCostProductLineSelect_lastUpdTime',
'MPR_IntendingCostProductLine_createTime', 'MPR_IntendingCostProductLine_lastUpdTime', 'MPR_IntendingCostSelect_createTime', 'MPR_IntendingCostSelect_lastUpdTime', 'MPR_IntendingCost_createTime', 'MPR_IntendingCost_lastUpdTime',
'MPR_NonContractPaymentProductShareLineSelect_createTime', 'MPR_NonContractPaymentProductShareLineSelect_lastUpdTime', 'MPR_NonContractPaymentProductShareLine_createTime', 'MPR_NonContractPaymentProductShareLine_lastUpdTime', 'MPR_NonContractPaymentShareLineSelect_createTime', 'MPR_NonContractPaymentShareLineSelect_lastUpdTime',
'MPR_NonContractPaymentShareLine_createTime', 'MPR_NonContractPaymentShareLine_lastUpdTime', 'MPR_NonContractPaymentShareSelect_createTime', 'MPR_NonContractPaymentShareSelect_lastUpdTime', 'MPR_NonContractPaymentShare_createTime', 'MPR_NonContractPaymentShare_lastUpdTime',
'MPR_NonContractProductShareLineSelect_createTime', 'MPR_NonContractProductShareLineSelect_lastUpdTime', 'MPR_NonContractProductShareLine_createTime', 'MPR_NonContractProductShareLine_lastUpdTime', 'MPR_NonContractShareLineSelect_createTime', 'MPR_NonContractShareLineSelect_lastUpdTime',
'MPR_NonContractShareLine_createTime', 'MPR_NonContractShareLine_lastUpdTime', 'MPR_NonContractShareSelect_createTime', 'MPR_NonContractShareSelect_lastUpdTime', 'MPR_NonContractShare_createTime', 'MPR_NonContractShare_lastUpdTime',
'MPR_ProjectAllCost_createTime', 'MPR_ProjectAllCost_lastUpdTime', 'MPR_ShareDataLineInfo_createTime', 'MPR_ShareDataLineInfo_lastUpdTime', 'MPR_ShareDataLine_createTime', 'MPR_ShareDataLine_lastUpdTime',
'MPR_ShareData_createTime', 'MPR_ShareData_lastUpdTime', 'MPR_ThisFinalCostChangeLine_createTime', 'MPR_ThisFinalCostChangeLine_lastUpdTime', 'MPR_ThisFinalCostChangeLine_voucherDate', 'MPR_OutSupplyTransferAssignLine_createTime',
'MPR_OutSupplyTransferAssignLine_lastUpdTime', 'MPR_OutSupplyTransferSubjectLine_createTime', 'MPR_OutSupplyTransferSubjectLine_lastUpdTime', 'MPR_SupplyApplicationLine_createTime', 'MPR_SupplyApplicationLine_lastUpdTime', 'MPR_SupplyApplication_createTime',
'MPR_SupplyApplication_lastUpdTime', 'MPR_SupplyDepositBillAssignLine_createTime', 'MPR_SupplyDepositBillAssignLine_lastUpdTime', 'MPR_SupplyDepositBillLine_createTime', 'MPR_SupplyDepositBillLine_lastUpdTime', 'MPR_SupplyDepositBillSubjectLine_createTime',
'MPR_SupplyDepositBillSubjectLine_lastUpdTime', 'MPR_SupplyDepositBill_createTime', 'MPR_SupplyDepositBill_lastUpdTime', 'MPR_SupplyMaterialsCheckAssignLine_createTime', 'MPR_SupplyMaterialsCheckAssignLine_lastUpdTime', 'MPR_SupplyMaterialsCheckLine_createTime',
'MPR_SupplyMaterialsCheckLine_lastUpdTime', 'MPR_SupplyMaterialsCheckSubjectLine_createTime', 'MPR_SupplyMaterialsCheckSubjectLine_lastUpdTime', 'MPR_SupplyMaterialsCheck_createTime', 'MPR_SupplyMaterialsCheck_lastUpdTime', 'MPR_SupplyMaterialsCheck_checkDate',
'MPR_SupplyRecognitionLine_createTime', 'MPR_SupplyRecognitionLine_lastUpdTime', 'MPR_SupplyRecognition_createTime', 'MPR_SupplyRecognition_lastUpdTime', 'MPR_SupplyTransferAllocateAssignLine_createTime', 'MPR_SupplyTransferAllocateAssignLine_lastUpdTime',
'MPR_SupplyTransferAllocateLine_createTime', 'MPR_SupplyTransferAllocateLine_lastUpdTime', 'MPR_SupplyTransferAllocateSubjectLine_createTime', 'MPR_SupplyTransferAllocateSubjectLine_lastUpdTime', 'MPR_SupplyTransferAllocate_createTime', 'MPR_SupplyTransferAllocate_lastUpdTime',
'MPR_SupplyUnsubscribeAssignLine_createTime', 'MPR_SupplyUnsubscribeAssignLine_lastUpdTime', 'MPR_SupplyUnsubscribeLine_createTime', 'MPR_SupplyUnsubscribeLine_lastUpdTime', 'MPR_SupplyUnsubscribeSubjectLine_createTime', 'MPR_SupplyUnsubscribeSubjectLine_lastUpdTime',
'MPR_SupplyUnsubscribe_createTime', 'MPR_SupplyUnsubscribe_lastUpdTime', 'MPR_UnsubscribeType_createTime', 'MPR_UnsubscribeType_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectC_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectC_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectP_costSubjectC', 1, 1, 'MC_CostSubjectC', 'MPR_CostSubjectC_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectP_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectP_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectP_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DynamicOutputSummaryLine_parent', 1, 1, 'MC_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DynamicOutputSummaryLine_projectAccountLine', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DynamicOutputSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DynamicOutputSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModelLine_parent', 1, 1, 'MC_MeasuringModel', 'MPR_MeasuringModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModelLine_subject', 1, 1, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModelLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModelLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModel_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModel_measuringModelLine', 2, 2, 'MC_MeasuringModelLine', 'MPR_MeasuringModelLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModel_productClassify', 1, 1, 'MC_ProductClassify', 'MPR_ProductClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringModel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringPhase_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasuringPhase_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductAreaLine_parent', 1, 1, 'MC_ProductArea', 'MPR_ProductArea_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductAreaLine_project', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductAreaLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductAreaLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductArea_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductArea_productAreaLine', 2, 2, 'MC_ProductAreaLine', 'MPR_ProductAreaLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductArea_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductArea_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductArea_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductClassify_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductClassify_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStructLine_parent', 1, 1, 'MC_ProductStruct', 'MPR_ProductStruct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStructLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStructLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStruct_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStruct_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStruct_productStructLine', 2, 2, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStruct_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStruct_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductStruct_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_dynamicOutputSummaryLine', 2, 2, 'MC_DynamicOutputSummaryLine', 'MPR_DynamicOutputSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_gestDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_measuringPhase', 1, 1, 'MC_MeasuringPhase', 'MPR_MeasuringPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_saleIncomeSummaryLine', 2, 2, 'MC_SaleIncomeSummaryLine', 'MPR_SaleIncomeSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDynamicProfitRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParam_contractCountRightType', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParam_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParam_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParam_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProduct_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProduct_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProduct_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_gestDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_measuringPhase', 1, 1, 'MC_MeasuringPhase', 'MPR_MeasuringPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_targetIncomeSummaryLine', 2, 2, 'MC_TargetIncomeSummaryLine', 'MPR_TargetIncomeSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_targetOutputSummaryLine', 2, 2, 'MC_TargetOutputSummaryLine', 'MPR_TargetOutputSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectTargetProfitRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleIncomeSummaryLine_parent', 1, 1, 'MC_ProjectDynamicProfitRegister', 'MPR_ProjectDynamicProfitRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleIncomeSummaryLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleIncomeSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleIncomeSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectParam_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SubjectParam_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetIncomeSummaryLine_parent', 1, 1, 'MC_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetIncomeSummaryLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetIncomeSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetIncomeSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetOutputSummaryLine_parent', 1, 1, 'MC_ProjectTargetProfitRegister', 'MPR_ProjectTargetProfitRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetOutputSummaryLine_projectAccountLine', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetOutputSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetOutputSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_adjustDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_adjustor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_contractPlan', 1, 1, 'MC_ContractPlan', 'MPR_ContractPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_targetAdjust', 2, 2, 'MC_TargetAdjust', 'MPR_TargetAdjust_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApprovalLine_contractPlanbook', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApprovalLine_parent', 1, 1, 'MC_ContractPlanApproval', 'MPR_ContractPlanApproval_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApprovalLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApprovalLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApproval_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApproval_contractPlanApprovalLine', 2, 2, 'MC_ContractPlanApprovalLine', 'MPR_ContractPlanApprovalLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApproval_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApproval_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApproval_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanApproval_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookPayPlanLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookPayPlanLine_parent', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookPayPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookPayPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookProductShareLine_parent', 1, 1, 'MC_ContractPlanBookSubjectLine', 'MPR_ContractPlanBookSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookProductShareLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookProductShareLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_companyAccount', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_contractPlanBookProductShareLine', 2, 2, 'MC_ContractPlanBookProductShareLine', 'MPR_ContractPlanBookProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_parent', 1, 1, 'MC_ContractPlanBook', 'MPR_ContractPlanBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_projectAccount', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_contractCatalog', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_contractPlanBookPayPlanLine', 2, 2, 'MC_ContractPlanBookPayPlanLine', 'MPR_ContractPlanBookPayPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_contractPlanBookSubjectLine', 2, 2, 'MC_ContractPlanBookSubjectLine', 'MPR_ContractPlanBookSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_costMeasure', 1, 1, 'MC_CostMeasureGather', 'MPR_CostMeasureGather_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_purchaseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_costMeasure', 1, 1, 'MC_CostMeasureGather', 'MPR_CostMeasureGather_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_preparer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_target', 2, 2, 'MC_Target', 'MPR_Target_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_parent', 1, 1, 'MC_ContractPlanAdjust', 'MPR_ContractPlanAdjust_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_parentNode', 1, 1, 'MC_TargetAdjust', 'MPR_TargetAdjust_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_purchaseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_targetPayPlanLineAdjust', 2, 2, 'MC_TargetPayPlanLineAdjust', 'MPR_TargetPayPlanLineAdjust_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_targetResolveAdjust', 2, 2, 'MC_TargetResolveAdjust', 'MPR_TargetResolveAdjust_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLineAdjust_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLineAdjust_parent', 1, 1, 'MC_TargetAdjust', 'MPR_TargetAdjust_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLineAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLineAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLine_parent', 1, 1, 'MC_Target', 'MPR_Target_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetPayPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareAdjustLine_parent', 1, 1, 'MC_TargetResolveAdjust', 'MPR_TargetResolveAdjust_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareAdjustLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareAdjustLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareAdjustLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareLine_parent', 1, 1, 'MC_TargetResolve', 'MPR_TargetResolve_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_companyAccount', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_parent', 1, 1, 'MC_TargetAdjust', 'MPR_TargetAdjust_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_projectAccount', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_target', 1, 1, 'MC_TargetAdjust', 'MPR_TargetAdjust_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_targetProductShareAdjustLine', 2, 2, 'MC_TargetProductShareAdjustLine', 'MPR_TargetProductShareAdjustLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolveAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_compantAccount', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_parent', 1, 1, 'MC_Target', 'MPR_Target_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_projectAccount', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_target', 1, 1, 'MC_Target', 'MPR_Target_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_targetProductShareLine', 2, 2, 'MC_TargetProductShareLine', 'MPR_TargetProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetResolve_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_contractType', 1, 1, 'MC_ProjectContractType', 'MPR_ProjectContractType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_parent', 1, 1, 'MC_ContractPlan', 'MPR_ContractPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_parentNode', 1, 1, 'MC_Target', 'MPR_Target_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_purchaseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_targetPayPlanLine', 2, 2, 'MC_TargetPayPlanLine', 'MPR_TargetPayPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_targetResolve', 2, 2, 'MC_TargetResolve', 'MPR_TargetResolve_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Target_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerLine_billVoucherManagerShareLine', 2, 2, 'MC_BillVoucherManagerShareLine', 'MPR_BillVoucherManagerShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerLine_parent', 1, 1, 'MC_BillVoucherManager', 'MPR_BillVoucherManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerShareLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerShareLine_parent', 1, 1, 'MC_BillVoucherManagerLine', 'MPR_BillVoucherManagerLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerShareLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerShareLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerSharelLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerSharelLine_parent', 1, 1, 'MC_BillVoucherManager', 'MPR_BillVoucherManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerSharelLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerSharelLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerSharelLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManagerSharelLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_bankAccountS', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_billVoucherManagerLine', 2, 2, 'MC_BillVoucherManagerLine', 'MPR_BillVoucherManagerLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_billVoucherManagerSharelLine', 2, 2, 'MC_BillVoucherManagerSharelLine', 'MPR_BillVoucherManagerSharelLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_contractPaymentPlan', 1, 1, 'MC_ContractPaymentPlanV', 'MPR_ContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_partB', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_supplyCheckLine', 2, 2, 'MC_SupplyCheckLine', 'MPR_SupplyCheckLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BillVoucherManager_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLineInfo_parent', 1, 1, 'MC_CostMeasureGatherLine', 'MPR_CostMeasureGatherLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLineInfo_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLineInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLineInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLine_costMeasureGatherLineInfo', 2, 2, 'MC_CostMeasureGatherLineInfo', 'MPR_CostMeasureGatherLineInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLine_parent', 1, 1, 'MC_CostMeasureGather', 'MPR_CostMeasureGather_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGatherLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_depart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_gatherPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_stage', 1, 1, 'MC_MeasuringPhase', 'MPR_MeasuringPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureGather_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_costSubjectProductLine', 2, 2, 'MC_CostSubjectProductLine', 'MPR_CostSubjectProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_parent', 1, 1, 'MC_CostMeasure', 'MPR_CostMeasure_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasureLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_costMeasureLine', 2, 2, 'MC_CostMeasureLine', 'MPR_CostMeasureLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_dep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_editPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_stage', 1, 1, 'MC_MeasuringPhase', 'MPR_MeasuringPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMeasure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectProductLine_parent', 1, 1, 'MC_CostMeasureLine', 'MPR_CostMeasureLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectProductLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostSubjectProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_costSubjectP', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_parent', 1, 1, 'MC_ECost', 'MPR_ECost_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_productCostInfo', 2, 2, 'MC_ProductCostInfo', 'MPR_ProductCostInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECostLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_ECostLine', 2, 2, 'MC_ECostLine', 'MPR_ECostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_calculator', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ECost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLineInfo_parent', 1, 1, 'MC_FinalCostAdjustLine', 'MPR_FinalCostAdjustLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLineInfo_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLineInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLineInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLine_finalCostAdjustLineInfo', 2, 2, 'MC_FinalCostAdjustLineInfo', 'MPR_FinalCostAdjustLineInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLine_parent', 1, 1, 'MC_FinalCostAdjust', 'MPR_FinalCostAdjust_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjustLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_dutyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_finalCostAdjustLine', 2, 2, 'MC_FinalCostAdjustLine', 'MPR_FinalCostAdjustLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_gestorDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_handPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_orginFinalcost', 1, 1, 'MC_FinalECost', 'MPR_FinalECost_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_planPhase', 1, 1, 'MC_CostMeasureGather', 'MPR_CostMeasureGather_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_product', 1, 1, 'MC_ProductStruct', 'MPR_ProductStruct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_subject', 1, 1, 'MC_ProjectAccount', 'MPR_ProjectAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalCostAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_costSubjectP', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_finalProductCostInfo', 2, 2, 'MC_FinalProductCostInfoSelect', 'MPR_FinalProductCostInfoSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_parent', 1, 1, 'MC_FinalECostSelect', 'MPR_FinalECostSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_costSubjectP', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_finalProductCostInfo', 2, 2, 'MC_FinalProductCostInfo', 'MPR_FinalProductCostInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_parent', 1, 1, 'MC_FinalECost', 'MPR_FinalECost_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_calculator', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_finalECostLine', 2, 2, 'MC_FinalECostLineSelect', 'MPR_FinalECostLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECostSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_calculator', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_finalECostLine', 2, 2, 'MC_FinalECostLine', 'MPR_FinalECostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_product', 1, 1, 'MC_ProductStruct', 'MPR_ProductStruct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_subject', 1, 1, 'MC_ProjectAccount', 'MPR_ProjectAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalECost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfoSelect_costSubjectP', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfoSelect_parent', 1, 1, 'MC_FinalECostLineSelect', 'MPR_FinalECostLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfoSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfoSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfoSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfo_costSubjectP', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfo_parent', 1, 1, 'MC_FinalECostLine', 'MPR_FinalECostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfo_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinalProductCostInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLineH_parent', 1, 1, 'MC_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLineH_product', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLineH_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLineH_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLineH_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLine_parent', 1, 1, 'MC_MeaterAdjustRegist', 'MPR_MeaterAdjustRegist_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLine_product', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegistLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_costSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_meaterAdjustRegistLine', 2, 2, 'MC_MeaterAdjustRegistLine', 'MPR_MeaterAdjustRegistLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_meaterAdjustRegistLineH', 2, 2, 'MC_MeaterAdjustRegistLineH', 'MPR_MeaterAdjustRegistLineH_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeaterAdjustRegist_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductCostInfo_costSubjectP', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductCostInfo_parent', 1, 1, 'MC_ECostLine', 'MPR_ECostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductCostInfo_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductCostInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductCostInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthCostHeader_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthCostHeader_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthCostHeader_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthCost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthCost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthCost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_constructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_contractPartA', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_parent', 1, 1, 'MC_BillVoucherManager', 'MPR_BillVoucherManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_supplyApplication', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_supplyDepositBill', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_supplyMaterialsCheck', 1, 1, 'MC_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyCheckLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplate_subjectTemplate', 1, 1, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLineSelect_parent', 1, 1, 'MC_AlterationShareLineSelect', 'MPR_AlterationShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLineSelect_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLine_parent', 1, 1, 'MC_AlterationShareLine', 'MPR_AlterationShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLine_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLineSelect_alterationProductShareLine', 2, 2, 'MC_AlterationProductShareLineSelect', 'MPR_AlterationProductShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLineSelect_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLineSelect_parent', 1, 1, 'MC_AlterationShareSelect', 'MPR_AlterationShareSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLine_alterationProductShareLine', 2, 2, 'MC_AlterationProductShareLine', 'MPR_AlterationProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLine_costSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLine_parent', 1, 1, 'MC_AlterationShare', 'MPR_AlterationShare_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_alteration', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_alterationShareLine', 2, 2, 'MC_AlterationShareLineSelect', 'MPR_AlterationShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShareSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_alteration', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_alterationShareLine', 2, 2, 'MC_AlterationShareLine', 'MPR_AlterationShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationShare_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLineSelect_parent', 1, 1, 'MC_ContractPaymentShareLineSelect', 'MPR_ContractPaymentShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLineSelect_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLine_parent', 1, 1, 'MC_ContractPaymentShareLine', 'MPR_ContractPaymentShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLine_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLineSelect_contractPaymentProductShareLine', 2, 2, 'MC_ContractPaymentProductShareLineSelect', 'MPR_ContractPaymentProductShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLineSelect_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLineSelect_parent', 1, 1, 'MC_ContractPaymentShareSelect', 'MPR_ContractPaymentShareSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLine_contractPaymentProductShareLine', 2, 2, 'MC_ContractPaymentProductShareLine', 'MPR_ContractPaymentProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLine_costSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLine_parent', 1, 1, 'MC_ContractPaymentShare', 'MPR_ContractPaymentShare_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_contractPaymentShareLine', 2, 2, 'MC_ContractPaymentShareLineSelect', 'MPR_ContractPaymentShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_payment', 1, 1, 'MC_ContractPaymentV', 'MPR_ContractPaymentV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShareSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_contractPaymentShareLine', 2, 2, 'MC_ContractPaymentShareLine', 'MPR_ContractPaymentShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_payment', 1, 1, 'MC_ContractPaymentV', 'MPR_ContractPaymentV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPaymentShare_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLineSelect_parent', 1, 1, 'MC_ContractShareLineSelect', 'MPR_ContractShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLineSelect_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLine_parent', 1, 1, 'MC_ContractShareLine', 'MPR_ContractShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLine_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLineSelect_contractProductShareLine', 2, 2, 'MC_ContractProductShareLineSelect', 'MPR_ContractProductShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLineSelect_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLineSelect_parent', 1, 1, 'MC_ContractShareSelect', 'MPR_ContractShareSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLine_contractProductShareLine', 2, 2, 'MC_ContractProductShareLine', 'MPR_ContractProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLine_costSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLine_parent', 1, 1, 'MC_ContractShare', 'MPR_ContractShare_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_contractShareLine', 2, 2, 'MC_ContractShareLineSelect', 'MPR_ContractShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShareSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_contractShareLine', 2, 2, 'MC_ContractShareLine', 'MPR_ContractShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractShare_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_costPredictionProductLine', 2, 2, 'MC_CostPredictionProductLine', 'MPR_CostPredictionProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_expectOutBalanceLine', 2, 2, 'MC_ExpectOutBalanceLine', 'MPR_ExpectOutBalanceLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_forecastAdjustLine', 2, 2, 'MC_ForecastAdjustLine', 'MPR_ForecastAdjustLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_parent', 1, 1, 'MC_CostPrediction', 'MPR_CostPrediction_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_thisFinalCostChangeLine', 2, 2, 'MC_ThisFinalCostChangeLine', 'MPR_ThisFinalCostChangeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionProductLine_parent', 1, 1, 'MC_CostPredictionLine', 'MPR_CostPredictionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionProductLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionProductLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPredictionProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_costPredictionLine', 2, 2, 'MC_CostPredictionLine', 'MPR_CostPredictionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_predictDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPrediction_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpectOutBalanceLine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpectOutBalanceLine_parent', 1, 1, 'MC_CostPredictionLine', 'MPR_CostPredictionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpectOutBalanceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpectOutBalanceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForecastAdjustLine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForecastAdjustLine_parent', 1, 1, 'MC_CostPredictionLine', 'MPR_CostPredictionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForecastAdjustLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForecastAdjustLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HappenCost_happenCost', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HappenCost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HappenCost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HappenCost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLineSelect_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLineSelect_intendingCostProductLine', 2, 2, 'MC_IntendingCostProductLineSelect', 'MPR_IntendingCostProductLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLineSelect_parent', 1, 1, 'MC_IntendingCostSelect', 'MPR_IntendingCostSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLine_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLine_intendingCostProductLine', 2, 2, 'MC_IntendingCostProductLine', 'MPR_IntendingCostProductLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLine_parent', 1, 1, 'MC_IntendingCost', 'MPR_IntendingCost_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLineSelect_parent', 1, 1, 'MC_IntendingCostLineSelect', 'MPR_IntendingCostLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLineSelect_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLine_parent', 1, 1, 'MC_IntendingCostLine', 'MPR_IntendingCostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLine_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostProductLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_intendingCostLine', 2, 2, 'MC_IntendingCostLineSelect', 'MPR_IntendingCostLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCostSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_intendingCostLine', 2, 2, 'MC_IntendingCostLine', 'MPR_IntendingCostLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IntendingCost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLineSelect_parent', 1, 1, 'MC_NonContractPaymentShareLineSelect', 'MPR_NonContractPaymentShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLineSelect_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLine_parent', 1, 1, 'MC_NonContractPaymentShareLine', 'MPR_NonContractPaymentShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLine_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLineSelect_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLineSelect_nonContractPaymentProductShareLine', 2, 2, 'MC_NonContractPaymentProductShareLineSelect', 'MPR_NonContractPaymentProductShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLineSelect_parent', 1, 1, 'MC_NonContractPaymentShareSelect', 'MPR_NonContractPaymentShareSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLine_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLine_nonContractPaymentProductShareLine', 2, 2, 'MC_NonContractPaymentProductShareLine', 'MPR_NonContractPaymentProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLine_parent', 1, 1, 'MC_NonContractPaymentShare', 'MPR_NonContractPaymentShare_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_nonContractPaymentShareLine', 2, 2, 'MC_NonContractPaymentShareLineSelect', 'MPR_NonContractPaymentShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_unContractPayment', 1, 1, 'MC_NonContractPayment', 'MPR_NonContractPayment_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShareSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_nonContractPaymentShareLine', 2, 2, 'MC_NonContractPaymentShareLine', 'MPR_NonContractPaymentShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_unContractPayment', 1, 1, 'MC_CostPay', 'MPR_CostPay_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractPaymentShare_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLineSelect_parent', 1, 1, 'MC_NonContractShareLineSelect', 'MPR_NonContractShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLineSelect_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLine_parent', 1, 1, 'MC_NonContractShareLine', 'MPR_NonContractShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLine_subject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractProductShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLineSelect_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLineSelect_nonContractProductShareLine', 2, 2, 'MC_NonContractProductShareLineSelect', 'MPR_NonContractProductShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLineSelect_parent', 1, 1, 'MC_NonContractShareSelect', 'MPR_NonContractShareSelect_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLineSelect_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLineSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLineSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLine_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLine_nonContractProductShareLine', 2, 2, 'MC_NonContractProductShareLine', 'MPR_NonContractProductShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLine_parent', 1, 1, 'MC_NonContractShare', 'MPR_NonContractShare_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLine_product', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_nonContractCost', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_nonContractShareLine', 2, 2, 'MC_NonContractShareLineSelect', 'MPR_NonContractShareLineSelect_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShareSelect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_nonContractCost', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_nonContractShareLine', 2, 2, 'MC_NonContractShareLine', 'MPR_NonContractShareLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_principal', 1, 1, 'MC_ProjectStaff', 'MPR_ProjectStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NonContractShare_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAllCost_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAllCost_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLineInfo_parent', 1, 1, 'MC_ShareDataLine', 'MPR_ShareDataLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLineInfo_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLineInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLineInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLine_costSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLine_parent', 1, 1, 'MC_ShareData', 'MPR_ShareData_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLine_shareDataLineInfo', 2, 2, 'MC_ShareDataLineInfo', 'MPR_ShareDataLineInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareDataLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_product', 1, 1, 'MC_ProductStruct', 'MPR_ProductStruct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_shareDataLine', 2, 2, 'MC_ShareDataLine', 'MPR_ShareDataLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_shareObject', 1, 1, 'MC_HappenCost', 'MPR_HappenCost_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_subject', 1, 1, 'MC_ProjectAccount', 'MPR_ProjectAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ShareData_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ThisFinalCostChangeLine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ThisFinalCostChangeLine_parent', 1, 1, 'MC_CostPredictionLine', 'MPR_CostPredictionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ThisFinalCostChangeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ThisFinalCostChangeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferAssignLine_parent', 1, 1, 'MC_OutSupplyTransferSubjectLine', 'MPR_OutSupplyTransferSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_outSupplyTransferAssignLine', 2, 2, 'MC_OutSupplyTransferAssignLine', 'MPR_OutSupplyTransferAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_parent', 1, 1, 'MC_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutSupplyTransferSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplicationLine_code', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplicationLine_measureUnits', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplicationLine_parent', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplicationLine_supplytype', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplicationLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplicationLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_applicant', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_applicationDivision', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_contractPart', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_supplyApplicationLine', 2, 2, 'MC_SupplyApplicationLine', 'MPR_SupplyApplicationLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyApplication_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillAssignLine_parent', 1, 1, 'MC_SupplyDepositBillSubjectLine', 'MPR_SupplyDepositBillSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillLine_measureUnits', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillLine_parent', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillLine_supply', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_parent', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_supplyDepositBillAssignLine', 2, 2, 'MC_SupplyDepositBillAssignLine', 'MPR_SupplyDepositBillAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBillSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_applyDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_construction', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_constructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_contractPartA', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_supplyContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_supplyDepositBillLine', 2, 2, 'MC_SupplyDepositBillLine', 'MPR_SupplyDepositBillLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_supplyDepositBillSubjectLine', 2, 2, 'MC_SupplyDepositBillSubjectLine', 'MPR_SupplyDepositBillSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_supplyVoucherID', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyDepositBill_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckAssignLine_parent', 1, 1, 'MC_SupplyMaterialsCheckSubjectLine', 'MPR_SupplyMaterialsCheckSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_oddNumber', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_parent', 1, 1, 'MC_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_supplyInfo', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_type', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_parent', 1, 1, 'MC_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_supplyMaterialsCheckAssignLine', 2, 2, 'MC_SupplyMaterialsCheckAssignLine', 'MPR_SupplyMaterialsCheckAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheckSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_constructionContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_constructionUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_contractPartA', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_oddNumber', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_supplyMaterialsCheckLine', 2, 2, 'MC_SupplyMaterialsCheckLine', 'MPR_SupplyMaterialsCheckLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_supplyMaterialsCheckSubjectLine', 2, 2, 'MC_SupplyMaterialsCheckSubjectLine', 'MPR_SupplyMaterialsCheckSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_brand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_code', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_measureUnits', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_parent', 1, 1, 'MC_SupplyRecognition', 'MPR_SupplyRecognition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_supplytype', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognitionLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_applicant', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_applicationDivision', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_contractPart', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_supplyRecognitionLine', 2, 2, 'MC_SupplyRecognitionLine', 'MPR_SupplyRecognitionLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRecognition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateAssignLine_parent', 1, 1, 'MC_SupplyTransferAllocateSubjectLine', 'MPR_SupplyTransferAllocateSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_depositBillVoucherID', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_measureUnits', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_parent', 1, 1, 'MC_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_supply', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_supplyCheck', 1, 1, 'MC_SupplyMaterialsCheck', 'MPR_SupplyMaterialsCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_parent', 1, 1, 'MC_SupplyTransferAllocate', 'MPR_SupplyTransferAllocate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_supplyTransferAllocateAssignLine', 2, 2, 'MC_SupplyTransferAllocateAssignLine', 'MPR_SupplyTransferAllocateAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocateSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_construction', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_constructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_enterCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_enterConstructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_enterContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_enterProject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_outSupplyTransferSubjectLine', 2, 2, 'MC_OutSupplyTransferSubjectLine', 'MPR_OutSupplyTransferSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_supplyTransferAllocateLine', 2, 2, 'MC_SupplyTransferAllocateLine', 'MPR_SupplyTransferAllocateLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_supplyTransferAllocateSubjectLine', 2, 2, 'MC_SupplyTransferAllocateSubjectLine', 'MPR_SupplyTransferAllocateSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_supplyVoucherID', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyTransferAllocate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeAssignLine_parent', 1, 1, 'MC_SupplyUnsubscribeSubjectLine', 'MPR_SupplyUnsubscribeSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeLine_code', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeLine_parent', 1, 1, 'MC_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_parent', 1, 1, 'MC_SupplyUnsubscribe', 'MPR_SupplyUnsubscribe_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_supplyUnsubscribeAssignLine', 2, 2, 'MC_SupplyUnsubscribeAssignLine', 'MPR_SupplyUnsubscribeAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribeSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_applicant', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_applicationDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_constructionContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_constructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_materialContractTxt', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_materialSupplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_orderNumber', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_purchaseOrderNumber', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_supplyUnsubscribeLine', 2, 2, 'MC_SupplyUnsubscribeLine', 'MPR_SupplyUnsubscribeLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_supplyUnsubscribeSubjectLine', 2, 2, 'MC_SupplyUnsubscribeSubjectLine', 'MPR_SupplyUnsubscribeSubjectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_unsubscribeType', 1, 1, 'MC_UnsubscribeType', 'MPR_UnsubscribeType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyUnsubscribe_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UnsubscribeType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UnsubscribeType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPlanBookSubjectLine_taxss', 'taxss', 'taxss', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanBookSubjectLine_taxss', 'MC_ContractPlanBookSubjectLine'),
('MPR_ContractPlanBook_cooperDepart', 'cooperDepart', 'cooperDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPlanBook_cooperDepart', 'MC_ContractPlanBook'),
('MPR_SupplyMaterialsCheck_orderIds', 'orderIds', 'orderIds', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyMaterialsCheck_orderIds', 'MC_SupplyMaterialsCheck'),
('MPR_ProjectParam_costWarnStaff', 'costWarnStaff', 'costWarnStaff', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectParam_costWarnStaff', 'MC_ProjectParam');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBookSubjectLine_taxss', 1, 2, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPlanBook_cooperDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyMaterialsCheck_orderIds', 1, 2, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParam_costWarnStaff', 1, 2, 'MC_Staff', 'MPR_Staff_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_BillVoucherManagerShareLine_leaf', 'MPR_BillVoucherManager_checkContract', 'MPR_BillVoucherManager_checkSupply',
'MPR_BillVoucherManager_unCheckContract', 'MPR_ContractPlanBook_leaf', 'MPR_ContractPlan_newVer', 'MPR_CostPredictionLine_leaf',
'MPR_CostPredictionLine_leaf_field', 'MPR_CostPredictionProductLine_leaf', 'MPR_CostPredictionProductLine_leaf_field',
'MPR_CostPrediction_inIntransit', 'MPR_CostPrediction_snapshot', 'MPR_CostSubjectC_isCompanySubject', 'MPR_CostSubjectC_leaf',
'MPR_CostSubjectP_isCompanySubject', 'MPR_CostSubjectP_leaf', 'MPR_FinalCostAdjustLineInfo_finalcost',
'MPR_FinalECostSelect_isNew', 'MPR_FinalECost_isNew', 'MPR_HappenCost_happen', 'MPR_MeasuringPhase_aggregate',
'MPR_MeasuringPhase_finalcost', 'MPR_ProductStructLine_leaf', 'MPR_ProductStruct_newVer', 'MPR_ProjectParam_contractPlan',
'MPR_ProjectParam_contractShare', 'MPR_ProjectParam_enable', 'MPR_ProjectParam_enableContractPlan',
'MPR_ProjectParam_fillCostsSubject', 'MPR_ProjectParam_finalcostEdit', 'MPR_ProjectParam_productAssign',
'MPR_ProjectParam_purchaseEnable', 'MPR_ProjectParam_subjectNot', 'MPR_ProjectParam_whetherCheckOutOccur',
'MPR_ProjectProduct_leaf', 'MPR_ShareData_happen', 'MPR_SubjectParam_purchaseEnable', 'MPR_SupplyDepositBill_contract',
'MPR_SupplyDepositBill_supplyAdjustment', 'MPR_SupplyDepositBill_unContract', 'MPR_SupplyMaterialsCheck_materialTransferList',
'MPR_SupplyUnsubscribe_materialContract', 'MPR_SupplyUnsubscribe_materialTransferList',
'MPR_SupplyUnsubscribe_noMaterialContract', 'MPR_TargetAdjust_leaf', 'MPR_Target_leaf');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AlterationProductShareLineSelect_amount', 'MPR_AlterationProductShareLine_amount',
'MPR_AlterationShareLineSelect_alreadyAmount', 'MPR_AlterationShareLineSelect_amount', 'MPR_AlterationShareLine_alreadyAmount',
'MPR_AlterationShareLine_amount', 'MPR_AlterationShareSelect_amount', 'MPR_AlterationShareSelect_unPaymentAmount',
'MPR_AlterationShare_amount', 'MPR_AlterationShare_productShareAmount', 'MPR_AlterationShare_productUnShareAmount',
'MPR_AlterationShare_unPaymentAmount', 'MPR_BillVoucherManagerLine_amount', 'MPR_BillVoucherManagerLine_inputTax',
'MPR_BillVoucherManagerLine_noTaxAmount', 'MPR_BillVoucherManagerLine_num', 'MPR_BillVoucherManagerLine_price',
'MPR_BillVoucherManagerLine_sumRate', 'MPR_BillVoucherManagerLine_usedQty', 'MPR_BillVoucherManagerShareLine_amount',
'MPR_BillVoucherManagerShareLine_inputTax', 'MPR_BillVoucherManagerShareLine_noTaxAmount',
'MPR_BillVoucherManagerShareLine_taxRefer', 'MPR_BillVoucherManagerShareLine_taxsRate',
'MPR_BillVoucherManagerShareLine_usedQty', 'MPR_BillVoucherManagerSharelLine_amount',
'MPR_BillVoucherManagerSharelLine_inputTax', 'MPR_BillVoucherManagerSharelLine_noTaxAmount',
'MPR_BillVoucherManagerSharelLine_taxRefer', 'MPR_BillVoucherManagerSharelLine_taxsRate',
'MPR_BillVoucherManagerSharelLine_usedQty', 'MPR_BillVoucherManager_alreadyAmount', 'MPR_BillVoucherManager_amount',
'MPR_BillVoucherManager_inputTax', 'MPR_BillVoucherManager_noTaxAmount', 'MPR_BillVoucherManager_sumAlreadyAmount',
'MPR_BillVoucherManager_unAmount', 'MPR_ContractPaymentProductShareLineSelect_amount',
'MPR_ContractPaymentProductShareLine_amount', 'MPR_ContractPaymentShareLineSelect_alreadyAmount',
'MPR_ContractPaymentShareLineSelect_amount', 'MPR_ContractPaymentShareLine_alreadyAmount', 'MPR_ContractPaymentShareLine_amount',
'MPR_ContractPaymentShareSelect_amount', 'MPR_ContractPaymentShareSelect_unPaymentAmount', 'MPR_ContractPaymentShare_amount',
'MPR_ContractPaymentShare_productShareAmount', 'MPR_ContractPaymentShare_productUnShareAmount',
'MPR_ContractPaymentShare_unPaymentAmount', 'MPR_ContractPlanAdjust_afterAdjust', 'MPR_ContractPlanAdjust_balance',
'MPR_ContractPlanAdjust_planAmount', 'MPR_ContractPlanAdjust_targetCost', 'MPR_ContractPlanApprovalLine_adjustAfter',
'MPR_ContractPlanApprovalLine_adjustBefore', 'MPR_ContractPlanApprovalLine_diff', 'MPR_ContractPlanApprovalLine_usedQty',
'MPR_ContractPlanApproval_diffAmount', 'MPR_ContractPlanBookPayPlanLine_planAmount', 'MPR_ContractPlanBookPayPlanLine_planScale',
'MPR_ContractPlanBookPayPlanLine_usedQty', 'MPR_ContractPlanBookProductShareLine_amount',
'MPR_ContractPlanBookProductShareLine_area', 'MPR_ContractPlanBookProductShareLine_assignMoney',
'MPR_ContractPlanBookProductShareLine_count', 'MPR_ContractPlanBookProductShareLine_inputTax',
'MPR_ContractPlanBookProductShareLine_money', 'MPR_ContractPlanBookProductShareLine_noTaxAmount',
'MPR_ContractPlanBookProductShareLine_number', 'MPR_ContractPlanBookProductShareLine_price',
'MPR_ContractPlanBookProductShareLine_unitPrice', 'MPR_ContractPlanBookProductShareLine_usedQty',
'MPR_ContractPlanBookSubjectLine_assignMoney', 'MPR_ContractPlanBookSubjectLine_costAmount',
'MPR_ContractPlanBookSubjectLine_costNoSurplus', 'MPR_ContractPlanBookSubjectLine_costSurplus',
'MPR_ContractPlanBookSubjectLine_count', 'MPR_ContractPlanBookSubjectLine_estimateAlterAmount',
'MPR_ContractPlanBookSubjectLine_incomeRates', 'MPR_ContractPlanBookSubjectLine_incrAmount',
'MPR_ContractPlanBookSubjectLine_inputTax', 'MPR_ContractPlanBookSubjectLine_noTaxAmount',
'MPR_ContractPlanBookSubjectLine_number', 'MPR_ContractPlanBookSubjectLine_planAmount',
'MPR_ContractPlanBookSubjectLine_planNoAmount', 'MPR_ContractPlanBookSubjectLine_planSurplus',
'MPR_ContractPlanBookSubjectLine_price', 'MPR_ContractPlanBookSubjectLine_savingsNoTax',
'MPR_ContractPlanBookSubjectLine_savingsTax', 'MPR_ContractPlanBookSubjectLine_stayPlan',
'MPR_ContractPlanBookSubjectLine_subAmount', 'MPR_ContractPlanBookSubjectLine_subNoAmount',
'MPR_ContractPlanBookSubjectLine_sumRate', 'MPR_ContractPlanBookSubjectLine_targetCost',
'MPR_ContractPlanBookSubjectLine_totalPlaned', 'MPR_ContractPlanBookSubjectLine_unAssignMoney',
'MPR_ContractPlanBookSubjectLine_unPlanAmount', 'MPR_ContractPlanBookSubjectLine_unShareProduct',
'MPR_ContractPlanBookSubjectLine_unitPrice', 'MPR_ContractPlanBookSubjectLine_usedQty', 'MPR_ContractPlanBook_alterationAmount',
'MPR_ContractPlanBook_amount', 'MPR_ContractPlanBook_amountTax', 'MPR_ContractPlanBook_assignMoney',
'MPR_ContractPlanBook_contractAlterationAmount', 'MPR_ContractPlanBook_contractAmount', 'MPR_ContractPlanBook_inputTax',
'MPR_ContractPlanBook_oldAmount', 'MPR_ContractPlanBook_planBalance', 'MPR_ContractPlan_amount', 'MPR_ContractPlan_targetCost',
'MPR_ContractProductShareLineSelect_amount', 'MPR_ContractProductShareLine_amount', 'MPR_ContractShareLineSelect_alreadyAmount',
'MPR_ContractShareLineSelect_amount', 'MPR_ContractShareLine_alreadyAmount', 'MPR_ContractShareLine_amount',
'MPR_ContractShareSelect_amount', 'MPR_ContractShareSelect_unPaymentAmount', 'MPR_ContractShare_amount',
'MPR_ContractShare_productShareAmount', 'MPR_ContractShare_productUnShareAmount', 'MPR_ContractShare_unPaymentAmount',
'MPR_CostMeasureGatherLineInfo_buildUnit', 'MPR_CostMeasureGatherLineInfo_cost', 'MPR_CostMeasureGatherLineInfo_usedQty',
'MPR_CostMeasureGatherLine_alreadyAmt', 'MPR_CostMeasureGatherLine_buildUnit', 'MPR_CostMeasureGatherLine_cost',
'MPR_CostMeasureGatherLine_usedQty', 'MPR_CostMeasureGather_totalAmt', 'MPR_CostMeasureLine_amount', 'MPR_CostMeasureLine_cost',
'MPR_CostMeasureLine_costTax', 'MPR_CostMeasureLine_count', 'MPR_CostMeasureLine_noTaxAmount', 'MPR_CostMeasureLine_singleBuild',
'MPR_CostMeasureLine_singleSale', 'MPR_CostMeasureLine_sumRate', 'MPR_CostMeasureLine_unShareAmt',
'MPR_CostMeasureLine_unShareTax', 'MPR_CostMeasureLine_usedQty', 'MPR_CostMeasure_totalAmt',
'MPR_CostPredictionLine_DCostBuildUnit', 'MPR_CostPredictionLine_DCostSaleUnit', 'MPR_CostPredictionLine_chageCost',
'MPR_CostPredictionLine_chageCost_noTax', 'MPR_CostPredictionLine_contractChangeCost',
'MPR_CostPredictionLine_contractChangeCost_noTax', 'MPR_CostPredictionLine_contractCost',
'MPR_CostPredictionLine_contractCost_noTax', 'MPR_CostPredictionLine_costBuildUnit', 'MPR_CostPredictionLine_costSaleUnit',
'MPR_CostPredictionLine_diff', 'MPR_CostPredictionLine_diffRate', 'MPR_CostPredictionLine_dynamicCost',
'MPR_CostPredictionLine_dynamicCost_noTax', 'MPR_CostPredictionLine_executeRate', 'MPR_CostPredictionLine_expectOutBalance',
'MPR_CostPredictionLine_expectOutBalanceRate', 'MPR_CostPredictionLine_expectOutBalance_noTax',
'MPR_CostPredictionLine_finalCost', 'MPR_CostPredictionLine_finalCost_noTax', 'MPR_CostPredictionLine_happenCost',
'MPR_CostPredictionLine_happenCost_noTax', 'MPR_CostPredictionLine_intendCost', 'MPR_CostPredictionLine_intendCost_noTax',
'MPR_CostPredictionLine_noContractCost', 'MPR_CostPredictionLine_noContractCost_noTax', 'MPR_CostPredictionLine_origFinalCost',
'MPR_CostPredictionLine_origFinalCost_noTax', 'MPR_CostPredictionLine_paymentCost', 'MPR_CostPredictionLine_paymentCost_noTax',
'MPR_CostPredictionLine_paymentedCost', 'MPR_CostPredictionLine_paymentedCost_noTax', 'MPR_CostPredictionLine_thisFinalUpDiff',
'MPR_CostPredictionLine_thisFinalUpDiffRate', 'MPR_CostPredictionLine_unHappenCost', 'MPR_CostPredictionLine_unHappenCost_noTax',
'MPR_CostPredictionLine_unitD', 'MPR_CostPredictionLine_unitT', 'MPR_CostPredictionLine_upDynamicFinal',
'MPR_CostPredictionLine_usedQty', 'MPR_CostPredictionProductLine_area', 'MPR_CostPredictionProductLine_dynamicCost',
'MPR_CostPredictionProductLine_finalCost', 'MPR_CostPredictionProductLine_happenCost',
'MPR_CostPredictionProductLine_intendCost', 'MPR_CostPredictionProductLine_paymentCost',
'MPR_CostPredictionProductLine_paymentedCost', 'MPR_CostPredictionProductLine_unHappenCost',
'MPR_CostPredictionProductLine_usedQty', 'MPR_CostPrediction_diff', 'MPR_CostPrediction_diffRate',
'MPR_CostPrediction_dynamicCost', 'MPR_CostPrediction_dynamicCost_noTax', 'MPR_CostPrediction_finalCost',
'MPR_CostPrediction_finalCost_noTax', 'MPR_CostPrediction_finalbalance', 'MPR_CostPrediction_finalbalanceRate',
'MPR_CostPrediction_happenCost', 'MPR_CostPrediction_happenCost_noTax', 'MPR_CostPrediction_paymentCost',
'MPR_CostPrediction_paymentCost_noTax', 'MPR_CostPrediction_paymentedCost', 'MPR_CostPrediction_paymentedCost_noTax',
'MPR_CostPrediction_thisFinalUpDiff', 'MPR_CostPrediction_thisFinalUpDiffRate', 'MPR_CostPrediction_total',
'MPR_CostPrediction_total_noTax', 'MPR_CostSubjectC_stopPayAmount', 'MPR_CostSubjectC_stopPayLine',
'MPR_CostSubjectC_warnAmount', 'MPR_CostSubjectC_warnLine', 'MPR_CostSubjectP_stopPayAmount', 'MPR_CostSubjectP_stopPayLine',
'MPR_CostSubjectP_warnAmount', 'MPR_CostSubjectP_warnLine', 'MPR_CostSubjectProductLine_cost',
'MPR_CostSubjectProductLine_costTax', 'MPR_CostSubjectProductLine_count', 'MPR_CostSubjectProductLine_noTaxAmount',
'MPR_CostSubjectProductLine_sortArea', 'MPR_CostSubjectProductLine_usedQty', 'MPR_DynamicOutputSummaryLine_buildArea',
'MPR_DynamicOutputSummaryLine_buildAreaPrice', 'MPR_DynamicOutputSummaryLine_dynamicCostAmountAfterTax',
'MPR_DynamicOutputSummaryLine_dynamicCostAmountBeforeTax', 'MPR_DynamicOutputSummaryLine_dynamicCostInputTax',
'MPR_DynamicOutputSummaryLine_proportion', 'MPR_DynamicOutputSummaryLine_saleArea', 'MPR_DynamicOutputSummaryLine_saleAreaPrice',
'MPR_DynamicOutputSummaryLine_usedQty', 'MPR_ECostLine_alreadyAmount', 'MPR_ECostLine_amount', 'MPR_ECostLine_buildingUnit',
'MPR_ECostLine_distribution', 'MPR_ECostLine_price', 'MPR_ECostLine_sellUnit', 'MPR_ECostLine_sumOfMoney',
'MPR_ECostLine_workload', 'MPR_ECost_sumCost', 'MPR_ExpectOutBalanceLine_balance', 'MPR_ExpectOutBalanceLine_balanceRate',
'MPR_ExpectOutBalanceLine_balance_noTax', 'MPR_ExpectOutBalanceLine_usedQty', 'MPR_FinalCostAdjustLineInfo_adjust',
'MPR_FinalCostAdjustLineInfo_adjustCount', 'MPR_FinalCostAdjustLineInfo_adjustUnitPrice',
'MPR_FinalCostAdjustLineInfo_afterAdjustCost', 'MPR_FinalCostAdjustLineInfo_cost', 'MPR_FinalCostAdjustLineInfo_costTax',
'MPR_FinalCostAdjustLineInfo_currentCount', 'MPR_FinalCostAdjustLineInfo_currentUnitPrice',
'MPR_FinalCostAdjustLineInfo_noTaxAmount', 'MPR_FinalCostAdjustLineInfo_originalCount',
'MPR_FinalCostAdjustLineInfo_originalUnitPrice', 'MPR_FinalCostAdjustLineInfo_productArea',
'MPR_FinalCostAdjustLineInfo_targetCost', 'MPR_FinalCostAdjustLineInfo_usedQty', 'MPR_FinalCostAdjustLine_adjust',
'MPR_FinalCostAdjustLine_adjustCount', 'MPR_FinalCostAdjustLine_adjustMentCost', 'MPR_FinalCostAdjustLine_adjustUnitPrice',
'MPR_FinalCostAdjustLine_alreadyAmt', 'MPR_FinalCostAdjustLine_amount', 'MPR_FinalCostAdjustLine_cost',
'MPR_FinalCostAdjustLine_costTax', 'MPR_FinalCostAdjustLine_currentCount', 'MPR_FinalCostAdjustLine_currentUnitPrice',
'MPR_FinalCostAdjustLine_noTaxAmount', 'MPR_FinalCostAdjustLine_notStandAmount', 'MPR_FinalCostAdjustLine_originalCount',
'MPR_FinalCostAdjustLine_originalUnitPrice', 'MPR_FinalCostAdjustLine_sumRate',
'MPR_FinalCostAdjustLine_targetAndAlreadHappenCost', 'MPR_FinalCostAdjustLine_targetCost',
'MPR_FinalCostAdjustLine_targetCostTax', 'MPR_FinalCostAdjustLine_usedQty', 'MPR_FinalCostAdjust_totalAdjust',
'MPR_FinalECostLineSelect_alreadyAmount', 'MPR_FinalECostLineSelect_buildingUnit', 'MPR_FinalECostLineSelect_distribution',
'MPR_FinalECostLineSelect_price', 'MPR_FinalECostLineSelect_sellUnit', 'MPR_FinalECostLineSelect_sumOfMoney',
'MPR_FinalECostLineSelect_workload', 'MPR_FinalECostLine_alreadyAmount', 'MPR_FinalECostLine_alreadyHappenAmt',
'MPR_FinalECostLine_amount', 'MPR_FinalECostLine_auditAmount', 'MPR_FinalECostLine_buildingUnit',
'MPR_FinalECostLine_distribution', 'MPR_FinalECostLine_lockAmount', 'MPR_FinalECostLine_price', 'MPR_FinalECostLine_sellUnit',
'MPR_FinalECostLine_sumOfMoney', 'MPR_FinalECostLine_usedQty', 'MPR_FinalECostLine_workload', 'MPR_FinalECostSelect_sumCost',
'MPR_FinalECost_sumCost', 'MPR_FinalProductCostInfoSelect_distribution', 'MPR_FinalProductCostInfo_amount',
'MPR_FinalProductCostInfo_distribution', 'MPR_FinalProductCostInfo_usedQty', 'MPR_ForecastAdjustLine_forecastAdjustBalance',
'MPR_ForecastAdjustLine_forecastAdjustBalance_noTax', 'MPR_ForecastAdjustLine_usedQty', 'MPR_HappenCost_costAmount',
'MPR_HappenCost_productUnshare', 'MPR_HappenCost_subjectUnshare', 'MPR_IntendingCostLineSelect_alreadyAmount',
'MPR_IntendingCostLineSelect_alreadyCost', 'MPR_IntendingCostLineSelect_amount', 'MPR_IntendingCostLineSelect_finalCost',
'MPR_IntendingCostLineSelect_shouldCost', 'MPR_IntendingCostLine_alreadyAmount', 'MPR_IntendingCostLine_alreadyCost',
'MPR_IntendingCostLine_amount', 'MPR_IntendingCostLine_finalCost', 'MPR_IntendingCostLine_shouldCost',
'MPR_IntendingCostProductLineSelect_amount', 'MPR_IntendingCostProductLine_amount', 'MPR_IntendingCostSelect_amount',
'MPR_IntendingCostSelect_unPaymentAmount', 'MPR_IntendingCost_amount', 'MPR_IntendingCost_unPaymentAmount',
'MPR_MeaterAdjustRegistLineH_num', 'MPR_MeaterAdjustRegistLineH_riskRange', 'MPR_MeaterAdjustRegistLineH_settlePrice',
'MPR_MeaterAdjustRegistLineH_standPrice', 'MPR_MeaterAdjustRegistLineH_sum', 'MPR_MeaterAdjustRegistLineH_usedQty',
'MPR_MeaterAdjustRegistLine_num', 'MPR_MeaterAdjustRegistLine_riskRange', 'MPR_MeaterAdjustRegistLine_settlePrice',
'MPR_MeaterAdjustRegistLine_standPrice', 'MPR_MeaterAdjustRegistLine_sum', 'MPR_MeaterAdjustRegistLine_usedQty',
'MPR_MeaterAdjustRegist_adjustAmount', 'MPR_NonContractPaymentProductShareLineSelect_amount',
'MPR_NonContractPaymentProductShareLine_amount', 'MPR_NonContractPaymentShareLineSelect_alreadyAmount',
'MPR_NonContractPaymentShareLineSelect_amount', 'MPR_NonContractPaymentShareLine_alreadyAmount',
'MPR_NonContractPaymentShareLine_amount', 'MPR_NonContractPaymentShareSelect_amount',
'MPR_NonContractPaymentShareSelect_unPaymentAmount', 'MPR_NonContractPaymentShare_amount',
'MPR_NonContractPaymentShare_productShareAmount', 'MPR_NonContractPaymentShare_productUnShareAmount',
'MPR_NonContractPaymentShare_unPaymentAmount', 'MPR_NonContractProductShareLineSelect_amount',
'MPR_NonContractProductShareLine_amount', 'MPR_NonContractShareLineSelect_alreadyAmount',
'MPR_NonContractShareLineSelect_amount', 'MPR_NonContractShareLine_alreadyAmount', 'MPR_NonContractShareLine_amount',
'MPR_NonContractShareSelect_amount', 'MPR_NonContractShareSelect_unPaymentAmount', 'MPR_NonContractShare_amount',
'MPR_NonContractShare_productShareAmount', 'MPR_NonContractShare_productUnShareAmount', 'MPR_NonContractShare_unPaymentAmount',
'MPR_OutSupplyTransferAssignLine_area', 'MPR_OutSupplyTransferAssignLine_assignMoney',
'MPR_OutSupplyTransferAssignLine_inputTax', 'MPR_OutSupplyTransferAssignLine_noTaxAmount',
'MPR_OutSupplyTransferAssignLine_number', 'MPR_OutSupplyTransferAssignLine_unitPrice', 'MPR_OutSupplyTransferAssignLine_usedQty',
'MPR_OutSupplyTransferSubjectLine_alterationOccupyAmout', 'MPR_OutSupplyTransferSubjectLine_amount',
'MPR_OutSupplyTransferSubjectLine_assignMoney', 'MPR_OutSupplyTransferSubjectLine_assignMoneysum',
'MPR_OutSupplyTransferSubjectLine_costAmount', 'MPR_OutSupplyTransferSubjectLine_costSurplus',
'MPR_OutSupplyTransferSubjectLine_estimateAlterAmount', 'MPR_OutSupplyTransferSubjectLine_estimateAlterAmountNoTax',
'MPR_OutSupplyTransferSubjectLine_estimateAlterRest', 'MPR_OutSupplyTransferSubjectLine_incomeRates',
'MPR_OutSupplyTransferSubjectLine_inputTax', 'MPR_OutSupplyTransferSubjectLine_noTaxAmount',
'MPR_OutSupplyTransferSubjectLine_number', 'MPR_OutSupplyTransferSubjectLine_planAmount',
'MPR_OutSupplyTransferSubjectLine_planSurplus', 'MPR_OutSupplyTransferSubjectLine_totalAlterationAmount',
'MPR_OutSupplyTransferSubjectLine_unAssignMoney', 'MPR_OutSupplyTransferSubjectLine_unPlanAmount',
'MPR_OutSupplyTransferSubjectLine_unitPrice', 'MPR_OutSupplyTransferSubjectLine_usedQty', 'MPR_ProductAreaLine_buildingArea',
'MPR_ProductAreaLine_occupyArea', 'MPR_ProductAreaLine_otherArea', 'MPR_ProductAreaLine_saleableArea',
'MPR_ProductAreaLine_usableArea', 'MPR_ProductCostInfo_amount', 'MPR_ProductCostInfo_distribution',
'MPR_ProductStructLine_buildingArea', 'MPR_ProductStructLine_occupyArea');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_ProductStructLine_saleableArea', 'MPR_ProductStructLine_undergroundArea', 'MPR_ProductStructLine_usableArea',
'MPR_ProductStructLine_usedQty', 'MPR_ProductStruct_buildArea', 'MPR_ProductStruct_saleArea',
'MPR_ProjectDynamicProfitRegister_dynamicNetProfit', 'MPR_ProjectDynamicProfitRegister_dynamicProfit',
'MPR_ProjectDynamicProfitRegister_dynamicValueBTax', 'MPR_ProjectDynamicProfitRegister_esOutputBTax',
'MPR_ProjectDynamicProfitRegister_incomeOutOfBusiness', 'MPR_ProjectDynamicProfitRegister_incomeTax',
'MPR_ProjectDynamicProfitRegister_landPremiumOfNoBill', 'MPR_ProjectDynamicProfitRegister_landTransfer',
'MPR_ProjectDynamicProfitRegister_landTransferTax', 'MPR_ProjectDynamicProfitRegister_projectAddTax',
'MPR_ProjectDynamicProfitRegister_proportionOfEquity', 'MPR_ProjectDynamicProfitRegister_saleProfitRateAfterTax',
'MPR_ProjectDynamicProfitRegister_saleProfitRateBeforeTax', 'MPR_ProjectDynamicProfitRegister_totalBuildArea',
'MPR_ProjectDynamicProfitRegister_totalCanSaleArea', 'MPR_ProjectMonthCost_conPay', 'MPR_ProjectMonthCost_conPlan',
'MPR_ProjectMonthCost_conPlanAmount', 'MPR_ProjectMonthCost_conSettle', 'MPR_ProjectMonthCost_conSettleAdjust',
'MPR_ProjectMonthCost_conSettleAdjustAmt', 'MPR_ProjectMonthCost_conSettleAmount', 'MPR_ProjectMonthCost_contract',
'MPR_ProjectMonthCost_contractAmount', 'MPR_ProjectMonthCost_contractChange', 'MPR_ProjectMonthCost_contractChangeAmount',
'MPR_ProjectMonthCost_contractPlan', 'MPR_ProjectMonthCost_contractPlanAmount', 'MPR_ProjectMonthCost_dynamicCost',
'MPR_ProjectMonthCost_finalCost', 'MPR_ProjectMonthCost_finalCostAmount', 'MPR_ProjectMonthCost_modifyContractPlan',
'MPR_ProjectMonthCost_modifyContractPlanAmount', 'MPR_ProjectMonthCost_modifyFinalCost',
'MPR_ProjectMonthCost_modifyFinalCostAmount', 'MPR_ProjectMonthCost_nonConPay', 'MPR_ProjectMonthCost_predictChange',
'MPR_ProjectMonthCost_predictChangeAmount', 'MPR_ProjectMonthCost_saveOver', 'MPR_ProjectMonthCost_settle',
'MPR_ProjectMonthCost_settleAmount', 'MPR_ProjectTargetProfitRegister_incomeOutOfBusiness',
'MPR_ProjectTargetProfitRegister_incomeTax', 'MPR_ProjectTargetProfitRegister_landPremiumOfNoBill',
'MPR_ProjectTargetProfitRegister_landTransfer', 'MPR_ProjectTargetProfitRegister_landTransferTax',
'MPR_ProjectTargetProfitRegister_projectAddTax', 'MPR_ProjectTargetProfitRegister_saleProfitRateAfterTax',
'MPR_ProjectTargetProfitRegister_saleProfitRateBeforeTax', 'MPR_ProjectTargetProfitRegister_targetNetProfit',
'MPR_ProjectTargetProfitRegister_targetProfit', 'MPR_ProjectTargetProfitRegister_targetTotalOutputBTax',
'MPR_ProjectTargetProfitRegister_targetValueBeforeTax', 'MPR_ProjectTargetProfitRegister_totalBuildArea',
'MPR_ProjectTargetProfitRegister_totalCanSaleArea', 'MPR_SaleIncomeSummaryLine_dynamicValueAfterTax',
'MPR_SaleIncomeSummaryLine_dynamicValueBeforeTax', 'MPR_SaleIncomeSummaryLine_dynamicValueOutputTax',
'MPR_SaleIncomeSummaryLine_remainValue', 'MPR_SaleIncomeSummaryLine_remainValueArea',
'MPR_SaleIncomeSummaryLine_remainValuePrice', 'MPR_SaleIncomeSummaryLine_soldAmountAfterTax',
'MPR_SaleIncomeSummaryLine_soldAmountBeforeTax', 'MPR_SaleIncomeSummaryLine_soldArea', 'MPR_SaleIncomeSummaryLine_soldOutputTax',
'MPR_SaleIncomeSummaryLine_soldPrice', 'MPR_SaleIncomeSummaryLine_usedQty', 'MPR_ShareDataLineInfo_amount',
'MPR_ShareDataLine_alreadyAmount', 'MPR_ShareDataLine_amount', 'MPR_ShareData_amount', 'MPR_ShareData_productShareAmount',
'MPR_ShareData_productUnShareAmount', 'MPR_ShareData_unPaymentAmount', 'MPR_SupplyApplicationLine_applicationNum',
'MPR_SupplyApplicationLine_usedQty', 'MPR_SupplyCheckLine_amount', 'MPR_SupplyCheckLine_sumAmount',
'MPR_SupplyCheckLine_supplyAmount', 'MPR_SupplyCheckLine_usedQty', 'MPR_SupplyDepositBillAssignLine_area',
'MPR_SupplyDepositBillAssignLine_assignMoney', 'MPR_SupplyDepositBillAssignLine_inputTax',
'MPR_SupplyDepositBillAssignLine_money', 'MPR_SupplyDepositBillAssignLine_noTaxAmount', 'MPR_SupplyDepositBillAssignLine_number',
'MPR_SupplyDepositBillAssignLine_sum', 'MPR_SupplyDepositBillAssignLine_unit', 'MPR_SupplyDepositBillAssignLine_unitPrice',
'MPR_SupplyDepositBillAssignLine_usedQty', 'MPR_SupplyDepositBillLine_billAmount', 'MPR_SupplyDepositBillLine_billPrice',
'MPR_SupplyDepositBillLine_billSum', 'MPR_SupplyDepositBillLine_checkAmount', 'MPR_SupplyDepositBillLine_checkNum',
'MPR_SupplyDepositBillLine_price', 'MPR_SupplyDepositBillLine_sum', 'MPR_SupplyDepositBillLine_unsubscribeNum',
'MPR_SupplyDepositBillLine_usedQty', 'MPR_SupplyDepositBillSubjectLine_alterationOccupyAmout',
'MPR_SupplyDepositBillSubjectLine_amount', 'MPR_SupplyDepositBillSubjectLine_assignMoney',
'MPR_SupplyDepositBillSubjectLine_costAmount', 'MPR_SupplyDepositBillSubjectLine_costSurplus',
'MPR_SupplyDepositBillSubjectLine_estimateAlterAmount', 'MPR_SupplyDepositBillSubjectLine_estimateAlterAmountNoTax',
'MPR_SupplyDepositBillSubjectLine_estimateAlterRest', 'MPR_SupplyDepositBillSubjectLine_incomeRates',
'MPR_SupplyDepositBillSubjectLine_inputTax', 'MPR_SupplyDepositBillSubjectLine_noTaxAmount',
'MPR_SupplyDepositBillSubjectLine_number', 'MPR_SupplyDepositBillSubjectLine_planAmount',
'MPR_SupplyDepositBillSubjectLine_planSurplus', 'MPR_SupplyDepositBillSubjectLine_sum',
'MPR_SupplyDepositBillSubjectLine_totalAlterationAmount', 'MPR_SupplyDepositBillSubjectLine_unAssianMoney',
'MPR_SupplyDepositBillSubjectLine_unAssignMoney', 'MPR_SupplyDepositBillSubjectLine_unPlanAmount',
'MPR_SupplyDepositBillSubjectLine_unit', 'MPR_SupplyDepositBillSubjectLine_unitPrice',
'MPR_SupplyDepositBillSubjectLine_usedQty', 'MPR_SupplyDepositBill_assignMoney', 'MPR_SupplyDepositBill_totalAmount',
'MPR_SupplyMaterialsCheckAssignLine_area', 'MPR_SupplyMaterialsCheckAssignLine_assignMoney',
'MPR_SupplyMaterialsCheckAssignLine_inputTax', 'MPR_SupplyMaterialsCheckAssignLine_money',
'MPR_SupplyMaterialsCheckAssignLine_noTaxAmount', 'MPR_SupplyMaterialsCheckAssignLine_number',
'MPR_SupplyMaterialsCheckAssignLine_sum', 'MPR_SupplyMaterialsCheckAssignLine_unit',
'MPR_SupplyMaterialsCheckAssignLine_unitPrice', 'MPR_SupplyMaterialsCheckAssignLine_usedQty',
'MPR_SupplyMaterialsCheckLine_billPrice', 'MPR_SupplyMaterialsCheckLine_checkNumber', 'MPR_SupplyMaterialsCheckLine_checkPrice',
'MPR_SupplyMaterialsCheckLine_orderNumber', 'MPR_SupplyMaterialsCheckLine_totalCheckNumber',
'MPR_SupplyMaterialsCheckLine_unsubscribeNum', 'MPR_SupplyMaterialsCheckLine_usedQty',
'MPR_SupplyMaterialsCheckSubjectLine_alterationOccupyAmout', 'MPR_SupplyMaterialsCheckSubjectLine_amount',
'MPR_SupplyMaterialsCheckSubjectLine_assignMoney', 'MPR_SupplyMaterialsCheckSubjectLine_costAmount',
'MPR_SupplyMaterialsCheckSubjectLine_costSurplus', 'MPR_SupplyMaterialsCheckSubjectLine_estimateAlterAmount',
'MPR_SupplyMaterialsCheckSubjectLine_estimateAlterAmountNoTax', 'MPR_SupplyMaterialsCheckSubjectLine_estimateAlterRest',
'MPR_SupplyMaterialsCheckSubjectLine_incomeRates', 'MPR_SupplyMaterialsCheckSubjectLine_inputTax',
'MPR_SupplyMaterialsCheckSubjectLine_noTaxAmount', 'MPR_SupplyMaterialsCheckSubjectLine_number',
'MPR_SupplyMaterialsCheckSubjectLine_planAmount', 'MPR_SupplyMaterialsCheckSubjectLine_planSurplus',
'MPR_SupplyMaterialsCheckSubjectLine_sum', 'MPR_SupplyMaterialsCheckSubjectLine_totalAlterationAmount',
'MPR_SupplyMaterialsCheckSubjectLine_unAssianMoney', 'MPR_SupplyMaterialsCheckSubjectLine_unAssignMoney',
'MPR_SupplyMaterialsCheckSubjectLine_unPlanAmount', 'MPR_SupplyMaterialsCheckSubjectLine_unit',
'MPR_SupplyMaterialsCheckSubjectLine_unitPrice', 'MPR_SupplyMaterialsCheckSubjectLine_usedQty',
'MPR_SupplyMaterialsCheck_assignMoney', 'MPR_SupplyMaterialsCheck_totalAmount', 'MPR_SupplyRecognitionLine_num',
'MPR_SupplyRecognitionLine_totalPriceA', 'MPR_SupplyRecognitionLine_totalPriceB', 'MPR_SupplyRecognitionLine_unitPriceA',
'MPR_SupplyRecognitionLine_unitPriceB', 'MPR_SupplyRecognitionLine_usedQty', 'MPR_SupplyTransferAllocateAssignLine_area',
'MPR_SupplyTransferAllocateAssignLine_assignMoney', 'MPR_SupplyTransferAllocateAssignLine_inputTax',
'MPR_SupplyTransferAllocateAssignLine_noTaxAmount', 'MPR_SupplyTransferAllocateAssignLine_number',
'MPR_SupplyTransferAllocateAssignLine_unitPrice', 'MPR_SupplyTransferAllocateAssignLine_usedQty',
'MPR_SupplyTransferAllocateLine_billAmount', 'MPR_SupplyTransferAllocateLine_billPrice',
'MPR_SupplyTransferAllocateLine_billSum', 'MPR_SupplyTransferAllocateLine_changeSum', 'MPR_SupplyTransferAllocateLine_outSum',
'MPR_SupplyTransferAllocateLine_transferAmount', 'MPR_SupplyTransferAllocateLine_transferSum',
'MPR_SupplyTransferAllocateLine_usedQty', 'MPR_SupplyTransferAllocateSubjectLine_alterationOccupyAmout',
'MPR_SupplyTransferAllocateSubjectLine_amount', 'MPR_SupplyTransferAllocateSubjectLine_assignMoney',
'MPR_SupplyTransferAllocateSubjectLine_costAmount', 'MPR_SupplyTransferAllocateSubjectLine_costSurplus',
'MPR_SupplyTransferAllocateSubjectLine_estimateAlterAmount', 'MPR_SupplyTransferAllocateSubjectLine_estimateAlterAmountNoTax',
'MPR_SupplyTransferAllocateSubjectLine_estimateAlterRest', 'MPR_SupplyTransferAllocateSubjectLine_incomeRates',
'MPR_SupplyTransferAllocateSubjectLine_inputTax', 'MPR_SupplyTransferAllocateSubjectLine_noTaxAmount',
'MPR_SupplyTransferAllocateSubjectLine_number', 'MPR_SupplyTransferAllocateSubjectLine_planAmount',
'MPR_SupplyTransferAllocateSubjectLine_planSurplus', 'MPR_SupplyTransferAllocateSubjectLine_totalAlterationAmount',
'MPR_SupplyTransferAllocateSubjectLine_unAssignMoney', 'MPR_SupplyTransferAllocateSubjectLine_unPlanAmount',
'MPR_SupplyTransferAllocateSubjectLine_unitPrice', 'MPR_SupplyTransferAllocateSubjectLine_usedQty',
'MPR_SupplyTransferAllocate_assignMoney', 'MPR_SupplyTransferAllocate_outTotalAmount', 'MPR_SupplyTransferAllocate_totalAmount',
'MPR_SupplyUnsubscribeAssignLine_area', 'MPR_SupplyUnsubscribeAssignLine_assignMoney',
'MPR_SupplyUnsubscribeAssignLine_inputTax', 'MPR_SupplyUnsubscribeAssignLine_money',
'MPR_SupplyUnsubscribeAssignLine_noTaxAmount', 'MPR_SupplyUnsubscribeAssignLine_number', 'MPR_SupplyUnsubscribeAssignLine_sum',
'MPR_SupplyUnsubscribeAssignLine_unit', 'MPR_SupplyUnsubscribeAssignLine_unitPrice', 'MPR_SupplyUnsubscribeAssignLine_usedQty',
'MPR_SupplyUnsubscribeLine_checkNumber', 'MPR_SupplyUnsubscribeLine_contractPrice', 'MPR_SupplyUnsubscribeLine_orderMoney',
'MPR_SupplyUnsubscribeLine_orderNumber', 'MPR_SupplyUnsubscribeLine_orderPrice',
'MPR_SupplyUnsubscribeLine_thisUnsubscribeNumber', 'MPR_SupplyUnsubscribeLine_unsubscribeMoney',
'MPR_SupplyUnsubscribeLine_unsubscribeNumber', 'MPR_SupplyUnsubscribeLine_usedQty',
'MPR_SupplyUnsubscribeSubjectLine_alterationOccupyAmout', 'MPR_SupplyUnsubscribeSubjectLine_amount',
'MPR_SupplyUnsubscribeSubjectLine_assignMoney', 'MPR_SupplyUnsubscribeSubjectLine_costAmount',
'MPR_SupplyUnsubscribeSubjectLine_costSurplus', 'MPR_SupplyUnsubscribeSubjectLine_estimateAlterAmount',
'MPR_SupplyUnsubscribeSubjectLine_estimateAlterAmountNoTax', 'MPR_SupplyUnsubscribeSubjectLine_estimateAlterRest',
'MPR_SupplyUnsubscribeSubjectLine_incomeRates', 'MPR_SupplyUnsubscribeSubjectLine_inputTax',
'MPR_SupplyUnsubscribeSubjectLine_noTaxAmount', 'MPR_SupplyUnsubscribeSubjectLine_number',
'MPR_SupplyUnsubscribeSubjectLine_planAmount', 'MPR_SupplyUnsubscribeSubjectLine_planSurplus',
'MPR_SupplyUnsubscribeSubjectLine_sum', 'MPR_SupplyUnsubscribeSubjectLine_totalAlterationAmount',
'MPR_SupplyUnsubscribeSubjectLine_unAssianMoney', 'MPR_SupplyUnsubscribeSubjectLine_unAssignMoney',
'MPR_SupplyUnsubscribeSubjectLine_unPlanAmount', 'MPR_SupplyUnsubscribeSubjectLine_unit',
'MPR_SupplyUnsubscribeSubjectLine_unitPrice', 'MPR_SupplyUnsubscribeSubjectLine_usedQty', 'MPR_SupplyUnsubscribe_assignMoney',
'MPR_SupplyUnsubscribe_totalAmount', 'MPR_TargetAdjust_afterAdjust', 'MPR_TargetAdjust_alterationAmount',
'MPR_TargetAdjust_amount', 'MPR_TargetAdjust_contractAlterationAmount', 'MPR_TargetAdjust_contractAmount',
'MPR_TargetAdjust_planBalance', 'MPR_TargetAdjust_usedQty', 'MPR_TargetIncomeSummaryLine_targetOutputTax',
'MPR_TargetIncomeSummaryLine_targetSaleAmountAfterTax', 'MPR_TargetIncomeSummaryLine_targetSaleAmountBeforeTax',
'MPR_TargetIncomeSummaryLine_targetSaleArea', 'MPR_TargetIncomeSummaryLine_targetSalePrice',
'MPR_TargetIncomeSummaryLine_usedQty', 'MPR_TargetOutputSummaryLine_buildArea', 'MPR_TargetOutputSummaryLine_buildAreaPrice',
'MPR_TargetOutputSummaryLine_proportion', 'MPR_TargetOutputSummaryLine_saleArea', 'MPR_TargetOutputSummaryLine_saleAreaPrice',
'MPR_TargetOutputSummaryLine_targetCostAmountAfterTax', 'MPR_TargetOutputSummaryLine_targetCostAmountBeforeTax',
'MPR_TargetOutputSummaryLine_targetCostInputTax', 'MPR_TargetOutputSummaryLine_usedQty',
'MPR_TargetPayPlanLineAdjust_planAmount', 'MPR_TargetPayPlanLineAdjust_planScale', 'MPR_TargetPayPlanLineAdjust_usedQty',
'MPR_TargetPayPlanLine_planAmount', 'MPR_TargetPayPlanLine_planScale', 'MPR_TargetPayPlanLine_usedQty',
'MPR_TargetProductShareAdjustLine_amount', 'MPR_TargetProductShareAdjustLine_area', 'MPR_TargetProductShareAdjustLine_count',
'MPR_TargetProductShareAdjustLine_price', 'MPR_TargetProductShareAdjustLine_usedQty', 'MPR_TargetProductShareLine_amount',
'MPR_TargetProductShareLine_area', 'MPR_TargetProductShareLine_count', 'MPR_TargetProductShareLine_price',
'MPR_TargetProductShareLine_usedQty', 'MPR_TargetResolveAdjust_count', 'MPR_TargetResolveAdjust_planAmount',
'MPR_TargetResolveAdjust_price', 'MPR_TargetResolveAdjust_stayPlan', 'MPR_TargetResolveAdjust_targetCost',
'MPR_TargetResolveAdjust_totalPlaned', 'MPR_TargetResolveAdjust_unShareProduct', 'MPR_TargetResolveAdjust_usedQty',
'MPR_TargetResolve_count', 'MPR_TargetResolve_planAmount', 'MPR_TargetResolve_price', 'MPR_TargetResolve_stayPlan',
'MPR_TargetResolve_targetCost', 'MPR_TargetResolve_totalPlaned', 'MPR_TargetResolve_unShareProduct', 'MPR_TargetResolve_usedQty',
'MPR_Target_alterationAmount', 'MPR_Target_amount', 'MPR_Target_contractAlterationAmount', 'MPR_Target_contractAmount',
'MPR_Target_oldAmount', 'MPR_Target_planBalance', 'MPR_Target_usedQty', 'MPR_ThisFinalCostChangeLine_finalCost',
'MPR_ThisFinalCostChangeLine_thisFinalUpDiff', 'MPR_ThisFinalCostChangeLine_thisFinalUpDiffRate',
'MPR_ThisFinalCostChangeLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AlterationProductShareLineSelect_index', 'MPR_AlterationProductShareLineSelect_status',
'MPR_AlterationProductShareLine_index', 'MPR_AlterationProductShareLine_status', 'MPR_AlterationShareLineSelect_apportionType',
'MPR_AlterationShareLineSelect_index', 'MPR_AlterationShareLineSelect_status', 'MPR_AlterationShareLine_apportionType',
'MPR_AlterationShareLine_index', 'MPR_AlterationShareLine_status', 'MPR_AlterationShareSelect_status',
'MPR_AlterationShare_shareStatus', 'MPR_AlterationShare_status', 'MPR_BillVoucherManagerLine_index',
'MPR_BillVoucherManagerLine_status', 'MPR_BillVoucherManagerShareLine_index', 'MPR_BillVoucherManagerShareLine_status',
'MPR_BillVoucherManagerSharelLine_index', 'MPR_BillVoucherManagerSharelLine_status', 'MPR_BillVoucherManager_billBelong',
'MPR_BillVoucherManager_billType', 'MPR_BillVoucherManager_status', 'MPR_BillVoucherManager_vocherSource',
'MPR_ContractPaymentProductShareLineSelect_index', 'MPR_ContractPaymentProductShareLineSelect_status',
'MPR_ContractPaymentProductShareLine_index', 'MPR_ContractPaymentProductShareLine_status',
'MPR_ContractPaymentShareLineSelect_apportionType', 'MPR_ContractPaymentShareLineSelect_index',
'MPR_ContractPaymentShareLineSelect_status', 'MPR_ContractPaymentShareLine_apportionType', 'MPR_ContractPaymentShareLine_index',
'MPR_ContractPaymentShareLine_status', 'MPR_ContractPaymentShareSelect_status', 'MPR_ContractPaymentShare_shareStatus',
'MPR_ContractPaymentShare_status', 'MPR_ContractPlanAdjust_status', 'MPR_ContractPlanAdjust_versionNumber',
'MPR_ContractPlanAdjust_vocherSource', 'MPR_ContractPlanApprovalLine_index', 'MPR_ContractPlanApprovalLine_status',
'MPR_ContractPlanApproval_status', 'MPR_ContractPlanApproval_vocherSource', 'MPR_ContractPlanBookPayPlanLine_index',
'MPR_ContractPlanBookPayPlanLine_status', 'MPR_ContractPlanBookProductShareLine_index',
'MPR_ContractPlanBookProductShareLine_status', 'MPR_ContractPlanBookSubjectLine_apportionType',
'MPR_ContractPlanBookSubjectLine_assignType', 'MPR_ContractPlanBookSubjectLine_balanceHandleMode',
'MPR_ContractPlanBookSubjectLine_index', 'MPR_ContractPlanBookSubjectLine_status', 'MPR_ContractPlanBook_adjustType',
'MPR_ContractPlanBook_executeStatus', 'MPR_ContractPlanBook_modifyOpen', 'MPR_ContractPlanBook_purchaseWay',
'MPR_ContractPlanBook_status', 'MPR_ContractPlanBook_version', 'MPR_ContractPlanBook_vocherSource', 'MPR_ContractPlan_status',
'MPR_ContractPlan_versionNumber', 'MPR_ContractPlan_vocherSource', 'MPR_ContractProductShareLineSelect_index',
'MPR_ContractProductShareLineSelect_status', 'MPR_ContractProductShareLine_index', 'MPR_ContractProductShareLine_status',
'MPR_ContractShareLineSelect_apportionType', 'MPR_ContractShareLineSelect_index', 'MPR_ContractShareLineSelect_status',
'MPR_ContractShareLine_apportionType', 'MPR_ContractShareLine_index', 'MPR_ContractShareLine_status',
'MPR_ContractShareSelect_status', 'MPR_ContractShare_shareStatus', 'MPR_ContractShare_status', 'MPR_ContractTemplate_status',
'MPR_CostMeasureGatherLineInfo_index', 'MPR_CostMeasureGatherLineInfo_status', 'MPR_CostMeasureGatherLine_index',
'MPR_CostMeasureGatherLine_status', 'MPR_CostMeasureGather_status', 'MPR_CostMeasureGather_versionNo',
'MPR_CostMeasureGather_vocherSource', 'MPR_CostMeasureLine_index', 'MPR_CostMeasureLine_status', 'MPR_CostMeasure_status',
'MPR_CostMeasure_versionNo', 'MPR_CostMeasure_vocherSource', 'MPR_CostPredictionLine_index',
'MPR_CostPredictionLine_level_field', 'MPR_CostPredictionLine_shareType', 'MPR_CostPredictionLine_status',
'MPR_CostPredictionProductLine_index', 'MPR_CostPredictionProductLine_level_field', 'MPR_CostPredictionProductLine_status',
'MPR_CostPrediction_status', 'MPR_CostPrediction_vocherSource', 'MPR_CostSubjectC_apportionType', 'MPR_CostSubjectC_status',
'MPR_CostSubjectC_stopPayControlType', 'MPR_CostSubjectC_warnControlType', 'MPR_CostSubjectP_apportionType',
'MPR_CostSubjectP_status', 'MPR_CostSubjectP_stopPayControlType', 'MPR_CostSubjectProductLine_index',
'MPR_CostSubjectProductLine_status', 'MPR_DynamicOutputSummaryLine_index', 'MPR_DynamicOutputSummaryLine_status',
'MPR_ECostLine_arithmetic', 'MPR_ECostLine_distributionType', 'MPR_ECostLine_index', 'MPR_ECostLine_status', 'MPR_ECost_status',
'MPR_ECost_vocherSource', 'MPR_ExpectOutBalanceLine_index', 'MPR_ExpectOutBalanceLine_status',
'MPR_FinalCostAdjustLineInfo_index', 'MPR_FinalCostAdjustLineInfo_status', 'MPR_FinalCostAdjustLine_apportionType',
'MPR_FinalCostAdjustLine_index', 'MPR_FinalCostAdjustLine_status', 'MPR_FinalCostAdjust_status',
'MPR_FinalCostAdjust_vocherSource', 'MPR_FinalECostLineSelect_arithmetic', 'MPR_FinalECostLineSelect_distributionType',
'MPR_FinalECostLineSelect_index', 'MPR_FinalECostLineSelect_status', 'MPR_FinalECostLine_arithmetic', 'MPR_FinalECostLine_index',
'MPR_FinalECostLine_status', 'MPR_FinalECostSelect_status', 'MPR_FinalECostSelect_versionNum', 'MPR_FinalECost_status',
'MPR_FinalECost_versionNum', 'MPR_FinalECost_vocherSource', 'MPR_FinalProductCostInfoSelect_index',
'MPR_FinalProductCostInfoSelect_status', 'MPR_FinalProductCostInfo_index', 'MPR_FinalProductCostInfo_status',
'MPR_ForecastAdjustLine_forecastAdjustType', 'MPR_ForecastAdjustLine_index', 'MPR_ForecastAdjustLine_status',
'MPR_HappenCost_shareStatus', 'MPR_HappenCost_status', 'MPR_IntendingCostLineSelect_apportionType',
'MPR_IntendingCostLineSelect_index', 'MPR_IntendingCostLineSelect_status', 'MPR_IntendingCostLine_apportionType',
'MPR_IntendingCostLine_index', 'MPR_IntendingCostLine_status', 'MPR_IntendingCostProductLineSelect_index',
'MPR_IntendingCostProductLineSelect_status', 'MPR_IntendingCostProductLine_index', 'MPR_IntendingCostProductLine_status',
'MPR_IntendingCostSelect_status', 'MPR_IntendingCost_status', 'MPR_MeasuringModel_status', 'MPR_MeasuringPhase_status',
'MPR_MeaterAdjustRegistLineH_index', 'MPR_MeaterAdjustRegistLineH_status', 'MPR_MeaterAdjustRegistLine_index',
'MPR_MeaterAdjustRegistLine_status', 'MPR_MeaterAdjustRegist_month', 'MPR_MeaterAdjustRegist_status',
'MPR_MeaterAdjustRegist_vocherSource', 'MPR_MeaterAdjustRegist_year', 'MPR_NonContractPaymentProductShareLineSelect_index',
'MPR_NonContractPaymentProductShareLineSelect_status', 'MPR_NonContractPaymentProductShareLine_index',
'MPR_NonContractPaymentProductShareLine_status', 'MPR_NonContractPaymentShareLineSelect_apportionType',
'MPR_NonContractPaymentShareLineSelect_index', 'MPR_NonContractPaymentShareLineSelect_status',
'MPR_NonContractPaymentShareLine_apportionType', 'MPR_NonContractPaymentShareLine_index',
'MPR_NonContractPaymentShareLine_status', 'MPR_NonContractPaymentShareSelect_status', 'MPR_NonContractPaymentShare_shareStatus',
'MPR_NonContractPaymentShare_status', 'MPR_NonContractProductShareLineSelect_index',
'MPR_NonContractProductShareLineSelect_status', 'MPR_NonContractProductShareLine_index',
'MPR_NonContractProductShareLine_status', 'MPR_NonContractShareLineSelect_apportionType', 'MPR_NonContractShareLineSelect_index',
'MPR_NonContractShareLineSelect_status', 'MPR_NonContractShareLine_apportionType', 'MPR_NonContractShareLine_index',
'MPR_NonContractShareLine_status', 'MPR_NonContractShareSelect_status', 'MPR_NonContractShare_shareStatus',
'MPR_NonContractShare_status', 'MPR_OutSupplyTransferAssignLine_index', 'MPR_OutSupplyTransferAssignLine_status',
'MPR_OutSupplyTransferSubjectLine_assignType', 'MPR_OutSupplyTransferSubjectLine_index',
'MPR_OutSupplyTransferSubjectLine_month', 'MPR_OutSupplyTransferSubjectLine_status', 'MPR_OutSupplyTransferSubjectLine_year',
'MPR_ProductAreaLine_index', 'MPR_ProductAreaLine_status', 'MPR_ProductArea_status', 'MPR_ProductClassify_status',
'MPR_ProductCostInfo_index', 'MPR_ProductCostInfo_status', 'MPR_ProductStructLine_index', 'MPR_ProductStructLine_status',
'MPR_ProductStruct_status', 'MPR_ProductStruct_versionNum', 'MPR_ProductStruct_vocherSource', 'MPR_ProjectAllCost_status',
'MPR_ProjectDynamicProfitRegister_reportMonth', 'MPR_ProjectDynamicProfitRegister_reportYear',
'MPR_ProjectDynamicProfitRegister_status', 'MPR_ProjectDynamicProfitRegister_vocherSource', 'MPR_ProjectMonthCostHeader_status',
'MPR_ProjectMonthCost_status', 'MPR_ProjectParam_forbidscale', 'MPR_ProjectParam_status', 'MPR_ProjectParam_warnscale',
'MPR_ProjectProduct_status', 'MPR_ProjectTargetProfitRegister_status', 'MPR_ProjectTargetProfitRegister_vocherSource',
'MPR_SaleIncomeSummaryLine_index', 'MPR_SaleIncomeSummaryLine_status', 'MPR_ShareDataLineInfo_index',
'MPR_ShareDataLineInfo_status', 'MPR_ShareDataLine_index', 'MPR_ShareDataLine_status', 'MPR_ShareData_shareStatus',
'MPR_ShareData_status', 'MPR_SubjectParam_lowlevel', 'MPR_SubjectParam_status', 'MPR_SubjectParam_toplevel',
'MPR_SupplyApplicationLine_index', 'MPR_SupplyApplicationLine_status', 'MPR_SupplyApplication_status',
'MPR_SupplyApplication_vocherSource', 'MPR_SupplyCheckLine_index', 'MPR_SupplyCheckLine_status',
'MPR_SupplyCheckLine_supplyBillType', 'MPR_SupplyDepositBillAssignLine_index', 'MPR_SupplyDepositBillAssignLine_status',
'MPR_SupplyDepositBillLine_index', 'MPR_SupplyDepositBillLine_status', 'MPR_SupplyDepositBillSubjectLine_assignType',
'MPR_SupplyDepositBillSubjectLine_index', 'MPR_SupplyDepositBillSubjectLine_month', 'MPR_SupplyDepositBillSubjectLine_status',
'MPR_SupplyDepositBillSubjectLine_year', 'MPR_SupplyDepositBill_status', 'MPR_SupplyDepositBill_supplyBillStatus',
'MPR_SupplyDepositBill_vocherSource', 'MPR_SupplyMaterialsCheckAssignLine_index', 'MPR_SupplyMaterialsCheckAssignLine_status',
'MPR_SupplyMaterialsCheckLine_index', 'MPR_SupplyMaterialsCheckLine_status', 'MPR_SupplyMaterialsCheckSubjectLine_assignType',
'MPR_SupplyMaterialsCheckSubjectLine_index', 'MPR_SupplyMaterialsCheckSubjectLine_month',
'MPR_SupplyMaterialsCheckSubjectLine_status', 'MPR_SupplyMaterialsCheckSubjectLine_year', 'MPR_SupplyMaterialsCheck_status',
'MPR_SupplyMaterialsCheck_vocherSource', 'MPR_SupplyRecognitionLine_index', 'MPR_SupplyRecognitionLine_status',
'MPR_SupplyRecognition_status', 'MPR_SupplyRecognition_vocherSource', 'MPR_SupplyTransferAllocateAssignLine_index',
'MPR_SupplyTransferAllocateAssignLine_status', 'MPR_SupplyTransferAllocateLine_index', 'MPR_SupplyTransferAllocateLine_status',
'MPR_SupplyTransferAllocateSubjectLine_assignType', 'MPR_SupplyTransferAllocateSubjectLine_index',
'MPR_SupplyTransferAllocateSubjectLine_month', 'MPR_SupplyTransferAllocateSubjectLine_status',
'MPR_SupplyTransferAllocateSubjectLine_year', 'MPR_SupplyTransferAllocate_status', 'MPR_SupplyTransferAllocate_vocherSource',
'MPR_SupplyUnsubscribeAssignLine_index', 'MPR_SupplyUnsubscribeAssignLine_status', 'MPR_SupplyUnsubscribeLine_index',
'MPR_SupplyUnsubscribeLine_status', 'MPR_SupplyUnsubscribeSubjectLine_assignType', 'MPR_SupplyUnsubscribeSubjectLine_index',
'MPR_SupplyUnsubscribeSubjectLine_month', 'MPR_SupplyUnsubscribeSubjectLine_status', 'MPR_SupplyUnsubscribeSubjectLine_year',
'MPR_SupplyUnsubscribe_status', 'MPR_SupplyUnsubscribe_vocherSource', 'MPR_TargetAdjust_executeStatus', 'MPR_TargetAdjust_index',
'MPR_TargetAdjust_status', 'MPR_TargetIncomeSummaryLine_index', 'MPR_TargetIncomeSummaryLine_status',
'MPR_TargetOutputSummaryLine_index', 'MPR_TargetOutputSummaryLine_status', 'MPR_TargetPayPlanLineAdjust_index',
'MPR_TargetPayPlanLineAdjust_status', 'MPR_TargetPayPlanLine_index', 'MPR_TargetPayPlanLine_status',
'MPR_TargetProductShareAdjustLine_index', 'MPR_TargetProductShareAdjustLine_status', 'MPR_TargetProductShareLine_index',
'MPR_TargetProductShareLine_status', 'MPR_TargetResolveAdjust_apportionType', 'MPR_TargetResolveAdjust_index',
'MPR_TargetResolveAdjust_status', 'MPR_TargetResolve_apportionType', 'MPR_TargetResolve_index', 'MPR_TargetResolve_status',
'MPR_Target_executeStatus', 'MPR_Target_index', 'MPR_Target_oldExecuteStatus', 'MPR_Target_status',
'MPR_ThisFinalCostChangeLine_index', 'MPR_ThisFinalCostChangeLine_status', 'MPR_UnsubscribeType_status',
'MPR_UnsubscribeType_unsubscribeType');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AlterationProductShareLineSelect_remark', 'MPR_AlterationProductShareLine_remark', 'MPR_AlterationShareSelect_code',
'MPR_AlterationShareSelect_englishName', 'MPR_AlterationShareSelect_name', 'MPR_AlterationShareSelect_remark',
'MPR_AlterationShare_code', 'MPR_AlterationShare_englishName', 'MPR_AlterationShare_name', 'MPR_AlterationShare_remark',
'MPR_BillVoucherManagerLine_product', 'MPR_BillVoucherManagerLine_specification', 'MPR_BillVoucherManagerLine_srcVoucherLineOid',
'MPR_BillVoucherManagerShareLine_projectName', 'MPR_BillVoucherManagerShareLine_srcVoucherLineOid',
'MPR_BillVoucherManagerShareLine_struId', 'MPR_BillVoucherManagerShareLine_subjectName',
'MPR_BillVoucherManagerShareLine_taxsCode', 'MPR_BillVoucherManagerSharelLine_projectName',
'MPR_BillVoucherManagerSharelLine_srcVoucherLineOid', 'MPR_BillVoucherManagerSharelLine_struId',
'MPR_BillVoucherManagerSharelLine_subjectName', 'MPR_BillVoucherManagerSharelLine_taxsCode',
'MPR_BillVoucherManager_bankAccountK', 'MPR_BillVoucherManager_bankAccountKID', 'MPR_BillVoucherManager_bankAccountSID',
'MPR_BillVoucherManager_codeType', 'MPR_BillVoucherManager_handler', 'MPR_BillVoucherManager_noInVoucher',
'MPR_BillVoucherManager_remark', 'MPR_BillVoucherManager_srcMActivityOid', 'MPR_BillVoucherManager_srcMClassOid',
'MPR_BillVoucherManager_srcVoucherID', 'MPR_BillVoucherManager_srcVoucherOid', 'MPR_BillVoucherManager_voucherCode',
'MPR_BillVoucherManager_voucherID', 'MPR_BillVoucherManager_voucherName', 'MPR_BillVoucherManager_voucherOid',
'MPR_ContractPaymentProductShareLineSelect_remark', 'MPR_ContractPaymentProductShareLine_remark',
'MPR_ContractPaymentShareSelect_code', 'MPR_ContractPaymentShareSelect_englishName', 'MPR_ContractPaymentShareSelect_name',
'MPR_ContractPaymentShareSelect_remark', 'MPR_ContractPaymentShare_code', 'MPR_ContractPaymentShare_englishName',
'MPR_ContractPaymentShare_name', 'MPR_ContractPaymentShare_remark', 'MPR_ContractPlanAdjust_handler',
'MPR_ContractPlanAdjust_name', 'MPR_ContractPlanAdjust_remark', 'MPR_ContractPlanAdjust_srcMActivityOid',
'MPR_ContractPlanAdjust_srcMClassOid', 'MPR_ContractPlanAdjust_srcVoucherID', 'MPR_ContractPlanAdjust_srcVoucherOid',
'MPR_ContractPlanAdjust_voucherID', 'MPR_ContractPlanApprovalLine_adjustType', 'MPR_ContractPlanApprovalLine_bookOid',
'MPR_ContractPlanApprovalLine_name', 'MPR_ContractPlanApprovalLine_srcVoucherLineOid', 'MPR_ContractPlanApproval_handler',
'MPR_ContractPlanApproval_name', 'MPR_ContractPlanApproval_remark', 'MPR_ContractPlanApproval_srcMActivityOid',
'MPR_ContractPlanApproval_srcMClassOid', 'MPR_ContractPlanApproval_srcVoucherID', 'MPR_ContractPlanApproval_srcVoucherOid',
'MPR_ContractPlanApproval_voucherID', 'MPR_ContractPlanBookPayPlanLine_remark',
'MPR_ContractPlanBookPayPlanLine_srcVoucherLineOid', 'MPR_ContractPlanBookProductShareLine_remark',
'MPR_ContractPlanBookProductShareLine_srcVoucherLineOid', 'MPR_ContractPlanBookSubjectLine_contractPLanoid',
'MPR_ContractPlanBookSubjectLine_remark', 'MPR_ContractPlanBookSubjectLine_srcVoucherLineOid',
'MPR_ContractPlanBookSubjectLine_subjectName', 'MPR_ContractPlanBook_approvOid', 'MPR_ContractPlanBook_code',
'MPR_ContractPlanBook_discCode', 'MPR_ContractPlanBook_firstPlan', 'MPR_ContractPlanBook_handler',
'MPR_ContractPlanBook_lastPlan', 'MPR_ContractPlanBook_modifyCon', 'MPR_ContractPlanBook_modifyPerson',
'MPR_ContractPlanBook_name', 'MPR_ContractPlanBook_parentNode', 'MPR_ContractPlanBook_remark',
'MPR_ContractPlanBook_srcMActivityOid', 'MPR_ContractPlanBook_srcMClassOid', 'MPR_ContractPlanBook_srcVoucherID',
'MPR_ContractPlanBook_srcVoucherOid', 'MPR_ContractPlanBook_struId', 'MPR_ContractPlanBook_voucherID',
'MPR_ContractPlan_handler', 'MPR_ContractPlan_name', 'MPR_ContractPlan_remark', 'MPR_ContractPlan_srcMActivityOid',
'MPR_ContractPlan_srcMClassOid', 'MPR_ContractPlan_srcVoucherID', 'MPR_ContractPlan_srcVoucherOid', 'MPR_ContractPlan_version',
'MPR_ContractPlan_voucherID', 'MPR_ContractProductShareLineSelect_remark', 'MPR_ContractProductShareLine_remark',
'MPR_ContractShareSelect_code', 'MPR_ContractShareSelect_englishName', 'MPR_ContractShareSelect_name',
'MPR_ContractShareSelect_remark', 'MPR_ContractShare_code', 'MPR_ContractShare_englishName', 'MPR_ContractShare_name',
'MPR_ContractShare_remark', 'MPR_ContractTemplate_code', 'MPR_ContractTemplate_englishName', 'MPR_ContractTemplate_name',
'MPR_ContractTemplate_remark', 'MPR_CostMeasureGatherLineInfo_srcVoucherLineOid', 'MPR_CostMeasureGatherLine_srcVoucherLineOid',
'MPR_CostMeasureGather_handler', 'MPR_CostMeasureGather_remark', 'MPR_CostMeasureGather_srcMActivityOid',
'MPR_CostMeasureGather_srcMClassOid', 'MPR_CostMeasureGather_srcVoucherID', 'MPR_CostMeasureGather_srcVoucherOid',
'MPR_CostMeasureGather_voucherID', 'MPR_CostMeasureLine_srcVoucherLineOid', 'MPR_CostMeasure_handler', 'MPR_CostMeasure_remark',
'MPR_CostMeasure_srcMActivityOid', 'MPR_CostMeasure_srcMClassOid', 'MPR_CostMeasure_srcVoucherID',
'MPR_CostMeasure_srcVoucherOid', 'MPR_CostMeasure_voucherID', 'MPR_CostPredictionLine_expectFinalDiffRemark',
'MPR_CostPredictionLine_remark', 'MPR_CostPredictionLine_srcVoucherLineOid', 'MPR_CostPredictionLine_struId',
'MPR_CostPredictionLine_subjectCode', 'MPR_CostPredictionLine_thisFinalUpDiffRemark', 'MPR_CostPredictionProductLine_remark',
'MPR_CostPredictionProductLine_srcVoucherLineOid', 'MPR_CostPredictionProductLine_struId', 'MPR_CostPrediction_handler',
'MPR_CostPrediction_remark', 'MPR_CostPrediction_srcMActivityOid', 'MPR_CostPrediction_srcMClassOid',
'MPR_CostPrediction_srcVoucherID', 'MPR_CostPrediction_srcVoucherOid', 'MPR_CostPrediction_voucherID', 'MPR_CostSubjectC_code',
'MPR_CostSubjectC_englishName', 'MPR_CostSubjectC_name', 'MPR_CostSubjectC_remark', 'MPR_CostSubjectC_struId',
'MPR_CostSubjectP_code', 'MPR_CostSubjectP_englishName', 'MPR_CostSubjectP_name', 'MPR_CostSubjectP_remark',
'MPR_CostSubjectP_struId', 'MPR_CostSubjectProductLine_srcVoucherLineOid', 'MPR_DynamicOutputSummaryLine_remark',
'MPR_DynamicOutputSummaryLine_srcVoucherLineOid', 'MPR_ECost_code', 'MPR_ECost_englishName', 'MPR_ECost_handler',
'MPR_ECost_name', 'MPR_ECost_remark', 'MPR_ECost_srcMActivityOid', 'MPR_ECost_srcMClassOid', 'MPR_ECost_srcVoucherID',
'MPR_ECost_srcVoucherOid', 'MPR_ECost_voucherID', 'MPR_ExpectOutBalanceLine_srcVoucherLineOid',
'MPR_ExpectOutBalanceLine_thisFinalDiffRemark', 'MPR_FinalCostAdjustLineInfo_srcVoucherLineOid',
'MPR_FinalCostAdjustLine_remark', 'MPR_FinalCostAdjustLine_srcVoucherLineOid', 'MPR_FinalCostAdjustLine_subjectName',
'MPR_FinalCostAdjust_handler', 'MPR_FinalCostAdjust_remark', 'MPR_FinalCostAdjust_srcMActivityOid',
'MPR_FinalCostAdjust_srcMClassOid', 'MPR_FinalCostAdjust_srcVoucherID', 'MPR_FinalCostAdjust_srcVoucherOid',
'MPR_FinalCostAdjust_voucherID', 'MPR_FinalECostLineSelect_remark', 'MPR_FinalECostLine_remark',
'MPR_FinalECostLine_srcVoucherLineOid', 'MPR_FinalECostSelect_code', 'MPR_FinalECostSelect_englishName',
'MPR_FinalECostSelect_name', 'MPR_FinalECostSelect_remark', 'MPR_FinalECostSelect_versionNO', 'MPR_FinalECost_code',
'MPR_FinalECost_englishName', 'MPR_FinalECost_handler', 'MPR_FinalECost_name', 'MPR_FinalECost_remark',
'MPR_FinalECost_srcMActivityOid', 'MPR_FinalECost_srcMClassOid', 'MPR_FinalECost_srcVoucherID', 'MPR_FinalECost_srcVoucherOid',
'MPR_FinalECost_versionNO', 'MPR_FinalECost_voucherID', 'MPR_FinalProductCostInfoSelect_remark',
'MPR_FinalProductCostInfo_remark', 'MPR_FinalProductCostInfo_srcVoucherLineOid', 'MPR_ForecastAdjustLine_forecastAdjustRemark',
'MPR_ForecastAdjustLine_srcVoucherLineOid', 'MPR_HappenCost_entityMetaValue', 'MPR_HappenCost_entityOid',
'MPR_HappenCost_mactivity', 'MPR_HappenCost_mclassName', 'MPR_HappenCost_subject', 'MPR_IntendingCostProductLineSelect_remark',
'MPR_IntendingCostProductLine_remark', 'MPR_IntendingCostSelect_code', 'MPR_IntendingCostSelect_englishName',
'MPR_IntendingCostSelect_name', 'MPR_IntendingCostSelect_remark', 'MPR_IntendingCost_code', 'MPR_IntendingCost_englishName',
'MPR_IntendingCost_name', 'MPR_IntendingCost_remark', 'MPR_MeasuringModel_code', 'MPR_MeasuringModel_englishName',
'MPR_MeasuringModel_name', 'MPR_MeasuringModel_remark', 'MPR_MeasuringPhase_code', 'MPR_MeasuringPhase_englishName',
'MPR_MeasuringPhase_name', 'MPR_MeasuringPhase_remark', 'MPR_MeaterAdjustRegistLineH_remark',
'MPR_MeaterAdjustRegistLineH_srcVoucherLineOid', 'MPR_MeaterAdjustRegistLine_remark',
'MPR_MeaterAdjustRegistLine_srcVoucherLineOid', 'MPR_MeaterAdjustRegist_handler', 'MPR_MeaterAdjustRegist_remark',
'MPR_MeaterAdjustRegist_srcMActivityOid', 'MPR_MeaterAdjustRegist_srcMClassOid', 'MPR_MeaterAdjustRegist_srcVoucherID',
'MPR_MeaterAdjustRegist_srcVoucherOid', 'MPR_MeaterAdjustRegist_voucherID',
'MPR_NonContractPaymentProductShareLineSelect_remark', 'MPR_NonContractPaymentProductShareLine_remark',
'MPR_NonContractPaymentShareSelect_code', 'MPR_NonContractPaymentShareSelect_englishName',
'MPR_NonContractPaymentShareSelect_name', 'MPR_NonContractPaymentShareSelect_remark', 'MPR_NonContractPaymentShare_code',
'MPR_NonContractPaymentShare_englishName', 'MPR_NonContractPaymentShare_name', 'MPR_NonContractPaymentShare_remark',
'MPR_NonContractProductShareLineSelect_remark', 'MPR_NonContractProductShareLine_remark', 'MPR_NonContractShareSelect_code',
'MPR_NonContractShareSelect_englishName', 'MPR_NonContractShareSelect_name', 'MPR_NonContractShareSelect_remark',
'MPR_NonContractShare_code', 'MPR_NonContractShare_englishName', 'MPR_NonContractShare_name', 'MPR_NonContractShare_remark',
'MPR_OutSupplyTransferAssignLine_remark', 'MPR_OutSupplyTransferAssignLine_srcVoucherLineOid',
'MPR_OutSupplyTransferSubjectLine_contractPLanoid', 'MPR_OutSupplyTransferSubjectLine_estimateAlterRemark',
'MPR_OutSupplyTransferSubjectLine_referOid', 'MPR_OutSupplyTransferSubjectLine_remark',
'MPR_OutSupplyTransferSubjectLine_srcVoucherLineOid', 'MPR_OutSupplyTransferSubjectLine_subjectCode',
'MPR_OutSupplyTransferSubjectLine_subjectName', 'MPR_ProductArea_code', 'MPR_ProductArea_englishName', 'MPR_ProductArea_name',
'MPR_ProductArea_remark', 'MPR_ProductClassify_code', 'MPR_ProductClassify_englishName', 'MPR_ProductClassify_name',
'MPR_ProductClassify_remark', 'MPR_ProductCostInfo_describe', 'MPR_ProductCostInfo_remark', 'MPR_ProductStructLine_code',
'MPR_ProductStructLine_name', 'MPR_ProductStructLine_remark', 'MPR_ProductStructLine_srcVoucherLineOid',
'MPR_ProductStructLine_struId', 'MPR_ProductStruct_handler', 'MPR_ProductStruct_name', 'MPR_ProductStruct_remark',
'MPR_ProductStruct_srcMActivityOid', 'MPR_ProductStruct_srcMClassOid', 'MPR_ProductStruct_srcVoucherID',
'MPR_ProductStruct_srcVoucherOid', 'MPR_ProductStruct_version', 'MPR_ProductStruct_voucherID', 'MPR_ProjectAllCost_code',
'MPR_ProjectAllCost_englishName', 'MPR_ProjectAllCost_name', 'MPR_ProjectAllCost_remark',
'MPR_ProjectDynamicProfitRegister_handler', 'MPR_ProjectDynamicProfitRegister_remark',
'MPR_ProjectDynamicProfitRegister_srcMActivityOid', 'MPR_ProjectDynamicProfitRegister_srcMClassOid',
'MPR_ProjectDynamicProfitRegister_srcVoucherID', 'MPR_ProjectDynamicProfitRegister_srcVoucherOid',
'MPR_ProjectDynamicProfitRegister_voucherID', 'MPR_ProjectMonthCost_subject', 'MPR_ProjectProduct_code',
'MPR_ProjectProduct_englishName', 'MPR_ProjectProduct_name', 'MPR_ProjectProduct_remark', 'MPR_ProjectProduct_struId',
'MPR_ProjectTargetProfitRegister_handler', 'MPR_ProjectTargetProfitRegister_remark',
'MPR_ProjectTargetProfitRegister_srcMActivityOid', 'MPR_ProjectTargetProfitRegister_srcMClassOid',
'MPR_ProjectTargetProfitRegister_srcVoucherID', 'MPR_ProjectTargetProfitRegister_srcVoucherOid',
'MPR_ProjectTargetProfitRegister_voucherID', 'MPR_SaleIncomeSummaryLine_srcVoucherLineOid', 'MPR_ShareData_code',
'MPR_ShareData_englishName', 'MPR_ShareData_name', 'MPR_ShareData_remark', 'MPR_SupplyApplicationLine_name',
'MPR_SupplyApplicationLine_remark', 'MPR_SupplyApplicationLine_specification', 'MPR_SupplyApplicationLine_srcVoucherLineOid',
'MPR_SupplyApplication_handler', 'MPR_SupplyApplication_name', 'MPR_SupplyApplication_partUsed', 'MPR_SupplyApplication_remark',
'MPR_SupplyApplication_srcMActivityOid', 'MPR_SupplyApplication_srcMClassOid', 'MPR_SupplyApplication_srcVoucherID',
'MPR_SupplyApplication_srcVoucherOid', 'MPR_SupplyApplication_voucherID', 'MPR_SupplyCheckLine_remark',
'MPR_SupplyCheckLine_srcVoucherLineOid', 'MPR_SupplyCheckLine_supplyName', 'MPR_SupplyDepositBillAssignLine_remark',
'MPR_SupplyDepositBillAssignLine_srcVoucherLineOid', 'MPR_SupplyDepositBillLine_code', 'MPR_SupplyDepositBillLine_name',
'MPR_SupplyDepositBillLine_remark', 'MPR_SupplyDepositBillLine_specification', 'MPR_SupplyDepositBillLine_srcVoucherLineOid',
'MPR_SupplyDepositBillSubjectLine_contractPLanoid', 'MPR_SupplyDepositBillSubjectLine_estimateAlterRemark',
'MPR_SupplyDepositBillSubjectLine_referOid', 'MPR_SupplyDepositBillSubjectLine_remark',
'MPR_SupplyDepositBillSubjectLine_srcVoucherLineOid', 'MPR_SupplyDepositBillSubjectLine_subjectCode',
'MPR_SupplyDepositBillSubjectLine_subjectName', 'MPR_SupplyDepositBill_employPosition', 'MPR_SupplyDepositBill_handler',
'MPR_SupplyDepositBill_remark', 'MPR_SupplyDepositBill_srcMActivityOid', 'MPR_SupplyDepositBill_srcMClassOid',
'MPR_SupplyDepositBill_srcVoucherID', 'MPR_SupplyDepositBill_srcVoucherOid', 'MPR_SupplyDepositBill_supplyName',
'MPR_SupplyDepositBill_voucherID', 'MPR_SupplyMaterialsCheckAssignLine_remark',
'MPR_SupplyMaterialsCheckAssignLine_srcVoucherLineOid', 'MPR_SupplyMaterialsCheckLine_code',
'MPR_SupplyMaterialsCheckLine_model', 'MPR_SupplyMaterialsCheckLine_name', 'MPR_SupplyMaterialsCheckLine_remark',
'MPR_SupplyMaterialsCheckLine_srcVoucherLineOid', 'MPR_SupplyMaterialsCheckSubjectLine_contractPLanoid',
'MPR_SupplyMaterialsCheckSubjectLine_estimateAlterRemark', 'MPR_SupplyMaterialsCheckSubjectLine_referOid',
'MPR_SupplyMaterialsCheckSubjectLine_remark', 'MPR_SupplyMaterialsCheckSubjectLine_srcVoucherLineOid',
'MPR_SupplyMaterialsCheckSubjectLine_subjectCode', 'MPR_SupplyMaterialsCheckSubjectLine_subjectName',
'MPR_SupplyMaterialsCheck_code', 'MPR_SupplyMaterialsCheck_demandName', 'MPR_SupplyMaterialsCheck_handler',
'MPR_SupplyMaterialsCheck_remark', 'MPR_SupplyMaterialsCheck_srcMActivityOid', 'MPR_SupplyMaterialsCheck_srcMClassOid',
'MPR_SupplyMaterialsCheck_srcVoucherID', 'MPR_SupplyMaterialsCheck_srcVoucherOid', 'MPR_SupplyMaterialsCheck_voucherID',
'MPR_SupplyRecognitionLine_joinDateRemark', 'MPR_SupplyRecognitionLine_name', 'MPR_SupplyRecognitionLine_remark',
'MPR_SupplyRecognitionLine_remarkA', 'MPR_SupplyRecognitionLine_specification', 'MPR_SupplyRecognitionLine_srcVoucherLineOid',
'MPR_SupplyRecognition_handler', 'MPR_SupplyRecognition_name', 'MPR_SupplyRecognition_partUsed', 'MPR_SupplyRecognition_remark',
'MPR_SupplyRecognition_srcMActivityOid', 'MPR_SupplyRecognition_srcMClassOid', 'MPR_SupplyRecognition_srcVoucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_SupplyRecognition_srcVoucherOid', 'MPR_SupplyRecognition_voucherID', 'MPR_SupplyTransferAllocateAssignLine_remark',
'MPR_SupplyTransferAllocateAssignLine_srcVoucherLineOid', 'MPR_SupplyTransferAllocateLine_code',
'MPR_SupplyTransferAllocateLine_name', 'MPR_SupplyTransferAllocateLine_remark', 'MPR_SupplyTransferAllocateLine_specification',
'MPR_SupplyTransferAllocateLine_srcVoucherLineOid', 'MPR_SupplyTransferAllocateLine_supplyCheckStr',
'MPR_SupplyTransferAllocateSubjectLine_contractPLanoid', 'MPR_SupplyTransferAllocateSubjectLine_estimateAlterRemark',
'MPR_SupplyTransferAllocateSubjectLine_referOid', 'MPR_SupplyTransferAllocateSubjectLine_remark',
'MPR_SupplyTransferAllocateSubjectLine_srcVoucherLineOid', 'MPR_SupplyTransferAllocateSubjectLine_subjectCode',
'MPR_SupplyTransferAllocateSubjectLine_subjectName', 'MPR_SupplyTransferAllocate_handler', 'MPR_SupplyTransferAllocate_remark',
'MPR_SupplyTransferAllocate_srcMActivityOid', 'MPR_SupplyTransferAllocate_srcMClassOid',
'MPR_SupplyTransferAllocate_srcVoucherID', 'MPR_SupplyTransferAllocate_srcVoucherOid', 'MPR_SupplyTransferAllocate_voucherID',
'MPR_SupplyUnsubscribeAssignLine_remark', 'MPR_SupplyUnsubscribeAssignLine_srcVoucherLineOid',
'MPR_SupplyUnsubscribeLine_materialCode', 'MPR_SupplyUnsubscribeLine_materialName', 'MPR_SupplyUnsubscribeLine_model',
'MPR_SupplyUnsubscribeLine_remarks', 'MPR_SupplyUnsubscribeLine_srcVoucherLineOid',
'MPR_SupplyUnsubscribeSubjectLine_contractPLanoid', 'MPR_SupplyUnsubscribeSubjectLine_estimateAlterRemark',
'MPR_SupplyUnsubscribeSubjectLine_referOid', 'MPR_SupplyUnsubscribeSubjectLine_remark',
'MPR_SupplyUnsubscribeSubjectLine_srcVoucherLineOid', 'MPR_SupplyUnsubscribeSubjectLine_subjectCode',
'MPR_SupplyUnsubscribeSubjectLine_subjectName', 'MPR_SupplyUnsubscribe_applicationSite', 'MPR_SupplyUnsubscribe_handler',
'MPR_SupplyUnsubscribe_purchaseDemandName', 'MPR_SupplyUnsubscribe_remark', 'MPR_SupplyUnsubscribe_srcMActivityOid',
'MPR_SupplyUnsubscribe_srcMClassOid', 'MPR_SupplyUnsubscribe_srcVoucherID', 'MPR_SupplyUnsubscribe_srcVoucherOid',
'MPR_SupplyUnsubscribe_unsubscribeReasons', 'MPR_SupplyUnsubscribe_voucherID', 'MPR_TargetAdjust_code', 'MPR_TargetAdjust_name',
'MPR_TargetAdjust_planBookRel', 'MPR_TargetAdjust_remark', 'MPR_TargetAdjust_srcVoucherLineOid', 'MPR_TargetAdjust_struId',
'MPR_TargetIncomeSummaryLine_srcVoucherLineOid', 'MPR_TargetOutputSummaryLine_srcVoucherLineOid',
'MPR_TargetPayPlanLineAdjust_remark', 'MPR_TargetPayPlanLineAdjust_srcVoucherLineOid', 'MPR_TargetPayPlanLine_remark',
'MPR_TargetPayPlanLine_srcVoucherLineOid', 'MPR_TargetProductShareAdjustLine_srcVoucherLineOid',
'MPR_TargetProductShareLine_srcVoucherLineOid', 'MPR_TargetResolveAdjust_remark', 'MPR_TargetResolveAdjust_srcVoucherLineOid',
'MPR_TargetResolve_remark', 'MPR_TargetResolve_srcVoucherLineOid', 'MPR_Target_code', 'MPR_Target_name',
'MPR_Target_planBookRel', 'MPR_Target_remark', 'MPR_Target_srcVoucherLineOid', 'MPR_Target_struId',
'MPR_ThisFinalCostChangeLine_srcVoucherLineOid', 'MPR_ThisFinalCostChangeLine_thisFinalUpDiffRemark', 'MPR_UnsubscribeType_code',
'MPR_UnsubscribeType_englishName', 'MPR_UnsubscribeType_name', 'MPR_UnsubscribeType_remark');
