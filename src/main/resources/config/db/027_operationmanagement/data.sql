-- 37 (027.6): the types of the room sale book's properties that its Excel import sets (DataTransferDomain sets a
-- cell only on a property with a data type; types of config/db/008_evlaren/data.sql, lengths of the table's columns)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_RoomSaleBook_voucherID', 'MPR_RoomSaleBook_handler',
'MPR_RoomSaleBook_remark', 'MPR_RoomSaleBookLine_build', 'MPR_RoomSaleBookLine_room', 'MPR_RoomSaleBookLine_customer',
'MPR_RoomSaleBookLine_contractID', 'MPR_RoomSaleBookLine_paymentType', 'MPR_RoomSaleBookLine_saleAdviser');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_RoomSaleBook_year', 'MPR_RoomSaleBook_month', 'MPR_RoomSaleBookLine_index');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN ('MPR_RoomSaleBook_dealTotalAmount',
'MPR_RoomSaleBook_dealSaleArea', 'MPR_RoomSaleBook_dealSaleQuantity', 'MPR_RoomSaleBook_salePrice', 'MPR_RoomSaleBook_subUnContract',
'MPR_RoomSaleBook_contractUnPayment', 'MPR_RoomSaleBook_paymentAmount', 'MPR_RoomSaleBook_brealPayAmount', 'MPR_RoomSaleBook_realPayAmount',
'MPR_RoomSaleBook_owePayAmount', 'MPR_RoomSaleBookLine_buildArea', 'MPR_RoomSaleBookLine_sideArea', 'MPR_RoomSaleBookLine_price',
'MPR_RoomSaleBookLine_contractAmount', 'MPR_RoomSaleBookLine_paymentAmount', 'MPR_RoomSaleBookLine_amount', 'MPR_RoomSaleBookLine_contractPrice',
'MPR_RoomSaleBookLine_cashRealAmount', 'MPR_RoomSaleBookLine_mortgageRealAmount', 'MPR_RoomSaleBookLine_sumRealAmount', 'MPR_RoomSaleBookLine_sideAmount');
