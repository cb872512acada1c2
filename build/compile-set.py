#!/usr/bin/env python3
"""Recomputes the compile set: which first-commit sources under src/main/java compile today.

Compiles every source (src/main/java, stubs/, the generated R) with javac, drops the first-commit files that
report errors, and repeats until the rest compiles. Then writes the dropped files, sorted, into the compiler
plugin's <excludes> in pom.xml. The list only ever shrinks: a file that is not on it now and fails, or a file
added after the first commit that fails, is reported and nothing is written (exit 1).

    python3 build/compile-set.py          # recompute and write pom.xml
    python3 build/compile-set.py --check  # recompute and print, pom.xml untouched
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java/'
BEGIN = '<!-- first-commit files that do not compile yet (build/compile-set.py); only ever shortened -->'
ERROR = re.compile(r'^(\S+\.java):\d+: error: ')


def sh(*cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def sources(folder):
    found = []
    for base, _, names in os.walk(folder):
        found += [os.path.join(base, n) for n in names if n.endswith('.java')]
    return found


def main():
    check = '--check' in sys.argv
    first = sh('git', 'rev-list', '--max-parents=0', 'HEAD').stdout.split()[-1]
    first_files = set(sh('git', 'ls-tree', '-r', '--name-only', first, SRC).stdout.split())
    pom = open('pom.xml', encoding='utf-8').read()
    start = pom.index(BEGIN) + len(BEGIN)
    end = pom.index('</excludes>', start)
    listed = {SRC + f for f in re.findall(r'<exclude>(.*?)</exclude>', pom[start:end])}
    if sh('mvn', '-q', 'generate-sources').returncode:
        sys.exit('mvn generate-sources failed')
    cp_file = os.path.join('target', 'compile-classpath.txt')
    sh('mvn', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + cp_file)
    classpath = 'target/classes:' + open(cp_file).read().strip()
    fixed = sources('stubs') + sources('target/generated-sources/r')
    candidates = set(sources(SRC))
    out = tempfile.mkdtemp(prefix='compile-set-')
    while True:
        args = os.path.join(out, 'sources.txt')
        with open(args, 'w') as fh:
            fh.write('\n'.join(sorted(candidates) + fixed))
        run = sh('javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '--release', '8', '-Xmaxerrs',
                 '1000000', '-d', os.path.join(out, 'classes'), '-cp', classpath, '@' + args)
        failing = {m.group(1) for m in map(ERROR.match, run.stdout.splitlines() + run.stderr.splitlines()) if m}
        if run.returncode == 0:
            break
        if not failing:
            sys.exit('javac failed without a file to blame:\n' + run.stderr[-3000:])
        stray = sorted(f for f in failing if f not in first_files)
        if stray:
            print('files that must compile but fail:\n  ' + '\n  '.join(stray))
            print('\n'.join(l for l in run.stderr.splitlines() if any(l.startswith(s) for s in stray))[:20000])
            sys.exit(1)
        candidates -= failing
        print(f'{len(failing)} more failing, {len(candidates)} left', flush=True)
    excluded = sorted(f for f in first_files if f not in candidates)
    regressed = sorted(set(excluded) - listed) if listed else []
    print(f'compile: {len(first_files) - len(excluded)} of {len(first_files)} first-commit files; {len(excluded)} excluded')
    if regressed:
        print('no longer compile (were off the list):\n  ' + '\n  '.join(regressed))
        sys.exit(1)
    if check:
        print('now compiling (would come off the list):\n  ' + '\n  '.join(sorted(listed - set(excluded))))
        return
    indent = '\n                        '
    body = ''.join(f'{indent}<exclude>{f[len(SRC):]}</exclude>' for f in excluded)
    open('pom.xml', 'w', encoding='utf-8').write(pom[:start] + body + '\n                    ' + pom[end:])


if __name__ == '__main__':
    main()
