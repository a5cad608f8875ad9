-- Schema trueguide: every table and column the screens and the deployment library use.
-- Apply once to a new database: psql -h 127.0.0.1 -U postgres -d zalraro -f src/main/resources/schema.sql
create schema trueguide;

-- institutions, their role users and their cities
create table trueguide.pinsttbl (instid serial primary key, instname text not null, expiry date, cityid integer);
create table trueguide.tusertbl (usrid serial primary key, usrname text, mobno text, password text, adhar text default 'NA',
  contactno text, cityid integer, city text, area text, areaid integer, street text, landmark text, houseno text, status text default '1');
create table trueguide.tinstroletbl (instid integer, usrid integer, role text, status text default '1', unique (instid, usrid, role));

-- institution types, classes and subjects
create table trueguide.pinsttypetbl (typeid serial primary key, typedesc text);
create table trueguide.pclasstbl (classid serial primary key, classname text, typeid integer);
create table trueguide.psubtbl (subid serial primary key, subjectname text, subtype text, catg text,
  subcode text not null default 'NA', suborder text not null default '0', classid integer);
create table trueguide.ptypefreeztbl (type integer);
create table trueguide.tinstdcstbl (subid integer, catg text, suborder text, subtype text);
create table trueguide.tteacherdcsstbl (subid integer);
create table trueguide.ttimetbl (subid integer);
create table trueguide.texamtbl (subid integer);
create table trueguide.tstudmarkstbl (subid integer);
create table trueguide.tattendencetbl (subid integer);
create table trueguide.tattendstat (subid integer);
create table trueguide.tattperctbl (subid integer);

-- delivery verticles, categories, cities, areas, shops, menu items and shop users
create table trueguide.pdeliveryverticles (type integer primary key, verticle text);
create table trueguide.pfoodcategorytbl (categoryid serial primary key, category text, vtype integer);
create table trueguide.pdscitytbl (cityid serial primary key, cityname text);
create table trueguide.pdsareatbl (areaid serial primary key, cityid integer, areaname text);
create table trueguide.photeltbl (hid serial primary key, hname text, hlat double precision, hlong double precision,
  vtype integer, cityid integer, city text, status text default '1', img text default '0');
create table trueguide.pitemtbl (itemid serial primary key, itemname text, catid integer, key text unique);
create table trueguide.thmtbl (usrid integer, hid integer, vtype integer, status text default '1');
create table trueguide.tdboytbl (usrid integer, hid integer, vtype integer, key text unique, status text default '1');

-- reference rows that no screen creates
insert into trueguide.pdeliveryverticles (type, verticle) values (1, 'FOOD'), (2, 'GROCERY'), (3, 'MEDICAL');
insert into trueguide.pinsttypetbl (typedesc) values ('SCHOOL'), ('COLLEGE');
insert into trueguide.pclasstbl (classname, typeid) values ('1ST STD', 1), ('2ND STD', 1), ('PUC 1', 2), ('PUC 2', 2);
