#!/usr/bin/env python3
"""Writes the android-lock block of pom.xml from tools/android/deps.txt.

Maven has no Gradle module metadata and Android POMs pin siblings with exact ranges and name AARs
without <type>, so the Android part of the dependency graph is resolved here once, the way Gradle
would (the highest version any POM asks for, raised by @align rules), and written flat: every Android
artifact once, with its real packaging as <type> and a *:* exclusion. Other artifacts (kotlin-stdlib,
coroutines, okio, ...) are written as plain dependencies that Maven resolves normally.

deps.txt: one `group:artifact:version[:scope]` root a line; `@align group[:artifact|:prefix*] version`;
`#` comments. Run from the project root: python3 tools/android/aarlock.py
"""
import os, re, sys, urllib.request
import xml.etree.ElementTree as ET

REPO = os.environ.get("MAVEN_CENTRAL", "https://repo.maven.apache.org/maven2")
CACHE = os.path.join("target", "pom-cache")
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (-1, 0, p) for p in re.split(r"[.\-]", v)]


def fetch(g, a, v):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    local = os.path.join(CACHE, path)
    if not os.path.exists(local):
        os.makedirs(os.path.dirname(local), exist_ok=True)
        try:
            with urllib.request.urlopen(f"{REPO}/{path}") as r:
                data = r.read()
        except Exception as e:
            sys.exit(f"{g}:{a}:{v}: {e}")
        with open(local, "wb") as f:
            f.write(data)
    root = ET.parse(local).getroot()
    for el in root.iter():
        if el.tag.startswith(NS):
            el.tag = el.tag[len(NS):]
    return root


def text(el, name, default=None):
    c = el.find(name)
    return c.text.strip() if c is not None and c.text else default


class Pom:
    def __init__(self, g, a, v):
        self.root = fetch(g, a, v)
        self.props = {"project.version": v, "project.groupId": g, "version": v, "pom.version": v}
        self.managed = {}
        parent = self.root.find("parent")
        if parent is not None:
            p = Pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
            self.props.update({k: val for k, val in p.props.items() if not k.startswith("project.")})
            self.props["project.parent.version"] = p.props["project.version"]
            self.managed.update(p.managed)
        props = self.root.find("properties")
        for el in (props if props is not None else []):
            self.props[el.tag] = (el.text or "").strip()
        dm = self.root.find("dependencyManagement/dependencies")
        for d in (dm if dm is not None else []):
            self.managed[(self.sub(text(d, "groupId")), self.sub(text(d, "artifactId")))] = self.sub(text(d, "version", ""))
        self.packaging = text(self.root, "packaging", "jar")

    def sub(self, s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s or "")
        return s

    def deps(self):
        out = []
        ds = self.root.find("dependencies")
        for d in (ds if ds is not None else []):
            scope = text(d, "scope", "compile")
            if scope not in ("compile", "runtime") or text(d, "optional", "false") == "true":
                continue
            g, a = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            v = self.sub(text(d, "version")) or self.managed.get((g, a), "")
            out.append((g, a, v.strip("[]()").split(",")[0]))
        return out


def is_android(g, packaging):
    return packaging == "aar" or g.startswith("androidx.") or g.startswith("com.google.android.")


def main():
    roots, aligns = [], []
    for line in open("tools/android/deps.txt"):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("@align"):
            _, pattern, version = line.split()
            aligns.append((pattern, version))
        else:
            parts = line.split(":")
            roots.append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else "compile"))

    def aligned(g, a, v):
        for pattern, version in aligns:
            pg, _, pa = pattern.partition(":")
            if g == pg and (a == pa or not pa or pa.endswith("*") and a.startswith(pa[:-1])):
                return version
        return v

    wanted, scopes, edges, poms = {}, {}, {}, {}
    queue = []
    for g, a, v, scope in roots:
        wanted[(g, a)] = aligned(g, a, v)
        scopes[(g, a)] = scope
        queue.append((g, a))
    while queue:
        key = queue.pop(0)
        v = wanted[key]
        if poms.get(key, (None,))[0] == v:
            continue
        pom = Pom(key[0], key[1], v)
        poms[key] = (v, pom)
        if not is_android(key[0], pom.packaging):
            continue
        edges[key] = []
        for g, a, dv in pom.deps():
            dv = aligned(g, a, dv)
            edges[key].append((g, a))
            old = wanted.get((g, a))
            if old is None or vkey(dv) > vkey(old):
                wanted[(g, a)] = dv
                queue.append((g, a))
    # dependency order: dependents first
    order, seen = [], set()

    def visit(k):
        if k in seen:
            return
        seen.add(k)
        for d in edges.get(k, []):
            visit(d)
        order.append(k)
    for g, a, _, _ in roots:
        visit((g, a))
    order.reverse()
    compile_reach = set()

    def reach(k):
        if k not in compile_reach:
            compile_reach.add(k)
            for d in edges.get(k, []):
                reach(d)
    for g, a, _, scope in roots:
        if scope == "compile":
            reach((g, a))
    lines = []
    for g, a in order:
        v, pom = poms[(g, a)]
        android = is_android(g, pom.packaging)
        lines.append("    <dependency>")
        lines.append(f"      <groupId>{g}</groupId>")
        lines.append(f"      <artifactId>{a}</artifactId>")
        lines.append(f"      <version>{v}</version>")
        if pom.packaging == "pom" or android and pom.packaging != "jar":
            lines.append(f"      <type>{pom.packaging}</type>")
        scope = scopes.get((g, a)) or ("compile" if (g, a) in compile_reach else "test")
        if scope != "compile":
            lines.append(f"      <scope>{scope}</scope>")
        if android:
            lines.append("      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>")
        lines.append("    </dependency>")
    pom_text = open("pom.xml").read()
    block = "<!-- BEGIN android-lock -->\n" + "\n".join(lines) + "\n    <!-- END android-lock -->"
    pom_text = re.sub(r"<!-- BEGIN android-lock -->.*?<!-- END android-lock -->", lambda m: block, pom_text, flags=re.S)
    open("pom.xml", "w").write(pom_text)
    print(f"{len(order)} artifacts, {sum(1 for k in order if is_android(k[0], poms[k][1].packaging))} Android")


if __name__ == "__main__":
    main()
