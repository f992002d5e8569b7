#!/usr/bin/env python3
"""Debian's aapt (v1) must give resource type id 1 to attr, but the checked-in R.java numbers the app's animations
0x7f01xxxx (aapt2's order). aapt builds the table with anim pinned as 0x7f02xxxx; this swaps type ids 1 and 2 of
package 0x7f everywhere they occur: the resource table, every compiled XML in the package and the generated R.java files.
Usage: swap-attr-anim.py resources.ap_ gen-dir"""
import os, re, struct, sys, zipfile

def swap(v):
    t = (v >> 16) & 0xff
    return (v & 0xff00ffff) | ((3 - t) << 16) if v >> 24 == 0x7f and t in (1, 2) else v

def fix_value(b, o):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if b[o + 3] in (1, 2, 7, 8):
        struct.pack_into('<I', b, o + 4, swap(struct.unpack_from('<I', b, o + 4)[0]))

def fix_word(b, o):
    struct.pack_into('<I', b, o, swap(struct.unpack_from('<I', b, o)[0]))

def fix_xml(b):
    o = struct.unpack_from('<H', b, 2)[0]
    while o < len(b):
        typ, hsz, size = struct.unpack_from('<HHI', b, o)
        if typ == 0x0180:
            for p in range(o + 8, o + size, 4): fix_word(b, p)
        elif typ == 0x0102:
            start, asz, count = struct.unpack_from('<HHH', b, o + hsz + 8)
            for i in range(count): fix_value(b, o + hsz + start + i * asz + 12)
        elif typ == 0x0104:
            fix_value(b, o + hsz + 4)
        o += size

def fix_package(b, p):
    hsz, size = struct.unpack_from('<HI', b, p + 2)
    if struct.unpack_from('<I', b, p + 8)[0] != 0x7f: return
    ts = p + struct.unpack_from("<I", b, p + 268)[0]  # type string pool: swap the names of type ids 1 and 2
    struct.pack_into('<I', b, ts + 16, struct.unpack_from('<I', b, ts + 16)[0] & ~1)
    offs = ts + struct.unpack_from('<H', b, ts + 2)[0]
    a, c = struct.unpack_from('<II', b, offs)
    struct.pack_into('<II', b, offs, c, a)
    o = p + hsz
    while o < p + size:
        typ, chsz, csize = struct.unpack_from('<HHI', b, o)
        if typ in (0x0201, 0x0202) and b[o + 8] in (1, 2):
            b[o + 8] = 3 - b[o + 8]
        if typ == 0x0201:
            count, start = struct.unpack_from('<II', b, o + 12)
            for i in range(count):
                e = struct.unpack_from('<I', b, o + chsz + 4 * i)[0]
                if e == 0xffffffff: continue
                e += o + start
                esz, flags = struct.unpack_from('<HH', b, e)
                if flags & 1:
                    fix_word(b, e + 8)
                    for m in range(struct.unpack_from('<I', b, e + 12)[0]):
                        fix_word(b, e + esz + 12 * m)
                        fix_value(b, e + esz + 12 * m + 4)
                else:
                    fix_value(b, e + esz)
        o += csize

def fix_table(b):
    o = struct.unpack_from('<H', b, 2)[0]
    while o < len(b):
        typ, size = struct.unpack_from('<H', b, o)[0], struct.unpack_from('<I', b, o + 4)[0]
        if typ == 0x0200: fix_package(b, o)
        o += size

ap, gen = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(ap) as z:
    entries = [(i, bytearray(z.read(i))) for i in z.infolist()]
with zipfile.ZipFile(ap, 'w') as z:
    for info, b in entries:
        if info.filename == 'resources.arsc': fix_table(b)
        elif info.filename.endswith('.xml') and b[:2] == b'\x03\x00': fix_xml(b)
        z.writestr(info, bytes(b))
for d, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(d, f)
        src = open(path).read()
        out = re.sub(r'0x7f0([12])([0-9a-f]{4})', lambda m: '0x7f0%d%s' % (3 - int(m.group(1)), m.group(2)), src)
        if out != src: open(path, 'w').write(out)
