-- 35: the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- as lists, findValue("model.<property>"), or that their operations need) from the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from. A UI of each screen's UI main (class
-- Project, so it is not the screen's form) holds their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_CompanyAccount_1', 'CompanyAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CompanyAccount'),
('MUI_GroupAccount_1', 'GroupAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_GroupAccount'),
('MUI_StandGroupAccount_1', 'StandGroupAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StandGroupAccount');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_CompanyAccount_company', 'company', 1, 'company', 'company', 0, 0, 2, 'MQS_Company', 'MPR_CompanyAccount_company', 0, 'MUI_CompanyAccount_1'),
('MUII_GroupAccount_company', 'company', 1, 'company', 'company', 0, 0, 2, 'MQS_Company', 'MPR_GroupAccount_company', 0, 'MUI_GroupAccount_1'),
('MUII_StandGroupAccount_accountClassify', 'accountClassify', 1, 'accountClassify', 'accountClassify', 0, 0, 2, 'MQS_AccountClassify', 'MPR_GroupAccountLine_accountClassify', 0, 'MUI_StandGroupAccount_1');
