#!/usr/bin/env python3
"""Flatten the AndroidX dependency graph the way Gradle would (highest version wins,
every androidx artifact whose POM says <packaging>aar</packaging> is typed aar) and
write it between the LOCK markers of libs/androidx/pom.xml (everything reachable from
MAIN_ROOTS) and libs/androidx-test/pom.xml (the rest, reachable only from TEST_ROOTS) as
direct dependencies with <exclusions>*</exclusions>.  Non-androidx dependencies are listed (highest version seen)
without exclusions, so Maven resolves their own subtrees normally.
Run it again only when roots/pins change.  Usage: python3 tools/aar-lock.py"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

MAIN_ROOTS = [  # group:artifact:version
    "androidx.activity:activity-compose:1.9.3",
    "androidx.compose.material3:material3-android:1.3.1",
    "androidx.navigation:navigation-compose:2.8.5",
    "androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7",
    "androidx.room:room-runtime:2.6.1",
    "androidx.room:room-ktx:2.6.1",
    "androidx.security:security-crypto:1.1.0",
    "androidx.compose.material:material-icons-extended-android:1.7.6",
    # align the whole Compose set on 1.7.6 (Gradle does this through BOM/constraints)
    "androidx.compose.foundation:foundation-android:1.7.6",
    "androidx.compose.material:material-ripple-android:1.7.6",
    "androidx.compose.material:material-icons-core-android:1.7.6",
]
TEST_ROOTS = [
    "androidx.compose.ui:ui-test-junit4-android:1.7.6",
    "androidx.test:monitor:1.8.0",                      # robolectric 4.18.1 wants it
    "androidx.test.espresso:espresso-idling-resource:3.7.0",
]
ROOTS = MAIN_ROOTS + TEST_ROOTS
PINS = {  # group:artifact -> version (overrides highest-wins)
    "org.jetbrains.kotlin:kotlin-stdlib": "2.0.21",
    "org.jetbrains.kotlin:kotlin-stdlib-jdk7": "2.0.21",
    "org.jetbrains.kotlin:kotlin-stdlib-jdk8": "2.0.21",
    "org.jetbrains.kotlin:kotlin-stdlib-common": "2.0.21",
    "androidx.test:core": "1.7.0", "androidx.test:runner": "1.7.0",
    "androidx.test.ext:junit": "1.3.0", "androidx.test.espresso:espresso-core": "3.7.0",
    "androidx.lifecycle:lifecycle-runtime-compose-android": "2.8.7",
    "org.jetbrains.kotlinx:kotlinx-coroutines-core": "1.8.1",
    "org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm": "1.8.1",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android": "1.8.1",
    "org.jetbrains.kotlinx:kotlinx-coroutines-test": "1.8.1",
    "org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm": "1.8.1",
}
SKIP = {"androidx.compose.ui:ui-test-manifest"}  # would need its own activity in the manifest
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    m = re.match(r"(\d+)\.(\d+)(?:\.(\d+))?(?:-(alpha|beta|rc)(\d+))?", v)
    if not m: return (0,)
    a, b, c, pre, n = m.groups()
    rank = {"alpha": 0, "beta": 1, "rc": 2, None: 3}[pre]
    return (int(a), int(b), int(c or 0), rank, int(n or 0))

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        print(f"fetching pom {g}:{a}:{v}", file=sys.stderr)
        subprocess.run(["mvn", "-B", "-q", "dependency:get",
                        f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"], cwd="/")
    return ET.parse(p).getroot()

def clean_version(v):
    v = v.strip()
    if v and v[0] in "[(":
        v = v.strip("[]()").split(",")[0].strip()
    return v

def deps(root):
    out = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        f = {c.tag[len(NS):]: (c.text or "").strip() for c in d}
        if f.get("scope", "compile") in ("test", "provided", "system") or f.get("optional") == "true":
            continue
        if "version" not in f: continue
        out.append((f["groupId"], f["artifactId"], clean_version(f["version"])))
    return out

constraints = {}  # ga -> highest version named in any expanded POM's dependencyManagement
def note_constraints(root):
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        f = {c.tag[len(NS):]: (c.text or "").strip() for c in d}
        if "version" not in f: continue
        ga, v = f"{f['groupId']}:{f['artifactId']}", clean_version(f["version"])
        if ga not in constraints or vkey(v) > vkey(constraints[ga]): constraints[ga] = v
best = {}     # ga -> version
packaging = {}
def want(ga, v):
    if ga in PINS: v = PINS[ga]
    if ga not in best or vkey(v) > vkey(best[ga]):
        best[ga] = v; return True
    return False

queue = []
for r in ROOTS:
    g, a, v = r.split(":")
    if want(f"{g}:{a}", v): queue.append(f"{g}:{a}")
while queue:
    ga = queue.pop()
    if ga in SKIP: continue
    g, a = ga.split(":")
    if not g.startswith("androidx."):
        continue  # Maven resolves non-androidx subtrees itself
    root = fetch(g, a, best[ga])
    packaging[ga] = (root.findtext(f"{NS}packaging") or "jar").strip()
    for dg, da, dv in deps(root):
        dga = f"{dg}:{da}"
        if dga in SKIP: continue
        if want(dga, dv): queue.append(dga)
# versions may have been raised after a node was expanded: re-expand until stable
changed = True
while changed:
    changed = False
    for ga in list(best):
        g, a = ga.split(":")
        if not g.startswith("androidx.") or ga in SKIP: continue
        root = fetch(g, a, best[ga])
        packaging[ga] = (root.findtext(f"{NS}packaging") or "jar").strip()
        note_constraints(root)
        for dg, da, dv in deps(root):
            if f"{dg}:{da}" not in SKIP and want(f"{dg}:{da}", dv): changed = True
    for ga in list(best):
        if ga in constraints and want(ga, constraints[ga]): changed = True

# which artifacts are reachable from MAIN_ROOTS (with the final versions)?
main = set()
stack = [r.rsplit(":", 1)[0] for r in MAIN_ROOTS]
while stack:
    ga = stack.pop()
    if ga in main or ga in SKIP: continue
    main.add(ga)
    g, a = ga.split(":")
    if g.startswith("androidx."):
        stack += [f"{dg}:{da}" for dg, da, dv in deps(fetch(g, a, best[ga]))]

def write(module, gas):
    lines = []
    for ga in sorted(gas):
        g, a = ga.split(":"); v = best[ga]
        typ = "<type>aar</type>" if packaging.get(ga, "jar") == "aar" else ""
        excl = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                if g.startswith("androidx.") else "")
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{excl}</dependency>")
    pom = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", module, "pom.xml")
    text = open(pom).read()
    new = re.sub(r"(<!-- LOCK-BEGIN[^>]*-->\n).*?\s*(<!-- LOCK-END -->)",
                 lambda m: m.group(1) + "\n".join(lines) + "\n    " + m.group(2), text, flags=re.S)
    open(pom, "w").write(new)
    n_aar = sum(1 for ga in gas if packaging.get(ga) == "aar")
    print(f"{module}: {len(lines)} dependencies ({n_aar} aar)")

write("libs/androidx", [ga for ga in best if ga in main])
write("libs/androidx-test", [ga for ga in best if ga not in main and ga not in SKIP])
