package app.di;

import com.razorpay.e1;
import components.ComponentHolder;
import dagger.internal.DoubleCheck;
import entrypoints.AppEntryPoint;
import injection.AppInjector;
import javax.inject.Provider;

/**
 * Holds every binding of the graph as a final InstanceProvider field. The constructor is the only
 * place these fields are set, and every field binding0 through binding198 gets exactly one
 * assignment there. Adding a field without assigning it in the constructor fails to compile,
 * because every final field must be assigned before the constructor ends.
 */
public final class AppComponent implements InjectorContract, AppEntryPoint, AppInjector, ComponentHolder {
  /**
   * Field initializers run before the constructor body, so self already refers to this instance
   * before any provider below is created.
   */
  public final AppComponent self = this;

  /**
   * Assigned first in the constructor, before any provider is built. Any code reached from the
   * create calls or SwitchingProvider constructors below therefore sees a non-null context,
   * provided the argument was non-null.
   */
  public final e1 context;

  public final Provider binding0;

  public final Provider binding1;

  public final Provider binding2;

  public final Provider binding3;

  public final Provider binding4;

  public final Provider binding5;

  public final Provider binding6;

  public final Provider binding7;

  public final Provider binding8;

  public final Provider binding9;

  public final Provider binding10;

  public final Provider binding11;

  public final Provider binding12;

  public final Provider binding13;

  public final Provider binding14;

  public final Provider binding15;

  public final Provider binding16;

  public final Provider binding17;

  public final Provider binding18;

  public final Provider binding19;

  public final Provider binding20;

  public final Provider binding21;

  public final Provider binding22;

  public final Provider binding23;

  public final Provider binding24;

  public final Provider binding25;

  public final Provider binding26;

  public final Provider binding27;

  public final Provider binding28;

  public final Provider binding29;

  public final Provider binding30;

  public final Provider binding31;

  public final Provider binding32;

  public final Provider binding33;

  public final Provider binding34;

  public final Provider binding35;

  public final Provider binding36;

  public final Provider binding37;

  public final Provider binding38;

  public final Provider binding39;

  public final Provider binding40;

  public final Provider binding41;

  public final Provider binding42;

  public final Provider binding43;

  public final Provider binding44;

  public final Provider binding45;

  public final Provider binding46;

  public final Provider binding47;

  public final Provider binding48;

  public final Provider binding49;

  public final Provider binding50;

  public final Provider binding51;

  public final Provider binding52;

  public final Provider binding53;

  public final Provider binding54;

  public final Provider binding55;

  public final Provider binding56;

  public final Provider binding57;

  public final Provider binding58;

  public final Provider binding59;

  public final Provider binding60;

  public final Provider binding61;

  public final Provider binding62;

  public final Provider binding63;

  public final Provider binding64;

  public final Provider binding65;

  public final Provider binding66;

  public final Provider binding67;

  public final Provider binding68;

  public final Provider binding69;

  public final Provider binding70;

  public final Provider binding71;

  public final Provider binding72;

  public final Provider binding73;

  public final Provider binding74;

  public final Provider binding75;

  public final Provider binding76;

  public final Provider binding77;

  public final Provider binding78;

  public final Provider binding79;

  public final Provider binding80;

  public final Provider binding81;

  public final Provider binding82;

  public final Provider binding83;

  public final Provider binding84;

  public final Provider binding85;

  public final Provider binding86;

  public final Provider binding87;

  public final Provider binding88;

  public final Provider binding89;

  public final Provider binding90;

  public final Provider binding91;

  public final Provider binding92;

  public final Provider binding93;

  public final Provider binding94;

  public final Provider binding95;

  public final Provider binding96;

  public final Provider binding97;

  public final Provider binding98;

  public final Provider binding99;

  public final Provider binding100;

  public final Provider binding101;

  public final Provider binding102;

  public final Provider binding103;

  public final Provider binding104;

  public final Provider binding105;

  public final Provider binding106;

  public final Provider binding107;

  public final Provider binding108;

  public final Provider binding109;

  public final Provider binding110;

  public final Provider binding111;

  public final Provider binding112;

  public final Provider binding113;

  public final Provider binding114;

  public final Provider binding115;

  public final Provider binding116;

  public final Provider binding117;

  public final Provider binding118;

  public final Provider binding119;

  public final Provider binding120;

  public final Provider binding121;

  public final Provider binding122;

  public final Provider binding123;

  public final Provider binding124;

  public final Provider binding125;

  public final Provider binding126;

  public final Provider binding127;

  public final Provider binding128;

  public final Provider binding129;

  public final Provider binding130;

  public final Provider binding131;

  public final Provider binding132;

  public final Provider binding133;

  public final Provider binding134;

  public final Provider binding135;

  public final Provider binding136;

  public final Provider binding137;

  public final Provider binding138;

  public final Provider binding139;

  public final Provider binding140;

  public final Provider binding141;

  public final Provider binding142;

  public final Provider binding143;

  public final Provider binding144;

  public final Provider binding145;

  public final Provider binding146;

  public final Provider binding147;

  public final Provider binding148;

  public final Provider binding149;

  public final Provider binding150;

  public final Provider binding151;

  public final Provider binding152;

  public final Provider binding153;

  public final Provider binding154;

  public final Provider binding155;

  public final Provider binding156;

  public final Provider binding157;

  public final Provider binding158;

  public final Provider binding159;

  public final Provider binding160;

  public final Provider binding161;

  public final Provider binding162;

  public final Provider binding163;

  public final Provider binding164;

  public final Provider binding165;

  public final Provider binding166;

  public final Provider binding167;

  public final Provider binding168;

  public final Provider binding169;

  public final Provider binding170;

  public final Provider binding171;

  public final Provider binding172;

  public final Provider binding173;

  public final Provider binding174;

  public final Provider binding175;

  public final Provider binding176;

  public final Provider binding177;

  public final Provider binding178;

  public final Provider binding179;

  public final Provider binding180;

  public final Provider binding181;

  public final Provider binding182;

  public final Provider binding183;

  public final Provider binding184;

  public final Provider binding185;

  public final Provider binding186;

  public final Provider binding187;

  public final Provider binding188;

  public final Provider binding189;

  public final Provider binding190;

  public final Provider binding191;

  public final Provider binding192;

  public final Provider binding193;

  public final Provider binding194;

  public final Provider binding195;

  public final Provider binding196;

  public final Provider binding197;

  public final Provider binding198;

  /**
   * Builds all 199 providers. Each call passes this together with an index that matches the field
   * it fills. For example, binding42 is built with index 42, so copying a line and forgetting to
   * change one of the two numbers would silently give that field another binding's provider. The
   * component is still under construction while these calls run: fields not yet reached are still
   * null. Code run during a create call or a SwitchingProvider constructor must not read a binding
   * field that is assigned later in this list.
   */
  public AppComponent(e1 context) {
    // Must stay ahead of every provider construction, since each one receives this and may look at
    // context.
    this.context = context;
    // Indices 0 through 100 go through TextFormatter.INSTANCE.create. Indices 99 through 198 are
    // wrapped by a.a around a SwitchingProvider. Moving an index from one group to the other
    // changes which of the two paths builds its provider.
    this.binding0 = TextFormatter.INSTANCE.create(this, 0);
    this.binding1 = TextFormatter.INSTANCE.create(this, 1);
    // The assignments run in short descending runs rather than numeric order, for example 7, 6, 5
    // and then 10, 9, 8, 4, 3, 2. Whenever building one provider reads another field, the field it
    // reads must already be assigned above it. For that reason, keep this sequence as written
    // instead of sorting it.
    this.binding7 = TextFormatter.INSTANCE.create(this, 7);
    this.binding6 = TextFormatter.INSTANCE.create(this, 6);
    this.binding5 = TextFormatter.INSTANCE.create(this, 5);
    this.binding10 = TextFormatter.INSTANCE.create(this, 10);
    this.binding9 = TextFormatter.INSTANCE.create(this, 9);
    this.binding8 = TextFormatter.INSTANCE.create(this, 8);
    this.binding4 = TextFormatter.INSTANCE.create(this, 4);
    this.binding3 = TextFormatter.INSTANCE.create(this, 3);
    this.binding2 = TextFormatter.INSTANCE.create(this, 2);
    // The same pattern continues. 13 comes first, then 17 down to 14, and then 12 and 11, which
    // are deferred until after that run.
    this.binding13 = TextFormatter.INSTANCE.create(this, 13);
    this.binding17 = TextFormatter.INSTANCE.create(this, 17);
    this.binding16 = TextFormatter.INSTANCE.create(this, 16);
    this.binding15 = TextFormatter.INSTANCE.create(this, 15);
    this.binding14 = TextFormatter.INSTANCE.create(this, 14);
    this.binding12 = TextFormatter.INSTANCE.create(this, 12);
    this.binding11 = TextFormatter.INSTANCE.create(this, 11);
    this.binding22 = TextFormatter.INSTANCE.create(this, 22);
    this.binding21 = TextFormatter.INSTANCE.create(this, 21);
    this.binding20 = TextFormatter.INSTANCE.create(this, 20);
    this.binding19 = TextFormatter.INSTANCE.create(this, 19);
    this.binding18 = TextFormatter.INSTANCE.create(this, 18);
    this.binding27 = TextFormatter.INSTANCE.create(this, 27);
    this.binding26 = TextFormatter.INSTANCE.create(this, 26);
    this.binding25 = TextFormatter.INSTANCE.create(this, 25);
    this.binding24 = TextFormatter.INSTANCE.create(this, 24);
    this.binding23 = TextFormatter.INSTANCE.create(this, 23);
    this.binding29 = TextFormatter.INSTANCE.create(this, 29);
    this.binding28 = TextFormatter.INSTANCE.create(this, 28);
    this.binding31 = TextFormatter.INSTANCE.create(this, 31);
    this.binding30 = TextFormatter.INSTANCE.create(this, 30);
    this.binding33 = TextFormatter.INSTANCE.create(this, 33);
    this.binding32 = TextFormatter.INSTANCE.create(this, 32);
    this.binding35 = TextFormatter.INSTANCE.create(this, 35);
    this.binding34 = TextFormatter.INSTANCE.create(this, 34);
    this.binding36 = TextFormatter.INSTANCE.create(this, 36);
    this.binding38 = TextFormatter.INSTANCE.create(this, 38);
    this.binding37 = TextFormatter.INSTANCE.create(this, 37);
    this.binding40 = TextFormatter.INSTANCE.create(this, 40);
    this.binding39 = TextFormatter.INSTANCE.create(this, 39);
    // This is another descending run, from 45 down to 41. It is placed after 40 and 39 and before
    // 47 and 46.
    this.binding45 = TextFormatter.INSTANCE.create(this, 45);
    this.binding44 = TextFormatter.INSTANCE.create(this, 44);
    this.binding43 = TextFormatter.INSTANCE.create(this, 43);
    this.binding42 = TextFormatter.INSTANCE.create(this, 42);
    this.binding41 = TextFormatter.INSTANCE.create(this, 41);
    this.binding47 = TextFormatter.INSTANCE.create(this, 47);
    this.binding46 = TextFormatter.INSTANCE.create(this, 46);
    this.binding49 = TextFormatter.INSTANCE.create(this, 49);
    this.binding48 = TextFormatter.INSTANCE.create(this, 48);
    // Here 51 and 52 are assigned before 50, so the order inside a small group is not always
    // descending either.
    this.binding51 = TextFormatter.INSTANCE.create(this, 51);
    this.binding52 = TextFormatter.INSTANCE.create(this, 52);
    this.binding50 = TextFormatter.INSTANCE.create(this, 50);
    this.binding54 = TextFormatter.INSTANCE.create(this, 54);
    this.binding53 = TextFormatter.INSTANCE.create(this, 53);
    this.binding59 = TextFormatter.INSTANCE.create(this, 59);
    this.binding58 = TextFormatter.INSTANCE.create(this, 58);
    this.binding57 = TextFormatter.INSTANCE.create(this, 57);
    this.binding56 = TextFormatter.INSTANCE.create(this, 56);
    // 60 is assigned before 55 even though 59 down to 56 come first. Any later edit must keep 55
    // after this line.
    this.binding60 = TextFormatter.INSTANCE.create(this, 60);
    this.binding55 = TextFormatter.INSTANCE.create(this, 55);
    this.binding62 = TextFormatter.INSTANCE.create(this, 62);
    this.binding63 = TextFormatter.INSTANCE.create(this, 63);
    this.binding61 = TextFormatter.INSTANCE.create(this, 61);
    this.binding65 = TextFormatter.INSTANCE.create(this, 65);
    this.binding64 = TextFormatter.INSTANCE.create(this, 64);
    this.binding67 = TextFormatter.INSTANCE.create(this, 67);
    this.binding66 = TextFormatter.INSTANCE.create(this, 66);
    this.binding69 = TextFormatter.INSTANCE.create(this, 69);
    // 69 and 70 precede 68, and 71 follows. This repeats the mixed order seen above.
    this.binding70 = TextFormatter.INSTANCE.create(this, 70);
    this.binding68 = TextFormatter.INSTANCE.create(this, 68);
    this.binding71 = TextFormatter.INSTANCE.create(this, 71);
    this.binding73 = TextFormatter.INSTANCE.create(this, 73);
    this.binding72 = TextFormatter.INSTANCE.create(this, 72);
    this.binding75 = TextFormatter.INSTANCE.create(this, 75);
    this.binding74 = TextFormatter.INSTANCE.create(this, 74);
    this.binding77 = TextFormatter.INSTANCE.create(this, 77);
    this.binding76 = TextFormatter.INSTANCE.create(this, 76);
    this.binding79 = TextFormatter.INSTANCE.create(this, 79);
    this.binding78 = TextFormatter.INSTANCE.create(this, 78);
    this.binding80 = TextFormatter.INSTANCE.create(this, 80);
    this.binding82 = TextFormatter.INSTANCE.create(this, 82);
    this.binding81 = TextFormatter.INSTANCE.create(this, 81);
    this.binding84 = TextFormatter.INSTANCE.create(this, 84);
    this.binding83 = TextFormatter.INSTANCE.create(this, 83);
    this.binding86 = TextFormatter.INSTANCE.create(this, 86);
    this.binding85 = TextFormatter.INSTANCE.create(this, 85);
    this.binding88 = TextFormatter.INSTANCE.create(this, 88);
    this.binding87 = TextFormatter.INSTANCE.create(this, 87);
    this.binding90 = TextFormatter.INSTANCE.create(this, 90);
    this.binding89 = TextFormatter.INSTANCE.create(this, 89);
    this.binding95 = TextFormatter.INSTANCE.create(this, 95);
    this.binding94 = TextFormatter.INSTANCE.create(this, 94);
    this.binding93 = TextFormatter.INSTANCE.create(this, 93);
    this.binding92 = TextFormatter.INSTANCE.create(this, 92);
    this.binding91 = TextFormatter.INSTANCE.create(this, 91);
    this.binding97 = TextFormatter.INSTANCE.create(this, 97);
    this.binding96 = TextFormatter.INSTANCE.create(this, 96);
    // 98 is the last descending step before the switch to the other construction path at 99. 100
    // is still built through create.
    this.binding98 = TextFormatter.INSTANCE.create(this, 98);
    this.binding100 = TextFormatter.INSTANCE.create(this, 100);
    // From here on, every provider is a.a applied to a new SwitchingProvider that carries this and
    // its own index. The same rule about matching the index to the field name applies.
    this.binding99 = DoubleCheck.provider(new SwitchingProvider(this, 99));
    this.binding102 = DoubleCheck.provider(new SwitchingProvider(this, 102));
    this.binding101 = DoubleCheck.provider(new SwitchingProvider(this, 101));
    // This is a descending run from 107 down to 103, placed after 102 and 101.
    this.binding107 = DoubleCheck.provider(new SwitchingProvider(this, 107));
    this.binding106 = DoubleCheck.provider(new SwitchingProvider(this, 106));
    this.binding105 = DoubleCheck.provider(new SwitchingProvider(this, 105));
    this.binding104 = DoubleCheck.provider(new SwitchingProvider(this, 104));
    this.binding103 = DoubleCheck.provider(new SwitchingProvider(this, 103));
    this.binding109 = DoubleCheck.provider(new SwitchingProvider(this, 109));
    this.binding108 = DoubleCheck.provider(new SwitchingProvider(this, 108));
    this.binding111 = DoubleCheck.provider(new SwitchingProvider(this, 111));
    this.binding110 = DoubleCheck.provider(new SwitchingProvider(this, 110));
    this.binding113 = DoubleCheck.provider(new SwitchingProvider(this, 113));
    this.binding112 = DoubleCheck.provider(new SwitchingProvider(this, 112));
    this.binding115 = DoubleCheck.provider(new SwitchingProvider(this, 115));
    this.binding114 = DoubleCheck.provider(new SwitchingProvider(this, 114));
    this.binding117 = DoubleCheck.provider(new SwitchingProvider(this, 117));
    this.binding116 = DoubleCheck.provider(new SwitchingProvider(this, 116));
    this.binding118 = DoubleCheck.provider(new SwitchingProvider(this, 118));
    this.binding120 = DoubleCheck.provider(new SwitchingProvider(this, 120));
    this.binding119 = DoubleCheck.provider(new SwitchingProvider(this, 119));
    this.binding122 = DoubleCheck.provider(new SwitchingProvider(this, 122));
    this.binding121 = DoubleCheck.provider(new SwitchingProvider(this, 121));
    this.binding124 = DoubleCheck.provider(new SwitchingProvider(this, 124));
    this.binding123 = DoubleCheck.provider(new SwitchingProvider(this, 123));
    this.binding126 = DoubleCheck.provider(new SwitchingProvider(this, 126));
    this.binding125 = DoubleCheck.provider(new SwitchingProvider(this, 125));
    this.binding127 = DoubleCheck.provider(new SwitchingProvider(this, 127));
    this.binding129 = DoubleCheck.provider(new SwitchingProvider(this, 129));
    this.binding128 = DoubleCheck.provider(new SwitchingProvider(this, 128));
    this.binding131 = DoubleCheck.provider(new SwitchingProvider(this, 131));
    this.binding130 = DoubleCheck.provider(new SwitchingProvider(this, 130));
    this.binding133 = DoubleCheck.provider(new SwitchingProvider(this, 133));
    this.binding132 = DoubleCheck.provider(new SwitchingProvider(this, 132));
    this.binding135 = DoubleCheck.provider(new SwitchingProvider(this, 135));
    this.binding134 = DoubleCheck.provider(new SwitchingProvider(this, 134));
    this.binding137 = DoubleCheck.provider(new SwitchingProvider(this, 137));
    this.binding136 = DoubleCheck.provider(new SwitchingProvider(this, 136));
    this.binding139 = DoubleCheck.provider(new SwitchingProvider(this, 139));
    this.binding138 = DoubleCheck.provider(new SwitchingProvider(this, 138));
    this.binding141 = DoubleCheck.provider(new SwitchingProvider(this, 141));
    this.binding140 = DoubleCheck.provider(new SwitchingProvider(this, 140));
    this.binding143 = DoubleCheck.provider(new SwitchingProvider(this, 143));
    this.binding142 = DoubleCheck.provider(new SwitchingProvider(this, 142));
    this.binding145 = DoubleCheck.provider(new SwitchingProvider(this, 145));
    this.binding144 = DoubleCheck.provider(new SwitchingProvider(this, 144));
    this.binding147 = DoubleCheck.provider(new SwitchingProvider(this, 147));
    this.binding146 = DoubleCheck.provider(new SwitchingProvider(this, 146));
    this.binding149 = DoubleCheck.provider(new SwitchingProvider(this, 149));
    this.binding148 = DoubleCheck.provider(new SwitchingProvider(this, 148));
    this.binding151 = DoubleCheck.provider(new SwitchingProvider(this, 151));
    this.binding150 = DoubleCheck.provider(new SwitchingProvider(this, 150));
    this.binding153 = DoubleCheck.provider(new SwitchingProvider(this, 153));
    this.binding152 = DoubleCheck.provider(new SwitchingProvider(this, 152));
    this.binding155 = DoubleCheck.provider(new SwitchingProvider(this, 155));
    this.binding154 = DoubleCheck.provider(new SwitchingProvider(this, 154));
    this.binding157 = DoubleCheck.provider(new SwitchingProvider(this, 157));
    this.binding156 = DoubleCheck.provider(new SwitchingProvider(this, 156));
    this.binding158 = DoubleCheck.provider(new SwitchingProvider(this, 158));
    this.binding160 = DoubleCheck.provider(new SwitchingProvider(this, 160));
    this.binding159 = DoubleCheck.provider(new SwitchingProvider(this, 159));
    // 165 down to 162 run first, then 166, and 161 last. 161 is therefore assigned after both of
    // its neighbours.
    this.binding165 = DoubleCheck.provider(new SwitchingProvider(this, 165));
    this.binding164 = DoubleCheck.provider(new SwitchingProvider(this, 164));
    this.binding163 = DoubleCheck.provider(new SwitchingProvider(this, 163));
    this.binding162 = DoubleCheck.provider(new SwitchingProvider(this, 162));
    this.binding166 = DoubleCheck.provider(new SwitchingProvider(this, 166));
    this.binding161 = DoubleCheck.provider(new SwitchingProvider(this, 161));
    // 167 through 170 are the only stretch assigned in ascending order.
    this.binding167 = DoubleCheck.provider(new SwitchingProvider(this, 167));
    this.binding168 = DoubleCheck.provider(new SwitchingProvider(this, 168));
    this.binding169 = DoubleCheck.provider(new SwitchingProvider(this, 169));
    this.binding170 = DoubleCheck.provider(new SwitchingProvider(this, 170));
    this.binding172 = DoubleCheck.provider(new SwitchingProvider(this, 172));
    this.binding171 = DoubleCheck.provider(new SwitchingProvider(this, 171));
    // This is a descending run from 177 down to 173, placed after 172 and 171.
    this.binding177 = DoubleCheck.provider(new SwitchingProvider(this, 177));
    this.binding176 = DoubleCheck.provider(new SwitchingProvider(this, 176));
    this.binding175 = DoubleCheck.provider(new SwitchingProvider(this, 175));
    this.binding174 = DoubleCheck.provider(new SwitchingProvider(this, 174));
    this.binding173 = DoubleCheck.provider(new SwitchingProvider(this, 173));
    this.binding179 = DoubleCheck.provider(new SwitchingProvider(this, 179));
    this.binding178 = DoubleCheck.provider(new SwitchingProvider(this, 178));
    this.binding181 = DoubleCheck.provider(new SwitchingProvider(this, 181));
    this.binding180 = DoubleCheck.provider(new SwitchingProvider(this, 180));
    this.binding183 = DoubleCheck.provider(new SwitchingProvider(this, 183));
    this.binding182 = DoubleCheck.provider(new SwitchingProvider(this, 182));
    this.binding185 = DoubleCheck.provider(new SwitchingProvider(this, 185));
    this.binding184 = DoubleCheck.provider(new SwitchingProvider(this, 184));
    this.binding186 = DoubleCheck.provider(new SwitchingProvider(this, 186));
    this.binding188 = DoubleCheck.provider(new SwitchingProvider(this, 188));
    this.binding187 = DoubleCheck.provider(new SwitchingProvider(this, 187));
    this.binding189 = DoubleCheck.provider(new SwitchingProvider(this, 189));
    this.binding191 = DoubleCheck.provider(new SwitchingProvider(this, 191));
    this.binding190 = DoubleCheck.provider(new SwitchingProvider(this, 190));
    this.binding193 = DoubleCheck.provider(new SwitchingProvider(this, 193));
    this.binding192 = DoubleCheck.provider(new SwitchingProvider(this, 192));
    this.binding195 = DoubleCheck.provider(new SwitchingProvider(this, 195));
    this.binding194 = DoubleCheck.provider(new SwitchingProvider(this, 194));
    this.binding196 = DoubleCheck.provider(new SwitchingProvider(this, 196));
    // 198 is assigned before 197. After this line, every binding field has been assigned once and
    // the component is fully built.
    this.binding198 = DoubleCheck.provider(new SwitchingProvider(this, 198));
    this.binding197 = DoubleCheck.provider(new SwitchingProvider(this, 197));
  }
}
