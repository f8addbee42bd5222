-- Class metadata of 022_investmentmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_investmentmanagement', 'investmentmanagement', 'investmentmanagement', 'investmentmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_investmentmanagement', 'org.evlaren.investmentmanagement', 'investmentmanagement', '1017', 'MP_investmentmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_investmentmanagement_dg_investment', 'org.evlaren.investmentmanagement.dg_investment', 'dg_investment', '10170001', 'MP_investmentmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_investmentmanagement_investmentanalyze', 'org.evlaren.investmentmanagement.investmentanalyze', 'investmentanalyze', '10170002', 'MP_investmentmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'investmentprocessmanagement', '10170003', 'MP_investmentmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CompanyType', 'CompanyType', 'CompanyType', 'org.evlaren.investmentmanagement.dg_investment', 'TCOMPANYTYPE', 'MK_org_evlaren_investmentmanagement_dg_investment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CompanyType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CompanyType'),
('MPR_CompanyType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CompanyType_creator', 'MC_CompanyType'),
('MPR_CompanyType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CompanyType_company', 'MC_CompanyType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EconomicBehaviorLine', 'EconomicBehaviorLine', 'EconomicBehaviorLine', 'org.evlaren.investmentmanagement.dg_investment', 'TECONOMICBEHAVIORLINE', 'MK_org_evlaren_investmentmanagement_dg_investment', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EconomicBehaviorLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EconomicBehaviorLine_parent', 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EconomicBehaviorLine_creator', 'MC_EconomicBehaviorLine'),
('MPR_EconomicBehaviorLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EconomicBehaviorLine_company', 'MC_EconomicBehaviorLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EconomicBehavior', 'EconomicBehavior', 'EconomicBehavior', 'org.evlaren.investmentmanagement.dg_investment', 'TECONOMICBEHAVIOR', 'MK_org_evlaren_investmentmanagement_dg_investment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EconomicBehavior_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EconomicBehavior_attachments', 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_economicBehaviorLine', 'economicBehaviorLine', 'economicBehaviorLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EconomicBehavior_economicBehaviorLine', 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EconomicBehavior_creator', 'MC_EconomicBehavior'),
('MPR_EconomicBehavior_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EconomicBehavior_company', 'MC_EconomicBehavior');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestProjectType', 'InvestProjectType', 'InvestProjectType', 'org.evlaren.investmentmanagement.dg_investment', 'TINVESTPROJECTTYPE', 'MK_org_evlaren_investmentmanagement_dg_investment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestProjectType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestProjectType'),
('MPR_InvestProjectType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestProjectType_creator', 'MC_InvestProjectType'),
('MPR_InvestProjectType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestProjectType_company', 'MC_InvestProjectType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LandProperty', 'LandProperty', 'LandProperty', 'org.evlaren.investmentmanagement.dg_investment', 'TLANDPROPERTY', 'MK_org_evlaren_investmentmanagement_dg_investment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LandProperty_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LandProperty'),
('MPR_LandProperty_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LandProperty_creator', 'MC_LandProperty'),
('MPR_LandProperty_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LandProperty_company', 'MC_LandProperty');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductType', 'ProductType', 'ProductType', 'org.evlaren.investmentmanagement.dg_investment', 'TPRODUCTTYPE', 'MK_org_evlaren_investmentmanagement_dg_investment', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_parking', 'parking', 'parking', 1, 0, 1, 0, 1, 'FPARKING', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProductType'),
('MPR_ProductType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductType_creator', 'MC_ProductType'),
('MPR_ProductType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductType_company', 'MC_ProductType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasicLandAddedTaxPara', 'BasicLandAddedTaxPara', 'BasicLandAddedTaxPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TBASICLANDADDEDTAXPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasicLandAddedTaxPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_addedTax', 'addedTax', 'addedTax', 1, 0, 1, 0, 1, 'FADDEDTAX', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_minddedTax', 'minddedTax', 'minddedTax', 1, 0, 1, 0, 1, 'FMINDDEDTAX', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BasicLandAddedTaxPara_parent', 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_quickFactor', 'quickFactor', 'quickFactor', 1, 0, 1, 0, 1, 'FQUICKFACTOR', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasicLandAddedTaxPara_creator', 'MC_BasicLandAddedTaxPara'),
('MPR_BasicLandAddedTaxPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasicLandAddedTaxPara_company', 'MC_BasicLandAddedTaxPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasicLandAddedTaxPrePara', 'BasicLandAddedTaxPrePara', 'BasicLandAddedTaxPrePara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TBASICLANDADDEDTAXPREPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasicLandAddedTaxPrePara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BasicLandAddedTaxPrePara_parent', 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_prepayRatio', 'prepayRatio', 'prepayRatio', 1, 0, 1, 0, 1, 'FPREPAYRATIO', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_productType', 'productType', 'productType', 1, 0, 1, 0, 1, 'FPRODUCTTYPE', 0, 0, 'MR_BasicLandAddedTaxPrePara_productType', 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasicLandAddedTaxPrePara_creator', 'MC_BasicLandAddedTaxPrePara'),
('MPR_BasicLandAddedTaxPrePara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasicLandAddedTaxPrePara_company', 'MC_BasicLandAddedTaxPrePara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasicPara', 'BasicPara', 'BasicPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TBASICPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasicPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_acquireAssets', 'acquireAssets', 'acquireAssets', 1, 0, 1, 0, 1, 'FACQUIREASSETS', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_addedTax', 'addedTax', 'addedTax', 1, 0, 1, 0, 1, 'FADDEDTAX', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_addedTaxAdded', 'addedTaxAdded', 'addedTaxAdded', 1, 0, 1, 0, 1, 'FADDEDTAXADDED', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_addedTaxPrepay', 'addedTaxPrepay', 'addedTaxPrepay', 1, 0, 1, 0, 1, 'FADDEDTAXPREPAY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_addedTaxType', 'addedTaxType', 'addedTaxType', 1, 0, 1, 0, 1, 'FADDEDTAXTYPE', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_bankLoan', 'bankLoan', 'bankLoan', 1, 0, 1, 0, 1, 'FBANKLOAN', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_beginningPeriod', 'beginningPeriod', 'beginningPeriod', 1, 0, 1, 0, 1, 'FBEGINNINGPERIOD', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_benchmarkYield', 'benchmarkYield', 'benchmarkYield', 1, 0, 1, 0, 1, 'FBENCHMARKYIELD', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_cycle', 'cycle', 'cycle', 1, 0, 1, 0, 1, 'FCYCLE', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_cycleUnit', 'cycleUnit', 'cycleUnit', 1, 0, 1, 0, 1, 'FCYCLEUNIT', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_deedTax', 'deedTax', 'deedTax', 1, 0, 1, 0, 1, 'FDEEDTAX', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_incomeTaxPreType', 'incomeTaxPreType', 'incomeTaxPreType', 1, 0, 1, 0, 1, 'FINCOMETAXPRETYPE', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_incomeTaxPrepay', 'incomeTaxPrepay', 'incomeTaxPrepay', 1, 0, 1, 0, 1, 'FINCOMETAXPREPAY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_incomeVSCost', 'incomeVSCost', 'incomeVSCost', 1, 0, 1, 0, 1, 'FINCOMEVSCOST', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_landAddedTaxPrepay', 'landAddedTaxPrepay', 'landAddedTaxPrepay', 1, 0, 1, 0, 1, 'FLANDADDEDTAXPREPAY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_landCost', 'landCost', 'landCost', 1, 0, 1, 0, 1, 'FLANDCOST', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_measureOfProduct', 'measureOfProduct', 'measureOfProduct', 1, 0, 1, 0, 1, 'FMEASUREOFPRODUCT', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_obtainingLand', 'obtainingLand', 'obtainingLand', 1, 0, 1, 0, 1, 'FOBTAININGLAND', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_otherLoan', 'otherLoan', 'otherLoan', 1, 0, 1, 0, 1, 'FOTHERLOAN', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BasicPara_parent', 'MC_BasicPara'),
('MPR_BasicPara_premium', 'premium', 'premium', 1, 0, 1, 0, 1, 'FPREMIUM', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_propertyTax', 'propertyTax', 'propertyTax', 1, 0, 1, 0, 1, 'FPROPERTYTAX', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_repayment', 'repayment', 'repayment', 1, 0, 1, 0, 1, 'FREPAYMENT', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_residualValue', 'residualValue', 'residualValue', 1, 0, 1, 0, 1, 'FRESIDUALVALUE', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_shareholderLoan', 'shareholderLoan', 'shareholderLoan', 1, 0, 1, 0, 1, 'FSHAREHOLDERLOAN', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_stages', 'stages', 'stages', 1, 0, 1, 0, 1, 'FSTAGES', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_whetherAddedTaxPrepay', 'whetherAddedTaxPrepay', 'whetherAddedTaxPrepay', 1, 0, 1, 0, 1, 'FWHETHERADDEDTAXPREPAY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_whetherIncomeTaxPrepay', 'whetherIncomeTaxPrepay', 'whetherIncomeTaxPrepay', 1, 0, 1, 0, 1, 'FWHETHERINCOMETAXPREPAY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_whetherLandAddedTaxPrepay', 'whetherLandAddedTaxPrepay', 'whetherLandAddedTaxPrepay', 1, 0, 1, 0, 1, 'FWHETHERLANDADDEDTAXPREPAY', 0, 0, NULL, 'MC_BasicPara'),
('MPR_BasicPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasicPara_creator', 'MC_BasicPara'),
('MPR_BasicPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasicPara_company', 'MC_BasicPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CalculationResult', 'CalculationResult', 'CalculationResult', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCALCULATIONRESULT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CalculationResult_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CalculationResult_gestor', 'MC_CalculationResult'),
('MPR_CalculationResult_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_CalculationResult_measureScheme', 'MC_CalculationResult'),
('MPR_CalculationResult_propertyMoney', 'propertyMoney', 'propertyMoney', 1, 0, 1, 0, 1, 'FPROPERTYMONEY', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CalculationResult'),
('MPR_CalculationResult_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CalculationResult_creator', 'MC_CalculationResult'),
('MPR_CalculationResult_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CalculationResult_company', 'MC_CalculationResult');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CashflowLine', 'CashflowLine', 'CashflowLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCASHFLOWLINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CashflowLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CashflowLine_parent', 'MC_CashflowLine'),
('MPR_CashflowLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CashflowLine_subject', 'MC_CashflowLine'),
('MPR_CashflowLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CashflowLine'),
('MPR_CashflowLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CashflowLine_creator', 'MC_CashflowLine'),
('MPR_CashflowLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CashflowLine_company', 'MC_CashflowLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CashflowSubject', 'CashflowSubject', 'CashflowSubject', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCASHFLOWSUBJECT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CashflowSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_calculationRange', 'calculationRange', 'calculationRange', 1, 0, 1, 0, 1, 'FCALCULATIONRANGE', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_code1', 'code1', 'code1', 1, 0, 1, 0, 1, 'FCODE1', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_code2', 'code2', 'code2', 1, 0, 1, 0, 1, 'FCODE2', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_code3', 'code3', 'code3', 1, 0, 1, 0, 1, 'FCODE3', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_financing', 'financing', 'financing', 1, 0, 1, 0, 1, 'FFINANCING', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_measureSubject1', 'measureSubject1', 'measureSubject1', 1, 0, 1, 0, 1, 'FMEASURESUBJECT1', 0, 0, 'MR_CashflowSubject_measureSubject1', 'MC_CashflowSubject'),
('MPR_CashflowSubject_measureSubject2', 'measureSubject2', 'measureSubject2', 1, 0, 1, 0, 1, 'FMEASURESUBJECT2', 0, 0, 'MR_CashflowSubject_measureSubject2', 'MC_CashflowSubject'),
('MPR_CashflowSubject_measureType', 'measureType', 'measureType', 1, 0, 1, 0, 1, 'FMEASURETYPE', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_notUpdate', 'notUpdate', 'notUpdate', 1, 0, 1, 0, 1, 'FNOTUPDATE', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CashflowSubject_parent', 'MC_CashflowSubject'),
('MPR_CashflowSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_structId', 'structId', 'structId', 1, 0, 1, 0, 1, 'FSTRUCTID', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_subjectType', 'subjectType', 'subjectType', 1, 0, 1, 0, 1, 'FSUBJECTTYPE', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_CashflowSubject'),
('MPR_CashflowSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CashflowSubject_creator', 'MC_CashflowSubject'),
('MPR_CashflowSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CashflowSubject_company', 'MC_CashflowSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Cashflow', 'Cashflow', 'Cashflow', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCASHFLOW', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Cashflow_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Cashflow_attachments', 'MC_Cashflow'),
('MPR_Cashflow_cashflowLine', 'cashflowLine', 'cashflowLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Cashflow_cashflowLine', 'MC_Cashflow'),
('MPR_Cashflow_cashflowYearLine', 'cashflowYearLine', 'cashflowYearLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Cashflow_cashflowYearLine', 'MC_Cashflow'),
('MPR_Cashflow_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Cashflow_gestor', 'MC_Cashflow'),
('MPR_Cashflow_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_irr1', 'irr1', 'irr1', 1, 0, 1, 0, 1, 'FIRR1', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_irr2', 'irr2', 'irr2', 1, 0, 1, 0, 1, 'FIRR2', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_irr3', 'irr3', 'irr3', 1, 0, 1, 0, 1, 'FIRR3', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_irr4', 'irr4', 'irr4', 1, 0, 1, 0, 1, 'FIRR4', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_irr5', 'irr5', 'irr5', 1, 0, 1, 0, 1, 'FIRR5', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_irr6', 'irr6', 'irr6', 1, 0, 1, 0, 1, 'FIRR6', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_Cashflow_measureScheme', 'MC_Cashflow'),
('MPR_Cashflow_n1', 'n1', 'n1', 1, 0, 1, 0, 1, 'FN1', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_n2', 'n2', 'n2', 1, 0, 1, 0, 1, 'FN2', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_n3', 'n3', 'n3', 1, 0, 1, 0, 1, 'FN3', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_n4', 'n4', 'n4', 1, 0, 1, 0, 1, 'FN4', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_n5', 'n5', 'n5', 1, 0, 1, 0, 1, 'FN5', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_n6', 'n6', 'n6', 1, 0, 1, 0, 1, 'FN6', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_npv1', 'npv1', 'npv1', 1, 0, 1, 0, 1, 'FNPV1', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_npv2', 'npv2', 'npv2', 1, 0, 1, 0, 1, 'FNPV2', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_npv3', 'npv3', 'npv3', 1, 0, 1, 0, 1, 'FNPV3', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_npv4', 'npv4', 'npv4', 1, 0, 1, 0, 1, 'FNPV4', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_npv5', 'npv5', 'npv5', 1, 0, 1, 0, 1, 'FNPV5', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_npv6', 'npv6', 'npv6', 1, 0, 1, 0, 1, 'FNPV6', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Cashflow'),
('MPR_Cashflow_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Cashflow_creator', 'MC_Cashflow'),
('MPR_Cashflow_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Cashflow_company', 'MC_Cashflow');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CashflowYearLine', 'CashflowYearLine', 'CashflowYearLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCASHFLOWYEARLINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CashflowYearLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CashflowYearLine_parent', 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CashflowYearLine_subject', 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CashflowYearLine_creator', 'MC_CashflowYearLine'),
('MPR_CashflowYearLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CashflowYearLine_company', 'MC_CashflowYearLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostMLine', 'CostMLine', 'CostMLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCOSTMLINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostMLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_amount1', 'amount1', 'amount1', 1, 0, 1, 0, 1, 'FAMOUNT1', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_amount11', 'amount11', 'amount11', 1, 0, 1, 0, 1, 'FAMOUNT11', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_amount2', 'amount2', 'amount2', 1, 0, 1, 0, 1, 'FAMOUNT2', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_amount21', 'amount21', 'amount21', 1, 0, 1, 0, 1, 'FAMOUNT21', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_amountNo', 'amountNo', 'amountNo', 1, 0, 1, 0, 1, 'FAMOUNTNO', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_inputTax1', 'inputTax1', 'inputTax1', 1, 0, 1, 0, 1, 'FINPUTTAX1', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_inputTax2', 'inputTax2', 'inputTax2', 1, 0, 1, 0, 1, 'FINPUTTAX2', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_number1', 'number1', 'number1', 1, 0, 1, 0, 1, 'FNUMBER1', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_number2', 'number2', 'number2', 1, 0, 1, 0, 1, 'FNUMBER2', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostMLine_parent', 'MC_CostMLine'),
('MPR_CostMLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_CostMLine_product', 'MC_CostMLine'),
('MPR_CostMLine_ratio', 'ratio', 'ratio', 1, 0, 1, 0, 1, 'FRATIO', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_CostMLine_subject', 'MC_CostMLine'),
('MPR_CostMLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostMLine'),
('MPR_CostMLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostMLine_creator', 'MC_CostMLine'),
('MPR_CostMLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostMLine_company', 'MC_CostMLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostM', 'CostM', 'CostM', 'org.evlaren.investmentmanagement.investmentanalyze', 'TCOSTM', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostM_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostM_attachments', 'MC_CostM'),
('MPR_CostM_costMLine', 'costMLine', 'costMLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostM_costMLine', 'MC_CostM'),
('MPR_CostM_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostM_gestor', 'MC_CostM'),
('MPR_CostM_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_CostM_measureScheme', 'MC_CostM'),
('MPR_CostM_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostM'),
('MPR_CostM_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostM_creator', 'MC_CostM'),
('MPR_CostM_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostM_company', 'MC_CostM');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DevelopmentCyclePara', 'DevelopmentCyclePara', 'DevelopmentCyclePara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TDEVELOPMENTCYCLEPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DevelopmentCyclePara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_constructionArea', 'constructionArea', 'constructionArea', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_cycleUnit', 'cycleUnit', 'cycleUnit', 1, 0, 1, 0, 1, 'FCYCLEUNIT', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_developmentCycle', 'developmentCycle', 'developmentCycle', 1, 0, 1, 0, 1, 'FDEVELOPMENTCYCLE', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DevelopmentCyclePara_parent', 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DevelopmentCyclePara_creator', 'MC_DevelopmentCyclePara'),
('MPR_DevelopmentCyclePara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DevelopmentCyclePara_company', 'MC_DevelopmentCyclePara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancingLine', 'FinancingLine', 'FinancingLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TFINANCINGLINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_cycleColumnName', 'cycleColumnName', 'cycleColumnName', 1, 0, 1, 0, 1, 'FCYCLECOLUMNNAME', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_cycleNo', 'cycleNo', 'cycleNo', 1, 0, 1, 0, 1, 'FCYCLENO', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_financingPlan', 'financingPlan', 'financingPlan', 1, 0, 1, 0, 1, 'FFINANCINGPLAN', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_mode', 'mode', 'mode', 1, 0, 1, 0, 1, 'FMODE', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_pCashflowSubject', 'pCashflowSubject', 'pCashflowSubject', 1, 0, 1, 0, 1, 'FPCASHFLOWSUBJECT', 0, 0, 'MR_FinancingLine_pCashflowSubject', 'MC_FinancingLine'),
('MPR_FinancingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinancingLine_parent', 'MC_FinancingLine'),
('MPR_FinancingLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancingLine'),
('MPR_FinancingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancingLine_creator', 'MC_FinancingLine'),
('MPR_FinancingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancingLine_company', 'MC_FinancingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancingPlan', 'FinancingPlan', 'FinancingPlan', 'org.evlaren.investmentmanagement.investmentanalyze', 'TFINANCINGPLAN', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancingPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_interestRate', 'interestRate', 'interestRate', 1, 0, 1, 0, 1, 'FINTERESTRATE', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_landMortgage', 'landMortgage', 'landMortgage', 1, 0, 1, 0, 1, 'FLANDMORTGAGE', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_loanType', 'loanType', 'loanType', 1, 0, 1, 0, 1, 'FLOANTYPE', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinancingPlan_parent', 'MC_FinancingPlan'),
('MPR_FinancingPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancingPlan'),
('MPR_FinancingPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancingPlan_creator', 'MC_FinancingPlan'),
('MPR_FinancingPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancingPlan_company', 'MC_FinancingPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Financing', 'Financing', 'Financing', 'org.evlaren.investmentmanagement.investmentanalyze', 'TFINANCING', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Financing_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Financing_attachments', 'MC_Financing'),
('MPR_Financing_financingLine', 'financingLine', 'financingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Financing_financingLine', 'MC_Financing'),
('MPR_Financing_financingPlan', 'financingPlan', 'financingPlan', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Financing_financingPlan', 'MC_Financing'),
('MPR_Financing_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Financing_gestor', 'MC_Financing'),
('MPR_Financing_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_Financing_measureScheme', 'MC_Financing'),
('MPR_Financing_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Financing'),
('MPR_Financing_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Financing_creator', 'MC_Financing'),
('MPR_Financing_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Financing_company', 'MC_Financing');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IncomeMLine', 'IncomeMLine', 'IncomeMLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TINCOMEMLINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IncomeMLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_bankLoanLending', 'bankLoanLending', 'bankLoanLending', 1, 0, 1, 0, 1, 'FBANKLOANLENDING', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_bankLoans', 'bankLoans', 'bankLoans', 1, 0, 1, 0, 1, 'FBANKLOANS', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_cycleColumnName', 'cycleColumnName', 'cycleColumnName', 1, 0, 1, 0, 1, 'FCYCLECOLUMNNAME', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_cycleNo', 'cycleNo', 'cycleNo', 1, 0, 1, 0, 1, 'FCYCLENO', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_firstPayment', 'firstPayment', 'firstPayment', 1, 0, 1, 0, 1, 'FFIRSTPAYMENT', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_floorArea', 'floorArea', 'floorArea', 1, 0, 1, 0, 1, 'FFLOORAREA', 0, 0, 'MR_IncomeMLine_floorArea', 'MC_IncomeMLine'),
('MPR_IncomeMLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_measureRatio', 'measureRatio', 'measureRatio', 1, 0, 1, 0, 1, 'FMEASURERATIO', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_outputTax', 'outputTax', 'outputTax', 1, 0, 1, 0, 1, 'FOUTPUTTAX', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_IncomeMLine_parent', 'MC_IncomeMLine'),
('MPR_IncomeMLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_receivables', 'receivables', 'receivables', 1, 0, 1, 0, 1, 'FRECEIVABLES', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_salesAmount', 'salesAmount', 'salesAmount', 1, 0, 1, 0, 1, 'FSALESAMOUNT', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_IncomeMLine'),
('MPR_IncomeMLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IncomeMLine_creator', 'MC_IncomeMLine'),
('MPR_IncomeMLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IncomeMLine_company', 'MC_IncomeMLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_IncomeM', 'IncomeM', 'IncomeM', 'org.evlaren.investmentmanagement.investmentanalyze', 'TINCOMEM', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_IncomeM_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IncomeM_attachments', 'MC_IncomeM'),
('MPR_IncomeM_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_IncomeM_gestor', 'MC_IncomeM'),
('MPR_IncomeM_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_incomeMLine', 'incomeMLine', 'incomeMLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_IncomeM_incomeMLine', 'MC_IncomeM'),
('MPR_IncomeM_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_IncomeM_measureScheme', 'MC_IncomeM'),
('MPR_IncomeM_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_IncomeM'),
('MPR_IncomeM_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_IncomeM_creator', 'MC_IncomeM'),
('MPR_IncomeM_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_IncomeM_company', 'MC_IncomeM');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestmentPara', 'InvestmentPara', 'InvestmentPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TINVESTMENTPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestmentPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_addedTax', 'addedTax', 'addedTax', 1, 0, 1, 0, 1, 'FADDEDTAX', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_addedTaxAdded', 'addedTaxAdded', 'addedTaxAdded', 1, 0, 1, 0, 1, 'FADDEDTAXADDED', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_addedTaxPrepay', 'addedTaxPrepay', 'addedTaxPrepay', 1, 0, 1, 0, 1, 'FADDEDTAXPREPAY', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_addedTaxl', 'addedTaxl', 'addedTaxl', 1, 0, 1, 0, 1, 'FADDEDTAXL', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentPara_attachments', 'MC_InvestmentPara'),
('MPR_InvestmentPara_bankLoan', 'bankLoan', 'bankLoan', 1, 0, 1, 0, 1, 'FBANKLOAN', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_benchmarkYield', 'benchmarkYield', 'benchmarkYield', 1, 0, 1, 0, 1, 'FBENCHMARKYIELD', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_businessAddedTax', 'businessAddedTax', 'businessAddedTax', 1, 0, 1, 0, 1, 'FBUSINESSADDEDTAX', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_deedTax', 'deedTax', 'deedTax', 1, 0, 1, 0, 1, 'FDEEDTAX', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_incomeTaxPreType', 'incomeTaxPreType', 'incomeTaxPreType', 1, 0, 1, 0, 1, 'FINCOMETAXPRETYPE', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_incomeTaxPrepay', 'incomeTaxPrepay', 'incomeTaxPrepay', 1, 0, 1, 0, 1, 'FINCOMETAXPREPAY', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_incomeVSCost', 'incomeVSCost', 'incomeVSCost', 1, 0, 1, 0, 1, 'FINCOMEVSCOST', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_isRepayment', 'isRepayment', 'isRepayment', 1, 0, 1, 0, 1, 'FISREPAYMENT', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_landAddedTaxPara', 'landAddedTaxPara', 'landAddedTaxPara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentPara_landAddedTaxPara', 'MC_InvestmentPara'),
('MPR_InvestmentPara_landAddedTaxPrePara', 'landAddedTaxPrePara', 'landAddedTaxPrePara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentPara_landAddedTaxPrePara', 'MC_InvestmentPara'),
('MPR_InvestmentPara_landAddedTaxPrepay', 'landAddedTaxPrepay', 'landAddedTaxPrepay', 1, 0, 1, 0, 1, 'FLANDADDEDTAXPREPAY', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_ortherLoan', 'ortherLoan', 'ortherLoan', 1, 0, 1, 0, 1, 'FORTHERLOAN', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_precision', 'precision', 'precision', 1, 0, 1, 0, 1, 'FPRECISION', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_propertyTax', 'propertyTax', 'propertyTax', 1, 0, 1, 0, 1, 'FPROPERTYTAX', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_residualValue', 'residualValue', 'residualValue', 1, 0, 1, 0, 1, 'FRESIDUALVALUE', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_shareholderLoan', 'shareholderLoan', 'shareholderLoan', 1, 0, 1, 0, 1, 'FSHAREHOLDERLOAN', 0, 0, NULL, 'MC_InvestmentPara'),
('MPR_InvestmentPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestmentPara_creator', 'MC_InvestmentPara'),
('MPR_InvestmentPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestmentPara_company', 'MC_InvestmentPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LandAddedTaxPara', 'LandAddedTaxPara', 'LandAddedTaxPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TLANDADDEDTAXPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LandAddedTaxPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_addedTax', 'addedTax', 'addedTax', 1, 0, 1, 0, 1, 'FADDEDTAX', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LandAddedTaxPara_parent', 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_quickFactor', 'quickFactor', 'quickFactor', 1, 0, 1, 0, 1, 'FQUICKFACTOR', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, NULL, 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LandAddedTaxPara_creator', 'MC_LandAddedTaxPara'),
('MPR_LandAddedTaxPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LandAddedTaxPara_company', 'MC_LandAddedTaxPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LandAddedTaxPrePara', 'LandAddedTaxPrePara', 'LandAddedTaxPrePara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TLANDADDEDTAXPREPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LandAddedTaxPrePara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LandAddedTaxPrePara_parent', 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_prepayRatio', 'prepayRatio', 'prepayRatio', 1, 0, 1, 0, 1, 'FPREPAYRATIO', 0, 0, NULL, 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_productType', 'productType', 'productType', 1, 0, 1, 0, 1, 'FPRODUCTTYPE', 0, 0, 'MR_LandAddedTaxPrePara_productType', 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LandAddedTaxPrePara_creator', 'MC_LandAddedTaxPrePara'),
('MPR_LandAddedTaxPrePara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LandAddedTaxPrePara_company', 'MC_LandAddedTaxPrePara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasureScheme', 'MeasureScheme', 'MeasureScheme', 'org.evlaren.investmentmanagement.investmentanalyze', 'TMEASURESCHEME', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasureScheme_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_attachments', 'MC_MeasureScheme'),
('MPR_MeasureScheme_basicLandAddedTaxPara', 'basicLandAddedTaxPara', 'basicLandAddedTaxPara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_basicLandAddedTaxPara', 'MC_MeasureScheme'),
('MPR_MeasureScheme_basicLandAddedTaxPrePara', 'basicLandAddedTaxPrePara', 'basicLandAddedTaxPrePara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_basicLandAddedTaxPrePara', 'MC_MeasureScheme'),
('MPR_MeasureScheme_basicPara', 'basicPara', 'basicPara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_basicPara', 'MC_MeasureScheme'),
('MPR_MeasureScheme_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeasureScheme_gestor', 'MC_MeasureScheme'),
('MPR_MeasureScheme_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_investProject', 'investProject', 'investProject', 1, 0, 1, 0, 1, 'FINVESTPROJECT', 0, 0, 'MR_MeasureScheme_investProject', 'MC_MeasureScheme'),
('MPR_MeasureScheme_landType', 'landType', 'landType', 1, 0, 1, 0, 1, 'FLANDTYPE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_measureState', 'measureState', 'measureState', 1, 0, 1, 0, 1, 'FMEASURESTATE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_measureTemplet', 'measureTemplet', 'measureTemplet', 1, 0, 1, 0, 1, 'FMEASURETEMPLET', 0, 0, 'MR_MeasureScheme_measureTemplet', 'MC_MeasureScheme'),
('MPR_MeasureScheme_operationPara', 'operationPara', 'operationPara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_operationPara', 'MC_MeasureScheme'),
('MPR_MeasureScheme_operationScope', 'operationScope', 'operationScope', 1, 0, 1, 0, 1, 'FOPERATIONSCOPE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_operationScopeValue', 'operationScopeValue', 'operationScopeValue', 1, 0, 1, 0, 1, 'FOPERATIONSCOPEVALUE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_pCashflowSubject', 'pCashflowSubject', 'pCashflowSubject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_pCashflowSubject', 'MC_MeasureScheme'),
('MPR_MeasureScheme_pMeasureSubject', 'pMeasureSubject', 'pMeasureSubject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_pMeasureSubject', 'MC_MeasureScheme'),
('MPR_MeasureScheme_pOpreationMeasureSubject', 'pOpreationMeasureSubject', 'pOpreationMeasureSubject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_pOpreationMeasureSubject', 'MC_MeasureScheme'),
('MPR_MeasureScheme_productIndex', 'productIndex', 'productIndex', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_productIndex', 'MC_MeasureScheme'),
('MPR_MeasureScheme_productIndexDynamicNamesValue', 'productIndexDynamicNamesValue', 'productIndexDynamicNamesValue', 1, 0, 1, 0, 1, 'FPRODUCTINDEXDYNAMICNAMESVALUE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_productScheme', 'productScheme', 'productScheme', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_productScheme', 'MC_MeasureScheme'),
('MPR_MeasureScheme_progressDynamicNamesValue', 'progressDynamicNamesValue', 'progressDynamicNamesValue', 1, 0, 1, 0, 1, 'FPROGRESSDYNAMICNAMESVALUE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_progressPara', 'progressPara', 'progressPara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_progressPara', 'MC_MeasureScheme'),
('MPR_MeasureScheme_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_salePara', 'salePara', 'salePara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureScheme_salePara', 'MC_MeasureScheme'),
('MPR_MeasureScheme_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_stagesValue', 'stagesValue', 'stagesValue', 1, 0, 1, 0, 1, 'FSTAGESVALUE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_theCompany', 'theCompany', 'theCompany', 1, 0, 1, 0, 1, 'FTHECOMPANY', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeasureScheme'),
('MPR_MeasureScheme_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasureScheme_creator', 'MC_MeasureScheme'),
('MPR_MeasureScheme_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasureScheme_company', 'MC_MeasureScheme');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasureSubject', 'MeasureSubject', 'MeasureSubject', 'org.evlaren.investmentmanagement.investmentanalyze', 'TMEASURESUBJECT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasureSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_baseFormula', 'baseFormula', 'baseFormula', 1, 0, 1, 0, 1, 'FBASEFORMULA', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_calculationRange', 'calculationRange', 'calculationRange', 1, 0, 1, 0, 1, 'FCALCULATIONRANGE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_coefficientType', 'coefficientType', 'coefficientType', 1, 0, 1, 0, 1, 'FCOEFFICIENTTYPE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_computingMethod', 'computingMethod', 'computingMethod', 1, 0, 1, 0, 1, 'FCOMPUTINGMETHOD', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_defaultCoefficient', 'defaultCoefficient', 'defaultCoefficient', 1, 0, 1, 0, 1, 'FDEFAULTCOEFFICIENT', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_defaultValue', 'defaultValue', 'defaultValue', 1, 0, 1, 0, 1, 'FDEFAULTVALUE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_notSum', 'notSum', 'notSum', 1, 0, 1, 0, 1, 'FNOTSUM', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_notUpdate', 'notUpdate', 'notUpdate', 1, 0, 1, 0, 1, 'FNOTUPDATE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeasureSubject_parent', 'MC_MeasureSubject'),
('MPR_MeasureSubject_productMeasure', 'productMeasure', 'productMeasure', 1, 0, 1, 0, 1, 'FPRODUCTMEASURE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_structId', 'structId', 'structId', 1, 0, 1, 0, 1, 'FSTRUCTID', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_subjectType', 'subjectType', 'subjectType', 1, 0, 1, 0, 1, 'FSUBJECTTYPE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_MeasureSubject'),
('MPR_MeasureSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasureSubject_creator', 'MC_MeasureSubject'),
('MPR_MeasureSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasureSubject_company', 'MC_MeasureSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeasureTemplet', 'MeasureTemplet', 'MeasureTemplet', 'org.evlaren.investmentmanagement.investmentanalyze', 'TMEASURETEMPLET', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeasureTemplet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_attachments', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_blankDelivery', 'blankDelivery', 'blankDelivery', 1, 0, 1, 0, 1, 'FBLANKDELIVERY', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_cashflowSubject', 'cashflowSubject', 'cashflowSubject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_cashflowSubject', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_cycleUnit', 'cycleUnit', 'cycleUnit', 1, 0, 1, 0, 1, 'FCYCLEUNIT', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_developmentCyclePara', 'developmentCyclePara', 'developmentCyclePara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_developmentCyclePara', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_finish', 'finish', 'finish', 1, 0, 1, 0, 1, 'FFINISH', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_hardcoverDelivery', 'hardcoverDelivery', 'hardcoverDelivery', 1, 0, 1, 0, 1, 'FHARDCOVERDELIVERY', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_landType', 'landType', 'landType', 1, 0, 1, 0, 1, 'FLANDTYPE', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_measureSubject', 'measureSubject', 'measureSubject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_measureSubject', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_onSale', 'onSale', 'onSale', 1, 0, 1, 0, 1, 'FONSALE', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_opreationMeasureSubject', 'opreationMeasureSubject', 'opreationMeasureSubject', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_opreationMeasureSubject', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_receivedPaymentPara', 'receivedPaymentPara', 'receivedPaymentPara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_receivedPaymentPara', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_saleCycle', 'saleCycle', 'saleCycle', 1, 0, 1, 0, 1, 'FSALECYCLE', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_saleSchedulePara', 'saleSchedulePara', 'saleSchedulePara', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeasureTemplet_saleSchedulePara', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_sealRoof', 'sealRoof', 'sealRoof', 1, 0, 1, 0, 1, 'FSEALROOF', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_start', 'start', 'start', 1, 0, 1, 0, 1, 'FSTART', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeasureTemplet_creator', 'MC_MeasureTemplet'),
('MPR_MeasureTemplet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeasureTemplet_company', 'MC_MeasureTemplet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MultifactorAnalysisLine', 'MultifactorAnalysisLine', 'MultifactorAnalysisLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TMULTIFACTORANALYSISLINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MultifactorAnalysisLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_changedRate1', 'changedRate1', 'changedRate1', 1, 0, 1, 0, 1, 'FCHANGEDRATE1', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_changedRate2', 'changedRate2', 'changedRate2', 1, 0, 1, 0, 1, 'FCHANGEDRATE2', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_changedRate3', 'changedRate3', 'changedRate3', 1, 0, 1, 0, 1, 'FCHANGEDRATE3', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_changedRate4', 'changedRate4', 'changedRate4', 1, 0, 1, 0, 1, 'FCHANGEDRATE4', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_changedRate5', 'changedRate5', 'changedRate5', 1, 0, 1, 0, 1, 'FCHANGEDRATE5', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_factor', 'factor', 'factor', 1, 0, 1, 0, 1, 'FFACTOR', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MultifactorAnalysisLine_parent', 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_productOid', 'productOid', 'productOid', 1, 0, 1, 0, 1, 'FPRODUCTOID', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MultifactorAnalysisLine_creator', 'MC_MultifactorAnalysisLine'),
('MPR_MultifactorAnalysisLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MultifactorAnalysisLine_company', 'MC_MultifactorAnalysisLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MultifactorAnalysis', 'MultifactorAnalysis', 'MultifactorAnalysis', 'org.evlaren.investmentmanagement.investmentanalyze', 'TMULTIFACTORANALYSIS', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MultifactorAnalysis_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MultifactorAnalysis_attachments', 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MultifactorAnalysis_gestor', 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_MultifactorAnalysis_measureScheme', 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_multifactorAnalysisLine', 'multifactorAnalysisLine', 'multifactorAnalysisLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MultifactorAnalysis_multifactorAnalysisLine', 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MultifactorAnalysis_creator', 'MC_MultifactorAnalysis'),
('MPR_MultifactorAnalysis_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MultifactorAnalysis_company', 'MC_MultifactorAnalysis');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperatingMeasureLine', 'OperatingMeasureLine', 'OperatingMeasureLine', 'org.evlaren.investmentmanagement.investmentanalyze', 'TOPERATINGMEASURELINE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperatingMeasureLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_amount1', 'amount1', 'amount1', 1, 0, 1, 0, 1, 'FAMOUNT1', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_cycleColumnName', 'cycleColumnName', 'cycleColumnName', 1, 0, 1, 0, 1, 'FCYCLECOLUMNNAME', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_cycleNo', 'cycleNo', 'cycleNo', 1, 0, 1, 0, 1, 'FCYCLENO', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_measureRatio', 'measureRatio', 'measureRatio', 1, 0, 1, 0, 1, 'FMEASURERATIO', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_outputTax', 'outputTax', 'outputTax', 1, 0, 1, 0, 1, 'FOUTPUTTAX', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OperatingMeasureLine_parent', 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_OperatingMeasureLine_product', 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_OperatingMeasureLine_subject', 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperatingMeasureLine_creator', 'MC_OperatingMeasureLine'),
('MPR_OperatingMeasureLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperatingMeasureLine_company', 'MC_OperatingMeasureLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperatingMeasure', 'OperatingMeasure', 'OperatingMeasure', 'org.evlaren.investmentmanagement.investmentanalyze', 'TOPERATINGMEASURE', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperatingMeasure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperatingMeasure_attachments', 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OperatingMeasure_gestor', 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_iRR', 'iRR', 'iRR', 1, 0, 1, 0, 1, 'FIRR', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_OperatingMeasure_measureScheme', 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_nPV', 'nPV', 'nPV', 1, 0, 1, 0, 1, 'FNPV', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_operatingMeasureLine', 'operatingMeasureLine', 'operatingMeasureLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperatingMeasure_operatingMeasureLine', 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_recoveryPeriod', 'recoveryPeriod', 'recoveryPeriod', 1, 0, 1, 0, 1, 'FRECOVERYPERIOD', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperatingMeasure_creator', 'MC_OperatingMeasure'),
('MPR_OperatingMeasure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperatingMeasure_company', 'MC_OperatingMeasure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationPara', 'OperationPara', 'OperationPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TOPERATIONPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_adjustmentCycle', 'adjustmentCycle', 'adjustmentCycle', 1, 0, 1, 0, 1, 'FADJUSTMENTCYCLE', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_adjustmentRatio', 'adjustmentRatio', 'adjustmentRatio', 1, 0, 1, 0, 1, 'FADJUSTMENTRATIO', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_beginningYear', 'beginningYear', 'beginningYear', 1, 0, 1, 0, 1, 'FBEGINNINGYEAR', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_operationCycle', 'operationCycle', 'operationCycle', 1, 0, 1, 0, 1, 'FOPERATIONCYCLE', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OperationPara_parent', 'MC_OperationPara'),
('MPR_OperationPara_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_productId', 'productId', 'productId', 1, 0, 1, 0, 1, 'FPRODUCTID', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_productLineNo', 'productLineNo', 'productLineNo', 1, 0, 1, 0, 1, 'FPRODUCTLINENO', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_productStr', 'productStr', 'productStr', 1, 0, 1, 0, 1, 'FPRODUCTSTR', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_rentalRate', 'rentalRate', 'rentalRate', 1, 0, 1, 0, 1, 'FRENTALRATE', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_saleArea1andSum', 'saleArea1andSum', 'saleArea1andSum', 1, 0, 1, 0, 1, 'FSALEAREA1ANDSUM', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OperationPara'),
('MPR_OperationPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationPara_creator', 'MC_OperationPara'),
('MPR_OperationPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationPara_company', 'MC_OperationPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OpreationMeasureSubject', 'OpreationMeasureSubject', 'OpreationMeasureSubject', 'org.evlaren.investmentmanagement.investmentanalyze', 'TOPREATIONMEASURESUBJECT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OpreationMeasureSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_baseFormula', 'baseFormula', 'baseFormula', 1, 0, 1, 0, 1, 'FBASEFORMULA', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_calculationRange', 'calculationRange', 'calculationRange', 1, 0, 1, 0, 1, 'FCALCULATIONRANGE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_coefficientType', 'coefficientType', 'coefficientType', 1, 0, 1, 0, 1, 'FCOEFFICIENTTYPE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_computingMethod', 'computingMethod', 'computingMethod', 1, 0, 1, 0, 1, 'FCOMPUTINGMETHOD', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_defaultCoefficient', 'defaultCoefficient', 'defaultCoefficient', 1, 0, 1, 0, 1, 'FDEFAULTCOEFFICIENT', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_defaultValue', 'defaultValue', 'defaultValue', 1, 0, 1, 0, 1, 'FDEFAULTVALUE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_notSum', 'notSum', 'notSum', 1, 0, 1, 0, 1, 'FNOTSUM', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_notUpdate', 'notUpdate', 'notUpdate', 1, 0, 1, 0, 1, 'FNOTUPDATE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OpreationMeasureSubject_parent', 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_productMeasure', 'productMeasure', 'productMeasure', 1, 0, 1, 0, 1, 'FPRODUCTMEASURE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_structId', 'structId', 'structId', 1, 0, 1, 0, 1, 'FSTRUCTID', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_subjectType', 'subjectType', 'subjectType', 1, 0, 1, 0, 1, 'FSUBJECTTYPE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OpreationMeasureSubject_creator', 'MC_OpreationMeasureSubject'),
('MPR_OpreationMeasureSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OpreationMeasureSubject_company', 'MC_OpreationMeasureSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PCashflowSubject', 'PCashflowSubject', 'PCashflowSubject', 'org.evlaren.investmentmanagement.investmentanalyze', 'TPCASHFLOWSUBJECT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PCashflowSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_calculationRange', 'calculationRange', 'calculationRange', 1, 0, 1, 0, 1, 'FCALCULATIONRANGE', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_code1', 'code1', 'code1', 1, 0, 1, 0, 1, 'FCODE1', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_code2', 'code2', 'code2', 1, 0, 1, 0, 1, 'FCODE2', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_code3', 'code3', 'code3', 1, 0, 1, 0, 1, 'FCODE3', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_financing', 'financing', 'financing', 1, 0, 1, 0, 1, 'FFINANCING', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_measureSubject1', 'measureSubject1', 'measureSubject1', 1, 0, 1, 0, 1, 'FMEASURESUBJECT1', 0, 0, 'MR_PCashflowSubject_measureSubject1', 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_measureSubject2', 'measureSubject2', 'measureSubject2', 1, 0, 1, 0, 1, 'FMEASURESUBJECT2', 0, 0, 'MR_PCashflowSubject_measureSubject2', 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_measureType', 'measureType', 'measureType', 1, 0, 1, 0, 1, 'FMEASURETYPE', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_notUpdate', 'notUpdate', 'notUpdate', 1, 0, 1, 0, 1, 'FNOTUPDATE', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PCashflowSubject_parent', 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_structId', 'structId', 'structId', 1, 0, 1, 0, 1, 'FSTRUCTID', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_subjectType', 'subjectType', 'subjectType', 1, 0, 1, 0, 1, 'FSUBJECTTYPE', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_whetherImport', 'whetherImport', 'whetherImport', 1, 0, 1, 0, 1, 'FWHETHERIMPORT', 0, 0, NULL, 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PCashflowSubject_creator', 'MC_PCashflowSubject'),
('MPR_PCashflowSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PCashflowSubject_company', 'MC_PCashflowSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PMeasureSubject', 'PMeasureSubject', 'PMeasureSubject', 'org.evlaren.investmentmanagement.investmentanalyze', 'TPMEASURESUBJECT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PMeasureSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_baseFormula', 'baseFormula', 'baseFormula', 1, 0, 1, 0, 1, 'FBASEFORMULA', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_calculationRange', 'calculationRange', 'calculationRange', 1, 0, 1, 0, 1, 'FCALCULATIONRANGE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_coefficientType', 'coefficientType', 'coefficientType', 1, 0, 1, 0, 1, 'FCOEFFICIENTTYPE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_computingMethod', 'computingMethod', 'computingMethod', 1, 0, 1, 0, 1, 'FCOMPUTINGMETHOD', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_defaultCoefficient', 'defaultCoefficient', 'defaultCoefficient', 1, 0, 1, 0, 1, 'FDEFAULTCOEFFICIENT', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_defaultValue', 'defaultValue', 'defaultValue', 1, 0, 1, 0, 1, 'FDEFAULTVALUE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_notSum', 'notSum', 'notSum', 1, 0, 1, 0, 1, 'FNOTSUM', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_notUpdate', 'notUpdate', 'notUpdate', 1, 0, 1, 0, 1, 'FNOTUPDATE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PMeasureSubject_parent', 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_productMeasure', 'productMeasure', 'productMeasure', 1, 0, 1, 0, 1, 'FPRODUCTMEASURE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_structId', 'structId', 'structId', 1, 0, 1, 0, 1, 'FSTRUCTID', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_subjectType', 'subjectType', 'subjectType', 1, 0, 1, 0, 1, 'FSUBJECTTYPE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_whetherImport', 'whetherImport', 'whetherImport', 1, 0, 1, 0, 1, 'FWHETHERIMPORT', 0, 0, NULL, 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PMeasureSubject_creator', 'MC_PMeasureSubject'),
('MPR_PMeasureSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PMeasureSubject_company', 'MC_PMeasureSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_POpreationMeasureSubject', 'POpreationMeasureSubject', 'POpreationMeasureSubject', 'org.evlaren.investmentmanagement.investmentanalyze', 'TPOPREATIONMEASURESUBJECT', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_POpreationMeasureSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_baseFormula', 'baseFormula', 'baseFormula', 1, 0, 1, 0, 1, 'FBASEFORMULA', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_calculationRange', 'calculationRange', 'calculationRange', 1, 0, 1, 0, 1, 'FCALCULATIONRANGE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_coefficientType', 'coefficientType', 'coefficientType', 1, 0, 1, 0, 1, 'FCOEFFICIENTTYPE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_computingMethod', 'computingMethod', 'computingMethod', 1, 0, 1, 0, 1, 'FCOMPUTINGMETHOD', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_defaultCoefficient', 'defaultCoefficient', 'defaultCoefficient', 1, 0, 1, 0, 1, 'FDEFAULTCOEFFICIENT', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_defaultValue', 'defaultValue', 'defaultValue', 1, 0, 1, 0, 1, 'FDEFAULTVALUE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_notSum', 'notSum', 'notSum', 1, 0, 1, 0, 1, 'FNOTSUM', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_notUpdate', 'notUpdate', 'notUpdate', 1, 0, 1, 0, 1, 'FNOTUPDATE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_POpreationMeasureSubject_parent', 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_productMeasure', 'productMeasure', 'productMeasure', 1, 0, 1, 0, 1, 'FPRODUCTMEASURE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_structId', 'structId', 'structId', 1, 0, 1, 0, 1, 'FSTRUCTID', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_subjectType', 'subjectType', 'subjectType', 1, 0, 1, 0, 1, 'FSUBJECTTYPE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_system', 'system', 'system', 1, 0, 1, 0, 1, 'FSYSTEM', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_whetherImport', 'whetherImport', 'whetherImport', 1, 0, 1, 0, 1, 'FWHETHERIMPORT', 0, 0, NULL, 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_POpreationMeasureSubject_creator', 'MC_POpreationMeasureSubject'),
('MPR_POpreationMeasureSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_POpreationMeasureSubject_company', 'MC_POpreationMeasureSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductIndex', 'ProductIndex', 'ProductIndex', 'org.evlaren.investmentmanagement.investmentanalyze', 'TPRODUCTINDEX', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductIndex_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_codeStr', 'codeStr', 'codeStr', 1, 0, 1, 0, 1, 'FCODESTR', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_constructionArea1', 'constructionArea1', 'constructionArea1', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA1', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_constructionArea2', 'constructionArea2', 'constructionArea2', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA2', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_dataValue', 'dataValue', 'dataValue', 1, 0, 1, 0, 1, 'FDATAVALUE', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_floorArea1', 'floorArea1', 'floorArea1', 1, 0, 1, 0, 1, 'FFLOORAREA1', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_floorArea2', 'floorArea2', 'floorArea2', 1, 0, 1, 0, 1, 'FFLOORAREA2', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductIndex_parent', 'MC_ProductIndex'),
('MPR_ProductIndex_parking', 'parking', 'parking', 1, 0, 1, 0, 1, 'FPARKING', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_parkingSum1', 'parkingSum1', 'parkingSum1', 1, 0, 1, 0, 1, 'FPARKINGSUM1', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_parkingSum2', 'parkingSum2', 'parkingSum2', 1, 0, 1, 0, 1, 'FPARKINGSUM2', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_productId', 'productId', 'productId', 1, 0, 1, 0, 1, 'FPRODUCTID', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_productLineNo', 'productLineNo', 'productLineNo', 1, 0, 1, 0, 1, 'FPRODUCTLINENO', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_productName', 'productName', 'productName', 1, 0, 1, 0, 1, 'FPRODUCTNAME', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_productSumValue', 'productSumValue', 'productSumValue', 1, 0, 1, 0, 1, 'FPRODUCTSUMVALUE', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_productType', 'productType', 'productType', 1, 0, 1, 0, 1, 'FPRODUCTTYPE', 0, 0, 'MR_ProductIndex_productType', 'MC_ProductIndex'),
('MPR_ProductIndex_productValue', 'productValue', 'productValue', 1, 0, 1, 0, 1, 'FPRODUCTVALUE', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProductIndex'),
('MPR_ProductIndex_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductIndex_creator', 'MC_ProductIndex'),
('MPR_ProductIndex_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductIndex_company', 'MC_ProductIndex');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProductScheme', 'ProductScheme', 'ProductScheme', 'org.evlaren.investmentmanagement.investmentanalyze', 'TPRODUCTSCHEME', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProductScheme_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_desc', 'desc', 'desc', 1, 0, 1, 0, 1, 'FDESC', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_overground', 'overground', 'overground', 1, 0, 1, 0, 1, 'FOVERGROUND', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProductScheme_parent', 'MC_ProductScheme'),
('MPR_ProductScheme_productType', 'productType', 'productType', 1, 0, 1, 0, 1, 'FPRODUCTTYPE', 0, 0, 'MR_ProductScheme_productType', 'MC_ProductScheme'),
('MPR_ProductScheme_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProductScheme'),
('MPR_ProductScheme_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProductScheme_creator', 'MC_ProductScheme'),
('MPR_ProductScheme_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProductScheme_company', 'MC_ProductScheme');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProgressPara', 'ProgressPara', 'ProgressPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TPROGRESSPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProgressPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_cycleNo', 'cycleNo', 'cycleNo', 1, 0, 1, 0, 1, 'FCYCLENO', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_finishRatio', 'finishRatio', 'finishRatio', 1, 0, 1, 0, 1, 'FFINISHRATIO', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_finishRatioSum', 'finishRatioSum', 'finishRatioSum', 1, 0, 1, 0, 1, 'FFINISHRATIOSUM', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProgressPara_parent', 'MC_ProgressPara'),
('MPR_ProgressPara_period', 'period', 'period', 1, 0, 1, 0, 1, 'FPERIOD', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_productId', 'productId', 'productId', 1, 0, 1, 0, 1, 'FPRODUCTID', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_projectePriod', 'projectePriod', 'projectePriod', 1, 0, 1, 0, 1, 'FPROJECTEPRIOD', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_whetherrojectePriod', 'whetherrojectePriod', 'whetherrojectePriod', 1, 0, 1, 0, 1, 'FWHETHERROJECTEPRIOD', 0, 0, NULL, 'MC_ProgressPara'),
('MPR_ProgressPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProgressPara_creator', 'MC_ProgressPara'),
('MPR_ProgressPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProgressPara_company', 'MC_ProgressPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceivedPaymentPara', 'ReceivedPaymentPara', 'ReceivedPaymentPara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TRECEIVEDPAYMENTPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceivedPaymentPara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_firstPaymentRatio', 'firstPaymentRatio', 'firstPaymentRatio', 1, 0, 1, 0, 1, 'FFIRSTPAYMENTRATIO', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReceivedPaymentPara_parent', 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_productType', 'productType', 'productType', 1, 0, 1, 0, 1, 'FPRODUCTTYPE', 0, 0, 'MR_ReceivedPaymentPara_productType', 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_receivedPaymentType', 'receivedPaymentType', 'receivedPaymentType', 1, 0, 1, 0, 1, 'FRECEIVEDPAYMENTTYPE', 0, 0, NULL, 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceivedPaymentPara_creator', 'MC_ReceivedPaymentPara'),
('MPR_ReceivedPaymentPara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceivedPaymentPara_company', 'MC_ReceivedPaymentPara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalePara', 'SalePara', 'SalePara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TSALEPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalePara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_adjustmentCycle', 'adjustmentCycle', 'adjustmentCycle', 1, 0, 1, 0, 1, 'FADJUSTMENTCYCLE', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_adjustmentRatio', 'adjustmentRatio', 'adjustmentRatio', 1, 0, 1, 0, 1, 'FADJUSTMENTRATIO', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_firstPaymentRatio', 'firstPaymentRatio', 'firstPaymentRatio', 1, 0, 1, 0, 1, 'FFIRSTPAYMENTRATIO', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_openPrice', 'openPrice', 'openPrice', 1, 0, 1, 0, 1, 'FOPENPRICE', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_openingStage', 'openingStage', 'openingStage', 1, 0, 1, 0, 1, 'FOPENINGSTAGE', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SalePara_parent', 'MC_SalePara'),
('MPR_SalePara_productId', 'productId', 'productId', 1, 0, 1, 0, 1, 'FPRODUCTID', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_productLineNo', 'productLineNo', 'productLineNo', 1, 0, 1, 0, 1, 'FPRODUCTLINENO', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_productStr', 'productStr', 'productStr', 1, 0, 1, 0, 1, 'FPRODUCTSTR', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_receivedPaymentType', 'receivedPaymentType', 'receivedPaymentType', 1, 0, 1, 0, 1, 'FRECEIVEDPAYMENTTYPE', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_saleArea1andSum', 'saleArea1andSum', 'saleArea1andSum', 1, 0, 1, 0, 1, 'FSALEAREA1ANDSUM', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SalePara'),
('MPR_SalePara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalePara_creator', 'MC_SalePara'),
('MPR_SalePara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalePara_company', 'MC_SalePara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleSchedulePara', 'SaleSchedulePara', 'SaleSchedulePara', 'org.evlaren.investmentmanagement.investmentanalyze', 'TSALESCHEDULEPARA', 'MK_org_evlaren_investmentmanagement_investmentanalyze', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleSchedulePara_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SaleSchedulePara_parent', 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_productType', 'productType', 'productType', 1, 0, 1, 0, 1, 'FPRODUCTTYPE', 0, 0, 'MR_SaleSchedulePara_productType', 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_salePeriod', 'salePeriod', 'salePeriod', 1, 0, 1, 0, 1, 'FSALEPERIOD', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_saleSchedule', 'saleSchedule', 'saleSchedule', 1, 0, 1, 0, 1, 'FSALESCHEDULE', 0, 0, NULL, 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleSchedulePara_creator', 'MC_SaleSchedulePara'),
('MPR_SaleSchedulePara_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleSchedulePara_company', 'MC_SaleSchedulePara');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BoardOfDirectors', 'BoardOfDirectors', 'BoardOfDirectors', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TBOARDOFDIRECTORS', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BoardOfDirectors_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BoardOfDirectors_parent', 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BoardOfDirectors_creator', 'MC_BoardOfDirectors'),
('MPR_BoardOfDirectors_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BoardOfDirectors_company', 'MC_BoardOfDirectors');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CompanyInfo', 'CompanyInfo', 'CompanyInfo', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TCOMPANYINFO', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CompanyInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CompanyInfo_attachments', 'MC_CompanyInfo'),
('MPR_CompanyInfo_boardOfDirectors', 'boardOfDirectors', 'boardOfDirectors', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CompanyInfo_boardOfDirectors', 'MC_CompanyInfo'),
('MPR_CompanyInfo_changeDate', 'changeDate', 'changeDate', 1, 0, 1, 0, 1, 'FCHANGEDATE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_city', 'city', 'city', 1, 0, 1, 0, 1, 'FCITY', 0, 0, 'MR_CompanyInfo_city', 'MC_CompanyInfo'),
('MPR_CompanyInfo_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_compType', 'compType', 'compType', 1, 0, 1, 0, 1, 'FCOMPTYPE', 0, 0, 'MR_CompanyInfo_compType', 'MC_CompanyInfo'),
('MPR_CompanyInfo_county', 'county', 'county', 1, 0, 1, 0, 1, 'FCOUNTY', 0, 0, 'MR_CompanyInfo_county', 'MC_CompanyInfo'),
('MPR_CompanyInfo_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_CompanyInfo_department', 'MC_CompanyInfo'),
('MPR_CompanyInfo_establishDate', 'establishDate', 'establishDate', 1, 0, 1, 0, 1, 'FESTABLISHDATE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CompanyInfo_gestor', 'MC_CompanyInfo'),
('MPR_CompanyInfo_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_latitude', 'latitude', 'latitude', 1, 0, 1, 0, 1, 'FLATITUDE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_legalRepresent', 'legalRepresent', 'legalRepresent', 1, 0, 1, 0, 1, 'FLEGALREPRESENT', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_longitude', 'longitude', 'longitude', 1, 0, 1, 0, 1, 'FLONGITUDE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_managementScope', 'managementScope', 'managementScope', 1, 0, 1, 0, 1, 'FMANAGEMENTSCOPE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_ownershipStructure', 'ownershipStructure', 'ownershipStructure', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CompanyInfo_ownershipStructure', 'MC_CompanyInfo'),
('MPR_CompanyInfo_paidCapital', 'paidCapital', 'paidCapital', 1, 0, 1, 0, 1, 'FPAIDCAPITAL', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_province', 'province', 'province', 1, 0, 1, 0, 1, 'FPROVINCE', 0, 0, 'MR_CompanyInfo_province', 'MC_CompanyInfo'),
('MPR_CompanyInfo_registeredCapital', 'registeredCapital', 'registeredCapital', 1, 0, 1, 0, 1, 'FREGISTEREDCAPITAL', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_registrationNumber', 'registrationNumber', 'registrationNumber', 1, 0, 1, 0, 1, 'FREGISTRATIONNUMBER', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CompanyInfo'),
('MPR_CompanyInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CompanyInfo_creator', 'MC_CompanyInfo'),
('MPR_CompanyInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CompanyInfo_company', 'MC_CompanyInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumenFiling', 'DocumenFiling', 'DocumenFiling', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TDOCUMENFILING', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumenFiling_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumenFiling_attachments', 'MC_DocumenFiling'),
('MPR_DocumenFiling_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_DocumenFiling_department', 'MC_DocumenFiling'),
('MPR_DocumenFiling_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DocumenFiling_gestor', 'MC_DocumenFiling'),
('MPR_DocumenFiling_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_investmentProject', 'investmentProject', 'investmentProject', 1, 0, 1, 0, 1, 'FINVESTMENTPROJECT', 0, 0, 'MR_DocumenFiling_investmentProject', 'MC_DocumenFiling'),
('MPR_DocumenFiling_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DocumenFiling'),
('MPR_DocumenFiling_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumenFiling_creator', 'MC_DocumenFiling'),
('MPR_DocumenFiling_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumenFiling_company', 'MC_DocumenFiling');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestmentCheck', 'InvestmentCheck', 'InvestmentCheck', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TINVESTMENTCHECK', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestmentCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentCheck_attachments', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_behavior', 'behavior', 'behavior', 1, 0, 1, 0, 1, 'FBEHAVIOR', 0, 0, 'MR_InvestmentCheck_behavior', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_behaviorInfo', 'behaviorInfo', 'behaviorInfo', 1, 0, 1, 0, 1, 'FBEHAVIORINFO', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_behaviorLine', 'behaviorLine', 'behaviorLine', 1, 0, 1, 0, 1, 'FBEHAVIORLINE', 0, 0, 'MR_InvestmentCheck_behaviorLine', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_InvestmentCheck_department', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_InvestmentCheck_gestor', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_investProject', 'investProject', 'investProject', 1, 0, 1, 0, 1, 'FINVESTPROJECT', 0, 0, 'MR_InvestmentCheck_investProject', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_measureScheme', 'measureScheme', 'measureScheme', 1, 0, 1, 0, 1, 'FMEASURESCHEME', 0, 0, 'MR_InvestmentCheck_measureScheme', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestmentCheck_creator', 'MC_InvestmentCheck'),
('MPR_InvestmentCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestmentCheck_company', 'MC_InvestmentCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestmentPlanLine', 'InvestmentPlanLine', 'InvestmentPlanLine', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TINVESTMENTPLANLINE', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestmentPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_constructionArea', 'constructionArea', 'constructionArea', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_currentCost', 'currentCost', 'currentCost', 1, 0, 1, 0, 1, 'FCURRENTCOST', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_currentSalesAmount', 'currentSalesAmount', 'currentSalesAmount', 1, 0, 1, 0, 1, 'FCURRENTSALESAMOUNT', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_developmentCycle', 'developmentCycle', 'developmentCycle', 1, 0, 1, 0, 1, 'FDEVELOPMENTCYCLE', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_expectedPayment', 'expectedPayment', 'expectedPayment', 1, 0, 1, 0, 1, 'FEXPECTEDPAYMENT', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_financingScheme', 'financingScheme', 'financingScheme', 1, 0, 1, 0, 1, 'FFINANCINGSCHEME', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_floorArea', 'floorArea', 'floorArea', 1, 0, 1, 0, 1, 'FFLOORAREA', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_investmentType', 'investmentType', 'investmentType', 1, 0, 1, 0, 1, 'FINVESTMENTTYPE', 0, 0, 'MR_InvestmentPlanLine_investmentType', 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_netProfit', 'netProfit', 'netProfit', 1, 0, 1, 0, 1, 'FNETPROFIT', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_otherArea', 'otherArea', 'otherArea', 1, 0, 1, 0, 1, 'FOTHERAREA', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_InvestmentPlanLine_parent', 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_property', 'property', 'property', 1, 0, 1, 0, 1, 'FPROPERTY', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_safeguards', 'safeguards', 'safeguards', 1, 0, 1, 0, 1, 'FSAFEGUARDS', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_salesAmount', 'salesAmount', 'salesAmount', 1, 0, 1, 0, 1, 'FSALESAMOUNT', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_totalArea', 'totalArea', 'totalArea', 1, 0, 1, 0, 1, 'FTOTALAREA', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_totalCost', 'totalCost', 'totalCost', 1, 0, 1, 0, 1, 'FTOTALCOST', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_totalLandPrice', 'totalLandPrice', 'totalLandPrice', 1, 0, 1, 0, 1, 'FTOTALLANDPRICE', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestmentPlanLine_creator', 'MC_InvestmentPlanLine'),
('MPR_InvestmentPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestmentPlanLine_company', 'MC_InvestmentPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestmentPlan', 'InvestmentPlan', 'InvestmentPlan', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TINVESTMENTPLAN', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestmentPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentPlan_attachments', 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_constructionArea', 'constructionArea', 'constructionArea', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_expectedPayment', 'expectedPayment', 'expectedPayment', 1, 0, 1, 0, 1, 'FEXPECTEDPAYMENT', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_InvestmentPlan_gestor', 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_investmentPlanLine', 'investmentPlanLine', 'investmentPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentPlan_investmentPlanLine', 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_totalLandPrice', 'totalLandPrice', 'totalLandPrice', 1, 0, 1, 0, 1, 'FTOTALLANDPRICE', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestmentPlan_creator', 'MC_InvestmentPlan'),
('MPR_InvestmentPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestmentPlan_company', 'MC_InvestmentPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestmentProject', 'InvestmentProject', 'InvestmentProject', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TINVESTMENTPROJECT', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestmentProject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentProject_attachments', 'MC_InvestmentProject'),
('MPR_InvestmentProject_basicSituation', 'basicSituation', 'basicSituation', 1, 0, 1, 0, 1, 'FBASICSITUATION', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_buildingDensity', 'buildingDensity', 'buildingDensity', 1, 0, 1, 0, 1, 'FBUILDINGDENSITY', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_city', 'city', 'city', 1, 0, 1, 0, 1, 'FCITY', 0, 0, 'MR_InvestmentProject_city', 'MC_InvestmentProject'),
('MPR_InvestmentProject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_constructionArea', 'constructionArea', 'constructionArea', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_contactNumber', 'contactNumber', 'contactNumber', 1, 0, 1, 0, 1, 'FCONTACTNUMBER', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_county', 'county', 'county', 1, 0, 1, 0, 1, 'FCOUNTY', 0, 0, 'MR_InvestmentProject_county', 'MC_InvestmentProject'),
('MPR_InvestmentProject_firstDate', 'firstDate', 'firstDate', 1, 0, 1, 0, 1, 'FFIRSTDATE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_floorArea', 'floorArea', 'floorArea', 1, 0, 1, 0, 1, 'FFLOORAREA', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_InvestmentProject_gestor', 'MC_InvestmentProject'),
('MPR_InvestmentProject_greenLand', 'greenLand', 'greenLand', 1, 0, 1, 0, 1, 'FGREENLAND', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_greenRatio', 'greenRatio', 'greenRatio', 1, 0, 1, 0, 1, 'FGREENRATIO', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_investCategory', 'investCategory', 'investCategory', 1, 0, 1, 0, 1, 'FINVESTCATEGORY', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_investType', 'investType', 'investType', 1, 0, 1, 0, 1, 'FINVESTTYPE', 0, 0, 'MR_InvestmentProject_investType', 'MC_InvestmentProject'),
('MPR_InvestmentProject_landType', 'landType', 'landType', 1, 0, 1, 0, 1, 'FLANDTYPE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_latitude', 'latitude', 'latitude', 1, 0, 1, 0, 1, 'FLATITUDE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_longitude', 'longitude', 'longitude', 1, 0, 1, 0, 1, 'FLONGITUDE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_operationScope', 'operationScope', 'operationScope', 1, 0, 1, 0, 1, 'FOPERATIONSCOPE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_partner', 'partner', 'partner', 1, 0, 1, 0, 1, 'FPARTNER', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_personInCharge', 'personInCharge', 'personInCharge', 1, 0, 1, 0, 1, 'FPERSONINCHARGE', 0, 0, 'MR_InvestmentProject_personInCharge', 'MC_InvestmentProject'),
('MPR_InvestmentProject_planningIndex', 'planningIndex', 'planningIndex', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentProject_planningIndex', 'MC_InvestmentProject'),
('MPR_InvestmentProject_progressDesc', 'progressDesc', 'progressDesc', 1, 0, 1, 0, 1, 'FPROGRESSDESC', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_projectProgress', 'projectProgress', 'projectProgress', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentProject_projectProgress', 'MC_InvestmentProject'),
('MPR_InvestmentProject_projectState', 'projectState', 'projectState', 1, 0, 1, 0, 1, 'FPROJECTSTATE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_projectState1', 'projectState1', 'projectState1', 1, 0, 1, 0, 1, 'FPROJECTSTATE1', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_projectgressDesc', 'projectgressDesc', 'projectgressDesc', 1, 0, 1, 0, 1, 'FPROJECTGRESSDESC', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_province', 'province', 'province', 1, 0, 1, 0, 1, 'FPROVINCE', 0, 0, 'MR_InvestmentProject_province', 'MC_InvestmentProject'),
('MPR_InvestmentProject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_roadLand', 'roadLand', 'roadLand', 1, 0, 1, 0, 1, 'FROADLAND', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_theCompany', 'theCompany', 'theCompany', 1, 0, 1, 0, 1, 'FTHECOMPANY', 0, 0, 'MR_InvestmentProject_theCompany', 'MC_InvestmentProject'),
('MPR_InvestmentProject_totalArea', 'totalArea', 'totalArea', 1, 0, 1, 0, 1, 'FTOTALAREA', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_volumeRatio', 'volumeRatio', 'volumeRatio', 1, 0, 1, 0, 1, 'FVOLUMERATIO', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_InvestmentProject'),
('MPR_InvestmentProject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestmentProject_creator', 'MC_InvestmentProject'),
('MPR_InvestmentProject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestmentProject_company', 'MC_InvestmentProject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MarketResearchReport', 'MarketResearchReport', 'MarketResearchReport', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TMARKETRESEARCHREPORT', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MarketResearchReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MarketResearchReport_attachments', 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_MarketResearchReport_department', 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MarketResearchReport_gestor', 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MarketResearchReport_creator', 'MC_MarketResearchReport'),
('MPR_MarketResearchReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MarketResearchReport_company', 'MC_MarketResearchReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OwnershipStructure', 'OwnershipStructure', 'OwnershipStructure', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TOWNERSHIPSTRUCTURE', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OwnershipStructure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_investCompany', 'investCompany', 'investCompany', 1, 0, 1, 0, 1, 'FINVESTCOMPANY', 0, 0, 'MR_OwnershipStructure_investCompany', 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_investCompanyOid', 'investCompanyOid', 'investCompanyOid', 1, 0, 1, 0, 1, 'FINVESTCOMPANYOID', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_investorName', 'investorName', 'investorName', 1, 0, 1, 0, 1, 'FINVESTORNAME', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_investorType', 'investorType', 'investorType', 1, 0, 1, 0, 1, 'FINVESTORTYPE', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_ownership', 'ownership', 'ownership', 1, 0, 1, 0, 1, 'FOWNERSHIP', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OwnershipStructure_parent', 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OwnershipStructure_creator', 'MC_OwnershipStructure'),
('MPR_OwnershipStructure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OwnershipStructure_company', 'MC_OwnershipStructure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanningIndex', 'PlanningIndex', 'PlanningIndex', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TPLANNINGINDEX', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanningIndex_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_buildingDensity', 'buildingDensity', 'buildingDensity', 1, 0, 1, 0, 1, 'FBUILDINGDENSITY', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_constructionArea', 'constructionArea', 'constructionArea', 1, 0, 1, 0, 1, 'FCONSTRUCTIONAREA', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_floorArea', 'floorArea', 'floorArea', 1, 0, 1, 0, 1, 'FFLOORAREA', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_greenLand', 'greenLand', 'greenLand', 1, 0, 1, 0, 1, 'FGREENLAND', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_greenRatio', 'greenRatio', 'greenRatio', 1, 0, 1, 0, 1, 'FGREENRATIO', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_landName', 'landName', 'landName', 1, 0, 1, 0, 1, 'FLANDNAME', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_landProperty', 'landProperty', 'landProperty', 1, 0, 1, 0, 1, 'FLANDPROPERTY', 0, 0, 'MR_PlanningIndex_landProperty', 'MC_PlanningIndex'),
('MPR_PlanningIndex_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanningIndex_parent', 'MC_PlanningIndex'),
('MPR_PlanningIndex_roadLand', 'roadLand', 'roadLand', 1, 0, 1, 0, 1, 'FROADLAND', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_totalArea', 'totalArea', 'totalArea', 1, 0, 1, 0, 1, 'FTOTALAREA', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_volumeRatio', 'volumeRatio', 'volumeRatio', 1, 0, 1, 0, 1, 'FVOLUMERATIO', 0, 0, NULL, 'MC_PlanningIndex'),
('MPR_PlanningIndex_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanningIndex_creator', 'MC_PlanningIndex'),
('MPR_PlanningIndex_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanningIndex_company', 'MC_PlanningIndex');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectProgress', 'ProjectProgress', 'ProjectProgress', 'org.evlaren.investmentmanagement.investmentprocessmanagement', 'TPROJECTPROGRESS', 'MK_org_evlaren_investmentmanagement_investmentprocessmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectProgress_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_ProjectProgress_dept', 'MC_ProjectProgress'),
('MPR_ProjectProgress_followupDate', 'followupDate', 'followupDate', 1, 0, 1, 0, 1, 'FFOLLOWUPDATE', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_followupPerson', 'followupPerson', 'followupPerson', 1, 0, 1, 0, 1, 'FFOLLOWUPPERSON', 0, 0, 'MR_ProjectProgress_followupPerson', 'MC_ProjectProgress'),
('MPR_ProjectProgress_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectProgress_parent', 'MC_ProjectProgress'),
('MPR_ProjectProgress_progressDesc', 'progressDesc', 'progressDesc', 1, 0, 1, 0, 1, 'FPROGRESSDESC', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_projectState', 'projectState', 'projectState', 1, 0, 1, 0, 1, 'FPROJECTSTATE', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectProgress'),
('MPR_ProjectProgress_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectProgress_creator', 'MC_ProjectProgress'),
('MPR_ProjectProgress_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectProgress_company', 'MC_ProjectProgress');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_CalculationResult_voucherDate', 'MPR_Cashflow_voucherDate', 'MPR_CostM_voucherDate', 'MPR_Financing_voucherDate', 'MPR_IncomeM_voucherDate', 'MPR_MeasureScheme_voucherDate',
'MPR_MultifactorAnalysis_voucherDate', 'MPR_OperatingMeasure_voucherDate', 'MPR_CompanyInfo_changeDate', 'MPR_CompanyInfo_establishDate', 'MPR_CompanyInfo_voucherDate', 'MPR_DocumenFiling_voucherDate',
'MPR_InvestmentCheck_voucherDate', 'MPR_InvestmentPlan_voucherDate', 'MPR_InvestmentProject_firstDate', 'MPR_InvestmentProject_voucherDate', 'MPR_MarketResearchReport_voucherDate', 'MPR_ProjectProgress_followupDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_CompanyType_createTime', 'MPR_CompanyType_lastUpdTime', 'MPR_EconomicBehaviorLine_createTime', 'MPR_EconomicBehaviorLine_lastUpdTime', 'MPR_EconomicBehavior_createTime', 'MPR_EconomicBehavior_lastUpdTime',
'MPR_InvestProjectType_createTime', 'MPR_InvestProjectType_lastUpdTime', 'MPR_LandProperty_createTime', 'MPR_LandProperty_lastUpdTime', 'MPR_ProductType_createTime', 'MPR_ProductType_lastUpdTime',
'MPR_BasicLandAddedTaxPara_createTime', 'MPR_BasicLandAddedTaxPara_lastUpdTime', 'MPR_BasicLandAddedTaxPrePara_createTime', 'MPR_BasicLandAddedTaxPrePara_lastUpdTime', 'MPR_BasicPara_createTime', 'MPR_BasicPara_lastUpdTime',
'MPR_CalculationResult_createTime', 'MPR_CalculationResult_lastUpdTime', 'MPR_CashflowLine_createTime', 'MPR_CashflowLine_lastUpdTime', 'MPR_CashflowSubject_createTime', 'MPR_CashflowSubject_lastUpdTime',
'MPR_Cashflow_createTime', 'MPR_Cashflow_lastUpdTime', 'MPR_CashflowYearLine_createTime', 'MPR_CashflowYearLine_lastUpdTime', 'MPR_CostMLine_createTime', 'MPR_CostMLine_lastUpdTime',
'MPR_CostM_createTime', 'MPR_CostM_lastUpdTime', 'MPR_DevelopmentCyclePara_createTime', 'MPR_DevelopmentCyclePara_lastUpdTime', 'MPR_FinancingLine_createTime', 'MPR_FinancingLine_lastUpdTime',
'MPR_FinancingPlan_createTime', 'MPR_FinancingPlan_lastUpdTime', 'MPR_Financing_createTime', 'MPR_Financing_lastUpdTime', 'MPR_IncomeMLine_createTime', 'MPR_IncomeMLine_lastUpdTime',
'MPR_IncomeM_createTime', 'MPR_IncomeM_lastUpdTime', 'MPR_InvestmentPara_createTime', 'MPR_InvestmentPara_lastUpdTime', 'MPR_LandAddedTaxPara_createTime', 'MPR_LandAddedTaxPara_lastUpdTime',
'MPR_LandAddedTaxPrePara_createTime', 'MPR_LandAddedTaxPrePara_lastUpdTime', 'MPR_MeasureScheme_createTime', 'MPR_MeasureScheme_lastUpdTime', 'MPR_MeasureSubject_createTime', 'MPR_MeasureSubject_lastUpdTime',
'MPR_MeasureTemplet_createTime', 'MPR_MeasureTemplet_lastUpdTime', 'MPR_MultifactorAnalysisLine_createTime', 'MPR_MultifactorAnalysisLine_lastUpdTime', 'MPR_MultifactorAnalysis_createTime', 'MPR_MultifactorAnalysis_lastUpdTime',
'MPR_OperatingMeasureLine_createTime', 'MPR_OperatingMeasureLine_lastUpdTime', 'MPR_OperatingMeasure_createTime', 'MPR_OperatingMeasure_lastUpdTime', 'MPR_OperationPara_createTime', 'MPR_OperationPara_lastUpdTime',
'MPR_OpreationMeasureSubject_createTime', 'MPR_OpreationMeasureSubject_lastUpdTime', 'MPR_PCashflowSubject_createTime', 'MPR_PCashflowSubject_lastUpdTime', 'MPR_PMeasureSubject_createTime', 'MPR_PMeasureSubject_lastUpdTime',
'MPR_POpreationMeasureSubject_createTime', 'MPR_POpreationMeasureSubject_lastUpdTime', 'MPR_ProductIndex_createTime', 'MPR_ProductIndex_lastUpdTime', 'MPR_ProductScheme_createTime', 'MPR_ProductScheme_lastUpdTime',
'MPR_ProgressPara_createTime', 'MPR_ProgressPara_lastUpdTime', 'MPR_ReceivedPaymentPara_createTime', 'MPR_ReceivedPaymentPara_lastUpdTime', 'MPR_SalePara_createTime', 'MPR_SalePara_lastUpdTime',
'MPR_SaleSchedulePara_createTime', 'MPR_SaleSchedulePara_lastUpdTime', 'MPR_BoardOfDirectors_createTime', 'MPR_BoardOfDirectors_lastUpdTime', 'MPR_CompanyInfo_createTime', 'MPR_CompanyInfo_lastUpdTime',
'MPR_DocumenFiling_createTime', 'MPR_DocumenFiling_lastUpdTime', 'MPR_InvestmentCheck_createTime', 'MPR_InvestmentCheck_lastUpdTime', 'MPR_InvestmentPlanLine_createTime', 'MPR_InvestmentPlanLine_lastUpdTime',
'MPR_InvestmentPlan_createTime', 'MPR_InvestmentPlan_lastUpdTime', 'MPR_InvestmentProject_createTime', 'MPR_InvestmentProject_lastUpdTime', 'MPR_MarketResearchReport_createTime', 'MPR_MarketResearchReport_lastUpdTime',
'MPR_OwnershipStructure_createTime', 'MPR_OwnershipStructure_lastUpdTime', 'MPR_PlanningIndex_createTime', 'MPR_PlanningIndex_lastUpdTime', 'MPR_ProjectProgress_createTime', 'MPR_ProjectProgress_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehaviorLine_parent', 1, 1, 'MC_EconomicBehavior', 'MPR_EconomicBehavior_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehaviorLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehaviorLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehavior_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehavior_economicBehaviorLine', 2, 2, 'MC_EconomicBehaviorLine', 'MPR_EconomicBehaviorLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehavior_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EconomicBehavior_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestProjectType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestProjectType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandProperty_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandProperty_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPara_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPrePara_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPrePara_productType', 1, 1, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPrePara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicLandAddedTaxPrePara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicPara_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalculationResult_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalculationResult_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalculationResult_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalculationResult_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowLine_parent', 1, 1, 'MC_Cashflow', 'MPR_Cashflow_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowLine_subject', 1, 1, 'MC_PCashflowSubject', 'MPR_PCashflowSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowSubject_measureSubject1', 1, 1, 'MC_MeasureSubject', 'MPR_MeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowSubject_measureSubject2', 1, 1, 'MC_OpreationMeasureSubject', 'MPR_OpreationMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowSubject_parent', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_cashflowLine', 2, 2, 'MC_CashflowLine', 'MPR_CashflowLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_cashflowYearLine', 2, 2, 'MC_CashflowYearLine', 'MPR_CashflowYearLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Cashflow_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowYearLine_parent', 1, 1, 'MC_Cashflow', 'MPR_Cashflow_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowYearLine_subject', 1, 1, 'MC_PCashflowSubject', 'MPR_PCashflowSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowYearLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowYearLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMLine_parent', 1, 1, 'MC_CostM', 'MPR_CostM_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMLine_product', 1, 1, 'MC_ProductScheme', 'MPR_ProductScheme_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMLine_subject', 1, 1, 'MC_PMeasureSubject', 'MPR_PMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostMLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostM_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostM_costMLine', 2, 2, 'MC_CostMLine', 'MPR_CostMLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostM_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostM_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostM_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostM_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopmentCyclePara_parent', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopmentCyclePara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopmentCyclePara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingLine_pCashflowSubject', 1, 1, 'MC_PCashflowSubject', 'MPR_PCashflowSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingLine_parent', 1, 1, 'MC_Financing', 'MPR_Financing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingPlan_parent', 1, 1, 'MC_Financing', 'MPR_Financing_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_financingLine', 2, 2, 'MC_FinancingLine', 'MPR_FinancingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_financingPlan', 2, 2, 'MC_FinancingPlan', 'MPR_FinancingPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Financing_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeMLine_floorArea', 1, 1, 'MC_ProductScheme', 'MPR_ProductScheme_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeMLine_parent', 1, 1, 'MC_IncomeM', 'MPR_IncomeM_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeMLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeMLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeM_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeM_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeM_incomeMLine', 2, 2, 'MC_IncomeMLine', 'MPR_IncomeMLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeM_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeM_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_IncomeM_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPara_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPara_landAddedTaxPara', 2, 2, 'MC_LandAddedTaxPara', 'MPR_LandAddedTaxPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPara_landAddedTaxPrePara', 2, 2, 'MC_LandAddedTaxPrePara', 'MPR_LandAddedTaxPrePara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPara_parent', 1, 1, 'MC_InvestmentPara', 'MPR_InvestmentPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPrePara_parent', 1, 1, 'MC_InvestmentPara', 'MPR_InvestmentPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPrePara_productType', 1, 1, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPrePara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAddedTaxPrePara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_basicLandAddedTaxPara', 2, 2, 'MC_BasicLandAddedTaxPara', 'MPR_BasicLandAddedTaxPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_basicLandAddedTaxPrePara', 2, 2, 'MC_BasicLandAddedTaxPrePara', 'MPR_BasicLandAddedTaxPrePara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_basicPara', 2, 2, 'MC_BasicPara', 'MPR_BasicPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_investProject', 1, 1, 'MC_InvestmentProject', 'MPR_InvestmentProject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_measureTemplet', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_operationPara', 2, 2, 'MC_OperationPara', 'MPR_OperationPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_pCashflowSubject', 2, 2, 'MC_PCashflowSubject', 'MPR_PCashflowSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_pMeasureSubject', 2, 2, 'MC_PMeasureSubject', 'MPR_PMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_pOpreationMeasureSubject', 2, 2, 'MC_POpreationMeasureSubject', 'MPR_POpreationMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_productIndex', 2, 2, 'MC_ProductIndex', 'MPR_ProductIndex_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_productScheme', 2, 2, 'MC_ProductScheme', 'MPR_ProductScheme_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_progressPara', 2, 2, 'MC_ProgressPara', 'MPR_ProgressPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_salePara', 2, 2, 'MC_SalePara', 'MPR_SalePara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureScheme_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureSubject_parent', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_cashflowSubject', 2, 2, 'MC_CashflowSubject', 'MPR_CashflowSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_developmentCyclePara', 2, 2, 'MC_DevelopmentCyclePara', 'MPR_DevelopmentCyclePara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_measureSubject', 2, 2, 'MC_MeasureSubject', 'MPR_MeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_opreationMeasureSubject', 2, 2, 'MC_OpreationMeasureSubject', 'MPR_OpreationMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_receivedPaymentPara', 2, 2, 'MC_ReceivedPaymentPara', 'MPR_ReceivedPaymentPara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_saleSchedulePara', 2, 2, 'MC_SaleSchedulePara', 'MPR_SaleSchedulePara_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeasureTemplet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysisLine_parent', 1, 1, 'MC_MultifactorAnalysis', 'MPR_MultifactorAnalysis_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysisLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysisLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysis_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysis_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysis_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysis_multifactorAnalysisLine', 2, 2, 'MC_MultifactorAnalysisLine', 'MPR_MultifactorAnalysisLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysis_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MultifactorAnalysis_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasureLine_parent', 1, 1, 'MC_OperatingMeasure', 'MPR_OperatingMeasure_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasureLine_product', 1, 1, 'MC_ProductScheme', 'MPR_ProductScheme_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasureLine_subject', 1, 1, 'MC_POpreationMeasureSubject', 'MPR_POpreationMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasureLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasureLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasure_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasure_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasure_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasure_operatingMeasureLine', 2, 2, 'MC_OperatingMeasureLine', 'MPR_OperatingMeasureLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperatingMeasure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationPara_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpreationMeasureSubject_parent', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpreationMeasureSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpreationMeasureSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PCashflowSubject_measureSubject1', 1, 1, 'MC_PMeasureSubject', 'MPR_PMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PCashflowSubject_measureSubject2', 1, 1, 'MC_POpreationMeasureSubject', 'MPR_POpreationMeasureSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PCashflowSubject_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PCashflowSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PCashflowSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PMeasureSubject_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PMeasureSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PMeasureSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_POpreationMeasureSubject_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_POpreationMeasureSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_POpreationMeasureSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductIndex_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductIndex_productType', 1, 1, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductIndex_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductIndex_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductScheme_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductScheme_productType', 1, 1, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductScheme_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProductScheme_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProgressPara_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProgressPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProgressPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentPara_parent', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentPara_productType', 1, 1, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentPara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivedPaymentPara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePara_parent', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSchedulePara_parent', 1, 1, 'MC_MeasureTemplet', 'MPR_MeasureTemplet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSchedulePara_productType', 1, 1, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSchedulePara_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSchedulePara_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BoardOfDirectors_parent', 1, 1, 'MC_CompanyInfo', 'MPR_CompanyInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BoardOfDirectors_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BoardOfDirectors_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_boardOfDirectors', 2, 2, 'MC_BoardOfDirectors', 'MPR_BoardOfDirectors_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_city', 1, 1, 'MC_CustomerCity', 'MPR_CustomerCity_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_compType', 1, 1, 'MC_CompanyType', 'MPR_CompanyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_county', 1, 1, 'MC_CustomerDistrict', 'MPR_CustomerDistrict_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_ownershipStructure', 2, 2, 'MC_OwnershipStructure', 'MPR_OwnershipStructure_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_province', 1, 1, 'MC_CustomerProvince', 'MPR_CustomerProvince_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CompanyInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumenFiling_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumenFiling_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumenFiling_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumenFiling_investmentProject', 1, 1, 'MC_InvestmentProject', 'MPR_InvestmentProject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumenFiling_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumenFiling_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_behavior', 1, 1, 'MC_EconomicBehavior', 'MPR_EconomicBehavior_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_behaviorLine', 1, 1, 'MC_EconomicBehaviorLine', 'MPR_EconomicBehaviorLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_investProject', 1, 1, 'MC_InvestmentProject', 'MPR_InvestmentProject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_measureScheme', 1, 1, 'MC_MeasureScheme', 'MPR_MeasureScheme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlanLine_investmentType', 1, 1, 'MC_InvestProjectType', 'MPR_InvestProjectType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlanLine_parent', 1, 1, 'MC_InvestmentPlan', 'MPR_InvestmentPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlan_investmentPlanLine', 2, 2, 'MC_InvestmentPlanLine', 'MPR_InvestmentPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_city', 1, 1, 'MC_CustomerCity', 'MPR_CustomerCity_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_county', 1, 1, 'MC_CustomerDistrict', 'MPR_CustomerDistrict_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_investType', 1, 1, 'MC_InvestProjectType', 'MPR_InvestProjectType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_personInCharge', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_planningIndex', 2, 2, 'MC_PlanningIndex', 'MPR_PlanningIndex_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_projectProgress', 2, 2, 'MC_ProjectProgress', 'MPR_ProjectProgress_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_province', 1, 1, 'MC_CustomerProvince', 'MPR_CustomerProvince_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_theCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentProject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketResearchReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketResearchReport_department', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketResearchReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketResearchReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MarketResearchReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OwnershipStructure_investCompany', 1, 1, 'MC_CompanyInfo', 'MPR_CompanyInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OwnershipStructure_parent', 1, 1, 'MC_CompanyInfo', 'MPR_CompanyInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OwnershipStructure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OwnershipStructure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanningIndex_landProperty', 1, 1, 'MC_LandProperty', 'MPR_LandProperty_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanningIndex_parent', 1, 1, 'MC_InvestmentProject', 'MPR_InvestmentProject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanningIndex_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanningIndex_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProgress_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProgress_followupPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProgress_parent', 1, 1, 'MC_InvestmentProject', 'MPR_InvestmentProject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProgress_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProgress_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_FinancingPlan_landMortgage', 'MPR_InvestmentPara_isRepayment', 'MPR_MeasureTemplet_system', 'MPR_ProductType_parking');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_BasicLandAddedTaxPara_addedTax', 'MPR_BasicLandAddedTaxPara_minddedTax', 'MPR_BasicLandAddedTaxPara_quickFactor',
'MPR_BasicLandAddedTaxPara_tax', 'MPR_BasicLandAddedTaxPara_usedQty', 'MPR_BasicLandAddedTaxPrePara_prepayRatio',
'MPR_BasicLandAddedTaxPrePara_usedQty', 'MPR_BasicPara_acquireAssets', 'MPR_BasicPara_addedTax', 'MPR_BasicPara_addedTaxAdded',
'MPR_BasicPara_addedTaxPrepay', 'MPR_BasicPara_bankLoan', 'MPR_BasicPara_benchmarkYield', 'MPR_BasicPara_deedTax',
'MPR_BasicPara_incomeTax', 'MPR_BasicPara_incomeTaxPrepay', 'MPR_BasicPara_incomeVSCost', 'MPR_BasicPara_landAddedTaxPrepay',
'MPR_BasicPara_landCost', 'MPR_BasicPara_otherLoan', 'MPR_BasicPara_premium', 'MPR_BasicPara_propertyTax',
'MPR_BasicPara_residualValue', 'MPR_BasicPara_shareholderLoan', 'MPR_BasicPara_usedQty', 'MPR_BoardOfDirectors_usedQty',
'MPR_CashflowLine_usedQty', 'MPR_CashflowYearLine_usedQty', 'MPR_Cashflow_irr1', 'MPR_Cashflow_irr2', 'MPR_Cashflow_irr3',
'MPR_Cashflow_irr4', 'MPR_Cashflow_irr5', 'MPR_Cashflow_irr6', 'MPR_Cashflow_n1', 'MPR_Cashflow_n2', 'MPR_Cashflow_n3',
'MPR_Cashflow_n4', 'MPR_Cashflow_n5', 'MPR_Cashflow_n6', 'MPR_Cashflow_npv1', 'MPR_Cashflow_npv2', 'MPR_Cashflow_npv3',
'MPR_Cashflow_npv4', 'MPR_Cashflow_npv5', 'MPR_Cashflow_npv6', 'MPR_CompanyInfo_latitude', 'MPR_CompanyInfo_longitude',
'MPR_CompanyInfo_paidCapital', 'MPR_CompanyInfo_registeredCapital', 'MPR_CostMLine_amount', 'MPR_CostMLine_amount1',
'MPR_CostMLine_amount11', 'MPR_CostMLine_amount2', 'MPR_CostMLine_amount21', 'MPR_CostMLine_amountNo', 'MPR_CostMLine_inputTax',
'MPR_CostMLine_inputTax1', 'MPR_CostMLine_inputTax2', 'MPR_CostMLine_number', 'MPR_CostMLine_number1', 'MPR_CostMLine_number2',
'MPR_CostMLine_ratio', 'MPR_CostMLine_usedQty', 'MPR_DevelopmentCyclePara_constructionArea', 'MPR_FinancingLine_money',
'MPR_FinancingLine_usedQty', 'MPR_FinancingPlan_interestRate', 'MPR_FinancingPlan_usedQty', 'MPR_IncomeMLine_bankLoanLending',
'MPR_IncomeMLine_bankLoans', 'MPR_IncomeMLine_firstPayment', 'MPR_IncomeMLine_measureRatio', 'MPR_IncomeMLine_number',
'MPR_IncomeMLine_outputTax', 'MPR_IncomeMLine_price', 'MPR_IncomeMLine_receivables', 'MPR_IncomeMLine_salesAmount',
'MPR_IncomeMLine_usedQty', 'MPR_InvestmentPara_addedTax', 'MPR_InvestmentPara_addedTaxAdded',
'MPR_InvestmentPara_addedTaxPrepay', 'MPR_InvestmentPara_addedTaxl', 'MPR_InvestmentPara_bankLoan',
'MPR_InvestmentPara_benchmarkYield', 'MPR_InvestmentPara_businessAddedTax', 'MPR_InvestmentPara_deedTax',
'MPR_InvestmentPara_incomeTax', 'MPR_InvestmentPara_incomeTaxPrepay', 'MPR_InvestmentPara_incomeVSCost',
'MPR_InvestmentPara_landAddedTaxPrepay', 'MPR_InvestmentPara_ortherLoan', 'MPR_InvestmentPara_propertyTax',
'MPR_InvestmentPara_residualValue', 'MPR_InvestmentPara_shareholderLoan', 'MPR_InvestmentPlanLine_constructionArea',
'MPR_InvestmentPlanLine_currentCost', 'MPR_InvestmentPlanLine_currentSalesAmount', 'MPR_InvestmentPlanLine_expectedPayment',
'MPR_InvestmentPlanLine_floorArea', 'MPR_InvestmentPlanLine_netProfit', 'MPR_InvestmentPlanLine_otherArea',
'MPR_InvestmentPlanLine_salesAmount', 'MPR_InvestmentPlanLine_totalArea', 'MPR_InvestmentPlanLine_totalCost',
'MPR_InvestmentPlanLine_totalLandPrice', 'MPR_InvestmentPlanLine_usedQty', 'MPR_InvestmentPlan_constructionArea',
'MPR_InvestmentPlan_expectedPayment', 'MPR_InvestmentPlan_totalLandPrice', 'MPR_InvestmentProject_buildingDensity',
'MPR_InvestmentProject_constructionArea', 'MPR_InvestmentProject_floorArea', 'MPR_InvestmentProject_greenLand',
'MPR_InvestmentProject_greenRatio', 'MPR_InvestmentProject_latitude', 'MPR_InvestmentProject_longitude',
'MPR_InvestmentProject_roadLand', 'MPR_InvestmentProject_totalArea', 'MPR_InvestmentProject_volumeRatio',
'MPR_LandAddedTaxPara_addedTax', 'MPR_LandAddedTaxPara_quickFactor', 'MPR_LandAddedTaxPara_tax',
'MPR_LandAddedTaxPrePara_prepayRatio', 'MPR_MeasureSubject_defaultValue', 'MPR_MeasureSubject_inputTax',
'MPR_MultifactorAnalysisLine_changedRate1', 'MPR_MultifactorAnalysisLine_changedRate2',
'MPR_MultifactorAnalysisLine_changedRate3', 'MPR_MultifactorAnalysisLine_changedRate4',
'MPR_MultifactorAnalysisLine_changedRate5', 'MPR_MultifactorAnalysisLine_usedQty', 'MPR_OperatingMeasureLine_amount',
'MPR_OperatingMeasureLine_amount1', 'MPR_OperatingMeasureLine_measureRatio', 'MPR_OperatingMeasureLine_number',
'MPR_OperatingMeasureLine_outputTax', 'MPR_OperatingMeasureLine_price', 'MPR_OperatingMeasureLine_usedQty',
'MPR_OperatingMeasure_iRR', 'MPR_OperatingMeasure_nPV', 'MPR_OperatingMeasure_recoveryPeriod',
'MPR_OperationPara_adjustmentRatio', 'MPR_OperationPara_price', 'MPR_OperationPara_rentalRate',
'MPR_OperationPara_saleArea1andSum', 'MPR_OperationPara_usedQty', 'MPR_OpreationMeasureSubject_defaultValue',
'MPR_OpreationMeasureSubject_inputTax', 'MPR_OwnershipStructure_ownership', 'MPR_OwnershipStructure_usedQty',
'MPR_PCashflowSubject_usedQty', 'MPR_PMeasureSubject_defaultValue', 'MPR_PMeasureSubject_inputTax',
'MPR_PMeasureSubject_usedQty', 'MPR_POpreationMeasureSubject_defaultValue', 'MPR_POpreationMeasureSubject_inputTax',
'MPR_POpreationMeasureSubject_usedQty', 'MPR_PlanningIndex_buildingDensity', 'MPR_PlanningIndex_constructionArea',
'MPR_PlanningIndex_floorArea', 'MPR_PlanningIndex_greenLand', 'MPR_PlanningIndex_greenRatio', 'MPR_PlanningIndex_roadLand',
'MPR_PlanningIndex_totalArea', 'MPR_PlanningIndex_usedQty', 'MPR_PlanningIndex_volumeRatio',
'MPR_ProductIndex_constructionArea1', 'MPR_ProductIndex_constructionArea2', 'MPR_ProductIndex_floorArea1',
'MPR_ProductIndex_floorArea2', 'MPR_ProductIndex_productSumValue', 'MPR_ProductIndex_productValue', 'MPR_ProductIndex_usedQty',
'MPR_ProductScheme_usedQty', 'MPR_ProgressPara_finishRatio', 'MPR_ProgressPara_finishRatioSum', 'MPR_ProgressPara_usedQty',
'MPR_ProjectProgress_usedQty', 'MPR_SalePara_adjustmentRatio', 'MPR_SalePara_firstPaymentRatio', 'MPR_SalePara_openPrice',
'MPR_SalePara_saleArea1andSum', 'MPR_SalePara_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_BasicLandAddedTaxPara_index', 'MPR_BasicLandAddedTaxPara_status', 'MPR_BasicLandAddedTaxPrePara_index',
'MPR_BasicLandAddedTaxPrePara_status', 'MPR_BasicPara_addedTaxType', 'MPR_BasicPara_cycle', 'MPR_BasicPara_cycleUnit',
'MPR_BasicPara_incomeTaxPreType', 'MPR_BasicPara_index', 'MPR_BasicPara_obtainingLand', 'MPR_BasicPara_stages',
'MPR_BasicPara_status', 'MPR_BoardOfDirectors_index', 'MPR_BoardOfDirectors_position', 'MPR_BoardOfDirectors_status',
'MPR_CalculationResult_status', 'MPR_CalculationResult_vocherSource', 'MPR_CashflowLine_index', 'MPR_CashflowLine_stage',
'MPR_CashflowLine_status', 'MPR_CashflowSubject_calculationRange', 'MPR_CashflowSubject_index',
'MPR_CashflowSubject_measureType', 'MPR_CashflowSubject_status', 'MPR_CashflowSubject_subjectType', 'MPR_CashflowYearLine_index',
'MPR_CashflowYearLine_stage', 'MPR_CashflowYearLine_status', 'MPR_CashflowYearLine_type', 'MPR_Cashflow_status',
'MPR_Cashflow_vocherSource', 'MPR_CompanyInfo_status', 'MPR_CompanyInfo_version', 'MPR_CompanyInfo_vocherSource',
'MPR_CompanyType_status', 'MPR_CostMLine_index', 'MPR_CostMLine_stage', 'MPR_CostMLine_status', 'MPR_CostM_status',
'MPR_CostM_vocherSource', 'MPR_DevelopmentCyclePara_cycleUnit', 'MPR_DevelopmentCyclePara_developmentCycle',
'MPR_DevelopmentCyclePara_index', 'MPR_DevelopmentCyclePara_status', 'MPR_DocumenFiling_status',
'MPR_DocumenFiling_vocherSource', 'MPR_EconomicBehaviorLine_index', 'MPR_EconomicBehaviorLine_status',
'MPR_EconomicBehavior_status', 'MPR_FinancingLine_index', 'MPR_FinancingLine_status', 'MPR_FinancingLine_type',
'MPR_FinancingPlan_index', 'MPR_FinancingPlan_loanType', 'MPR_FinancingPlan_status', 'MPR_FinancingPlan_type',
'MPR_Financing_status', 'MPR_Financing_vocherSource', 'MPR_IncomeMLine_index', 'MPR_IncomeMLine_stage', 'MPR_IncomeMLine_status',
'MPR_IncomeM_status', 'MPR_IncomeM_vocherSource', 'MPR_InvestProjectType_status', 'MPR_InvestmentCheck_status',
'MPR_InvestmentCheck_vocherSource', 'MPR_InvestmentPara_incomeTaxPreType', 'MPR_InvestmentPara_precision',
'MPR_InvestmentPara_status', 'MPR_InvestmentPlanLine_developmentCycle', 'MPR_InvestmentPlanLine_index',
'MPR_InvestmentPlanLine_status', 'MPR_InvestmentPlan_status', 'MPR_InvestmentPlan_vocherSource', 'MPR_InvestmentPlan_year',
'MPR_InvestmentProject_height', 'MPR_InvestmentProject_investCategory', 'MPR_InvestmentProject_landType',
'MPR_InvestmentProject_operationScope', 'MPR_InvestmentProject_projectState', 'MPR_InvestmentProject_projectState1',
'MPR_InvestmentProject_status', 'MPR_InvestmentProject_vocherSource', 'MPR_LandAddedTaxPara_index',
'MPR_LandAddedTaxPara_status', 'MPR_LandAddedTaxPrePara_index', 'MPR_LandAddedTaxPrePara_status', 'MPR_LandProperty_status',
'MPR_MarketResearchReport_status', 'MPR_MarketResearchReport_vocherSource', 'MPR_MeasureScheme_measureState',
'MPR_MeasureScheme_operationScopeValue', 'MPR_MeasureScheme_stagesValue', 'MPR_MeasureScheme_status',
'MPR_MeasureScheme_versionNo', 'MPR_MeasureScheme_vocherSource', 'MPR_MeasureSubject_calculationRange',
'MPR_MeasureSubject_coefficientType', 'MPR_MeasureSubject_computingMethod', 'MPR_MeasureSubject_index',
'MPR_MeasureSubject_productMeasure', 'MPR_MeasureSubject_status', 'MPR_MeasureSubject_subjectType', 'MPR_MeasureSubject_type',
'MPR_MeasureTemplet_blankDelivery', 'MPR_MeasureTemplet_cycleUnit', 'MPR_MeasureTemplet_finish',
'MPR_MeasureTemplet_hardcoverDelivery', 'MPR_MeasureTemplet_landType', 'MPR_MeasureTemplet_onSale',
'MPR_MeasureTemplet_saleCycle', 'MPR_MeasureTemplet_sealRoof', 'MPR_MeasureTemplet_start', 'MPR_MeasureTemplet_status',
'MPR_MultifactorAnalysisLine_factor', 'MPR_MultifactorAnalysisLine_index', 'MPR_MultifactorAnalysisLine_status',
'MPR_MultifactorAnalysis_status', 'MPR_MultifactorAnalysis_vocherSource', 'MPR_OperatingMeasureLine_index',
'MPR_OperatingMeasureLine_stage', 'MPR_OperatingMeasureLine_status', 'MPR_OperatingMeasure_status',
'MPR_OperatingMeasure_vocherSource', 'MPR_OperationPara_adjustmentCycle', 'MPR_OperationPara_index',
'MPR_OperationPara_operationCycle', 'MPR_OperationPara_productLineNo', 'MPR_OperationPara_stage', 'MPR_OperationPara_status',
'MPR_OpreationMeasureSubject_calculationRange', 'MPR_OpreationMeasureSubject_coefficientType',
'MPR_OpreationMeasureSubject_computingMethod', 'MPR_OpreationMeasureSubject_index', 'MPR_OpreationMeasureSubject_productMeasure',
'MPR_OpreationMeasureSubject_status', 'MPR_OpreationMeasureSubject_subjectType', 'MPR_OpreationMeasureSubject_type',
'MPR_OwnershipStructure_index', 'MPR_OwnershipStructure_investorType', 'MPR_OwnershipStructure_status',
'MPR_PCashflowSubject_calculationRange', 'MPR_PCashflowSubject_index', 'MPR_PCashflowSubject_measureType',
'MPR_PCashflowSubject_status', 'MPR_PCashflowSubject_subjectType', 'MPR_PMeasureSubject_calculationRange',
'MPR_PMeasureSubject_coefficientType', 'MPR_PMeasureSubject_computingMethod', 'MPR_PMeasureSubject_index',
'MPR_PMeasureSubject_productMeasure', 'MPR_PMeasureSubject_status', 'MPR_PMeasureSubject_subjectType',
'MPR_PMeasureSubject_type', 'MPR_POpreationMeasureSubject_calculationRange', 'MPR_POpreationMeasureSubject_coefficientType',
'MPR_POpreationMeasureSubject_computingMethod', 'MPR_POpreationMeasureSubject_index',
'MPR_POpreationMeasureSubject_productMeasure', 'MPR_POpreationMeasureSubject_status', 'MPR_POpreationMeasureSubject_subjectType',
'MPR_POpreationMeasureSubject_type', 'MPR_PlanningIndex_height', 'MPR_PlanningIndex_index', 'MPR_PlanningIndex_status',
'MPR_ProductIndex_index', 'MPR_ProductIndex_parkingSum1', 'MPR_ProductIndex_parkingSum2', 'MPR_ProductIndex_productLineNo',
'MPR_ProductIndex_stage', 'MPR_ProductIndex_status', 'MPR_ProductScheme_index', 'MPR_ProductScheme_status',
'MPR_ProductType_status', 'MPR_ProgressPara_index', 'MPR_ProgressPara_period', 'MPR_ProgressPara_productId',
'MPR_ProgressPara_status', 'MPR_ProjectProgress_index', 'MPR_ProjectProgress_projectState', 'MPR_ProjectProgress_status',
'MPR_ReceivedPaymentPara_firstPaymentRatio', 'MPR_ReceivedPaymentPara_index', 'MPR_ReceivedPaymentPara_receivedPaymentType',
'MPR_ReceivedPaymentPara_status', 'MPR_SalePara_adjustmentCycle', 'MPR_SalePara_index', 'MPR_SalePara_productLineNo',
'MPR_SalePara_receivedPaymentType', 'MPR_SalePara_stage', 'MPR_SalePara_status', 'MPR_SaleSchedulePara_index',
'MPR_SaleSchedulePara_salePeriod', 'MPR_SaleSchedulePara_saleSchedule', 'MPR_SaleSchedulePara_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_BasicLandAddedTaxPara_srcVoucherLineOid', 'MPR_BasicLandAddedTaxPrePara_srcVoucherLineOid', 'MPR_BasicPara_beginningPeriod',
'MPR_BasicPara_srcVoucherLineOid', 'MPR_BoardOfDirectors_name', 'MPR_BoardOfDirectors_remark',
'MPR_BoardOfDirectors_srcVoucherLineOid', 'MPR_CalculationResult_handler', 'MPR_CalculationResult_propertyMoney',
'MPR_CalculationResult_remark', 'MPR_CalculationResult_srcMActivityOid', 'MPR_CalculationResult_srcMClassOid',
'MPR_CalculationResult_srcVoucherID', 'MPR_CalculationResult_srcVoucherOid', 'MPR_CalculationResult_voucherID',
'MPR_CashflowLine_code', 'MPR_CashflowLine_srcVoucherLineOid', 'MPR_CashflowSubject_code1', 'MPR_CashflowSubject_code2',
'MPR_CashflowSubject_code3', 'MPR_CashflowSubject_name', 'MPR_CashflowSubject_remark', 'MPR_CashflowSubject_struId',
'MPR_CashflowSubject_structId', 'MPR_CashflowYearLine_code', 'MPR_CashflowYearLine_srcVoucherLineOid', 'MPR_Cashflow_handler',
'MPR_Cashflow_remark', 'MPR_Cashflow_srcMActivityOid', 'MPR_Cashflow_srcMClassOid', 'MPR_Cashflow_srcVoucherID',
'MPR_Cashflow_srcVoucherOid', 'MPR_Cashflow_voucherID', 'MPR_CompanyInfo_address', 'MPR_CompanyInfo_code',
'MPR_CompanyInfo_handler', 'MPR_CompanyInfo_legalRepresent', 'MPR_CompanyInfo_managementScope', 'MPR_CompanyInfo_name',
'MPR_CompanyInfo_registrationNumber', 'MPR_CompanyInfo_remark', 'MPR_CompanyInfo_srcMActivityOid',
'MPR_CompanyInfo_srcMClassOid', 'MPR_CompanyInfo_srcVoucherID', 'MPR_CompanyInfo_srcVoucherOid', 'MPR_CompanyInfo_versionName',
'MPR_CompanyInfo_voucherID', 'MPR_CompanyType_code', 'MPR_CompanyType_englishName', 'MPR_CompanyType_name',
'MPR_CompanyType_remark', 'MPR_CostMLine_remark', 'MPR_CostMLine_srcVoucherLineOid', 'MPR_CostM_handler', 'MPR_CostM_remark',
'MPR_CostM_srcMActivityOid', 'MPR_CostM_srcMClassOid', 'MPR_CostM_srcVoucherID', 'MPR_CostM_srcVoucherOid',
'MPR_CostM_voucherID', 'MPR_DocumenFiling_handler', 'MPR_DocumenFiling_remark', 'MPR_DocumenFiling_srcMActivityOid',
'MPR_DocumenFiling_srcMClassOid', 'MPR_DocumenFiling_srcVoucherID', 'MPR_DocumenFiling_srcVoucherOid', 'MPR_DocumenFiling_title',
'MPR_DocumenFiling_voucherID', 'MPR_EconomicBehaviorLine_name', 'MPR_EconomicBehavior_code', 'MPR_EconomicBehavior_englishName',
'MPR_EconomicBehavior_name', 'MPR_EconomicBehavior_remark', 'MPR_FinancingLine_cycleColumnName', 'MPR_FinancingLine_cycleNo',
'MPR_FinancingLine_financingPlan', 'MPR_FinancingLine_mode', 'MPR_FinancingLine_remark', 'MPR_FinancingLine_srcVoucherLineOid',
'MPR_FinancingPlan_name', 'MPR_FinancingPlan_remark', 'MPR_FinancingPlan_srcVoucherLineOid', 'MPR_Financing_handler',
'MPR_Financing_remark', 'MPR_Financing_srcMActivityOid', 'MPR_Financing_srcMClassOid', 'MPR_Financing_srcVoucherID',
'MPR_Financing_srcVoucherOid', 'MPR_Financing_voucherID', 'MPR_IncomeMLine_cycleColumnName', 'MPR_IncomeMLine_cycleNo',
'MPR_IncomeMLine_remark', 'MPR_IncomeMLine_srcVoucherLineOid', 'MPR_IncomeM_handler', 'MPR_IncomeM_remark',
'MPR_IncomeM_srcMActivityOid', 'MPR_IncomeM_srcMClassOid', 'MPR_IncomeM_srcVoucherID', 'MPR_IncomeM_srcVoucherOid',
'MPR_IncomeM_voucherID', 'MPR_InvestProjectType_code', 'MPR_InvestProjectType_englishName', 'MPR_InvestProjectType_name',
'MPR_InvestProjectType_remark', 'MPR_InvestmentCheck_handler', 'MPR_InvestmentCheck_remark',
'MPR_InvestmentCheck_srcMActivityOid', 'MPR_InvestmentCheck_srcMClassOid', 'MPR_InvestmentCheck_srcVoucherID',
'MPR_InvestmentCheck_srcVoucherOid', 'MPR_InvestmentCheck_voucherID', 'MPR_InvestmentPlanLine_financingScheme',
'MPR_InvestmentPlanLine_projectName', 'MPR_InvestmentPlanLine_property', 'MPR_InvestmentPlanLine_remark',
'MPR_InvestmentPlanLine_safeguards', 'MPR_InvestmentPlanLine_srcVoucherLineOid', 'MPR_InvestmentPlan_handler',
'MPR_InvestmentPlan_remark', 'MPR_InvestmentPlan_srcMActivityOid', 'MPR_InvestmentPlan_srcMClassOid',
'MPR_InvestmentPlan_srcVoucherID', 'MPR_InvestmentPlan_srcVoucherOid', 'MPR_InvestmentPlan_voucherID',
'MPR_InvestmentProject_address', 'MPR_InvestmentProject_basicSituation', 'MPR_InvestmentProject_code',
'MPR_InvestmentProject_contactNumber', 'MPR_InvestmentProject_handler', 'MPR_InvestmentProject_name',
'MPR_InvestmentProject_partner', 'MPR_InvestmentProject_progressDesc', 'MPR_InvestmentProject_projectgressDesc',
'MPR_InvestmentProject_remark', 'MPR_InvestmentProject_srcMActivityOid', 'MPR_InvestmentProject_srcMClassOid',
'MPR_InvestmentProject_srcVoucherID', 'MPR_InvestmentProject_srcVoucherOid', 'MPR_InvestmentProject_voucherID',
'MPR_LandProperty_code', 'MPR_LandProperty_englishName', 'MPR_LandProperty_name', 'MPR_LandProperty_remark',
'MPR_MarketResearchReport_handler', 'MPR_MarketResearchReport_remark', 'MPR_MarketResearchReport_srcMActivityOid',
'MPR_MarketResearchReport_srcMClassOid', 'MPR_MarketResearchReport_srcVoucherID', 'MPR_MarketResearchReport_srcVoucherOid',
'MPR_MarketResearchReport_voucherID', 'MPR_MeasureScheme_handler', 'MPR_MeasureScheme_landType',
'MPR_MeasureScheme_operationScope', 'MPR_MeasureScheme_productIndexDynamicNamesValue',
'MPR_MeasureScheme_progressDynamicNamesValue', 'MPR_MeasureScheme_remark', 'MPR_MeasureScheme_srcMActivityOid',
'MPR_MeasureScheme_srcMClassOid', 'MPR_MeasureScheme_srcVoucherID', 'MPR_MeasureScheme_srcVoucherOid',
'MPR_MeasureScheme_theCompany', 'MPR_MeasureScheme_versionName', 'MPR_MeasureScheme_voucherID', 'MPR_MeasureSubject_baseFormula',
'MPR_MeasureSubject_code', 'MPR_MeasureSubject_defaultCoefficient', 'MPR_MeasureSubject_name', 'MPR_MeasureSubject_remark',
'MPR_MeasureSubject_struId', 'MPR_MeasureSubject_structId', 'MPR_MeasureTemplet_code', 'MPR_MeasureTemplet_englishName',
'MPR_MeasureTemplet_name', 'MPR_MeasureTemplet_remark', 'MPR_MultifactorAnalysisLine_productOid',
'MPR_MultifactorAnalysisLine_srcVoucherLineOid', 'MPR_MultifactorAnalysisLine_stage', 'MPR_MultifactorAnalysis_handler',
'MPR_MultifactorAnalysis_remark', 'MPR_MultifactorAnalysis_srcMActivityOid', 'MPR_MultifactorAnalysis_srcMClassOid',
'MPR_MultifactorAnalysis_srcVoucherID', 'MPR_MultifactorAnalysis_srcVoucherOid', 'MPR_MultifactorAnalysis_voucherID',
'MPR_OperatingMeasureLine_cycleColumnName', 'MPR_OperatingMeasureLine_cycleNo', 'MPR_OperatingMeasureLine_remark',
'MPR_OperatingMeasureLine_srcVoucherLineOid', 'MPR_OperatingMeasure_handler', 'MPR_OperatingMeasure_remark',
'MPR_OperatingMeasure_srcMActivityOid', 'MPR_OperatingMeasure_srcMClassOid', 'MPR_OperatingMeasure_srcVoucherID',
'MPR_OperatingMeasure_srcVoucherOid', 'MPR_OperatingMeasure_voucherID', 'MPR_OperationPara_beginningYear',
'MPR_OperationPara_productId', 'MPR_OperationPara_productStr', 'MPR_OperationPara_remark', 'MPR_OperationPara_srcVoucherLineOid',
'MPR_OpreationMeasureSubject_baseFormula', 'MPR_OpreationMeasureSubject_code', 'MPR_OpreationMeasureSubject_defaultCoefficient',
'MPR_OpreationMeasureSubject_name', 'MPR_OpreationMeasureSubject_remark', 'MPR_OpreationMeasureSubject_struId',
'MPR_OpreationMeasureSubject_structId', 'MPR_OwnershipStructure_investCompanyOid', 'MPR_OwnershipStructure_investorName',
'MPR_OwnershipStructure_remark', 'MPR_OwnershipStructure_srcVoucherLineOid', 'MPR_PCashflowSubject_code1',
'MPR_PCashflowSubject_code2', 'MPR_PCashflowSubject_code3', 'MPR_PCashflowSubject_name', 'MPR_PCashflowSubject_remark',
'MPR_PCashflowSubject_srcVoucherLineOid', 'MPR_PCashflowSubject_struId', 'MPR_PCashflowSubject_structId',
'MPR_PMeasureSubject_baseFormula', 'MPR_PMeasureSubject_code', 'MPR_PMeasureSubject_defaultCoefficient',
'MPR_PMeasureSubject_name', 'MPR_PMeasureSubject_remark', 'MPR_PMeasureSubject_srcVoucherLineOid', 'MPR_PMeasureSubject_struId',
'MPR_PMeasureSubject_structId', 'MPR_POpreationMeasureSubject_baseFormula', 'MPR_POpreationMeasureSubject_code',
'MPR_POpreationMeasureSubject_defaultCoefficient', 'MPR_POpreationMeasureSubject_name', 'MPR_POpreationMeasureSubject_remark',
'MPR_POpreationMeasureSubject_srcVoucherLineOid', 'MPR_POpreationMeasureSubject_struId', 'MPR_POpreationMeasureSubject_structId',
'MPR_PlanningIndex_landName', 'MPR_PlanningIndex_srcVoucherLineOid', 'MPR_ProductIndex_code', 'MPR_ProductIndex_codeStr',
'MPR_ProductIndex_dataValue', 'MPR_ProductIndex_productId', 'MPR_ProductIndex_productName', 'MPR_ProductIndex_srcVoucherLineOid',
'MPR_ProductScheme_desc', 'MPR_ProductScheme_name', 'MPR_ProductScheme_srcVoucherLineOid', 'MPR_ProductType_code',
'MPR_ProductType_englishName', 'MPR_ProductType_name', 'MPR_ProductType_remark', 'MPR_ProgressPara_cycleNo',
'MPR_ProgressPara_projectePriod', 'MPR_ProgressPara_srcVoucherLineOid', 'MPR_ProjectProgress_progressDesc',
'MPR_ProjectProgress_srcVoucherLineOid', 'MPR_SalePara_openingStage', 'MPR_SalePara_productId', 'MPR_SalePara_productStr',
'MPR_SalePara_remark', 'MPR_SalePara_srcVoucherLineOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_InvestmentCheck_behaviorInfo');
