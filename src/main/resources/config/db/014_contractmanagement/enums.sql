-- Enumeration types the code reads by code (findEnumByCode, getMEnumerationTypeByCode, report
-- conditions, SQL on TMEnumerationType.FCODE) or by the type oid its SQL names, with the literals
-- its callers compare (values and labels of the constant class named in each comment).
-- alterationEffect: src/main/java/org/evlaren/contractmanagement/constant/alterationEffectCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_alterationEffect', 'alterationEffect', '变更效应');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_alterationEffect_1', '1', '事前', 1, 'MET_alterationEffect');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_alterationEffect_2', '2', '事后', 2, 'MET_alterationEffect');
-- balanceHandleMode: src/main/java/org/evlaren/contractmanagement/constant/balanceHandleModeCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_balanceHandleMode', 'balanceHandleMode', 'balanceHandleModeCon类');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_balanceHandleMode_1', '1', '合约节超', 1, 'MET_balanceHandleMode');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_balanceHandleMode_2', '2', '合约余量', 2, 'MET_balanceHandleMode');
-- computationBasis: src/main/java/org/evlaren/contractmanagement/constant/computationBasisCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('D91504281448074601', 'computationBasis', 'computationBasis');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_computationBasis_1', '1', '合同金额', 1, 'D91504281448074601');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_computationBasis_2', '2', '进度设定金额', 2, 'D91504281448074601');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_computationBasis_3', '3', '进度结算金额', 3, 'D91504281448074601');
-- countType: src/main/java/org/evlaren/contractmanagement/constant/countTypeCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('7E1405131039748201', 'countType', 'countTypeCon类');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_countType_1', '1', '固定金额', 1, '7E1405131039748201');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_countType_2', '2', '基数固定比例/百分比', 2, '7E1405131039748201');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_countType_3', '3', '分摊比例（适用于总包）（付款/分摊）', 3, '7E1405131039748201');
