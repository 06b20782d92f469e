#!/usr/bin/env python3
"""Resolve Android (AAR) dependencies the way Gradle would, and write them as a flat,
fully-pinned Maven <dependencies> block ("lock") into a pom between the markers
    <!-- BEGIN android-deps-lock -->  ...  <!-- END android-deps-lock -->

Why: AndroidX/Material POMs (a) use strict ranges like [2.6.1] that Maven cannot reconcile,
(b) often omit <type>aar</type>, so Maven looks for a non-existent .jar, and
(c) Maven's nearest-wins picks older versions than Gradle's highest-wins.
The lock lists every transitive artifact once, at the highest requested version, with the
real type (from the POM's <packaging>), and excludes all transitives (<exclusion>*:*).

Usage:  python3 tools/android-deps-lock.py android-deps.txt android-libs/pom.xml android-test-libs/pom.xml
  android-deps.txt lines (# comments ok):
    groupId:artifactId:version        a library of the app (list a transitive one to force a minimum)
    test groupId:artifactId:version   a test-only library (its extra artifacts go to the test pom)
    align groupId                     keep all artifacts of that group at one version (as Gradle does)
    skip groupId[:artifactId]         leave out of the lock (declared elsewhere, e.g. kotlin-stdlib)
    keep groupId:artifactId           leave out of its group's alignment (last release lies below the group's)
Needs network (or a warm ~/.m2) once; the build itself never runs this script.
"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
QUAL = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
        "snapshot": 5, "": 6, "ga": 6, "final": 6, "release": 6, "sp": 7}

def vkey(v):
    """Approximation of Maven's ComparableVersion ordering (good for AndroidX versions)."""
    m = re.match(r"(\d+(?:\.\d+)*)(.*)", v)
    if not m:
        return ((), 0, 0, v)
    nums = [int(x) for x in m.group(1).split(".")]
    while nums and nums[-1] == 0:
        nums.pop()
    q = m.group(2).lstrip(".-_").lower()
    qm = re.match(r"([a-z]*)[.-]?(\d*)(.*)", q)
    word, n, rest = qm.group(1), qm.group(2), qm.group(3)
    rank = QUAL.get(word, 6.5)
    return (tuple(nums), rank, int(n) if n else 0, rest)

def vmax(a, b):
    return a if b is None or vkey(a) >= vkey(b) else b

def plain(v):  # "[2.6.1]" / "[2.6.1,2.6.1]" / "[1.0,)" -> lowest bound
    v = v.strip("[]()")
    return v.split(",")[0] or v.split(",")[-1]

def packaging(g, a, v):
    pom = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    try:
        txt = open(pom, encoding="utf-8", errors="replace").read()
    except OSError:
        return "jar"
    txt = re.sub(r"<parent>.*?</parent>|<dependencies>.*|<build>.*", "", txt, flags=re.S)
    m = re.search(r"<packaging>\s*([\w.-]+)\s*</packaging>", txt)
    p = m.group(1) if m else "jar"
    return {"bundle": "jar"}.get(p, p)

NODE = re.compile(r"([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?(\[[^\]]*\]|[^:\s()]+):(compile|runtime|provided|system|test)")

def tree(direct, pins):
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version><type>{t}</type></dependency>\n"
                   for (g, a), (v, t) in direct.items())
    mgmt = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version><type>{t}</type></dependency>\n"
                   for (g, a), v in pins.items() for t in ("jar", "aar"))
    pom = f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>
<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement>
<dependencies>{deps}</dependencies></project>"""
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(pom)
        out = os.path.join(d, "tree.txt")
        r = subprocess.run(["mvn", "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                            "-Dverbose", f"-DoutputFile={out}"], cwd=d, capture_output=True, text=True)
        if r.returncode != 0 and "version conflict among" in r.stdout:
            # strict ranges ([2.4.1,2.4.1]) that clash: report every version so they get pinned
            conflict = r.stdout.split("version conflict among", 1)[1].split("\n", 1)[0]
            return [m.group(0) + ":compile" for m in
                    re.finditer(r"[\w.\-]+:[\w.\-]+:\w+:(?:\[[^\]]*\]|[^\s,\]:]+)", conflict)]
        if r.returncode != 0:
            sys.exit("mvn dependency:tree failed:\n" + r.stdout[-4000:] + r.stderr[-2000:])
        return open(out).read().splitlines()[1:]

def collect(lines, seen):
    for ln in lines:
        m = NODE.search(ln)
        if not m:
            continue
        g, a, _t, _c, v, _s = m.groups()
        for x in [v] + re.findall(r"(?:managed from|conflict with) ([^;)\s]+)", ln):
            seen[(g, a)] = vmax(plain(x), seen.get((g, a)))
    return seen

def edges(lines):
    """parent -> children from the indentation of dependency:tree's text output"""
    out, stack = {}, []
    for ln in lines:
        m = NODE.search(ln)
        if not m:
            continue
        depth = m.start() // 3 - 1  # top-level entries ("+- g:a...") start at column 3
        key = (m.group(1), m.group(2))
        del stack[depth:]
        if stack:
            out.setdefault(stack[-1], set()).add(key)
        stack.append(key)
    return out

def topo(keys, deps):
    """dependents before their dependencies (aapt: the first -S wins), else alphabetical"""
    keys = sorted(keys)
    indeg = {k: 0 for k in keys}
    for p in keys:
        for c in deps.get(p, ()):
            if c in indeg and c != p:
                indeg[c] += 1
    out, ready = [], [k for k in keys if indeg[k] == 0]
    while ready:
        ready.sort()
        k = ready.pop(0)
        out.append(k)
        for c in sorted(deps.get(k, ())):
            if c in indeg and c != k:
                indeg[c] -= 1
                if indeg[c] == 0:
                    ready.append(c)
    return out + [k for k in keys if k not in out]  # cycles, if any, last

def main(listfile, main_pom, test_pom=None):
    direct, test_direct, align, skip, keep = {}, {}, set(), [], set()
    for line in open(listfile):
        line = line.split("#")[0].strip()
        if not line:
            continue
        word, _, rest = line.partition(" ")
        if word == "align":
            align.add(rest.strip())
        elif word == "skip":
            skip.append(rest.strip())
        elif word == "keep":
            keep.add(tuple(rest.strip().split(":")))
        else:
            target = test_direct if word == "test" else direct
            g, a, v = (rest if word == "test" else line).strip().split(":")[:3]
            target[(g, a)] = v
    roots = {**direct, **test_direct}
    pins = dict(roots)
    for _ in range(30):
        seen = collect(tree({k: (pins[k], "pom") for k in roots}, pins), {})
        new = dict(pins)
        for k, v in seen.items():
            new[k] = vmax(v, new.get(k))
        for grp in align:  # Gradle module metadata keeps these groups at one version
            top = None
            for (g, a), v in new.items():
                if g == grp and (g, a) not in keep:
                    top = vmax(v, top)
            for k in new:
                if k[0] == grp and k not in keep:
                    new[k] = top
        if new == pins:
            break
        pins = new
    else:
        sys.exit("did not converge")
    missing = [f"{g}:{a}:{v}" for (g, a), v in sorted(pins.items())
               if not os.path.exists(os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom"))]
    if missing:  # Maven only warns "The POM for ... is missing": an unserved artifact would vanish silently
        sys.exit("not served (no POM): " + " ".join(missing))
    final = tree({k: (pins[k], "pom") for k in roots}, pins)
    deps = edges(final)
    main_set = set(collect(tree({k: (pins[k], "pom") for k in direct}, pins), {})) | set(direct)

    def skipped(g, a):
        return any(s in (g, f"{g}:{a}") for s in skip)

    def block(keys):
        out = []
        for (g, a) in topo(keys, deps):
            v = pins[(g, a)]
            t = packaging(g, a, v)
            if t == "pom" or skipped(g, a):
                continue  # pom-only (KMP root) artifacts: their children are listed themselves
            ty = "" if t == "jar" else f"<type>{t}</type>"
            out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                       f"<version>{v}</version>{ty}<exclusions><exclusion><groupId>*</groupId>"
                       f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
        return out

    write(main_pom, "android-deps-lock", block(main_set))
    if test_pom:
        write(test_pom, "android-deps-lock", block(set(pins) - main_set))

def write(pomfile, marker, lines):
    txt = open(pomfile).read()
    txt2, n = re.subn(rf"(<!-- BEGIN {marker} -->).*?([ \t]*<!-- END {marker} -->)",
                      lambda m: m.group(1) + "\n" + "\n".join(lines) + "\n" + m.group(2), txt, flags=re.S)
    if n != 1:
        sys.exit(f"markers not found in {pomfile}")
    open(pomfile, "w").write(txt2)
    print(f"{len(lines)} artifacts written to {pomfile}", file=sys.stderr)

if __name__ == "__main__":
    main(*sys.argv[1:4])
