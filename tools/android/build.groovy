// The Android part of the build, run by gmavenplus in generate-sources (no Gradle, no Android SDK):
//  1. mirrors src/main/java into target/app-src less the paths in tools/android/out-of-build.txt,
//     and adds stubs/java (stand-ins of outside code) and stubs/backend (the server, a test root);
//  2. puts every AAR's classes.jar on the class paths (javac, kotlinc, surefire);
//  3. rewrites the AARs' aapt2-only resource XML for aapt v1, declares all @+id ids;
//  4. merges the app's and the AARs' manifests;
//  5. makes the public framework resources of API 30-35 that Debian's API 29 framework-res lacks
//     from android-all's android.R, for aapt's -I;
//  6. runs aapt (resources.ap_ and R.txt), writes and compiles the R classes;
//  7. writes Robolectric's test_config.properties.
import groovy.xml.XmlParser
import groovy.xml.XmlNodePrinter
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import javax.tools.ToolProvider
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)
File base = project.basedir
File target = new File(project.build.directory)
File android = new File(target, 'android')
android.mkdirs()
String appPackage = props['android.package']
String aapt = props['aapt.executable']
File frameworkRes = new File(props['android.frameworkRes'])

def writeIfChanged = { File f, String text ->
    if (!f.exists() || f.getText('UTF-8') != text) {
        f.parentFile.mkdirs()
        f.setText(text, 'UTF-8')
        return true
    }
    return false
}
def run = { List<String> cmd, boolean quietWarnings = false ->
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = proc.inputStream.getText('UTF-8')
    int rc = proc.waitFor()
    out.readLines().findAll { l ->
        !(quietWarnings && (l.contains('entry count inconsistent') || l.contains('beyond type entryCount')
                || l.contains('is not a known') || l.startsWith('W/ResourceType')))
    }.each { l -> if (rc != 0) log.error(l) else log.debug(l) }
    if (rc != 0) throw new IllegalStateException("${cmd[0]} failed (${rc})")
    return out
}

// ---- 1. sources --------------------------------------------------------------------------------
File srcRoot = new File(base, 'src/main/java')
File mirror = new File(target, 'app-src')
def outList = new File(props['android.outOfBuild'])
def out = outList.exists() ? outList.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : []
def excluded = { String rel -> out.any { e -> rel == e || (e.endsWith('/') && rel.startsWith(e)) } }
def kept = [] as Set
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!excluded(rel) && (rel.endsWith('.java') || rel.endsWith('.kt'))) {
        kept << rel
        File m = new File(mirror, rel)
        if (!m.exists() || m.lastModified() != f.lastModified() || m.length() != f.length()) {
            m.parentFile.mkdirs()
            Files.copy(f.toPath(), m.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
}
if (mirror.exists()) {
    mirror.eachFileRecurse(groovy.io.FileType.FILES) { m ->
        if (!(mirror.toPath().relativize(m.toPath()).toString().replace('\\', '/') in kept)) m.delete()
    }
}
log.info("app sources: ${kept.size()} in the build, ${out.size()} entries out of it")
['stubs/java'].each { d -> if (new File(base, d).exists()) project.addCompileSourceRoot(new File(base, d).path) }
['stubs/backend'].each { d -> if (new File(base, d).exists()) project.addTestCompileSourceRoot(new File(base, d).path) }

// ---- 2. AARs on the class path -----------------------------------------------------------------
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            File o = new File(dir, e.name)
            if (e.isDirectory()) { o.mkdirs(); return }
            o.parentFile.mkdirs()
            o.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}
def aars = []
File androidAll = null
project.artifacts.each { a ->
    if (a.artifactId == 'android-all') androidAll = a.file
    if (a.type != 'aar') return
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.stamp')
    String id = "${a.file.name} ${a.file.length()}"
    File jar = new File(dir, 'classes-all.jar')
    if (!stamp.exists() || stamp.text != id) {
        dir.deleteDir()
        dir.mkdirs()
        unzip(a.file, dir)
        // classes.jar plus libs/*.jar in one jar: only the artifact's own file reaches the class paths
        def parts = [new File(dir, 'classes.jar')].findAll { it.exists() } +
                (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def names = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zos ->
            parts.each { p ->
                new ZipFile(p).withCloseable { z ->
                    z.entries().each { ZipEntry e ->
                        if (e.isDirectory() || !names.add(e.name)) return
                        zos.putNextEntry(new ZipEntry(e.name))
                        zos << z.getInputStream(e)
                        zos.closeEntry()
                    }
                }
            }
        }
        stamp.text = id
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    aars << [artifact: a, dir: dir]
}

// ---- 3. resources of the AARs, rewritten for aapt v1 -------------------------------------------
File aarRes = new File(android, 'aar-res')
def resDirs = [new File(base, 'src/main/res')].findAll { it.exists() }
aars.each { m ->
    File res = new File(m.dir, 'res')
    if (!res.exists()) return
    File copy = new File(aarRes, "${m.artifact.groupId}/${m.artifact.artifactId}")
    File stamp = new File(copy, '.stamp')
    String id = new File(m.dir, '.stamp').text
    if (!stamp.exists() || stamp.text != id) {
        copy.deleteDir()
        def macros = [:]
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
                (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
            }
        }
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            File o = new File(copy, res.toPath().relativize(f.toPath()).toString())
            o.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), o.toPath()); return }
            String t = f.getText('UTF-8')
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
            if (f.parentFile.name.startsWith('values')) {
                t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                t = t.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            }
            o.setText(t, 'UTF-8')
        }
        copy.mkdirs()
        stamp.text = id
    }
    resDirs << copy
}
def ids = new TreeSet()
def scanIds
scanIds = { File dir ->
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { all, n -> ids << n }
    }
}
resDirs.each { scanIds(it) }
File idsRes = new File(android, 'ids-res')
writeIfChanged(new File(idsRes, 'values/ids.xml'),
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ids.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n')

// ---- 4. manifests ------------------------------------------------------------------------------
String ANDROID_NS = 'http://schemas.android.com/apk/res/android'
String TOOLS_NS = 'http://schemas.android.com/tools'
def parser = { -> new XmlParser(false, false) }
def appManifest = parser().parse(new File(base, 'src/main/AndroidManifest.xml'))
def attr = { node, String n -> node.attribute("android:${n}".toString()) }
def app = appManifest.application ? appManifest.application[0] : new Node(appManifest, 'application')
def absolute = { String name, String pkg -> name?.startsWith('.') ? pkg + name : (name?.contains('.') ? name : (name ? "${pkg}.${name}" : name)) }
['activity', 'activity-alias', 'service', 'receiver', 'provider'].each { tag ->
    app[tag].each { n -> n.attributes()['android:name'] = absolute(attr(n, 'name'), appPackage) }
}
def stripTools
stripTools = { Node n ->
    n.attributes().keySet().findAll { it.toString().startsWith('tools:') }.each { n.attributes().remove(it) }
    n.children().findAll { it instanceof Node }.each { stripTools(it) }
}
def fill = { String s -> s?.replace('${applicationId}', appPackage) }
def fillAll
fillAll = { Node n ->
    n.attributes().each { k, v -> if (v instanceof String) n.attributes()[k] = fill(v) }
    n.children().findAll { it instanceof Node }.each { fillAll(it) }
}
aars.each { m ->
    File mf = new File(m.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def lib = parser().parse(mf)
    String pkg = lib.@package
    m.package = pkg
    ['uses-permission', 'permission'].each { tag ->
        lib[tag].each { p ->
            if (!appManifest[tag].any { attr(it, 'name') == fill(attr(p, 'name')) }) {
                def c = p.clone(); stripTools(c); fillAll(c); appManifest.children().add(0, c)
            }
        }
    }
    if (!lib.application) return
    lib.application[0].children().findAll { it instanceof Node }.each { Node c ->
        String tag = c.name()
        if (!(tag in ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library'])) return
        def copy = c.clone()
        stripTools(copy)
        fillAll(copy)
        if (tag != 'meta-data' && tag != 'uses-library') copy.attributes()['android:name'] = absolute(attr(copy, 'name'), pkg)
        def same = app[tag].find { attr(it, 'name') == attr(copy, 'name') }
        if (same == null) { app.append(copy); return }
        copy.children().findAll { it instanceof Node }.each { Node k ->
            if (!same.children().any { it instanceof Node && it.name() == k.name() && attr(it, 'name') == attr(k, 'name') }) same.append(k)
        }
    }
}
if (!appManifest['uses-sdk']) {
    def sdk = new Node(null, 'uses-sdk', ['android:minSdkVersion': props['android.minSdk'], 'android:targetSdkVersion': props['android.targetSdk']])
    appManifest.children().add(0, sdk)
}
appManifest.attributes().remove('xmlns:tools')
stripTools(appManifest)
def sw = new StringWriter()
def printer = new XmlNodePrinter(new PrintWriter(sw), '  ')
printer.preserveWhitespace = true
printer.print(appManifest)
File mergedManifest = new File(android, 'AndroidManifest.xml')
writeIfChanged(mergedManifest, '<?xml version="1.0" encoding="utf-8"?>\n' + sw.toString())

// ---- 5. framework resources of API 30-35 that API 29's framework-res lacks ----------------------
File extraApk = new File(android, 'framework-extra.apk')
File extraStamp = new File(android, 'framework-extra.stamp')
String extraId = "${androidAll.name} ${frameworkRes.length()}"
if (!extraApk.exists() || !extraStamp.exists() || extraStamp.text != extraId) {
    def known = [] as Set
    run([aapt, 'dump', 'resources', frameworkRes.path]).eachLine { l ->
        def mm = l =~ /resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):/
        if (mm.find()) known << "${mm.group(1)}/${mm.group(2)}"
    }
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def values = [attr: { n -> "<attr name=\"${n}\"/>" }, id: { n -> "<item type=\"id\" name=\"${n}\"/>" },
                  bool: { n -> "<bool name=\"${n}\">false</bool>" }, color: { n -> "<color name=\"${n}\">#000000</color>" },
                  dimen: { n -> "<dimen name=\"${n}\">0dp</dimen>" }, integer: { n -> "<integer name=\"${n}\">0</integer>" },
                  string: { n -> "<string name=\"${n}\">${n}</string>" }, drawable: { n -> "<drawable name=\"${n}\">#00000000</drawable>" },
                  style: { n -> "<style name=\"${n}\"/>" }, fraction: { n -> "<item type=\"fraction\" name=\"${n}\">0%</item>" }]
    def defs = [], pubs = []
    values.each { type, make ->
        Class c
        try { c = Class.forName("android.R\$${type}", false, loader) } catch (ClassNotFoundException ignored) { return }
        def fields = c.fields.findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int }
        // the type's own id block; staged (flagged) resources of API 35 sit in another one
        def block = fields.countBy { (it.getInt(null) >> 16) & 0xff }.max { it.value }?.key
        fields.findAll { ((it.getInt(null) >> 16) & 0xff) == block }.each { f ->
            String n = f.name
            String resName = type == 'style' ? n.replace('_', '.') : n
            if ("${type}/${resName}" in known) return
            defs << make(resName)
            pubs << "<public type=\"${type}\" name=\"${resName}\" id=\"0x${Integer.toHexString(f.getInt(null))}\"/>"
        }
    }
    File extra = new File(android, 'framework-extra')
    extra.deleteDir()
    new File(extra, 'res/values').mkdirs()
    new File(extra, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(extra, 'res/values/values.xml').setText("<resources>\n${defs.join('\n')}\n</resources>\n", 'UTF-8')
    new File(extra, 'res/values/public.xml').setText("<resources>\n${pubs.join('\n')}\n</resources>\n", 'UTF-8')
    run([aapt, 'package', '-f', '-x', '-M', new File(extra, 'AndroidManifest.xml').path, '-S', new File(extra, 'res').path, '-F', extraApk.path])
    extraStamp.text = extraId
    log.info("framework extras: ${defs.size()} resources of API 30-35")
}

// ---- 6. aapt, R ---------------------------------------------------------------------------------
File assets = new File(android, 'assets')
assets.deleteDir()
def lateAssets = [:]   // names aapt v1 refuses (beyond ASCII): put into the package after it
([new File(base, 'src/main/assets')] + aars.collect { new File(it.dir, 'assets') }).findAll { it.exists() }.each { d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = d.toPath().relativize(f.toPath()).toString()
        if (rel.any { (it as char) > 126 }) { lateAssets.putIfAbsent(rel, f); return }
        File o = new File(assets, rel)
        if (!o.exists()) { o.parentFile.mkdirs(); Files.copy(f.toPath(), o.toPath()) }
    }
}
File rJava = new File(android, 'aapt-r')
rJava.mkdirs()
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '-M', mergedManifest.path, '-I', extraApk.path, '-I', frameworkRes.path,
           '-F', new File(android, 'resources.ap_').path, '--output-text-symbols', android.path, '-J', rJava.path]
(resDirs + [idsRes]).each { cmd += ['-S', it.path] }
if (assets.exists()) cmd += ['-A', assets.path]
run(cmd, true)
if (lateAssets) {
    def ap = java.nio.file.FileSystems.newFileSystem(new File(android, 'resources.ap_').toPath(), (ClassLoader) null)
    try {
        lateAssets.each { rel, f ->
            def p = ap.getPath('assets/' + rel)
            Files.createDirectories(p.parent)
            Files.copy(f.toPath(), p, java.nio.file.StandardCopyOption.REPLACE_EXISTING)
        }
    } finally {
        ap.close()
    }
}

def table = [:]   // type -> [name -> line]
new File(android, 'R.txt').eachLine { l ->
    def p = l.split(' ', 4)
    table.computeIfAbsent(p[1]) { new LinkedHashMap() }[p[2]] = p
}
def rSource = { String pkg, Map<String, Collection<String>> only ->
    def sb = new StringBuilder("// Generated by tools/android/build.groovy from aapt's R.txt.\npackage ${pkg};\n\npublic final class R {\n")
    table.keySet().sort().each { type ->
        def names = only == null ? table[type].keySet() : (only[type] ?: []).findAll { table[type].containsKey(it) }
        if (!names) return
        sb << "  public static final class ${type} {\n"
        def arrays = []
        names.each { n ->
            def p = table[type][n]
            if (p[0] == 'int[]') { arrays << p; sb << "    public static int[] ${n};\n" }
            else sb << "    public static final int ${n} = ${p[3]};\n"
        }
        arrays.collate(200).eachWithIndex { chunk, i ->
            sb << "    static { init${i}(); }\n    private static void init${i}() {\n"
            chunk.each { p -> sb << "      ${p[2]} = new int[] ${p[3].replace('{', '{ ').replace('}', ' }')};\n" }
            sb << "    }\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    sb.toString()
}
File rSrc = new File(target, 'generated-sources/android-r')
def rFiles = []
def changed = false
([appPackage] + (props['android.extraPackages'] ?: '').split(',').collect { it.trim() }.findAll { it }).each { pkg ->
    File f = new File(rSrc, pkg.replace('.', '/') + '/R.java')
    changed |= writeIfChanged(f, rSource(pkg, null))
    rFiles << f
}
def libSymbols = [:]
aars.each { m ->
    File txt = new File(m.dir, 'R.txt')
    if (!m.package || !txt.exists() || m.package == appPackage) return
    def syms = libSymbols.computeIfAbsent(m.package) { [:] }
    txt.eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length >= 3) syms.computeIfAbsent(p[1]) { new LinkedHashSet() } << p[2]
    }
}
libSymbols.each { pkg, syms ->
    File f = new File(rSrc, pkg.replace('.', '/') + '/R.java')
    changed |= writeIfChanged(f, rSource(pkg, syms))
    rFiles << f
}
File classes = new File(target, 'classes')
File rStamp = new File(android, 'r.stamp')
if (changed || !rStamp.exists() || !new File(classes, appPackage.replace('.', '/') + '/R.class').exists()) {
    // compilers inline R's ints: a new table means every class is compiled again
    [classes, new File(target, 'test-classes'), new File(target, 'maven-status')].each { it.deleteDir() }
    classes.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    def fm = javac.getStandardFileManager(null, null, null)
    def ok = javac.getTask(null, fm, null, ['--release', props['java.release'] ?: '17', '-d', classes.path, '-nowarn'], null,
            fm.getJavaFileObjectsFromFiles(rFiles)).call()
    if (!ok) throw new IllegalStateException('R classes did not compile')
    rStamp.text = "${rFiles.size()}"
    log.info("R classes compiled: ${rFiles.size()} packages")
}

// ---- 7. Robolectric ---------------------------------------------------------------------------
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
writeIfChanged(cfg, "android_merged_manifest=${mergedManifest.absolutePath}\n" +
        "android_resource_apk=${new File(android, 'resources.ap_').absolutePath}\n" +
        "android_custom_package=${appPackage}\n")
