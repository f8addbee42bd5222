-- 37: the company information's shareholder grid (its lines' columns investor and stake)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_CompanyInfo_1', 'CompanyInfo', 'CompanyInfo', 1, 0, 1, 'MC_CompanyInfo', 'MUM_CompanyInfo');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CompanyInfo_ownershipStructure', 'ownershipStructure', 1, '股权结构', 'ownershipStructure', 0, 0, 4,
'MPR_CompanyInfo_ownershipStructure', 0, 1, 0, 0, 0, 'MUI_CompanyInfo_1');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM) VALUES
('MUII_OwnershipStructure_investorName', 'investorName', 1, '股东', 'investorName', 0, 0, 3, 'MPR_OwnershipStructure_investorName', 0, 0, 0, 0, 0),
('MUII_OwnershipStructure_ownership', 'ownership', 1, '股权比例', 'ownership', 0, 0, 3, 'MPR_OwnershipStructure_ownership', 0, 0, 0, 0, 0);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_OwnershipStructure_investorName', 'MUII_OwnershipStructure_investorName', 160, 1, 0, 'MUII_CompanyInfo_ownershipStructure'),
('MSPI_OwnershipStructure_ownership', 'MUII_OwnershipStructure_ownership', 80, 2, 1, 'MUII_CompanyInfo_ownershipStructure');
