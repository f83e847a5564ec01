"""Rewrites support-library class names to their AndroidX names in the constant pool of every
.class file under the given folders (what Jetifier does for an aar built on the old support library)."""
import os, struct, sys

MAP = {b"android/support/v4/view/ViewPager": b"androidx/viewpager/widget/ViewPager",
       b"android/support/v4/view/PagerAdapter": b"androidx/viewpager/widget/PagerAdapter"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = bytearray(data[:10]), 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in MAP.items():
                s = s.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])

for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".class"):
                p = os.path.join(d, f)
                data = open(p, "rb").read()
                new = rewrite(data)
                if new != data:
                    open(p, "wb").write(new)
