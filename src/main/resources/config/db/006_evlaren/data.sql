-- 26: voucher numbering rules and the classes whose code asks for a number (VIDGenerator reads the
-- config by class; a class numbered without one fails). Number = prefix + yyyyMMdd + 4-digit sequence
-- per day, or prefix + yyyyMM + 4-digit sequence per month.
INSERT INTO TMVIDRULE (FOID, FNAME, FYEARWIDTH, FMONTHWIDTH, FDAYWIDTH, FSEQNUMWIDTH) VALUES ('MVR_YMD4', '年月日+4位流水号', 4, 2, 2, 4);
INSERT INTO TMVIDRULE (FOID, FNAME, FYEARWIDTH, FMONTHWIDTH, FDAYWIDTH, FSEQNUMWIDTH) VALUES ('MVR_YM4', '年月+4位流水号', 4, 2, 0, 4);
-- CustomerServiceFormDomain.save numbers a closed form (service status 5)
INSERT INTO TMVIDCONFIG (FOID, FMCLASS, FPREFIX, FINDEPENDENCE, FMPROPERTY, FMVIDRULE) VALUES ('MVC_CustomerServiceForm', 'MC_CustomerServiceForm', 'KF', 0, NULL, 'MVR_YMD4');
-- ProviderDirectoryDomain.save codes a new provider by the numbering of ProviderRecommend
INSERT INTO TMVIDCONFIG (FOID, FMCLASS, FPREFIX, FINDEPENDENCE, FMPROPERTY, FMVIDRULE) VALUES ('MVC_ProviderRecommend', 'MC_ProviderRecommend', 'GYS', 0, NULL, 'MVR_YM4');
UPDATE TMCLASS SET FAUTOGENERATEVID = 1 WHERE FOID = 'MC_ProviderRecommend';
