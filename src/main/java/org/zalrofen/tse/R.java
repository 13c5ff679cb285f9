package org.zalrofen.tse;

public final class R {
  private R() {}

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    private array() {}
  }

  public static final class color {
    public static int black = 0x7f060021;

    public static int purple_200 = 0x7f0600c0;

    public static int purple_500 = 0x7f0600c1;

    public static int purple_700 = 0x7f0600c2;

    public static int teal_200 = 0x7f0600d0;

    public static int teal_700 = 0x7f0600d1;

    public static int white = 0x7f0600d8;

    private color() {}
  }

  public static final class drawable {
    public static int ic_11_hard = 0x7f08006b;

    public static int ic_11_normal = 0x7f08006c;

    public static int ic_12_hard = 0x7f08006d;

    public static int ic_12_normal = 0x7f08006e;

    public static int ic_circle_circle = 0x7f080075;

    public static int ic_gauge_hard = 0x7f080077;

    public static int ic_gauge_normal = 0x7f080078;

    public static int ic_launcher_new_background = 0x7f08007a;

    public static int ic_texas = 0x7f08007f;

    public static int jacket03005 = 0x7f080080;

    public static int jacket04001 = 0x7f080081;

    public static int jacket04004 = 0x7f080082;

    public static int jacket04005 = 0x7f080083;

    public static int jacket05021 = 0x7f080084;

    public static int jacket06004 = 0x7f080085;

    public static int jacket06005 = 0x7f080086;

    public static int jacket06013 = 0x7f080087;

    public static int jacket06015 = 0x7f080088;

    public static int jacket06016 = 0x7f080089;

    public static int jacket07002 = 0x7f08008a;

    public static int jacket07026 = 0x7f08008b;

    public static int jacket07032 = 0x7f08008c;

    public static int jacket07034 = 0x7f08008d;

    public static int jacket07038 = 0x7f08008e;

    public static int jacket08006 = 0x7f08008f;

    public static int jacket08017 = 0x7f080090;

    public static int jacket08028 = 0x7f080091;

    public static int jacket08031 = 0x7f080092;

    public static int jacket08032 = 0x7f080093;

    public static int jacket08045 = 0x7f080094;

    public static int jacket08048 = 0x7f080095;

    public static int jacket09012 = 0x7f080096;

    public static int jacket09028 = 0x7f080097;

    public static int jacket09033 = 0x7f080098;

    public static int jacket10004 = 0x7f080099;

    public static int jacket10016 = 0x7f08009a;

    public static int jacket10018 = 0x7f08009b;

    public static int jacket10024 = 0x7f08009c;

    public static int jacket10025 = 0x7f08009d;

    public static int jacket10028 = 0x7f08009e;

    public static int jacket10049 = 0x7f08009f;

    public static int jacket11008 = 0x7f0800a0;

    public static int jacket11012 = 0x7f0800a1;

    public static int jacket11013 = 0x7f0800a2;

    public static int jacket11014 = 0x7f0800a3;

    public static int jacket11025 = 0x7f0800a4;

    public static int jacket11026 = 0x7f0800a5;

    public static int jacket11030 = 0x7f0800a6;

    public static int jacket11031 = 0x7f0800a7;

    public static int jacket11032 = 0x7f0800a8;

    public static int jacket11034 = 0x7f0800a9;

    public static int jacket11035 = 0x7f0800aa;

    public static int jacket11036 = 0x7f0800ab;

    public static int jacket11040 = 0x7f0800ac;

    public static int jacket12002 = 0x7f0800ad;

    public static int jacket12004 = 0x7f0800ae;

    public static int jacket12007 = 0x7f0800af;

    public static int jacket12008 = 0x7f0800b0;

    public static int jacket12010 = 0x7f0800b1;

    public static int jacket12011 = 0x7f0800b2;

    public static int jacket12015 = 0x7f0800b3;

    public static int jacket12016 = 0x7f0800b4;

    public static int jacket12019 = 0x7f0800b5;

    public static int jacket12029 = 0x7f0800b6;

    public static int jacket12030 = 0x7f0800b7;

    public static int jacket12031 = 0x7f0800b8;

    public static int jacket12045 = 0x7f0800b9;

    public static int jacket12049 = 0x7f0800ba;

    public static int jacket13002 = 0x7f0800bb;

    public static int jacket13003 = 0x7f0800bc;

    public static int jacket13005 = 0x7f0800bd;

    public static int jacket13029 = 0x7f0800be;

    public static int jacket13031 = 0x7f0800bf;

    public static int jacket13038 = 0x7f0800c0;

    public static int jacket13039 = 0x7f0800c1;

    public static int jacket13054 = 0x7f0800c2;

    public static int jacket13055 = 0x7f0800c3;

    public static int jacket14001 = 0x7f0800c4;

    public static int jacket14004 = 0x7f0800c5;

    public static int jacket14005 = 0x7f0800c6;

    public static int jacket14007 = 0x7f0800c7;

    public static int jacket14009 = 0x7f0800c8;

    public static int jacket14014 = 0x7f0800c9;

    public static int jacket14020 = 0x7f0800ca;

    public static int jacket14021 = 0x7f0800cb;

    public static int jacket14022 = 0x7f0800cc;

    public static int jacket14029 = 0x7f0800cd;

    public static int jacket14030 = 0x7f0800ce;

    public static int jacket14031 = 0x7f0800cf;

    public static int jacket14033 = 0x7f0800d0;

    public static int jacket14035 = 0x7f0800d1;

    public static int jacket14046 = 0x7f0800d2;

    public static int jacket14052 = 0x7f0800d3;

    public static int jacket14053 = 0x7f0800d4;

    public static int jacket15000 = 0x7f0800d5;

    public static int jacket15004 = 0x7f0800d6;

    public static int jacket15008 = 0x7f0800d7;

    public static int jacket15009 = 0x7f0800d8;

    public static int jacket15013 = 0x7f0800d9;

    public static int jacket15014 = 0x7f0800da;

    public static int jacket15016 = 0x7f0800db;

    public static int jacket15020 = 0x7f0800dc;

    public static int jacket15030 = 0x7f0800dd;

    public static int jacket15032 = 0x7f0800de;

    public static int jacket15038 = 0x7f0800df;

    public static int jacket15039 = 0x7f0800e0;

    public static int jacket15045 = 0x7f0800e1;

    public static int jacket15049 = 0x7f0800e2;

    public static int jacket15052 = 0x7f0800e3;

    public static int jacket15054 = 0x7f0800e4;

    public static int jacket15055 = 0x7f0800e5;

    public static int jacket15056 = 0x7f0800e6;

    public static int jacket15057 = 0x7f0800e7;

    public static int jacket15059 = 0x7f0800e8;

    public static int jacket15061 = 0x7f0800e9;

    public static int jacket16002 = 0x7f0800ea;

    public static int jacket16003 = 0x7f0800eb;

    public static int jacket16004 = 0x7f0800ec;

    public static int jacket16006 = 0x7f0800ed;

    public static int jacket16008 = 0x7f0800ee;

    public static int jacket16009 = 0x7f0800ef;

    public static int jacket16011 = 0x7f0800f0;

    public static int jacket16015 = 0x7f0800f1;

    public static int jacket16018 = 0x7f0800f2;

    public static int jacket16020 = 0x7f0800f3;

    public static int jacket16021 = 0x7f0800f4;

    public static int jacket16022 = 0x7f0800f5;

    public static int jacket16026 = 0x7f0800f6;

    public static int jacket16028 = 0x7f0800f7;

    public static int jacket16034 = 0x7f0800f8;

    public static int jacket16038 = 0x7f0800f9;

    public static int jacket16040 = 0x7f0800fa;

    public static int jacket16041 = 0x7f0800fb;

    public static int jacket16042 = 0x7f0800fc;

    public static int jacket16045 = 0x7f0800fd;

    public static int jacket16050 = 0x7f0800fe;

    public static int jacket16051 = 0x7f0800ff;

    public static int jacket16053 = 0x7f080100;

    public static int jacket17000 = 0x7f080101;

    public static int jacket17001 = 0x7f080102;

    public static int jacket17002 = 0x7f080103;

    public static int jacket17004 = 0x7f080104;

    public static int jacket17009 = 0x7f080105;

    public static int jacket17014 = 0x7f080106;

    public static int jacket17015 = 0x7f080107;

    public static int jacket17017 = 0x7f080108;

    public static int jacket17022 = 0x7f080109;

    public static int jacket17023 = 0x7f08010a;

    public static int jacket17025 = 0x7f08010b;

    public static int jacket17027 = 0x7f08010c;

    public static int jacket17028 = 0x7f08010d;

    public static int jacket17032 = 0x7f08010e;

    public static int jacket17043 = 0x7f08010f;

    public static int jacket17054 = 0x7f080110;

    public static int jacket17056 = 0x7f080111;

    public static int jacket17057 = 0x7f080112;

    public static int jacket17059 = 0x7f080113;

    public static int jacket17060 = 0x7f080114;

    public static int jacket17061 = 0x7f080115;

    public static int jacket17064 = 0x7f080116;

    public static int jacket18001 = 0x7f080117;

    public static int jacket18004 = 0x7f080118;

    public static int jacket18012 = 0x7f080119;

    public static int jacket18013 = 0x7f08011a;

    public static int jacket18014 = 0x7f08011b;

    public static int jacket18021 = 0x7f08011c;

    public static int jacket18022 = 0x7f08011d;

    public static int jacket18025 = 0x7f08011e;

    public static int jacket18027 = 0x7f08011f;

    public static int jacket18030 = 0x7f080120;

    public static int jacket18032 = 0x7f080121;

    public static int jacket18039 = 0x7f080122;

    public static int jacket18050 = 0x7f080123;

    public static int jacket18051 = 0x7f080124;

    public static int jacket18056 = 0x7f080125;

    public static int jacket18059 = 0x7f080126;

    public static int jacket18060 = 0x7f080127;

    public static int jacket18061 = 0x7f080128;

    public static int jacket18064 = 0x7f080129;

    public static int jacket18066 = 0x7f08012a;

    public static int jacket18067 = 0x7f08012b;

    public static int jacket18068 = 0x7f08012c;

    public static int jacket18071 = 0x7f08012d;

    public static int jacket19001 = 0x7f08012e;

    public static int jacket19002 = 0x7f08012f;

    public static int jacket19003 = 0x7f080130;

    public static int jacket19005 = 0x7f080131;

    public static int jacket19008 = 0x7f080132;

    public static int jacket19011 = 0x7f080133;

    public static int jacket19015 = 0x7f080134;

    public static int jacket19016 = 0x7f080135;

    public static int jacket19017 = 0x7f080136;

    public static int jacket19020 = 0x7f080137;

    public static int jacket19022 = 0x7f080138;

    public static int jacket19026 = 0x7f080139;

    public static int jacket19028 = 0x7f08013a;

    public static int jacket19032 = 0x7f08013b;

    public static int jacket19037 = 0x7f08013c;

    public static int jacket19049 = 0x7f08013d;

    public static int jacket19054 = 0x7f08013e;

    public static int jacket19058 = 0x7f08013f;

    public static int jacket19059 = 0x7f080140;

    public static int jacket19063 = 0x7f080141;

    public static int jacket19064 = 0x7f080142;

    public static int jacket19065 = 0x7f080143;

    public static int jacket19067 = 0x7f080144;

    public static int jacket19068 = 0x7f080145;

    public static int jacket19069 = 0x7f080146;

    public static int jacket19071 = 0x7f080147;

    public static int jacket19072 = 0x7f080148;

    public static int jacket19074 = 0x7f080149;

    public static int jacket19075 = 0x7f08014a;

    public static int jacket20002 = 0x7f08014b;

    public static int jacket20003 = 0x7f08014c;

    public static int jacket20004 = 0x7f08014d;

    public static int jacket20006 = 0x7f08014e;

    public static int jacket20007 = 0x7f08014f;

    public static int jacket20008 = 0x7f080150;

    public static int jacket20012 = 0x7f080151;

    public static int jacket20019 = 0x7f080152;

    public static int jacket20020 = 0x7f080153;

    public static int jacket20025 = 0x7f080154;

    public static int jacket20029 = 0x7f080155;

    public static int jacket20031 = 0x7f080156;

    public static int jacket20035 = 0x7f080157;

    public static int jacket20036 = 0x7f080158;

    public static int jacket20038 = 0x7f080159;

    public static int jacket20040 = 0x7f08015a;

    public static int jacket20046 = 0x7f08015b;

    public static int jacket20047 = 0x7f08015c;

    public static int jacket20048 = 0x7f08015d;

    public static int jacket20049 = 0x7f08015e;

    public static int jacket20051 = 0x7f08015f;

    public static int jacket20053 = 0x7f080160;

    public static int jacket20054 = 0x7f080161;

    public static int jacket20055 = 0x7f080162;

    public static int jacket20058 = 0x7f080163;

    public static int jacket20062 = 0x7f080164;

    public static int jacket20063 = 0x7f080165;

    public static int jacket20064 = 0x7f080166;

    public static int jacket20067 = 0x7f080167;

    public static int jacket20070 = 0x7f080168;

    public static int jacket20071 = 0x7f080169;

    public static int jacket20072 = 0x7f08016a;

    public static int jacket20073 = 0x7f08016b;

    public static int jacket20074 = 0x7f08016c;

    public static int jacket20083 = 0x7f08016d;

    public static int jacket20086 = 0x7f08016e;

    public static int jacket20087 = 0x7f08016f;

    public static int jacket20089 = 0x7f080170;

    public static int jacket20090 = 0x7f080171;

    public static int jacket20091 = 0x7f080172;

    public static int jacket20093 = 0x7f080173;

    public static int jacket20094 = 0x7f080174;

    public static int jacket20095 = 0x7f080175;

    public static int jacket20096 = 0x7f080176;

    public static int jacket20097 = 0x7f080177;

    public static int jacket20099 = 0x7f080178;

    public static int jacket20100 = 0x7f080179;

    public static int jacket20101 = 0x7f08017a;

    public static int jacket21001 = 0x7f08017b;

    public static int jacket21002 = 0x7f08017c;

    public static int jacket21003 = 0x7f08017d;

    public static int jacket21004 = 0x7f08017e;

    public static int jacket21005 = 0x7f08017f;

    public static int jacket21007 = 0x7f080180;

    public static int jacket21008 = 0x7f080181;

    public static int jacket21015 = 0x7f080182;

    public static int jacket21016 = 0x7f080183;

    public static int jacket21018 = 0x7f080184;

    public static int jacket21019 = 0x7f080185;

    public static int jacket21022 = 0x7f080186;

    public static int jacket21026 = 0x7f080187;

    public static int jacket21027 = 0x7f080188;

    public static int jacket21032 = 0x7f080189;

    public static int jacket21033 = 0x7f08018a;

    public static int jacket21037 = 0x7f08018b;

    public static int jacket21047 = 0x7f08018c;

    public static int jacket21048 = 0x7f08018d;

    public static int jacket21050 = 0x7f08018e;

    public static int jacket21052 = 0x7f08018f;

    public static int jacket21055 = 0x7f080190;

    public static int jacket21056 = 0x7f080191;

    public static int jacket21060 = 0x7f080192;

    public static int jacket21062 = 0x7f080193;

    public static int jacket21063 = 0x7f080194;

    public static int jacket21068 = 0x7f080195;

    public static int jacket21072 = 0x7f080196;

    public static int jacket21076 = 0x7f080197;

    public static int jacket21077 = 0x7f080198;

    public static int jacket21078 = 0x7f080199;

    public static int jacket21079 = 0x7f08019a;

    public static int jacket21081 = 0x7f08019b;

    public static int jacket21082 = 0x7f08019c;

    public static int jacket21083 = 0x7f08019d;

    public static int jacket21084 = 0x7f08019e;

    public static int jacket21085 = 0x7f08019f;

    public static int jacket21087 = 0x7f0801a0;

    public static int jacket21088 = 0x7f0801a1;

    public static int jacket21089 = 0x7f0801a2;

    public static int jacket21090 = 0x7f0801a3;

    public static int jacket22002 = 0x7f0801a4;

    public static int jacket22003 = 0x7f0801a5;

    public static int jacket22005 = 0x7f0801a6;

    public static int jacket22006 = 0x7f0801a7;

    public static int jacket22007 = 0x7f0801a8;

    public static int jacket22008 = 0x7f0801a9;

    public static int jacket22010 = 0x7f0801aa;

    public static int jacket22014 = 0x7f0801ab;

    public static int jacket22018 = 0x7f0801ac;

    public static int jacket22024 = 0x7f0801ad;

    public static int jacket22028 = 0x7f0801ae;

    public static int jacket22031 = 0x7f0801af;

    public static int jacket22032 = 0x7f0801b0;

    public static int jacket22034 = 0x7f0801b1;

    public static int jacket22039 = 0x7f0801b2;

    public static int jacket22040 = 0x7f0801b3;

    public static int jacket22041 = 0x7f0801b4;

    public static int jacket22043 = 0x7f0801b5;

    public static int jacket22044 = 0x7f0801b6;

    public static int jacket22054 = 0x7f0801b7;

    public static int jacket22058 = 0x7f0801b8;

    public static int jacket22059 = 0x7f0801b9;

    public static int jacket22060 = 0x7f0801ba;

    public static int jacket22061 = 0x7f0801bb;

    public static int jacket22062 = 0x7f0801bc;

    public static int jacket22064 = 0x7f0801bd;

    public static int jacket22065 = 0x7f0801be;

    public static int jacket22068 = 0x7f0801bf;

    public static int jacket22069 = 0x7f0801c0;

    public static int jacket22070 = 0x7f0801c1;

    public static int jacket22074 = 0x7f0801c2;

    public static int jacket22075 = 0x7f0801c3;

    public static int jacket22077 = 0x7f0801c4;

    public static int jacket22079 = 0x7f0801c5;

    public static int jacket22083 = 0x7f0801c6;

    public static int jacket22086 = 0x7f0801c7;

    public static int jacket22087 = 0x7f0801c8;

    public static int jacket22088 = 0x7f0801c9;

    public static int jacket22089 = 0x7f0801ca;

    public static int jacket22091 = 0x7f0801cb;

    public static int jacket22092 = 0x7f0801cc;

    public static int jacket22093 = 0x7f0801cd;

    public static int jacket22094 = 0x7f0801ce;

    public static int jacket22095 = 0x7f0801cf;

    public static int jacket22098 = 0x7f0801d0;

    public static int jacket22099 = 0x7f0801d1;

    public static int jacket22100 = 0x7f0801d2;

    public static int jacket23000 = 0x7f0801d3;

    public static int jacket23001 = 0x7f0801d4;

    public static int jacket23003 = 0x7f0801d5;

    public static int jacket23007 = 0x7f0801d6;

    public static int jacket23008 = 0x7f0801d7;

    public static int jacket23009 = 0x7f0801d8;

    public static int jacket23013 = 0x7f0801d9;

    public static int jacket23018 = 0x7f0801da;

    public static int jacket23019 = 0x7f0801db;

    public static int jacket23021 = 0x7f0801dc;

    public static int jacket23022 = 0x7f0801dd;

    public static int jacket23028 = 0x7f0801de;

    public static int jacket23030 = 0x7f0801df;

    public static int jacket23031 = 0x7f0801e0;

    public static int jacket23037 = 0x7f0801e1;

    public static int jacket23044 = 0x7f0801e2;

    public static int jacket23045 = 0x7f0801e3;

    public static int jacket23046 = 0x7f0801e4;

    public static int jacket23051 = 0x7f0801e5;

    public static int jacket23052 = 0x7f0801e6;

    public static int jacket23057 = 0x7f0801e7;

    public static int jacket23061 = 0x7f0801e8;

    public static int jacket23063 = 0x7f0801e9;

    public static int jacket23066 = 0x7f0801ea;

    public static int jacket23068 = 0x7f0801eb;

    public static int jacket23069 = 0x7f0801ec;

    public static int jacket23070 = 0x7f0801ed;

    public static int jacket23074 = 0x7f0801ee;

    public static int jacket23075 = 0x7f0801ef;

    public static int jacket23083 = 0x7f0801f0;

    public static int jacket23084 = 0x7f0801f1;

    public static int jacket23088 = 0x7f0801f2;

    public static int jacket23090 = 0x7f0801f3;

    public static int jacket23092 = 0x7f0801f4;

    public static int jacket23093 = 0x7f0801f5;

    public static int jacket23094 = 0x7f0801f6;

    public static int jacket23095 = 0x7f0801f7;

    public static int jacket24000 = 0x7f0801f8;

    public static int jacket24003 = 0x7f0801f9;

    public static int jacket24004 = 0x7f0801fa;

    public static int jacket24005 = 0x7f0801fb;

    public static int jacket24007 = 0x7f0801fc;

    public static int jacket24010 = 0x7f0801fd;

    public static int jacket24011 = 0x7f0801fe;

    public static int jacket24012 = 0x7f0801ff;

    public static int jacket24015 = 0x7f080200;

    public static int jacket24016 = 0x7f080201;

    public static int jacket24017 = 0x7f080202;

    public static int jacket24018 = 0x7f080203;

    public static int jacket24020 = 0x7f080204;

    public static int jacket24023 = 0x7f080205;

    public static int jacket24024 = 0x7f080206;

    public static int jacket24025 = 0x7f080207;

    public static int jacket24028 = 0x7f080208;

    public static int jacket24029 = 0x7f080209;

    public static int jacket24033 = 0x7f08020a;

    public static int jacket24038 = 0x7f08020b;

    public static int jacket24041 = 0x7f08020c;

    public static int jacket24044 = 0x7f08020d;

    public static int jacket24050 = 0x7f08020e;

    public static int jacket24051 = 0x7f08020f;

    public static int jacket24054 = 0x7f080210;

    public static int jacket24061 = 0x7f080211;

    public static int jacket24063 = 0x7f080212;

    public static int jacket24065 = 0x7f080213;

    public static int jacket24070 = 0x7f080214;

    public static int jacket24071 = 0x7f080215;

    public static int jacket24072 = 0x7f080216;

    public static int jacket24073 = 0x7f080217;

    public static int jacket24075 = 0x7f080218;

    public static int jacket24076 = 0x7f080219;

    public static int jacket24077 = 0x7f08021a;

    public static int jacket24080 = 0x7f08021b;

    public static int jacket24082 = 0x7f08021c;

    public static int jacket24083 = 0x7f08021d;

    public static int jacket24084 = 0x7f08021e;

    public static int jacket24085 = 0x7f08021f;

    public static int jacket24093 = 0x7f080220;

    public static int jacket24094 = 0x7f080221;

    public static int jacket24095 = 0x7f080222;

    public static int jacket25001 = 0x7f080223;

    public static int jacket25004 = 0x7f080224;

    public static int jacket25005 = 0x7f080225;

    public static int jacket25007 = 0x7f080226;

    public static int jacket25008 = 0x7f080227;

    public static int jacket25009 = 0x7f080228;

    public static int jacket25010 = 0x7f080229;

    public static int jacket25016 = 0x7f08022a;

    public static int jacket25017 = 0x7f08022b;

    public static int jacket25018 = 0x7f08022c;

    public static int jacket25019 = 0x7f08022d;

    public static int jacket25021 = 0x7f08022e;

    public static int jacket25028 = 0x7f08022f;

    public static int jacket25029 = 0x7f080230;

    public static int jacket25033 = 0x7f080231;

    public static int jacket25038 = 0x7f080232;

    public static int jacket25039 = 0x7f080233;

    public static int jacket25040 = 0x7f080234;

    public static int jacket25043 = 0x7f080235;

    public static int jacket25047 = 0x7f080236;

    public static int jacket25048 = 0x7f080237;

    public static int jacket25049 = 0x7f080238;

    public static int jacket25050 = 0x7f080239;

    public static int jacket25052 = 0x7f08023a;

    public static int jacket25063 = 0x7f08023b;

    public static int jacket25073 = 0x7f08023c;

    public static int jacket25078 = 0x7f08023d;

    public static int jacket25079 = 0x7f08023e;

    public static int jacket25081 = 0x7f08023f;

    public static int jacket25082 = 0x7f080240;

    public static int jacket25083 = 0x7f080241;

    public static int jacket25088 = 0x7f080242;

    public static int jacket25089 = 0x7f080243;

    public static int jacket25092 = 0x7f080244;

    public static int jacket25093 = 0x7f080245;

    public static int jacket25095 = 0x7f080246;

    public static int jacket26000 = 0x7f080247;

    public static int jacket26001 = 0x7f080248;

    public static int jacket26004 = 0x7f080249;

    public static int jacket26005 = 0x7f08024a;

    public static int jacket26009 = 0x7f08024b;

    public static int jacket26016 = 0x7f08024c;

    public static int jacket26018 = 0x7f08024d;

    public static int jacket26019 = 0x7f08024e;

    public static int jacket26020 = 0x7f08024f;

    public static int jacket26023 = 0x7f080250;

    public static int jacket26025 = 0x7f080251;

    public static int jacket26028 = 0x7f080252;

    public static int jacket26029 = 0x7f080253;

    public static int jacket26033 = 0x7f080254;

    public static int jacket26034 = 0x7f080255;

    public static int jacket26037 = 0x7f080256;

    public static int jacket26038 = 0x7f080257;

    public static int jacket26040 = 0x7f080258;

    public static int jacket26045 = 0x7f080259;

    public static int jacket26046 = 0x7f08025a;

    public static int jacket26050 = 0x7f08025b;

    public static int jacket26053 = 0x7f08025c;

    public static int jacket26055 = 0x7f08025d;

    public static int jacket26058 = 0x7f08025e;

    public static int jacket26059 = 0x7f08025f;

    public static int jacket26064 = 0x7f080260;

    public static int jacket26070 = 0x7f080261;

    public static int jacket26072 = 0x7f080262;

    public static int jacket26074 = 0x7f080263;

    public static int jacket26076 = 0x7f080264;

    public static int jacket26077 = 0x7f080265;

    public static int jacket26078 = 0x7f080266;

    public static int jacket26081 = 0x7f080267;

    public static int jacket26084 = 0x7f080268;

    public static int jacket26085 = 0x7f080269;

    public static int jacket26086 = 0x7f08026a;

    public static int jacket26091 = 0x7f08026b;

    public static int jacket26093 = 0x7f08026c;

    public static int jacket26095 = 0x7f08026d;

    public static int jacket26099 = 0x7f08026e;

    public static int jacket26102 = 0x7f08026f;

    public static int jacket26104 = 0x7f080270;

    public static int jacket26106 = 0x7f080271;

    public static int jacket26107 = 0x7f080272;

    public static int jacket26108 = 0x7f080273;

    public static int jacket26110 = 0x7f080274;

    public static int jacket26112 = 0x7f080275;

    public static int jacket26113 = 0x7f080276;

    public static int jacket26115 = 0x7f080277;

    public static int jacket27005 = 0x7f080278;

    public static int jacket27007 = 0x7f080279;

    public static int jacket27008 = 0x7f08027a;

    public static int jacket27010 = 0x7f08027b;

    public static int jacket27011 = 0x7f08027c;

    public static int jacket27014 = 0x7f08027d;

    public static int jacket27016 = 0x7f08027e;

    public static int jacket27018 = 0x7f08027f;

    public static int jacket27019 = 0x7f080280;

    public static int jacket27020 = 0x7f080281;

    public static int jacket27021 = 0x7f080282;

    public static int jacket27023 = 0x7f080283;

    public static int jacket27024 = 0x7f080284;

    public static int jacket27026 = 0x7f080285;

    public static int jacket27029 = 0x7f080286;

    public static int jacket27030 = 0x7f080287;

    public static int jacket27034 = 0x7f080288;

    public static int jacket27035 = 0x7f080289;

    public static int jacket27036 = 0x7f08028a;

    public static int jacket27042 = 0x7f08028b;

    public static int jacket27043 = 0x7f08028c;

    public static int jacket27044 = 0x7f08028d;

    public static int jacket27046 = 0x7f08028e;

    public static int jacket27052 = 0x7f08028f;

    public static int jacket27056 = 0x7f080290;

    public static int jacket27058 = 0x7f080291;

    public static int jacket27059 = 0x7f080292;

    public static int jacket27060 = 0x7f080293;

    public static int jacket27061 = 0x7f080294;

    public static int jacket27064 = 0x7f080295;

    public static int jacket27065 = 0x7f080296;

    public static int jacket27073 = 0x7f080297;

    public static int jacket27078 = 0x7f080298;

    public static int jacket27080 = 0x7f080299;

    public static int jacket27087 = 0x7f08029a;

    public static int jacket27090 = 0x7f08029b;

    public static int jacket27095 = 0x7f08029c;

    public static int jacket27096 = 0x7f08029d;

    public static int jacket27102 = 0x7f08029e;

    public static int jacket27103 = 0x7f08029f;

    public static int jacket27106 = 0x7f0802a0;

    public static int jacket27107 = 0x7f0802a1;

    public static int jacket27108 = 0x7f0802a2;

    public static int jacket27109 = 0x7f0802a3;

    public static int jacket27110 = 0x7f0802a4;

    public static int jacket27113 = 0x7f0802a5;

    public static int jacket27114 = 0x7f0802a6;

    public static int jacket27116 = 0x7f0802a7;

    public static int jacket28000 = 0x7f0802a8;

    public static int jacket28002 = 0x7f0802a9;

    public static int jacket28004 = 0x7f0802aa;

    public static int jacket28005 = 0x7f0802ab;

    public static int jacket28007 = 0x7f0802ac;

    public static int jacket28008 = 0x7f0802ad;

    public static int jacket28009 = 0x7f0802ae;

    public static int jacket28010 = 0x7f0802af;

    public static int jacket28011 = 0x7f0802b0;

    public static int jacket28015 = 0x7f0802b1;

    public static int jacket28017 = 0x7f0802b2;

    public static int jacket28019 = 0x7f0802b3;

    public static int jacket28020 = 0x7f0802b4;

    public static int jacket28021 = 0x7f0802b5;

    public static int jacket28024 = 0x7f0802b6;

    public static int jacket28025 = 0x7f0802b7;

    public static int jacket28027 = 0x7f0802b8;

    public static int jacket28029 = 0x7f0802b9;

    public static int jacket28030 = 0x7f0802ba;

    public static int jacket28035 = 0x7f0802bb;

    public static int jacket28043 = 0x7f0802bc;

    public static int jacket28045 = 0x7f0802bd;

    public static int jacket28047 = 0x7f0802be;

    public static int jacket28049 = 0x7f0802bf;

    public static int jacket28051 = 0x7f0802c0;

    public static int jacket28055 = 0x7f0802c1;

    public static int jacket28056 = 0x7f0802c2;

    public static int jacket28058 = 0x7f0802c3;

    public static int jacket28061 = 0x7f0802c4;

    public static int jacket28062 = 0x7f0802c5;

    public static int jacket28064 = 0x7f0802c6;

    public static int jacket28065 = 0x7f0802c7;

    public static int jacket28066 = 0x7f0802c8;

    public static int jacket28071 = 0x7f0802c9;

    public static int jacket28073 = 0x7f0802ca;

    public static int jacket28080 = 0x7f0802cb;

    public static int jacket28081 = 0x7f0802cc;

    public static int jacket28084 = 0x7f0802cd;

    public static int jacket28087 = 0x7f0802ce;

    public static int jacket28090 = 0x7f0802cf;

    public static int jacket28092 = 0x7f0802d0;

    public static int jacket28093 = 0x7f0802d1;

    public static int jacket28094 = 0x7f0802d2;

    public static int jacket28095 = 0x7f0802d3;

    public static int jacket28109 = 0x7f0802d4;

    public static int jacket28111 = 0x7f0802d5;

    public static int jacket28112 = 0x7f0802d6;

    public static int jacket28113 = 0x7f0802d7;

    public static int jacket28114 = 0x7f0802d8;

    public static int jacket28117 = 0x7f0802d9;

    public static int jacket29002 = 0x7f0802da;

    public static int jacket29007 = 0x7f0802db;

    public static int jacket29009 = 0x7f0802dc;

    public static int jacket29010 = 0x7f0802dd;

    public static int jacket29011 = 0x7f0802de;

    public static int jacket29012 = 0x7f0802df;

    public static int jacket29014 = 0x7f0802e0;

    public static int jacket29017 = 0x7f0802e1;

    public static int jacket29018 = 0x7f0802e2;

    public static int jacket29019 = 0x7f0802e3;

    public static int jacket29020 = 0x7f0802e4;

    public static int jacket29021 = 0x7f0802e5;

    public static int jacket29023 = 0x7f0802e6;

    public static int jacket29025 = 0x7f0802e7;

    public static int jacket29026 = 0x7f0802e8;

    public static int jacket29027 = 0x7f0802e9;

    public static int jacket29029 = 0x7f0802ea;

    public static int jacket29030 = 0x7f0802eb;

    public static int jacket29031 = 0x7f0802ec;

    public static int jacket29033 = 0x7f0802ed;

    public static int jacket29036 = 0x7f0802ee;

    public static int jacket29038 = 0x7f0802ef;

    public static int jacket29039 = 0x7f0802f0;

    public static int jacket29041 = 0x7f0802f1;

    public static int jacket29042 = 0x7f0802f2;

    public static int jacket29045 = 0x7f0802f3;

    public static int jacket29047 = 0x7f0802f4;

    public static int jacket29049 = 0x7f0802f5;

    public static int jacket29050 = 0x7f0802f6;

    public static int jacket29052 = 0x7f0802f7;

    public static int jacket29053 = 0x7f0802f8;

    public static int jacket29054 = 0x7f0802f9;

    public static int jacket29058 = 0x7f0802fa;

    public static int jacket29061 = 0x7f0802fb;

    public static int jacket29062 = 0x7f0802fc;

    public static int jacket29063 = 0x7f0802fd;

    public static int jacket29066 = 0x7f0802fe;

    public static int jacket29068 = 0x7f0802ff;

    public static int jacket29070 = 0x7f080300;

    public static int jacket29072 = 0x7f080301;

    public static int jacket29075 = 0x7f080302;

    public static int jacket29076 = 0x7f080303;

    public static int jacket29079 = 0x7f080304;

    public static int jacket29084 = 0x7f080305;

    public static int jacket29085 = 0x7f080306;

    public static int jacket29092 = 0x7f080307;

    public static int jacket29093 = 0x7f080308;

    public static int jacket29094 = 0x7f080309;

    public static int jacket29095 = 0x7f08030a;

    public static int jacket29100 = 0x7f08030b;

    public static int jacket29102 = 0x7f08030c;

    public static int jacket30000 = 0x7f08030d;

    public static int jacket30002 = 0x7f08030e;

    public static int jacket30004 = 0x7f08030f;

    public static int jacket30005 = 0x7f080310;

    public static int jacket30007 = 0x7f080311;

    public static int jacket30009 = 0x7f080312;

    public static int jacket30010 = 0x7f080313;

    public static int jacket30011 = 0x7f080314;

    public static int jacket30012 = 0x7f080315;

    public static int jacket30015 = 0x7f080316;

    public static int jacket30017 = 0x7f080317;

    public static int jacket30024 = 0x7f080318;

    public static int jacket30025 = 0x7f080319;

    public static int jacket30026 = 0x7f08031a;

    public static int jacket30027 = 0x7f08031b;

    public static int jacket30028 = 0x7f08031c;

    public static int jacket30030 = 0x7f08031d;

    public static int jacket30033 = 0x7f08031e;

    public static int jacket30036 = 0x7f08031f;

    public static int jacket30038 = 0x7f080320;

    public static int jacket30039 = 0x7f080321;

    public static int jacket30042 = 0x7f080322;

    public static int jacket30047 = 0x7f080323;

    public static int jacket30052 = 0x7f080324;

    public static int jacket30054 = 0x7f080325;

    public static int jacket30056 = 0x7f080326;

    public static int jacket30059 = 0x7f080327;

    public static int jacket30060 = 0x7f080328;

    public static int jacket30061 = 0x7f080329;

    public static int jacket30064 = 0x7f08032a;

    public static int jacket30065 = 0x7f08032b;

    public static int jacket30068 = 0x7f08032c;

    public static int jacket30069 = 0x7f08032d;

    public static int jacket30070 = 0x7f08032e;

    public static int jacket30072 = 0x7f08032f;

    public static int jacket30076 = 0x7f080330;

    public static int jacket30077 = 0x7f080331;

    public static int jacket30078 = 0x7f080332;

    public static int jacket30079 = 0x7f080333;

    public static int jacket30080 = 0x7f080334;

    public static int jacket30083 = 0x7f080335;

    public static int jacket30094 = 0x7f080336;

    public static int jacket30095 = 0x7f080337;

    public static int jacket30097 = 0x7f080338;

    public static int jacket30098 = 0x7f080339;

    public static int jacket30100 = 0x7f08033a;

    public static int jacket30105 = 0x7f08033b;

    public static int jacket30106 = 0x7f08033c;

    public static int jacket30107 = 0x7f08033d;

    public static int jacket30109 = 0x7f08033e;

    public static int jacket30114 = 0x7f08033f;

    public static int jacket31000 = 0x7f080340;

    public static int jacket31001 = 0x7f080341;

    public static int jacket31003 = 0x7f080342;

    public static int jacket31007 = 0x7f080343;

    public static int jacket31010 = 0x7f080344;

    public static int jacket31012 = 0x7f080345;

    public static int jacket31013 = 0x7f080346;

    public static int jacket31015 = 0x7f080347;

    public static int jacket31018 = 0x7f080348;

    public static int jacket31019 = 0x7f080349;

    public static int jacket31020 = 0x7f08034a;

    public static int jacket31025 = 0x7f08034b;

    public static int jacket31026 = 0x7f08034c;

    public static int jacket31027 = 0x7f08034d;

    public static int jacket31030 = 0x7f08034e;

    public static int jacket31035 = 0x7f08034f;

    public static int jacket31036 = 0x7f080350;

    public static int jacket31039 = 0x7f080351;

    public static int jacket31044 = 0x7f080352;

    public static int jacket31046 = 0x7f080353;

    public static int jacket31049 = 0x7f080354;

    public static int jacket31051 = 0x7f080355;

    public static int jacket31052 = 0x7f080356;

    public static int jacket31058 = 0x7f080357;

    public static int jacket31059 = 0x7f080358;

    public static int jacket31061 = 0x7f080359;

    public static int jacket31062 = 0x7f08035a;

    public static int jacket31064 = 0x7f08035b;

    public static int jacket31066 = 0x7f08035c;

    public static int jacket31068 = 0x7f08035d;

    public static int jacket31069 = 0x7f08035e;

    public static int jacket31071 = 0x7f08035f;

    public static int jacket31075 = 0x7f080360;

    public static int jacket31076 = 0x7f080361;

    public static int jacket31078 = 0x7f080362;

    public static int jacket31080 = 0x7f080363;

    public static int jacket31081 = 0x7f080364;

    public static int jacket31083 = 0x7f080365;

    public static int jacket31084 = 0x7f080366;

    public static int jacket31085 = 0x7f080367;

    public static int jacket31091 = 0x7f080368;

    public static int jacket31099 = 0x7f080369;

    public static int jacket31101 = 0x7f08036a;

    public static int jacket31103 = 0x7f08036b;

    public static int jacket31104 = 0x7f08036c;

    public static int jacket31105 = 0x7f08036d;

    public static int jacket31106 = 0x7f08036e;

    public static int jacket31107 = 0x7f08036f;

    public static int jacket31112 = 0x7f080370;

    public static int jacket31119 = 0x7f080371;

    public static int jacket32000 = 0x7f080372;

    public static int jacket32002 = 0x7f080373;

    public static int jacket32008 = 0x7f080374;

    public static int jacket32010 = 0x7f080375;

    public static int jacket32012 = 0x7f080376;

    public static int jacket32013 = 0x7f080377;

    public static int jacket32023 = 0x7f080378;

    public static int jacket32024 = 0x7f080379;

    public static int jacket32025 = 0x7f08037a;

    public static int jacket32027 = 0x7f08037b;

    public static int jacket32028 = 0x7f08037c;

    public static int jacket32030 = 0x7f08037d;

    public static int jacket32032 = 0x7f08037e;

    public static int jacket32034 = 0x7f08037f;

    public static int jacket32035 = 0x7f080380;

    public static int jacket32036 = 0x7f080381;

    public static int jacket32038 = 0x7f080382;

    public static int jacket32042 = 0x7f080383;

    public static int jacket32043 = 0x7f080384;

    public static int jacket32046 = 0x7f080385;

    public static int jacket32048 = 0x7f080386;

    public static int jacket32051 = 0x7f080387;

    public static int jacket32055 = 0x7f080388;

    public static int jacket32056 = 0x7f080389;

    public static int jacket32060 = 0x7f08038a;

    public static int jacket32061 = 0x7f08038b;

    public static int jacket32062 = 0x7f08038c;

    public static int jacket32064 = 0x7f08038d;

    public static int jacket32066 = 0x7f08038e;

    public static int jacket32067 = 0x7f08038f;

    public static int jacket32068 = 0x7f080390;

    public static int jacket32069 = 0x7f080391;

    public static int jacket32070 = 0x7f080392;

    public static int jacket32073 = 0x7f080393;

    public static int jacket32074 = 0x7f080394;

    public static int jacket32075 = 0x7f080395;

    public static int jacket32076 = 0x7f080396;

    public static int jacket32080 = 0x7f080397;

    public static int jacket32083 = 0x7f080398;

    public static int jacket32095 = 0x7f080399;

    public static int jacket32097 = 0x7f08039a;

    public static int jacket32099 = 0x7f08039b;

    public static int jacket32100 = 0x7f08039c;

    public static int jacket32104 = 0x7f08039d;

    private drawable() {}
  }

  public static final class font {
    public static int wdxl_lubrifont_jpn_regular = 0x7f090000;

    private font() {}
  }

  public static final class mipmap {
    public static int ic_launcher_new = 0x7f0e0000;

    public static int ic_launcher_new_foreground = 0x7f0e0001;

    public static int ic_launcher_new_monochrome = 0x7f0e0002;

    public static int ic_launcher_new_round = 0x7f0e0003;

    private mipmap() {}
  }

  public static final class string {
    public static int about = 0x7f10001b;

    public static int app_description = 0x7f10001f;

    public static int app_name = 0x7f100020;

    public static int app_name_short = 0x7f100021;

    public static int chart = 0x7f10002f;

    public static int clear_type_hard = 0x7f100032;

    public static int clear_type_normal = 0x7f100033;

    public static int comma = 0x7f100036;

    public static int copied_to_clipboard = 0x7f100037;

    public static int created_by = 0x7f100038;

    public static int data_attribution = 0x7f100039;

    public static int integrations = 0x7f100046;

    public static int kamaitachi_user_not_found = 0x7f100048;

    public static int kamaitachi_username = 0x7f100049;

    public static int last_synced = 0x7f10004a;

    public static int launcher_icon_by = 0x7f10004b;

    public static int never_synced = 0x7f1000c8;

    public static int no_data = 0x7f1000c9;

    public static int privacy_message = 0x7f1000d0;

    public static int privacy_policy_link = 0x7f1000d1;

    public static int search_charts = 0x7f1000d4;

    public static int settings = 0x7f1000d7;

    public static int show_labels = 0x7f1000d8;

    public static int show_values = 0x7f1000d9;

    public static int sync_error = 0x7f1000e0;

    public static int sync_scores = 0x7f1000e1;

    public static int sync_success = 0x7f1000e2;

    public static int version = 0x7f1000e7;

    private string() {}
  }

  public static final class style {
    public static int Theme_TECHNOStyleEssentials = 0x7f1101d6;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
